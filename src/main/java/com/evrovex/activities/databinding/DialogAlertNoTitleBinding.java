/*
 * Binds a CardView layout to an OK TextView and a message TextView, with no title view among its
 * fields. The inflate overloads create the tree from dialog_alert_no_title and hand it to bind,
 * which checks both children before building the instance. getRoot returns the same CardView that
 * bind received.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class DialogAlertNoTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView textMessage;

  private DialogAlertNoTitleBinding(@NonNull CardView rootView, @NonNull TextView btnOk,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; addView below does it when asked, and a null
    // parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_alert_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertNoTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnOk is required first and textMessage second. If btnOk is found but textMessage is not,
    // the block breaks with id set to R.id.textMessage, and the message reports that name.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new DialogAlertNoTitleBinding((CardView) rootView, btnOk, textMessage);
    }
    // The resource name here comes from rootView's Resources, so it is resolved in the context the
    // view was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
