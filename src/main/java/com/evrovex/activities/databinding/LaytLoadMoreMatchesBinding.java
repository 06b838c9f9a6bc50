/*
 * Binds the layt_load_more_matches layout: a LinearLayout root with two LinearLayout children,
 * btnLoadMore and progLoadMore. Both inflate overloads create the root and pass it to bind. bind
 * finds both children by id before constructing the object, so a finished instance never holds a
 * null child.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LaytLoadMoreMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding keeps no state about which of these two views is visible. Showing or hiding them
   * is left entirely to callers.
   */
  @NonNull
  public final LinearLayout btnLoadMore;

  @NonNull
  public final LinearLayout progLoadMore;

  private LaytLoadMoreMatchesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLoadMore, @NonNull LinearLayout progLoadMore) {
    this.rootView = rootView;
    this.btnLoadMore = btnLoadMore;
    this.progLoadMore = progLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaytLoadMoreMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaytLoadMoreMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but does not attach, so the returned view is the
    // root that bind needs.
    View root = inflater.inflate(R.layout.layt_load_more_matches, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaytLoadMoreMatchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnLoadMore is checked before progLoadMore. If both are absent, the exception names
      // btnLoadMore.
      id = R.id.btnLoadMore;
      LinearLayout btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.progLoadMore;
      LinearLayout progLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progLoadMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after both lookups have succeeded.
      return new LaytLoadMoreMatchesBinding((LinearLayout) rootView, btnLoadMore, progLoadMore);
    }
    // Builds a readable name for whichever id failed, using the value left in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
