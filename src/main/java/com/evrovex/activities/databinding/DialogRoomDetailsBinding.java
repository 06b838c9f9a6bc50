/*
 * Gives typed access to the dialog_room_details layout: a CardView root with the text views
 * btnCopyRoomId, btnCopyRoomPass, btnOk, textRoomId, textRoomPass and txtId, plus the imgPass
 * ImageView. The inflate overloads inflate the layout and hand its root to bind, which resolves
 * the seven children by id in a fixed order. A returned binding has every field set; a missing
 * child instead raises NullPointerException naming it.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class DialogRoomDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCopyRoomId;

  @NonNull
  public final TextView btnCopyRoomPass;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView imgPass;

  @NonNull
  public final TextView textRoomId;

  @NonNull
  public final TextView textRoomPass;

  @NonNull
  public final TextView txtId;

  /**
   * bind supplies these seven views by position, and six share the TextView type, so a swapped
   * argument there would still compile but wire the wrong view.
   */
  private DialogRoomDetailsBinding(@NonNull CardView rootView, @NonNull TextView btnCopyRoomId,
      @NonNull TextView btnCopyRoomPass, @NonNull TextView btnOk, @NonNull ImageView imgPass,
      @NonNull TextView textRoomId, @NonNull TextView textRoomPass, @NonNull TextView txtId) {
    this.rootView = rootView;
    this.btnCopyRoomId = btnCopyRoomId;
    this.btnCopyRoomPass = btnCopyRoomPass;
    this.btnOk = btnOk;
    this.imgPass = imgPass;
    this.textRoomId = textRoomId;
    this.textRoomPass = textRoomPass;
    this.txtId = txtId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the dialog root; the parent, when given, only lends its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_room_details, parent, false);
    // A true flag must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Each lookup first records its id, so the break leaves id on the first failure. For example,
    // with imgPass missing, the three buttons are found, the error names imgPass, and the last
    // three ids are never searched.
    missingId: {
      id = R.id.btnCopyRoomId;
      TextView btnCopyRoomId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRoomId == null) {
        break missingId;
      }

      id = R.id.btnCopyRoomPass;
      TextView btnCopyRoomPass = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRoomPass == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgPass;
      // imgPass is the one ImageView here; a view with this id of another type would throw
      // ClassCastException at this assignment.
      ImageView imgPass = ViewBindings.findChildViewById(rootView, id);
      if (imgPass == null) {
        break missingId;
      }

      id = R.id.textRoomId;
      TextView textRoomId = ViewBindings.findChildViewById(rootView, id);
      if (textRoomId == null) {
        break missingId;
      }

      id = R.id.textRoomPass;
      TextView textRoomPass = ViewBindings.findChildViewById(rootView, id);
      if (textRoomPass == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      return new DialogRoomDetailsBinding((CardView) rootView, btnCopyRoomId, btnCopyRoomPass,
          btnOk, imgPass, textRoomId, textRoomPass, txtId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
