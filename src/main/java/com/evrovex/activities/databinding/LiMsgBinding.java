/*
 * Gives typed access to the views of the R.layout.li_msg layout. inflate builds the tree from that
 * layout and passes its root to bind, which finds twelve child views by id, reuses the root as
 * layoutParent, and hands them to the private constructor. bind can also be called on a tree
 * inflated elsewhere. The fields are final, so a binding stays tied to the one tree it was built
 * from.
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

public final class LiMsgBinding implements ViewBinding {
  /**
   * Same object as layoutParent, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFriend;

  @NonNull
  public final ImageView imgMsgSeen;

  @NonNull
  public final ImageView imgMsgSent;

  @NonNull
  public final ImageView imgMy;

  @NonNull
  public final LinearLayout layoutFriendMsg;

  @NonNull
  public final LinearLayout layoutMyMsg;

  /**
   * Not looked up by id: bind fills it with the root itself, so it cannot be reported as missing.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final CardView laytFriendImg;

  @NonNull
  public final CardView laytMyImg;

  @NonNull
  public final TextView txtFriendMsg;

  @NonNull
  public final TextView txtFriendTime;

  @NonNull
  public final TextView txtMyMsg;

  @NonNull
  public final TextView txtMyTime;

  /**
   * Private, so instances come from bind, which has null-checked each looked-up view before
   * calling this.
   */
  private LiMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFriend,
      @NonNull ImageView imgMsgSeen, @NonNull ImageView imgMsgSent, @NonNull ImageView imgMy,
      @NonNull LinearLayout layoutFriendMsg, @NonNull LinearLayout layoutMyMsg,
      @NonNull LinearLayout layoutParent, @NonNull CardView laytFriendImg,
      @NonNull CardView laytMyImg, @NonNull TextView txtFriendMsg, @NonNull TextView txtFriendTime,
      @NonNull TextView txtMyMsg, @NonNull TextView txtMyTime) {
    this.rootView = rootView;
    this.imgFriend = imgFriend;
    this.imgMsgSeen = imgMsgSeen;
    this.imgMsgSent = imgMsgSent;
    this.imgMy = imgMy;
    this.layoutFriendMsg = layoutFriendMsg;
    this.layoutMyMsg = layoutMyMsg;
    this.layoutParent = layoutParent;
    this.laytFriendImg = laytFriendImg;
    this.laytMyImg = laytMyImg;
    this.txtFriendMsg = txtFriendMsg;
    this.txtFriendTime = txtFriendTime;
    this.txtMyMsg = txtMyMsg;
    this.txtMyTime = txtMyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against any
   * container, and the caller must add getRoot() to one itself.
   */
  @NonNull
  public static LiMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching is wanted, because inflating with attach set returns the
    // parent instead of the new view, and bind needs the new view; the parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.li_msg, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMsgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imgFriend;
      ImageView imgFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgFriend == null) {
        break missingId;
      }

      id = R.id.imgMsgSeen;
      ImageView imgMsgSeen = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgSeen == null) {
        break missingId;
      }

      id = R.id.imgMsgSent;
      ImageView imgMsgSent = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgSent == null) {
        break missingId;
      }

      id = R.id.imgMy;
      ImageView imgMy = ViewBindings.findChildViewById(rootView, id);
      if (imgMy == null) {
        break missingId;
      }

      id = R.id.layoutFriendMsg;
      LinearLayout layoutFriendMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendMsg == null) {
        break missingId;
      }

      id = R.id.layoutMyMsg;
      LinearLayout layoutMyMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyMsg == null) {
        break missingId;
      }

      // This cast runs after the first six lookups, so a tree lacking imgFriend fails with the
      // missing-view message before a non-LinearLayout root would throw ClassCastException here.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.laytFriendImg;
      CardView laytFriendImg = ViewBindings.findChildViewById(rootView, id);
      if (laytFriendImg == null) {
        break missingId;
      }

      id = R.id.laytMyImg;
      CardView laytMyImg = ViewBindings.findChildViewById(rootView, id);
      if (laytMyImg == null) {
        break missingId;
      }

      id = R.id.txtFriendMsg;
      TextView txtFriendMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendMsg == null) {
        break missingId;
      }

      id = R.id.txtFriendTime;
      TextView txtFriendTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendTime == null) {
        break missingId;
      }

      id = R.id.txtMyMsg;
      TextView txtMyMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMyMsg == null) {
        break missingId;
      }

      id = R.id.txtMyTime;
      TextView txtMyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMyTime == null) {
        break missingId;
      }

      return new LiMsgBinding((LinearLayout) rootView, imgFriend, imgMsgSeen, imgMsgSent, imgMy,
          layoutFriendMsg, layoutMyMsg, layoutParent, laytFriendImg, laytMyImg, txtFriendMsg,
          txtFriendTime, txtMyMsg, txtMyTime);
    }
    // id still holds the lookup that came back null. Example: imgFriend and imgMsgSeen are found
    // but imgMsgSent is not, so the name comes back in package:id/imgMsgSent form and the later
    // nine ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
