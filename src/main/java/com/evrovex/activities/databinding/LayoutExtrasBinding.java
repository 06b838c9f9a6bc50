/*
 * Wraps the layout_extras tree, whose LinearLayout root holds four numbered sets of views. For
 * each n from 1 to 4 there is a layoutExtrasN, a txtExtrasNTitle, a tilExtrasNHint and a
 * fieldExtrasN, all exposed as final fields. Both inflate overloads end in bind, which resolves
 * all sixteen ids and throws on the first one missing. The sets are plain separate fields, not
 * arrays, so code that walks the four numbers must map each number to its fields itself.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrovex.activities.R;

/**
 * Binding class for layout: layout_extras.xml
 */
public final class LayoutExtrasBinding implements ViewBinding {
  /**
   * The tree's top view. bind casts it to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four input fields are Material TextInputEditText views. The matching tilExtrasNHint fields
   * below are TextInputLayout views with the same number.
   */
  @NonNull
  public final TextInputEditText fieldExtras1;

  @NonNull
  public final TextInputEditText fieldExtras2;

  @NonNull
  public final TextInputEditText fieldExtras3;

  @NonNull
  public final TextInputEditText fieldExtras4;

  @NonNull
  public final LinearLayout layoutExtras1;

  @NonNull
  public final LinearLayout layoutExtras2;

  @NonNull
  public final LinearLayout layoutExtras3;

  @NonNull
  public final LinearLayout layoutExtras4;

  @NonNull
  public final TextInputLayout tilExtras1Hint;

  @NonNull
  public final TextInputLayout tilExtras2Hint;

  @NonNull
  public final TextInputLayout tilExtras3Hint;

  @NonNull
  public final TextInputLayout tilExtras4Hint;

  @NonNull
  public final TextView txtExtras1Title;

  @NonNull
  public final TextView txtExtras2Title;

  @NonNull
  public final TextView txtExtras3Title;

  @NonNull
  public final TextView txtExtras4Title;

  /**
   * Private, so instances come only from bind, after every one of the sixteen views was found.
   */
  private LayoutExtrasBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText fieldExtras1, @NonNull TextInputEditText fieldExtras2,
      @NonNull TextInputEditText fieldExtras3, @NonNull TextInputEditText fieldExtras4,
      @NonNull LinearLayout layoutExtras1, @NonNull LinearLayout layoutExtras2,
      @NonNull LinearLayout layoutExtras3, @NonNull LinearLayout layoutExtras4,
      @NonNull TextInputLayout tilExtras1Hint, @NonNull TextInputLayout tilExtras2Hint,
      @NonNull TextInputLayout tilExtras3Hint, @NonNull TextInputLayout tilExtras4Hint,
      @NonNull TextView txtExtras1Title, @NonNull TextView txtExtras2Title,
      @NonNull TextView txtExtras3Title, @NonNull TextView txtExtras4Title) {
    this.rootView = rootView;
    this.fieldExtras1 = fieldExtras1;
    this.fieldExtras2 = fieldExtras2;
    this.fieldExtras3 = fieldExtras3;
    this.fieldExtras4 = fieldExtras4;
    this.layoutExtras1 = layoutExtras1;
    this.layoutExtras2 = layoutExtras2;
    this.layoutExtras3 = layoutExtras3;
    this.layoutExtras4 = layoutExtras4;
    this.tilExtras1Hint = tilExtras1Hint;
    this.tilExtras2Hint = tilExtras2Hint;
    this.tilExtras3Hint = tilExtras3Hint;
    this.tilExtras4Hint = tilExtras4Hint;
    this.txtExtras1Title = txtExtras1Title;
    this.txtExtras2Title = txtExtras2Title;
    this.txtExtras3Title = txtExtras3Title;
    this.txtExtras4Title = txtExtras4Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container. Use the three-argument
    // form when the view goes into one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params, and attaching is always done by the addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtrasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go by kind, not by number: all four fields first, then the four layouts, the four
    // hints and the four titles. id is set before each one, so after a break it holds the id that
    // was not found. If set 2 lacks its title and set 4 lacks its input field, the error names
    // fieldExtras4, because fields are checked first.
    missingId: {
      id = R.id.fieldExtras1;
      TextInputEditText fieldExtras1 = ViewBindings.findChildViewById(rootView, id);
      if (fieldExtras1 == null) {
        break missingId;
      }

      id = R.id.fieldExtras2;
      TextInputEditText fieldExtras2 = ViewBindings.findChildViewById(rootView, id);
      if (fieldExtras2 == null) {
        break missingId;
      }

      id = R.id.fieldExtras3;
      TextInputEditText fieldExtras3 = ViewBindings.findChildViewById(rootView, id);
      if (fieldExtras3 == null) {
        break missingId;
      }

      id = R.id.fieldExtras4;
      TextInputEditText fieldExtras4 = ViewBindings.findChildViewById(rootView, id);
      if (fieldExtras4 == null) {
        break missingId;
      }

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

      // The hint layouts are searched under the root like every other view. A TextInputLayout with
      // the right id but the wrong class would fail the implicit cast rather than count as
      // missing.
      id = R.id.tilExtras1Hint;
      TextInputLayout tilExtras1Hint = ViewBindings.findChildViewById(rootView, id);
      if (tilExtras1Hint == null) {
        break missingId;
      }

      id = R.id.tilExtras2Hint;
      TextInputLayout tilExtras2Hint = ViewBindings.findChildViewById(rootView, id);
      if (tilExtras2Hint == null) {
        break missingId;
      }

      id = R.id.tilExtras3Hint;
      TextInputLayout tilExtras3Hint = ViewBindings.findChildViewById(rootView, id);
      if (tilExtras3Hint == null) {
        break missingId;
      }

      id = R.id.tilExtras4Hint;
      TextInputLayout tilExtras4Hint = ViewBindings.findChildViewById(rootView, id);
      if (tilExtras4Hint == null) {
        break missingId;
      }

      id = R.id.txtExtras1Title;
      TextView txtExtras1Title = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras1Title == null) {
        break missingId;
      }

      id = R.id.txtExtras2Title;
      TextView txtExtras2Title = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras2Title == null) {
        break missingId;
      }

      id = R.id.txtExtras3Title;
      TextView txtExtras3Title = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras3Title == null) {
        break missingId;
      }

      id = R.id.txtExtras4Title;
      TextView txtExtras4Title = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras4Title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new LayoutExtrasBinding((LinearLayout) rootView, fieldExtras1, fieldExtras2,
          fieldExtras3, fieldExtras4, layoutExtras1, layoutExtras2, layoutExtras3, layoutExtras4,
          tilExtras1Hint, tilExtras2Hint, tilExtras3Hint, tilExtras4Hint, txtExtras1Title,
          txtExtras2Title, txtExtras3Title, txtExtras4Title);
    }
    // getResourceName converts the id kept from the failed step into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
