/*
 * Binds the layout_support_opts layout: a LinearLayout root, nine CardView buttons and one inner
 * LinearLayout, layoutSupportOpts. bind resolves the nine buttons by id and takes layoutSupport
 * from the root itself. It then resolves layoutSupportOpts and constructs the object. Any missing
 * id aborts with an exception that names it, so a finished binding always has all eleven
 * references. The two inflate overloads only create the root view and hand it to bind.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LayoutSupportOptsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCall;

  @NonNull
  public final CardView btnFacebook;

  @NonNull
  public final CardView btnHideSupportOpts;

  @NonNull
  public final CardView btnMessenger;

  @NonNull
  public final CardView btnShowSupportOpts;

  @NonNull
  public final CardView btnTelegram;

  @NonNull
  public final CardView btnWhatsApp;

  @NonNull
  public final CardView btnX;

  @NonNull
  public final CardView btnYouTube;

  /**
   * Same object as the root, because bind assigns it by casting rootView rather than looking it up
   * by id.
   */
  @NonNull
  public final LinearLayout layoutSupport;

  @NonNull
  public final LinearLayout layoutSupportOpts;

  /**
   * Private, so only bind builds instances, and only after all lookups have succeeded.
   */
  private LayoutSupportOptsBinding(@NonNull LinearLayout rootView, @NonNull CardView btnCall,
      @NonNull CardView btnFacebook, @NonNull CardView btnHideSupportOpts,
      @NonNull CardView btnMessenger, @NonNull CardView btnShowSupportOpts,
      @NonNull CardView btnTelegram, @NonNull CardView btnWhatsApp, @NonNull CardView btnX,
      @NonNull CardView btnYouTube, @NonNull LinearLayout layoutSupport,
      @NonNull LinearLayout layoutSupportOpts) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnFacebook = btnFacebook;
    this.btnHideSupportOpts = btnHideSupportOpts;
    this.btnMessenger = btnMessenger;
    this.btnShowSupportOpts = btnShowSupportOpts;
    this.btnTelegram = btnTelegram;
    this.btnWhatsApp = btnWhatsApp;
    this.btnX = btnX;
    this.btnYouTube = btnYouTube;
    this.layoutSupport = layoutSupport;
    this.layoutSupportOpts = layoutSupportOpts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportOptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportOptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params only. Attaching is deferred so that bind searches the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_support_opts, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportOptsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttons are checked in this fixed order and the first miss wins. If btnFacebook and
      // btnYouTube are both absent, the message names btnFacebook.
      id = R.id.btnCall;
      CardView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      CardView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnHideSupportOpts;
      CardView btnHideSupportOpts = ViewBindings.findChildViewById(rootView, id);
      if (btnHideSupportOpts == null) {
        break missingId;
      }

      id = R.id.btnMessenger;
      CardView btnMessenger = ViewBindings.findChildViewById(rootView, id);
      if (btnMessenger == null) {
        break missingId;
      }

      id = R.id.btnShowSupportOpts;
      CardView btnShowSupportOpts = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSupportOpts == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      CardView btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      CardView btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.btnX;
      CardView btnX = ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.btnYouTube;
      CardView btnYouTube = ViewBindings.findChildViewById(rootView, id);
      if (btnYouTube == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException only after all nine CardViews have been found. If btnCall is also
      // missing, the missing-id exception comes first.
      LinearLayout layoutSupport = (LinearLayout) rootView;

      // layoutSupportOpts is a separate child found by id, unlike layoutSupport, which is the
      // root.
      id = R.id.layoutSupportOpts;
      LinearLayout layoutSupportOpts = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportOpts == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as layoutSupport.
      return new LayoutSupportOptsBinding((LinearLayout) rootView, btnCall, btnFacebook,
          btnHideSupportOpts, btnMessenger, btnShowSupportOpts, btnTelegram, btnWhatsApp, btnX,
          btnYouTube, layoutSupport, layoutSupportOpts);
    }
    // id still holds the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
