/*
 * Binds the act_add_depo layout to typed fields for buttons, containers and amount and request-ID
 * text views. inflate builds the tree unattached, adds it to the parent only on request, and
 * passes it to bind. bind resolves each required child by ID in the order the fields are declared,
 * and stops with an exception naming the first one that is missing. The root RelativeLayout serves
 * both as rootView and as layoutParent.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActAddDepoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView for this layout; other bindings may give a view with the same ID name a
   * different type.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnContactUs;

  @NonNull
  public final RelativeLayout layoutDepoProgress;

  @NonNull
  public final RelativeLayout layoutDepoStatus;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutReqId;

  @NonNull
  public final TextView txtAmnt;

  @NonNull
  public final TextView txtReqId;

  private ActAddDepoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnContactUs, @NonNull RelativeLayout layoutDepoProgress,
      @NonNull RelativeLayout layoutDepoStatus, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout layoutReqId,
      @NonNull TextView txtAmnt, @NonNull TextView txtReqId) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContactUs = btnContactUs;
    this.layoutDepoProgress = layoutDepoProgress;
    this.layoutDepoStatus = layoutDepoStatus;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutReqId = layoutReqId;
    this.txtAmnt = txtAmnt;
    this.txtReqId = txtReqId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDepoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers such as an activity's setContentView, where no parent exists at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView, not by inflate, so the parent must be non-null when
    // it is true.
    View root = inflater.inflate(R.layout.act_add_depo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddDepoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block reports the view that failed.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      LinearLayout btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.layoutDepoProgress;
      RelativeLayout layoutDepoProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepoProgress == null) {
        break missingId;
      }

      id = R.id.layoutDepoStatus;
      RelativeLayout layoutDepoStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepoStatus == null) {
        break missingId;
      }

      // Taken from the root, not looked up; a root that is not a RelativeLayout fails this cast
      // with ClassCastException.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutReqId;
      LinearLayout layoutReqId = ViewBindings.findChildViewById(rootView, id);
      if (layoutReqId == null) {
        break missingId;
      }

      id = R.id.txtAmnt;
      TextView txtAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmnt == null) {
        break missingId;
      }

      id = R.id.txtReqId;
      TextView txtReqId = ViewBindings.findChildViewById(rootView, id);
      if (txtReqId == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed, so every @NonNull field is really non-null.
      return new ActAddDepoBinding((RelativeLayout) rootView, btnClose, btnContactUs,
          layoutDepoProgress, layoutDepoStatus, layoutParent, layoutProgress, layoutReqId, txtAmnt,
          txtReqId);
    }
    // The resource name replaces the bare integer ID in the message, e.g. package:id/txtReqId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
