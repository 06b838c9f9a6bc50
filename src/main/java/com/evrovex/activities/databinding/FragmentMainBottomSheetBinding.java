/*
 * Wraps the view tree inflated from the fragment_main_bottom_sheet layout and exposes twenty of
 * its views as final typed fields, one of which is the root itself. Both inflate overloads
 * delegate to bind, which finds each view by id under the root in a fixed order and throws on the
 * first one missing. The root is a LinearLayout that the binding holds twice, as rootView and as
 * layoutBottomSheet, so both fields always point to the same object. Instances keep only these
 * references, assigned once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

/**
 * Binding class for layout: fragment_main_bottom_sheet.xml
 */
public final class FragmentMainBottomSheetBinding implements ViewBinding {
  /**
   * The tree's top view and also the value of layoutBottomSheet. bind casts it to LinearLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAboutUs;

  @NonNull
  public final ImageView btnCopyUserId;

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

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout layoutBottomSheet;

  @NonNull
  public final LinearLayout layoutMemberType;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutUserType;

  @NonNull
  public final LinearLayout layoutVerifiedUser;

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

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentMainBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAboutUs, @NonNull ImageView btnCopyUserId,
      @NonNull LinearLayout btnLogout, @NonNull LinearLayout btnMyMOrders,
      @NonNull LinearLayout btnMyOrders, @NonNull LinearLayout btnPrivacyPolicy,
      @NonNull LinearLayout btnShareApp, @NonNull ImageView imgMemberType,
      @NonNull LinearLayout layoutBottomSheet, @NonNull LinearLayout layoutMemberType,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutUserType,
      @NonNull LinearLayout layoutVerifiedUser, @NonNull TextView textAvatar,
      @NonNull TextView textMemberType, @NonNull TextView textName, @NonNull TextView textUserId,
      @NonNull TextView textUserType, @NonNull TextView textVersion, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnCopyUserId = btnCopyUserId;
    this.btnLogout = btnLogout;
    this.btnMyMOrders = btnMyMOrders;
    this.btnMyOrders = btnMyOrders;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnShareApp = btnShareApp;
    this.imgMemberType = imgMemberType;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutMemberType = layoutMemberType;
    this.layoutName = layoutName;
    this.layoutUserType = layoutUserType;
    this.layoutVerifiedUser = layoutVerifiedUser;
    this.textAvatar = textAvatar;
    this.textMemberType = textMemberType;
    this.textName = textName;
    this.textUserId = textUserId;
    this.textUserType = textUserType;
    this.textVersion = textVersion;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; call the three-argument
    // form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and attaching is always
    // left to the addView below. attachToParent set to true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. The
    // lookups stop at the first miss, so only one missing view is reported per call even if
    // several are absent.
    missingId: {
      id = R.id.btnAboutUs;
      LinearLayout btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnCopyUserId;
      ImageView btnCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUserId == null) {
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

      // The root is taken directly, because findChildViewById searches only below the view it is
      // given and would not match the root itself. id is not updated here. A root that is not a
      // LinearLayout throws ClassCastException at this cast, but only after the first eight
      // lookups succeed. If btnLogout is missing, for example, bind throws NullPointerException
      // before ever reaching this line.
      LinearLayout layoutBottomSheet = (LinearLayout) rootView;

      // Lookups resume in field order after the root step. id again tracks the view being sought.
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

      // Reached only when all nineteen lookups succeeded. This cast repeats the one that produced
      // layoutBottomSheet, so it cannot fail once that one passed.
      return new FragmentMainBottomSheetBinding((LinearLayout) rootView, btnAboutUs, btnCopyUserId,
          btnLogout, btnMyMOrders, btnMyOrders, btnPrivacyPolicy, btnShareApp, imgMemberType,
          layoutBottomSheet, layoutMemberType, layoutName, layoutUserType, layoutVerifiedUser,
          textAvatar, textMemberType, textName, textUserId, textUserType, textVersion, txtPhone);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
