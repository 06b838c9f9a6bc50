/*
 * Wraps the view tree of the dia_cancelled_order layout in one object whose fields point straight
 * at its card root and sixteen child views, so callers can fill in the dialog without repeated
 * lookups. Both inflate overloads lead into bind, which looks up each child by ID in a fixed
 * order. It either builds the object in one constructor call or throws on the first ID it cannot
 * find. The binding holds nothing but these final view references, so once bind returns, every
 * field is non-null and keeps pointing at the same view.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

/**
 * Instances exist only through inflate or bind, because the constructor is private; each field is
 * set once there and never reassigned.
 */
public final class DiaCancelledOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnErrorTutorial;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutErr;

  /**
   * Not filled by a child lookup: bind sets this to the root view itself, cast to CardView, so it
   * is the same object that getRoot returns.
   */
  @NonNull
  public final CardView layoutParent;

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

  private DiaCancelledOrderBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnErrorTutorial, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layoutErr,
      @NonNull CardView layoutParent, @NonNull TextView textDate, @NonNull TextView textDiamond,
      @NonNull TextView textPaymentStatus, @NonNull TextView textPrice,
      @NonNull TextView textStatus, @NonNull TextView textUnit, @NonNull TextView txtDeliveryAt,
      @NonNull TextView txtErr, @NonNull TextView txtErrorAction, @NonNull TextView txtPrice2,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public CardView getRoot() {
    // Returns the CardView type rather than plain View, so callers can use card methods on the
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static DiaCancelledOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout parameters and the
    // caller must attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaCancelledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attaching is always false here, so the root's layout
    // parameters are built for that parent without adding the root to it yet.
    View root = inflater.inflate(R.layout.dia_cancelled_order, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly; a null
    // parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after any attach means the returned object refers to the same views that now sit
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static DiaCancelledOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the constructor and
    // reaching the throw below with id still holding the ID that failed.
    missingId: {
      // id is reassigned before every lookup so that on failure it names exactly the missing view;
      // lookups run in field order, so only the first missing view is reported even if several are
      // absent.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      // The root is cast here, between the layoutErr and textDate lookups; a root that is not a
      // CardView throws ClassCastException at this point, before the later children are checked.
      CardView layoutParent = (CardView) rootView;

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

      // Reached only when all sixteen lookups succeeded, so the constructor never receives a null
      // view.
      return new DiaCancelledOrderBinding((CardView) rootView, btnClose, btnErrorTutorial, layout1,
          layout2, layoutErr, layoutParent, textDate, textDiamond, textPaymentStatus, textPrice,
          textStatus, textUnit, txtDeliveryAt, txtErr, txtErrorAction, txtPrice2, txtTitle);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry; if layoutErr
    // were the first missing view, the message would end with id/layoutErr.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers are not forced to handle it; a layout
    // whose IDs do not match these fields fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
