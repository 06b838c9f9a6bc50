/*
 * Gives typed access to the views of the dialog_joining_alert layout: btnNeg, btnPos, textMsg and
 * textWalletBal text views under a CardView root. Callers inflate through either overload or bind
 * an existing view. bind checks the four ids in declaration order and returns only when all are
 * present, otherwise throwing with the missing id's name.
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

public final class DialogJoiningAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textWalletBal;

  private DialogJoiningAlertBinding(@NonNull CardView rootView, @NonNull TextView btnNeg,
      @NonNull TextView btnPos, @NonNull TextView textMsg, @NonNull TextView textWalletBal) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.textMsg = textMsg;
    this.textWalletBal = textWalletBal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoiningAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoiningAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the root from inflate is the dialog view itself; the parent, if
    // any, only sets layout params.
    View root = inflater.inflate(R.layout.dialog_joining_alert, parent, false);
    // A true flag with a null parent fails here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoiningAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Lookups stop at the first absent view: if btnPos is missing, id is still R.id.btnPos at the
    // break, and textMsg and textWalletBal are not searched.
    missingId: {
      id = R.id.btnNeg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btnPos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.textMsg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.textWalletBal;
      TextView textWalletBal = ViewBindings.findChildViewById(rootView, id);
      if (textWalletBal == null) {
        break missingId;
      }

      // rootView must be a CardView for this cast to succeed.
      return new DialogJoiningAlertBinding((CardView) rootView, btnNeg, btnPos, textMsg,
          textWalletBal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
