/*
 * Wraps the dia_otu_msg layout, exposing its root CardView, an OK text view and a message text
 * view. inflate hands the loaded root to bind, which requires both children before it constructs
 * the binding.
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

public final class DiaOtuMsgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a TextView, not a Button, so any click handling has to be set on it by the code that
   * uses this binding.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView txtMsg;

  private DiaOtuMsgBinding(@NonNull CardView rootView, @NonNull TextView btnOk,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaOtuMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaOtuMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When a parent is given, it only supplies layout
    // parameters until addView below runs, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dia_otu_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaOtuMsgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with id naming that view.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Example: a root holding both ids returns here. A root lacking txtMsg skips this return and
      // throws with txtMsg's resource name, because id was reassigned just before that check.
      return new DiaOtuMsgBinding((CardView) rootView, btnOk, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
