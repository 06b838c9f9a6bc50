/*
 * Wraps the dia_notice_alert layout, giving typed access to its root CardView, a close icon, three
 * MaterialButtons, a MaterialButtonToggleGroup, a link row and four text views. inflate loads the
 * layout unattached, adds it to the given parent if asked, and delegates to bind. bind resolves
 * ten ids in a fixed sequence and stops at the first one that is missing. Only when all ten are
 * present does it call the private constructor with them.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evrovex.activities.R;

public final class DiaNoticeAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnLangBeng;

  @NonNull
  public final MaterialButton btnLangEng;

  @NonNull
  public final MaterialButton btnLangHindi;

  @NonNull
  public final LinearLayout btnLink;

  /**
   * Held separately from btnLangBeng, btnLangEng and btnLangHindi; the binding itself sets no
   * checked state or listeners on the group or the buttons.
   */
  @NonNull
  public final MaterialButtonToggleGroup langToggleGroup;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtLinkTitle;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * The argument order here matches the return statement in bind. Several arguments share a type,
   * so swapping two of them would still compile and would wire the wrong view to a field.
   */
  private DiaNoticeAlertBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnLangBeng, @NonNull MaterialButton btnLangEng,
      @NonNull MaterialButton btnLangHindi, @NonNull LinearLayout btnLink,
      @NonNull MaterialButtonToggleGroup langToggleGroup, @NonNull TextView txtCounter,
      @NonNull TextView txtLinkTitle, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLangBeng = btnLangBeng;
    this.btnLangEng = btnLangEng;
    this.btnLangHindi = btnLangHindi;
    this.btnLink = btnLink;
    this.langToggleGroup = langToggleGroup;
    this.txtCounter = txtCounter;
    this.txtLinkTitle = txtLinkTitle;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaNoticeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaNoticeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; with attachToParent true the view is added afterwards by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dia_notice_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaNoticeAlertBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with id naming that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Each button is found by its own id under the root, separately from the toggle group looked
      // up further down. The order of these checks, not the view nesting, decides which id is
      // reported first.
      id = R.id.btnLangBeng;
      MaterialButton btnLangBeng = ViewBindings.findChildViewById(rootView, id);
      if (btnLangBeng == null) {
        break missingId;
      }

      id = R.id.btnLangEng;
      MaterialButton btnLangEng = ViewBindings.findChildViewById(rootView, id);
      if (btnLangEng == null) {
        break missingId;
      }

      id = R.id.btnLangHindi;
      MaterialButton btnLangHindi = ViewBindings.findChildViewById(rootView, id);
      if (btnLangHindi == null) {
        break missingId;
      }

      id = R.id.btnLink;
      LinearLayout btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      // If the group is missing while all three buttons exist, the error names langToggleGroup,
      // because the earlier button checks have already passed.
      id = R.id.langToggleGroup;
      MaterialButtonToggleGroup langToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (langToggleGroup == null) {
        break missingId;
      }

      id = R.id.txtCounter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txtLinkTitle;
      TextView txtLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkTitle == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DiaNoticeAlertBinding((CardView) rootView, btnClose, btnLangBeng, btnLangEng,
          btnLangHindi, btnLink, langToggleGroup, txtCounter, txtLinkTitle, txtMsg, txtTitle);
    }
    // Example: with txtCounter and txtTitle both absent, the checks break at txtCounter first, so
    // only that name appears in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
