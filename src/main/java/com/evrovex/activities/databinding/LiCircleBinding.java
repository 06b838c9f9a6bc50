/*
 * Binds the li_circle layout: a LinearLayout root, also exposed as layoutParent, holding one
 * TextView, txtName. bind casts the root first, then looks up txtName, and throws if it is absent.
 * Both inflate overloads create the root and pass it to bind.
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

public final class LiCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as getRoot.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtName;

  private LiCircleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with the parent's layout params but unattached, so bind receives the root and not
    // the parent.
    View root = inflater.inflate(R.layout.li_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before txtName is checked. id is still unassigned at this point, but no break can happen
      // before the next line sets it.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView fills both the root and layoutParent.
      return new LiCircleBinding((LinearLayout) rootView, layoutParent, txtName);
    }
    // The only possible break is the txtName lookup, so the message always names txtName's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
