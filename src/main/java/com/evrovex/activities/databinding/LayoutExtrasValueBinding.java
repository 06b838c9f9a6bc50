/*
 * Holds typed references to the views of the layout_extras_value layout: four LinearLayout
 * containers and eight TextViews under a LinearLayout root. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or call bind on a view they
 * already have. bind looks up every child by id before it builds the object. A finished instance
 * therefore has all twelve fields set and is never partly filled.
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

public final class LayoutExtrasValueBinding implements ViewBinding {
  /**
   * The root that bind received; getRoot returns it, and every public field was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutExtras1;

  @NonNull
  public final LinearLayout layoutExtras2;

  @NonNull
  public final LinearLayout layoutExtras3;

  @NonNull
  public final LinearLayout layoutExtras4;

  @NonNull
  public final TextView txtExtras1Title;

  @NonNull
  public final TextView txtExtras1Value;

  @NonNull
  public final TextView txtExtras2Title;

  @NonNull
  public final TextView txtExtras2Value;

  @NonNull
  public final TextView txtExtras3Title;

  @NonNull
  public final TextView txtExtras3Value;

  @NonNull
  public final TextView txtExtras4Title;

  @NonNull
  public final TextView txtExtras4Value;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private LayoutExtrasValueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutExtras1, @NonNull LinearLayout layoutExtras2,
      @NonNull LinearLayout layoutExtras3, @NonNull LinearLayout layoutExtras4,
      @NonNull TextView txtExtras1Title, @NonNull TextView txtExtras1Value,
      @NonNull TextView txtExtras2Title, @NonNull TextView txtExtras2Value,
      @NonNull TextView txtExtras3Title, @NonNull TextView txtExtras3Value,
      @NonNull TextView txtExtras4Title, @NonNull TextView txtExtras4Value) {
    this.rootView = rootView;
    this.layoutExtras1 = layoutExtras1;
    this.layoutExtras2 = layoutExtras2;
    this.layoutExtras3 = layoutExtras3;
    this.layoutExtras4 = layoutExtras4;
    this.txtExtras1Title = txtExtras1Title;
    this.txtExtras1Value = txtExtras1Value;
    this.txtExtras2Title = txtExtras2Title;
    this.txtExtras2Value = txtExtras2Value;
    this.txtExtras3Title = txtExtras3Title;
    this.txtExtras3Value = txtExtras3Value;
    this.txtExtras4Title = txtExtras4Title;
    this.txtExtras4Value = txtExtras4Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtrasValueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtrasValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while keeping the return value the inflated root. Attaching here would make inflate
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_extras_value, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtrasValueBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both
      // txtExtras2Value and txtExtras4Title are absent, id still holds txtExtras2Value when the
      // break happens, and the message names only that view.
      id = R.id.layoutExtras1;
      LinearLayout layoutExtras1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtras1 == null) {
        break missingId;
      }

      id = R.id.layoutExtras2;
      LinearLayout layoutExtras2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtras2 == null) {
        break missingId;
      }

      id = R.id.layoutExtras3;
      LinearLayout layoutExtras3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtras3 == null) {
        break missingId;
      }

      id = R.id.layoutExtras4;
      LinearLayout layoutExtras4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtras4 == null) {
        break missingId;
      }

      id = R.id.txtExtras1Title;
      TextView txtExtras1Title = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras1Title == null) {
        break missingId;
      }

      id = R.id.txtExtras1Value;
      TextView txtExtras1Value = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras1Value == null) {
        break missingId;
      }

      id = R.id.txtExtras2Title;
      TextView txtExtras2Title = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras2Title == null) {
        break missingId;
      }

      id = R.id.txtExtras2Value;
      TextView txtExtras2Value = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras2Value == null) {
        break missingId;
      }

      id = R.id.txtExtras3Title;
      TextView txtExtras3Title = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras3Title == null) {
        break missingId;
      }

      id = R.id.txtExtras3Value;
      TextView txtExtras3Value = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras3Value == null) {
        break missingId;
      }

      id = R.id.txtExtras4Title;
      TextView txtExtras4Title = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras4Title == null) {
        break missingId;
      }

      id = R.id.txtExtras4Value;
      TextView txtExtras4Value = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras4Value == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      // It runs only after all twelve lookups have passed.
      return new LayoutExtrasValueBinding((LinearLayout) rootView, layoutExtras1, layoutExtras2,
          layoutExtras3, layoutExtras4, txtExtras1Title, txtExtras1Value, txtExtras2Title,
          txtExtras2Value, txtExtras3Title, txtExtras3Value, txtExtras4Title, txtExtras4Value);
    }
    // Turns the int id into its package:type/name form, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers cannot receive a
    // half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
