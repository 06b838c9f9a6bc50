/*
 * Ties the li_contact layout to typed view references: a root LinearLayout and three TextViews
 * found by ID. The inflate overloads create the view tree from that layout and pass its root to
 * bind. bind builds the immutable holder only when every child is found, and throws on the first
 * absent one.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up as a child: bind casts the root into this field, so it equals rootView.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  private LiContactBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull TextView txtAvatar, @NonNull TextView txtName, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.txtAvatar = txtAvatar;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.li_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as txtAvatar, txtName, then txtNumber. A null result jumps past the return with
    // id naming the failed view, so a missing txtName leaves txtNumber unchecked.
    missingId: {
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtAvatar;
      TextView txtAvatar = ViewBindings.findChildViewById(rootView, id);
      if (txtAvatar == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      return new LiContactBinding((LinearLayout) rootView, layoutParent, txtAvatar, txtName,
          txtNumber);
    }
    // Runs only when a break has left the block, since the successful path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
