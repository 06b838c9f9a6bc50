/*
 * Gives typed access to the views of the R.layout.li_order layout, whose root is a RelativeLayout.
 * inflate builds the tree from that layout, and bind finds fifteen child views by id in the order
 * they are declared, then builds the binding with the root and those views. The root is also
 * exposed as layoutParent, so code that reads either field gets the same view. If a lookup fails,
 * binding stops and no partial instance is returned.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiOrderBinding implements ViewBinding {
  /**
   * A RelativeLayout, so getRoot is declared to return that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, not a Button; the layout's btnErrorTutorial element must be a
   * LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnErrorTutorial;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutErr;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDiamond;

  @NonNull
  public final TextView textPaymentStatus;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView txtDeliveryAt;

  @NonNull
  public final TextView txtErr;

  @NonNull
  public final TextView txtErrorAction;

  @NonNull
  public final TextView txtPrice2;

  @NonNull
  public final TextView txtTitle;

  /**
   * Seventeen parameters in the order bind passes them; since most are TextView, swapping two of
   * them would still compile, so the order must stay in step with bind.
   */
  private LiOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnErrorTutorial,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layoutErr,
      @NonNull RelativeLayout layoutParent, @NonNull TextView textDate,
      @NonNull TextView textDiamond, @NonNull TextView textPaymentStatus,
      @NonNull TextView textPrice, @NonNull TextView textStatus, @NonNull TextView textUnit,
      @NonNull TextView txtDeliveryAt, @NonNull TextView txtErr, @NonNull TextView txtErrorAction,
      @NonNull TextView txtPrice2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnErrorTutorial = btnErrorTutorial;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutErr = layoutErr;
    this.layoutParent = layoutParent;
    this.textDate = textDate;
    this.textDiamond = textDiamond;
    this.textPaymentStatus = textPaymentStatus;
    this.textPrice = textPrice;
    this.textStatus = textStatus;
    this.textUnit = textUnit;
    this.txtDeliveryAt = txtDeliveryAt;
    this.txtErr = txtErr;
    this.txtErrorAction = txtErrorAction;
    this.txtPrice2 = txtPrice2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes are not applied, and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so root is the new RelativeLayout rather than parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.li_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null, so when several views are
      // missing, the earliest one here is the one reported.
      id = R.id.btnErrorTutorial;
      LinearLayout btnErrorTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorTutorial == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutErr;
      LinearLayout layoutErr = ViewBindings.findChildViewById(rootView, id);
      if (layoutErr == null) {
        break missingId;
      }

      // The root is used as layoutParent without a lookup; this cast throws ClassCastException if
      // the tree's root is not a RelativeLayout, but only after the first four lookups succeed.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDiamond;
      TextView textDiamond = ViewBindings.findChildViewById(rootView, id);
      if (textDiamond == null) {
        break missingId;
      }

      id = R.id.textPaymentStatus;
      TextView textPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentStatus == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textUnit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.txtDeliveryAt;
      TextView txtDeliveryAt = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryAt == null) {
        break missingId;
      }

      id = R.id.txtErr;
      TextView txtErr = ViewBindings.findChildViewById(rootView, id);
      if (txtErr == null) {
        break missingId;
      }

      id = R.id.txtErrorAction;
      TextView txtErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorAction == null) {
        break missingId;
      }

      id = R.id.txtPrice2;
      TextView txtPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached once all fifteen lookups are non-null; rootView and layoutParent get the same
      // object.
      return new LiOrderBinding((RelativeLayout) rootView, btnErrorTutorial, layout1, layout2,
          layoutErr, layoutParent, textDate, textDiamond, textPaymentStatus, textPrice, textStatus,
          textUnit, txtDeliveryAt, txtErr, txtErrorAction, txtPrice2, txtTitle);
    }
    // id holds the failed lookup. Example: if txtPrice2 is the first id absent, thirteen lookups
    // succeed, id equals R.id.txtPrice2, and the message ends with its package:id/txtPrice2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
