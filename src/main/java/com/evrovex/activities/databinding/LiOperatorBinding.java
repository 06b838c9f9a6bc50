/*
 * Binds the R.layout.li_operator layout, whose LinearLayout root holds a CircleImageView logo and
 * a name TextView, to typed fields. inflate builds the tree, and bind looks up imgLogo and txtName
 * under the root, taking the root itself as layoutParent.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgLogo;

  /**
   * Same view as getRoot(), assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtName;

  private LiOperatorBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgLogo,
      @NonNull LinearLayout layoutParent, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layoutParent = layoutParent;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOperatorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imgLogo;
      // The imgLogo view must be a CircleImageView; the generic return is cast to that type, so
      // another view type throws ClassCastException.
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // Cast before txtName is checked, so a non-LinearLayout root that has imgLogo throws
      // ClassCastException here even if txtName is also missing.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new LiOperatorBinding((LinearLayout) rootView, imgLogo, layoutParent, txtName);
    }
    // getResourceName gives the full package:type/entry name, for example package:id/txtName when
    // only txtName is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
