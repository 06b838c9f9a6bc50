/*
 * Gives typed, final references to the five id-bearing views of the frag_mobi_rech3 layout, whose
 * root must be a RelativeLayout. Either inflate overload reads the layout and passes the new root
 * to bind. bind finds each required child by id and hands them all to the private constructor, and
 * it can also wrap a root inflated elsewhere. Nothing is reassigned after construction, and
 * getRoot returns the same view that bind received.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.activities.R;

public final class FragMobiRech3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextInputEditText fieldSearchCircles;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final TextView txtNoData;

  private FragMobiRech3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextInputEditText fieldSearchCircles, @NonNull LinearLayout layoutProgress,
      @NonNull RecyclerView listItems, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fieldSearchCircles = fieldSearchCircles;
    this.layoutProgress = layoutProgress;
    this.listItems = listItems;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMobiRech3Binding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the inflater drops the root's own layout_*
    // attributes; use the three-argument form when a parent's layout params must be applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMobiRech3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout's own root. With true it would return
    // the parent instead, and bind would then search and cast the wrong view. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.frag_mobi_rech3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMobiRech3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Lookups run in field order and stop at the first miss, so only one id is reported even if
      // several views are absent.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fieldSearchCircles;
      TextInputEditText fieldSearchCircles = ViewBindings.findChildViewById(rootView, id);
      if (fieldSearchCircles == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout,
      // even if every child id was found.
      return new FragMobiRech3Binding((RelativeLayout) rootView, btnBack, fieldSearchCircles,
          layoutProgress, listItems, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a missing txtNoData yields "Missing required
    // view with ID: <package>:id/txtNoData".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
