/*
 * Binds the act_chat layout, whose root is a LinearLayout, and exposes seventeen view references
 * as final public fields. inflate builds the tree and passes its root to bind. bind looks up
 * sixteen of those views by id, in declaration order, and sets layoutParent to the root itself.
 * The constructor runs only when all sixteen lookups succeed, so every field of a returned object
 * is non-null.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActChatBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot() returns that type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAttachPhoto;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as a TextView, so the view under this id must be a TextView or a subclass; the name
   * does not change the type checked at the assignment in bind.
   */
  @NonNull
  public final TextView btnRemoveImg;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnSendDisabled;

  @NonNull
  public final EditText fieldMsg;

  @NonNull
  public final ImageView imgSelectedPhoto;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout laytBottom;

  @NonNull
  public final LinearLayout laytImg;

  @NonNull
  public final RelativeLayout laytList;

  @NonNull
  public final RecyclerView listMsg;

  @NonNull
  public final ProgressBar mProgBar;

  /**
   * A plain LinearLayout here, not a nested binding, so views inside it such as txtToolbarTitle
   * are looked up directly from the root.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtNoMsg;

  @NonNull
  public final TextView txtOnlineStatus;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * The parameter order must match the argument order of the single call in bind; several
   * neighbours share a type, so a swap would still compile but assign the wrong views.
   */
  private ActChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAttachPhoto,
      @NonNull ImageView btnBack, @NonNull TextView btnRemoveImg, @NonNull TextView btnSend,
      @NonNull TextView btnSendDisabled, @NonNull EditText fieldMsg,
      @NonNull ImageView imgSelectedPhoto, @NonNull LinearLayout layoutParent,
      @NonNull LinearLayout laytBottom, @NonNull LinearLayout laytImg,
      @NonNull RelativeLayout laytList, @NonNull RecyclerView listMsg, @NonNull ProgressBar mProgBar,
      @NonNull LinearLayout toolbar, @NonNull TextView txtNoMsg, @NonNull TextView txtOnlineStatus,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnAttachPhoto = btnAttachPhoto;
    this.btnBack = btnBack;
    this.btnRemoveImg = btnRemoveImg;
    this.btnSend = btnSend;
    this.btnSendDisabled = btnSendDisabled;
    this.fieldMsg = fieldMsg;
    this.imgSelectedPhoto = imgSelectedPhoto;
    this.layoutParent = layoutParent;
    this.laytBottom = laytBottom;
    this.laytImg = laytImg;
    this.laytList = laytList;
    this.listMsg = listMsg;
    this.mProgBar = mProgBar;
    this.toolbar = toolbar;
    this.txtNoMsg = txtNoMsg;
    this.txtOnlineStatus = txtOnlineStatus;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, inflation never attaches. The root is added to parent by hand, so
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups stop at the first absent view. If imgSelectedPhoto is missing, the seven lookups
    // after it never run and id is left at R.id.imgSelectedPhoto.
    missingId: {
      id = R.id.btnAttachPhoto;
      ImageView btnAttachPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachPhoto == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRemoveImg;
      TextView btnRemoveImg = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImg == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSendDisabled;
      TextView btnSendDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDisabled == null) {
        break missingId;
      }

      id = R.id.fieldMsg;
      EditText fieldMsg = ViewBindings.findChildViewById(rootView, id);
      if (fieldMsg == null) {
        break missingId;
      }

      id = R.id.imgSelectedPhoto;
      ImageView imgSelectedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedPhoto == null) {
        break missingId;
      }

      // Taken from the cast root, not from a lookup; a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.laytBottom;
      LinearLayout laytBottom = ViewBindings.findChildViewById(rootView, id);
      if (laytBottom == null) {
        break missingId;
      }

      id = R.id.laytImg;
      LinearLayout laytImg = ViewBindings.findChildViewById(rootView, id);
      if (laytImg == null) {
        break missingId;
      }

      id = R.id.laytList;
      RelativeLayout laytList = ViewBindings.findChildViewById(rootView, id);
      if (laytList == null) {
        break missingId;
      }

      id = R.id.listMsg;
      // The generic lookup casts to RecyclerView at this assignment; a different view class under
      // this id throws ClassCastException here rather than the missing-view error.
      RecyclerView listMsg = ViewBindings.findChildViewById(rootView, id);
      if (listMsg == null) {
        break missingId;
      }

      id = R.id.mProgBar;
      ProgressBar mProgBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtNoMsg;
      TextView txtNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMsg == null) {
        break missingId;
      }

      id = R.id.txtOnlineStatus;
      TextView txtOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineStatus == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. rootView and layoutParent are passed as
      // the same object, one through each cast.
      return new ActChatBinding((LinearLayout) rootView, btnAttachPhoto, btnBack, btnRemoveImg,
          btnSend, btnSendDisabled, fieldMsg, imgSelectedPhoto, layoutParent, laytBottom, laytImg,
          laytList, listMsg, mProgBar, toolbar, txtNoMsg, txtOnlineStatus, txtToolbarTitle);
    }
    // Runs only after a break. getResourceName turns the leftover id into a name of the form
    // package:id/entry, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
