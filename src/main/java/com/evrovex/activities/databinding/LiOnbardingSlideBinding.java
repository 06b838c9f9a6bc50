/*
 * Binds the image and title views of the R.layout.li_onbarding_slide layout to typed fields:
 * inflate builds the tree from that layout, and bind finds imgSlide, then txtTitle, under its
 * LinearLayout root.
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

public final class LiOnbardingSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final TextView txtTitle;

  private LiOnbardingSlideBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSlide,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgSlide = imgSlide;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOnbardingSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOnbardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the slide's own root rather than parent; the root is
    // added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.li_onbarding_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOnbardingSlideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The result of findChildViewById is cast to the variable's type by generic inference, so a
      // view with this id that is not an ImageView throws ClassCastException rather than breaking
      // out.
      id = R.id.imgSlide;
      ImageView imgSlide = ViewBindings.findChildViewById(rootView, id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LiOnbardingSlideBinding((LinearLayout) rootView, imgSlide, txtTitle);
    }
    // With imgSlide present but txtTitle absent, id equals R.id.txtTitle here and the message
    // names txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
