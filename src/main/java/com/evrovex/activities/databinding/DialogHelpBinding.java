/*
 * Gives typed access to the views of the dialog_help layout: three call-button text views, three
 * number text views and the two LinearLayout rows layoutNum2 and layoutNum3, all under a CardView
 * root. Both inflate overloads end in bind, which looks up the eight children by id. It either
 * returns a binding with every field set or throws, so callers never see a null field.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCallNum1;

  @NonNull
  public final TextView btnCallNum2;

  @NonNull
  public final TextView btnCallNum3;

  @NonNull
  public final LinearLayout layoutNum2;

  @NonNull
  public final LinearLayout layoutNum3;

  @NonNull
  public final TextView textNum1;

  @NonNull
  public final TextView textNum2;

  @NonNull
  public final TextView textNum3;

  /**
   * Parameters follow the same order as the lookups in bind, which passes them by position;
   * swapping two same-typed arguments there would compile yet bind the wrong views.
   */
  private DialogHelpBinding(@NonNull CardView rootView, @NonNull TextView btnCallNum1,
      @NonNull TextView btnCallNum2, @NonNull TextView btnCallNum3,
      @NonNull LinearLayout layoutNum2, @NonNull LinearLayout layoutNum3,
      @NonNull TextView textNum1, @NonNull TextView textNum2, @NonNull TextView textNum3) {
    this.rootView = rootView;
    this.btnCallNum1 = btnCallNum1;
    this.btnCallNum2 = btnCallNum2;
    this.btnCallNum3 = btnCallNum3;
    this.layoutNum2 = layoutNum2;
    this.layoutNum3 = layoutNum3;
    this.textNum1 = textNum1;
    this.textNum2 = textNum2;
    this.textNum3 = textNum3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand means the value handed to bind is always
    // the dialog's own root, never the parent.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // The id variable is overwritten before each lookup, so at the break it holds the first id not
    // found. For example, if only layoutNum3 is absent, the three buttons and layoutNum2 are
    // found, the error names layoutNum3, and textNum1 to textNum3 are never checked.
    missingId: {
      id = R.id.btnCallNum1;
      TextView btnCallNum1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCallNum1 == null) {
        break missingId;
      }

      id = R.id.btnCallNum2;
      TextView btnCallNum2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCallNum2 == null) {
        break missingId;
      }

      id = R.id.btnCallNum3;
      TextView btnCallNum3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCallNum3 == null) {
        break missingId;
      }

      id = R.id.layoutNum2;
      LinearLayout layoutNum2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNum2 == null) {
        break missingId;
      }

      id = R.id.layoutNum3;
      LinearLayout layoutNum3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNum3 == null) {
        break missingId;
      }

      id = R.id.textNum1;
      TextView textNum1 = ViewBindings.findChildViewById(rootView, id);
      if (textNum1 == null) {
        break missingId;
      }

      id = R.id.textNum2;
      TextView textNum2 = ViewBindings.findChildViewById(rootView, id);
      if (textNum2 == null) {
        break missingId;
      }

      id = R.id.textNum3;
      TextView textNum3 = ViewBindings.findChildViewById(rootView, id);
      if (textNum3 == null) {
        break missingId;
      }

      return new DialogHelpBinding((CardView) rootView, btnCallNum1, btnCallNum2, btnCallNum3,
          layoutNum2, layoutNum3, textNum1, textNum2, textNum3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
