/*
 * Wraps the main screen's view tree, a DrawerLayout root holding menu buttons, a content
 * container, a bottom bar and a nested support-options section, in one object with a public field
 * for each. inflate builds the tree from R.layout.act_main and passes it to bind, which looks up
 * each child by id in order and throws, naming the id, at the first one it cannot find. The
 * support section is stored as its own LayoutSupportOptsBinding, produced by that class's bind
 * from the view found under R.id.laytSupport.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout btnMenuAccountChkd;

  @NonNull
  public final LinearLayout btnMenuAccountDef;

  @NonNull
  public final LinearLayout btnMenuChatSupport;

  @NonNull
  public final LinearLayout btnMenuHomeChkd;

  @NonNull
  public final LinearLayout btnMenuHomeDef;

  /**
   * Same object as rootView: bind casts the root itself instead of looking this up by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgMenuAccount;

  @NonNull
  public final CircleImageView labelUnreadMsgs;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Holds a binding over the support section rather than its bare view, so that section's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutSupportOptsBinding laytSupport;

  @NonNull
  public final TextView txtMenuAccount;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout btnMenuAccountChkd,
      @NonNull LinearLayout btnMenuAccountDef, @NonNull LinearLayout btnMenuChatSupport,
      @NonNull LinearLayout btnMenuHomeChkd, @NonNull LinearLayout btnMenuHomeDef,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView imgMenuAccount,
      @NonNull CircleImageView labelUnreadMsgs, @NonNull LinearLayout layoutBottom,
      @NonNull FrameLayout layoutContainer, @NonNull RelativeLayout layoutParent,
      @NonNull LayoutSupportOptsBinding laytSupport, @NonNull TextView txtMenuAccount) {
    this.rootView = rootView;
    this.btnMenuAccountChkd = btnMenuAccountChkd;
    this.btnMenuAccountDef = btnMenuAccountDef;
    this.btnMenuChatSupport = btnMenuChatSupport;
    this.btnMenuHomeChkd = btnMenuHomeChkd;
    this.btnMenuHomeDef = btnMenuHomeDef;
    this.drawerLayout = drawerLayout;
    this.imgMenuAccount = imgMenuAccount;
    this.labelUnreadMsgs = labelUnreadMsgs;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.layoutParent = layoutParent;
    this.laytSupport = laytSupport;
    this.txtMenuAccount = txtMenuAccount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller is responsible for showing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, and a parent only supplies layout params for the root;
    // attaching, when requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so after a break id names the view that was
    // absent; only the first miss in this order is reported.
    missingId: {
      id = R.id.btnMenuAccountChkd;
      LinearLayout btnMenuAccountChkd = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAccountChkd == null) {
        break missingId;
      }

      id = R.id.btnMenuAccountDef;
      LinearLayout btnMenuAccountDef = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAccountDef == null) {
        break missingId;
      }

      id = R.id.btnMenuChatSupport;
      LinearLayout btnMenuChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuChatSupport == null) {
        break missingId;
      }

      id = R.id.btnMenuHomeChkd;
      LinearLayout btnMenuHomeChkd = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuHomeChkd == null) {
        break missingId;
      }

      id = R.id.btnMenuHomeDef;
      LinearLayout btnMenuHomeDef = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuHomeDef == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout fails here with ClassCastException, after the five
      // button lookups have already passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imgMenuAccount;
      ImageView imgMenuAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuAccount == null) {
        break missingId;
      }

      id = R.id.labelUnreadMsgs;
      CircleImageView labelUnreadMsgs = ViewBindings.findChildViewById(rootView, id);
      if (labelUnreadMsgs == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Unlike in the login binding, layoutParent here is a RelativeLayout found below the root,
      // not the root itself.
      id = R.id.layoutParent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.laytSupport;
      View laytSupport = ViewBindings.findChildViewById(rootView, id);
      if (laytSupport == null) {
        break missingId;
      }
      // The nested bind runs before txtMenuAccount is checked, so a problem inside the support
      // section surfaces from that call ahead of a missing txtMenuAccount.
      LayoutSupportOptsBinding binding_laytSupport = LayoutSupportOptsBinding.bind(laytSupport);

      id = R.id.txtMenuAccount;
      TextView txtMenuAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuAccount == null) {
        break missingId;
      }

      return new ActMainBinding((DrawerLayout) rootView, btnMenuAccountChkd, btnMenuAccountDef,
          btnMenuChatSupport, btnMenuHomeChkd, btnMenuHomeDef, drawerLayout, imgMenuAccount,
          labelUnreadMsgs, layoutBottom, layoutContainer, layoutParent, binding_laytSupport,
          txtMenuAccount);
    }
    // For example, if labelUnreadMsgs is absent, id still holds R.id.labelUnreadMsgs and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
