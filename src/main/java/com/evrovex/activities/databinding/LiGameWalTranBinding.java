/*
 * Ties the li_game_wal_tran layout to a holder of its root LinearLayout and three TextViews. The
 * inflate overloads create the view tree and pass its root to bind. bind casts the root, finds
 * each text view by ID in turn, and throws with the resource name of the first one that is
 * missing.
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

public final class LiGameWalTranBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself after the cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtAmnt;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  private LiGameWalTranBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull TextView txtAmnt, @NonNull TextView txtDate, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.txtAmnt = txtAmnt;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGameWalTranBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGameWalTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the view only when the caller asks, and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.li_game_wal_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGameWalTranBinding bind(@NonNull View rootView) {
    int id;
    // The checks run txtAmnt, txtDate, then txtStatus. For example, if txtDate returns null, id is
    // R.id.txtDate at the break and txtStatus is not looked up.
    missingId: {
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtAmnt;
      TextView txtAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmnt == null) {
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

      return new LiGameWalTranBinding((LinearLayout) rootView, layoutParent, txtAmnt, txtDate,
          txtStatus);
    }
    // Resolves the failed integer ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
