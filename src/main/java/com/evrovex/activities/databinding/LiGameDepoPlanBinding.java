/*
 * Ties the li_game_depo_plan layout to typed views: two LinearLayouts and three TextViews. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up layoutAmnt first,
 * then casts the root for layoutParent, then finds the text views, and builds the holder only if
 * none is missing. The first missing ID is reported in a NullPointerException.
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

public final class LiGameDepoPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A real child found by ID, unlike layoutParent.
   */
  @NonNull
  public final LinearLayout layoutAmnt;

  /**
   * The root view cast to LinearLayout, so it equals rootView rather than being a separate child.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtAmntChckd;

  @NonNull
  public final TextView txtAmntDef;

  @NonNull
  public final TextView txtExtra;

  private LiGameDepoPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAmnt, @NonNull LinearLayout layoutParent,
      @NonNull TextView txtAmntChckd, @NonNull TextView txtAmntDef, @NonNull TextView txtExtra) {
    this.rootView = rootView;
    this.layoutAmnt = layoutAmnt;
    this.layoutParent = layoutParent;
    this.txtAmntChckd = txtAmntChckd;
    this.txtAmntDef = txtAmntDef;
    this.txtExtra = txtExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGameDepoPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGameDepoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does that, so the returned root is the
    // inflated view either way.
    View root = inflater.inflate(R.layout.li_game_depo_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGameDepoPlanBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: layoutAmnt, the root cast, txtAmntChckd, txtAmntDef, txtExtra.
    // If layoutAmnt is missing, the break comes before the cast, so a root that is not a
    // LinearLayout goes unnoticed and the error names layoutAmnt.
    missingId: {
      id = R.id.layoutAmnt;
      LinearLayout layoutAmnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmnt == null) {
        break missingId;
      }

      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtAmntChckd;
      TextView txtAmntChckd = ViewBindings.findChildViewById(rootView, id);
      if (txtAmntChckd == null) {
        break missingId;
      }

      id = R.id.txtAmntDef;
      TextView txtAmntDef = ViewBindings.findChildViewById(rootView, id);
      if (txtAmntDef == null) {
        break missingId;
      }

      id = R.id.txtExtra;
      TextView txtExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra == null) {
        break missingId;
      }

      return new LiGameDepoPlanBinding((LinearLayout) rootView, layoutAmnt, layoutParent,
          txtAmntChckd, txtAmntDef, txtExtra);
    }
    // id still holds the last ID tried, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
