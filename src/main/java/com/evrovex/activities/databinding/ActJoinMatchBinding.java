/*
 * Wraps the view tree of R.layout.act_join_match. It exposes three TextInputEditText fields, a
 * TextInputLayout, several TextViews, a LinearLayout and the RelativeLayout containers as typed
 * final fields next to the root. Either inflate overload creates the tree and passes it to bind.
 * bind checks thirteen ids in a set order, takes layoutParent from the root itself, and calls the
 * private constructor only after every check passes. The fields are final, so a binding keeps
 * pointing at the same views, and binding another tree needs a new bind call.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrovex.activities.R;

public final class ActJoinMatchBinding implements ViewBinding {
  /**
   * The same RelativeLayout that bind passes as layoutParent; getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCharSupportInfo;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnClose2;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final TextInputEditText fieldPlayerId;

  @NonNull
  public final TextInputEditText fieldPlayerName;

  @NonNull
  public final TextInputEditText fieldWaNo;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutPlayerInfo;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final TextView textErrorBody;

  @NonNull
  public final TextView textErrorTitle;

  @NonNull
  public final TextInputLayout tilPidReq;

  /**
   * Private, so bind is the only caller, and each looked-up view has passed its null check before
   * being stored.
   */
  private ActJoinMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCharSupportInfo, @NonNull TextView btnClose,
      @NonNull TextView btnClose2, @NonNull TextView btnJoin,
      @NonNull TextInputEditText fieldPlayerId, @NonNull TextInputEditText fieldPlayerName,
      @NonNull TextInputEditText fieldWaNo, @NonNull RelativeLayout layoutError,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutPlayerInfo,
      @NonNull RelativeLayout layoutProgress, @NonNull TextView textErrorBody,
      @NonNull TextView textErrorTitle, @NonNull TextInputLayout tilPidReq) {
    this.rootView = rootView;
    this.btnCharSupportInfo = btnCharSupportInfo;
    this.btnClose = btnClose;
    this.btnClose2 = btnClose2;
    this.btnJoin = btnJoin;
    this.fieldPlayerId = fieldPlayerId;
    this.fieldPlayerName = fieldPlayerName;
    this.fieldWaNo = fieldWaNo;
    this.layoutError = layoutError;
    this.layoutParent = layoutParent;
    this.layoutPlayerInfo = layoutPlayerInfo;
    this.layoutProgress = layoutProgress;
    this.textErrorBody = textErrorBody;
    this.textErrorTitle = textErrorTitle;
    this.tilPidReq = tilPidReq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout params from the XML are
   * not applied and the caller adds the view to a container itself.
   */
  @NonNull
  public static ActJoinMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActJoinMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to the next step so that bind
    // gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.act_join_match, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActJoinMatchBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    missingId: {
      id = R.id.btnCharSupportInfo;
      // findChildViewById returns null when no view below the root carries the id. Example: if
      // tilPidReq is the only absent id, all twelve earlier lookups succeed and the last breaks
      // out with id holding R.id.tilPidReq.
      LinearLayout btnCharSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCharSupportInfo == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnClose2;
      TextView btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.fieldPlayerId;
      // The lookup's return type is taken from this declaration. A view with this id but of
      // another class fails with ClassCastException on the assignment rather than taking the
      // missing-id path.
      TextInputEditText fieldPlayerId = ViewBindings.findChildViewById(rootView, id);
      if (fieldPlayerId == null) {
        break missingId;
      }

      id = R.id.fieldPlayerName;
      TextInputEditText fieldPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (fieldPlayerName == null) {
        break missingId;
      }

      id = R.id.fieldWaNo;
      TextInputEditText fieldWaNo = ViewBindings.findChildViewById(rootView, id);
      if (fieldWaNo == null) {
        break missingId;
      }

      id = R.id.layoutError;
      RelativeLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, so it cannot break out of the block even
      // though it sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutPlayerInfo;
      RelativeLayout layoutPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerInfo == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.textErrorBody;
      TextView textErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (textErrorBody == null) {
        break missingId;
      }

      id = R.id.textErrorTitle;
      TextView textErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textErrorTitle == null) {
        break missingId;
      }

      id = R.id.tilPidReq;
      TextInputLayout tilPidReq = ViewBindings.findChildViewById(rootView, id);
      if (tilPidReq == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The root is cast again and is the same
      // object as layoutParent.
      return new ActJoinMatchBinding((RelativeLayout) rootView, btnCharSupportInfo, btnClose,
          btnClose2, btnJoin, fieldPlayerId, fieldPlayerName, fieldWaNo, layoutError, layoutParent,
          layoutPlayerInfo, layoutProgress, textErrorBody, textErrorTitle, tilPidReq);
    }
    // Converts the id left by the failed lookup into a name such as
    // "com.evrovex.activities:id/btnJoin" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // When several ids are absent, the message names only the earliest in lookup order, since the
    // block stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
