/*
 * Wraps a layout whose root is a CardView and exposes its four TextViews as final fields. Both
 * inflate overloads end in bind, so every instance comes from bind. Bind finds each required child
 * before it calls the private constructor, so an instance never holds a null view.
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

public final class DiaTransferConfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final TextView txtCoinAmnt;

  @NonNull
  public final TextView txtWalAmnt;

  private DiaTransferConfBinding(@NonNull CardView rootView, @NonNull TextView btnNeg,
      @NonNull TextView btnPos, @NonNull TextView txtCoinAmnt, @NonNull TextView txtWalAmnt) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.txtCoinAmnt = txtCoinAmnt;
    this.txtWalAmnt = txtWalAmnt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaTransferConfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaTransferConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout parameters, and the view
    // is attached by hand below. When attachToParent is true, parent must not be null, or addView
    // is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.dia_transfer_conf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaTransferConfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the first view that is
    // absent. For example, if btnNeg and btnPos are found but txtCoinAmnt is not, the block breaks
    // with id set to R.id.txtCoinAmnt, txtWalAmnt is never searched, and the exception names
    // txtCoinAmnt.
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

      id = R.id.txtCoinAmnt;
      TextView txtCoinAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinAmnt == null) {
        break missingId;
      }

      id = R.id.txtWalAmnt;
      TextView txtWalAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtWalAmnt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a CardView, even though
      // every child view was found.
      return new DiaTransferConfBinding((CardView) rootView, btnNeg, btnPos, txtCoinAmnt,
          txtWalAmnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
