/*
 * Binds the li_cat layout: a RelativeLayout root that holds an ImageView and two TextViews. The
 * root itself is also exposed as layoutParent. bind looks up itemImg and itemTitle, then takes
 * layoutParent by casting the root, then looks up textDiscount. Any missing id stops construction
 * with an exception naming that id. Both inflate overloads only create the root and delegate to
 * bind.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTitle;

  /**
   * The same object as getRoot, since bind casts rootView instead of searching for it.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView textDiscount;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private LiCatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemTitle, @NonNull RelativeLayout layoutParent,
      @NonNull TextView textDiscount) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
    this.layoutParent = layoutParent;
    this.textDiscount = textDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params without attaching, so inflate returns the root itself for
    // bind.
    View root = inflater.inflate(R.layout.li_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. With itemImg present and both itemTitle and textDiscount
      // absent, the exception names itemTitle.
      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A wrong root type therefore surfaces as
      // ClassCastException only once itemImg and itemTitle have been found.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.textDiscount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      // The root is passed both as the root and as layoutParent.
      return new LiCatBinding((RelativeLayout) rootView, itemImg, itemTitle, layoutParent,
          textDiscount);
    }
    // id holds the failed lookup, so the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
