/*
 * Holds typed references to the views of the li_mr_plan layout: a selection image, four text views
 * and a WebView. inflate builds that layout and passes its root to bind. bind looks the children
 * up by id in a fixed order and constructs the binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first missing id. The LinearLayout root
 * serves both as getRoot() and as layoutParent.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiMrPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSelectPlan;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtValidity;

  /**
   * Only found and stored here; no content or settings are applied to this WebView in this class.
   */
  @NonNull
  public final WebView wvDetails;

  private LiMrPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSelectPlan,
      @NonNull LinearLayout layoutParent, @NonNull TextView txtDiscount,
      @NonNull TextView txtOldPrice, @NonNull TextView txtPrice, @NonNull TextView txtValidity,
      @NonNull WebView wvDetails) {
    this.rootView = rootView;
    this.btnSelectPlan = btnSelectPlan;
    this.layoutParent = layoutParent;
    this.txtDiscount = txtDiscount;
    this.txtOldPrice = txtOldPrice;
    this.txtPrice = txtPrice;
    this.txtValidity = txtValidity;
    this.wvDetails = wvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiMrPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMrPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.li_mr_plan, parent, false);
    // This branch requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMrPlanBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSelectPlan;
      ImageView btnSelectPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPlan == null) {
        break missingId;
      }

      // The root is reused rather than searched, since the child lookup does not include the root
      // itself. A root that is not a LinearLayout fails here with ClassCastException once
      // btnSelectPlan has been found.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtValidity;
      TextView txtValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtValidity == null) {
        break missingId;
      }

      // The last lookup; wvDetails is the only required view after txtValidity, so reaching the
      // return means all six children were found.
      id = R.id.wvDetails;
      WebView wvDetails = ViewBindings.findChildViewById(rootView, id);
      if (wvDetails == null) {
        break missingId;
      }

      return new LiMrPlanBinding((LinearLayout) rootView, btnSelectPlan, layoutParent, txtDiscount,
          txtOldPrice, txtPrice, txtValidity, wvDetails);
    }
    // id holds whichever lookup failed first, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
