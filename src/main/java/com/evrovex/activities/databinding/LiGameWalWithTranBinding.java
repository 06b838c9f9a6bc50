/*
 * Ties the li_game_wal_with_tran layout to typed references: the root LinearLayout and five
 * TextViews. The inflate overloads inflate the layout and pass the root to bind. bind casts the
 * root, then finds each text view in a fixed order, and creates the immutable holder only after
 * all five are found. The first view that is absent ends binding with a NullPointerException that
 * carries its resource name.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiGameWalWithTranBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind fills it from the cast root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtAmnt;

  @NonNull
  public final TextView txtCancellationReason;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtWithdrawnTo;

  private LiGameWalWithTranBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull TextView txtAmnt,
      @NonNull TextView txtCancellationReason, @NonNull TextView txtDate,
      @NonNull TextView txtStatus, @NonNull TextView txtWithdrawnTo) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.txtAmnt = txtAmnt;
    this.txtCancellationReason = txtCancellationReason;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
    this.txtWithdrawnTo = txtWithdrawnTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGameWalWithTranBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGameWalWithTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the tree is attached below by addView when
    // the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.li_game_wal_with_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGameWalWithTranBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view. The order is txtAmnt,
    // txtCancellationReason, txtDate, txtStatus, txtWithdrawnTo, so a missing
    // txtCancellationReason stops the checks before the last three.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtAmnt;
      TextView txtAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmnt == null) {
        break missingId;
      }

      id = R.id.txtCancellationReason;
      TextView txtCancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (txtCancellationReason == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtWithdrawnTo;
      TextView txtWithdrawnTo = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawnTo == null) {
        break missingId;
      }

      return new LiGameWalWithTranBinding((LinearLayout) rootView, layoutParent, txtAmnt,
          txtCancellationReason, txtDate, txtStatus, txtWithdrawnTo);
    }
    // Runs only after a break, and turns the last ID tried into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
