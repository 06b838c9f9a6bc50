/*
 * Holds typed references to the views of the frag_account layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.frag_account and hands its root to bind. bind looks up each required child by ID and
 * passes them all to the private constructor. Because bind is the only path to that constructor
 * and it stops at the first view it cannot find, every public field of a returned object refers to
 * an existing view. getRoot exposes the top RelativeLayout, which is also exposed as layoutParent.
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

/**
 * Instances never change after creation: every view reference is final and is set once in the
 * constructor.
 */
public final class FragAccountBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to RelativeLayout, so the layout's
   * root element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAboutUs;

  @NonNull
  public final LinearLayout btnAppRules;

  /**
   * Unlike most btn fields this one is an ImageView, so the element with this ID in the layout
   * must be an ImageView or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final ImageView btnCopyUserId;

  @NonNull
  public final LinearLayout btnEditUpiInfo;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final LinearLayout btnMyMOrders;

  @NonNull
  public final LinearLayout btnMyOrders;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnShareApp;

  @NonNull
  public final ImageView imgMemberType;

  @NonNull
  public final LinearLayout layoutMemberType;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutUserType;

  @NonNull
  public final LinearLayout layoutVerifiedUser;

  @NonNull
  public final LinearLayout layoutWhatsAppNo;

  @NonNull
  public final LinearLayout laytEditUpiInfo;

  @NonNull
  public final TextView textAvatar;

  @NonNull
  public final TextView textMemberType;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUserId;

  @NonNull
  public final TextView textUserType;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtUpiInfo;

  @NonNull
  public final TextView txtWhatsAppNo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * this constructor only stores the references.
   */
  private FragAccountBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnAboutUs,
      @NonNull LinearLayout btnAppRules, @NonNull ImageView btnCopyUserId,
      @NonNull LinearLayout btnEditUpiInfo, @NonNull LinearLayout btnLogout,
      @NonNull LinearLayout btnMyMOrders, @NonNull LinearLayout btnMyOrders,
      @NonNull LinearLayout btnPrivacyPolicy, @NonNull LinearLayout btnShareApp,
      @NonNull ImageView imgMemberType, @NonNull LinearLayout layoutMemberType,
      @NonNull LinearLayout layoutName, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutUserType, @NonNull LinearLayout layoutVerifiedUser,
      @NonNull LinearLayout layoutWhatsAppNo, @NonNull LinearLayout laytEditUpiInfo,
      @NonNull TextView textAvatar, @NonNull TextView textMemberType, @NonNull TextView textName,
      @NonNull TextView textUserId, @NonNull TextView textUserType, @NonNull TextView textVersion,
      @NonNull TextView txtPhone, @NonNull TextView txtUpiInfo, @NonNull TextView txtWhatsAppNo) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnAppRules = btnAppRules;
    this.btnCopyUserId = btnCopyUserId;
    this.btnEditUpiInfo = btnEditUpiInfo;
    this.btnLogout = btnLogout;
    this.btnMyMOrders = btnMyMOrders;
    this.btnMyOrders = btnMyOrders;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnShareApp = btnShareApp;
    this.imgMemberType = imgMemberType;
    this.layoutMemberType = layoutMemberType;
    this.layoutName = layoutName;
    this.layoutParent = layoutParent;
    this.layoutUserType = layoutUserType;
    this.layoutVerifiedUser = layoutVerifiedUser;
    this.layoutWhatsAppNo = layoutWhatsAppNo;
    this.laytEditUpiInfo = laytEditUpiInfo;
    this.textAvatar = textAvatar;
    this.textMemberType = textMemberType;
    this.textName = textName;
    this.textUserId = textUserId;
    this.textUserType = textUserType;
    this.textVersion = textVersion;
    this.txtPhone = txtPhone;
    this.txtUpiInfo = txtUpiInfo;
    this.txtWhatsAppNo = txtWhatsAppNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, which is also held in layoutParent.
    return rootView;
  }

  @NonNull
  public static FragAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new tree is left unattached and its root's layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below attaches the root instead,
    // so parent only supplies layout parameters during inflation. Calling with attachToParent true
    // and a null parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception comes after the tree
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // The lookups run in field order, and id always holds the ID of the lookup in progress. The
    // first lookup that returns null leaves the block with id still set. For example, if
    // btnAboutUs is found but btnAppRules is not, id is R.id.btnAppRules and only that name
    // appears in the exception, even if later views are also absent.
    missingId: {
      id = R.id.btnAboutUs;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type by assignment. A view with this ID but of another class therefore throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnAppRules;
      LinearLayout btnAppRules = ViewBindings.findChildViewById(rootView, id);
      if (btnAppRules == null) {
        break missingId;
      }

      id = R.id.btnCopyUserId;
      ImageView btnCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUserId == null) {
        break missingId;
      }

      id = R.id.btnEditUpiInfo;
      LinearLayout btnEditUpiInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditUpiInfo == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnMyMOrders;
      LinearLayout btnMyMOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnMyMOrders == null) {
        break missingId;
      }

      id = R.id.btnMyOrders;
      LinearLayout btnMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnMyOrders == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      LinearLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.imgMemberType;
      ImageView imgMemberType = ViewBindings.findChildViewById(rootView, id);
      if (imgMemberType == null) {
        break missingId;
      }

      id = R.id.layoutMemberType;
      LinearLayout layoutMemberType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberType == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as layoutParent, so this cast is
      // where a root that is not a RelativeLayout fails.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutUserType;
      LinearLayout layoutUserType = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserType == null) {
        break missingId;
      }

      id = R.id.layoutVerifiedUser;
      LinearLayout layoutVerifiedUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifiedUser == null) {
        break missingId;
      }

      id = R.id.layoutWhatsAppNo;
      LinearLayout layoutWhatsAppNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsAppNo == null) {
        break missingId;
      }

      id = R.id.laytEditUpiInfo;
      LinearLayout laytEditUpiInfo = ViewBindings.findChildViewById(rootView, id);
      if (laytEditUpiInfo == null) {
        break missingId;
      }

      id = R.id.textAvatar;
      TextView textAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.textMemberType;
      TextView textMemberType = ViewBindings.findChildViewById(rootView, id);
      if (textMemberType == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textUserId;
      TextView textUserId = ViewBindings.findChildViewById(rootView, id);
      if (textUserId == null) {
        break missingId;
      }

      id = R.id.textUserType;
      TextView textUserType = ViewBindings.findChildViewById(rootView, id);
      if (textUserType == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtUpiInfo;
      TextView txtUpiInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiInfo == null) {
        break missingId;
      }

      id = R.id.txtWhatsAppNo;
      TextView txtWhatsAppNo = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsAppNo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // argument, giving the binding two fields for the same view.
      return new FragAccountBinding((RelativeLayout) rootView, btnAboutUs, btnAppRules,
          btnCopyUserId, btnEditUpiInfo, btnLogout, btnMyMOrders, btnMyOrders, btnPrivacyPolicy,
          btnShareApp, imgMemberType, layoutMemberType, layoutName, layoutParent, layoutUserType,
          layoutVerifiedUser, layoutWhatsAppNo, laytEditUpiInfo, textAvatar, textMemberType,
          textName, textUserId, textUserType, textVersion, txtPhone, txtUpiInfo, txtWhatsAppNo);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the message
    // names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: the caller gets either a complete object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
