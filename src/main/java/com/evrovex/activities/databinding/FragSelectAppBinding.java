/*
 * Holds typed references to the six card views of the frag_select_app layout under a FrameLayout
 * root. Either inflate builds the layout and passes it to bind, or a caller passes an existing
 * view straight to bind. bind looks up every card by id and only then calls the private
 * constructor, so a built instance never carries a missing view. The view fields are final and set
 * once, so callers read them directly after construction.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class FragSelectAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btnAmznPay;

  @NonNull
  public final CardView btnFamPay;

  @NonNull
  public final CardView btnGPay;

  @NonNull
  public final CardView btnPaytm;

  @NonNull
  public final CardView btnPhonePe;

  @NonNull
  public final CardView btnWhatsApp;

  /**
   * Only bind calls this, after every lookup has succeeded; the constructor just keeps the views
   * it was given.
   */
  private FragSelectAppBinding(@NonNull FrameLayout rootView, @NonNull CardView btnAmznPay,
      @NonNull CardView btnFamPay, @NonNull CardView btnGPay, @NonNull CardView btnPaytm,
      @NonNull CardView btnPhonePe, @NonNull CardView btnWhatsApp) {
    this.rootView = rootView;
    this.btnAmznPay = btnAmznPay;
    this.btnFamPay = btnFamPay;
    this.btnGPay = btnGPay;
    this.btnPaytm = btnPaytm;
    this.btnPhonePe = btnPhonePe;
    this.btnWhatsApp = btnWhatsApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_select_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSelectAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so if several cards are absent the first one (btnAmznPay
      // before btnFamPay, and so on) is the id named in the error.
      id = R.id.btnAmznPay;
      CardView btnAmznPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAmznPay == null) {
        break missingId;
      }

      id = R.id.btnFamPay;
      CardView btnFamPay = ViewBindings.findChildViewById(rootView, id);
      if (btnFamPay == null) {
        break missingId;
      }

      id = R.id.btnGPay;
      CardView btnGPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGPay == null) {
        break missingId;
      }

      id = R.id.btnPaytm;
      CardView btnPaytm = ViewBindings.findChildViewById(rootView, id);
      if (btnPaytm == null) {
        break missingId;
      }

      id = R.id.btnPhonePe;
      CardView btnPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (btnPhonePe == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      CardView btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new FragSelectAppBinding((FrameLayout) rootView, btnAmznPay, btnFamPay, btnGPay,
          btnPaytm, btnPhonePe, btnWhatsApp);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
