/*
 * Ties the li_game_result layout to typed views: two ImageViews, one TextView and the root
 * LinearLayout. The inflate overloads inflate the layout and call bind. bind finds the image
 * views, casts the root, then finds the text view, and throws with the name of the first one not
 * found.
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

public final class LiGameResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeads;

  @NonNull
  public final ImageView imgTails;

  /**
   * Set from the cast root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtId;

  private LiGameResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeads,
      @NonNull ImageView imgTails, @NonNull LinearLayout layoutParent, @NonNull TextView txtId) {
    this.rootView = rootView;
    this.imgHeads = imgHeads;
    this.imgTails = imgTails;
    this.layoutParent = layoutParent;
    this.txtId = txtId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching is done by hand so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.li_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGameResultBinding bind(@NonNull View rootView) {
    int id;
    // imgHeads is checked first and imgTails second, so if both are absent the message names
    // imgHeads. The root cast comes only after both image views are found.
    missingId: {
      id = R.id.imgHeads;
      ImageView imgHeads = ViewBindings.findChildViewById(rootView, id);
      if (imgHeads == null) {
        break missingId;
      }

      id = R.id.imgTails;
      ImageView imgTails = ViewBindings.findChildViewById(rootView, id);
      if (imgTails == null) {
        break missingId;
      }

      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      return new LiGameResultBinding((LinearLayout) rootView, imgHeads, imgTails, layoutParent,
          txtId);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
