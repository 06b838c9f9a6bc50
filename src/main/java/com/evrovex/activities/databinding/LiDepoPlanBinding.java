/*
 * Ties the li_depo_plan layout to a holder of its root LinearLayout and one TextView. The inflate
 * overloads inflate the layout and call bind. bind casts the root and finds the single required
 * child, and throws with that child's resource name if it is absent.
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

public final class LiDepoPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtAmnt;

  private LiDepoPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull TextView txtAmnt) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.txtAmnt = txtAmnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDepoPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDepoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.li_depo_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDepoPlanBinding bind(@NonNull View rootView) {
    int id;
    // With only one child to find, the break can only happen with id equal to R.id.txtAmnt.
    missingId: {
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtAmnt;
      TextView txtAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmnt == null) {
        break missingId;
      }

      return new LiDepoPlanBinding((LinearLayout) rootView, layoutParent, txtAmnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
