/*
 * Wraps the dia_terminal_notes layout, exposing its root CardView with an OK row, a checkbox, the
 * row holding the warning agreement, a message and an error text view. inflate loads the layout
 * and forwards to bind, which checks the five children in order and builds the binding only when
 * all are present. The binding holds references only; checkbox state, error visibility and clicks
 * are left to the caller.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class DiaTerminalNotesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnOk;

  /**
   * The checkbox is exposed separately from layoutWarningAgreed, so the checkbox and the row can
   * each be given their own handlers.
   */
  @NonNull
  public final AppCompatCheckBox cbWarningAgreed;

  @NonNull
  public final LinearLayout layoutWarningAgreed;

  @NonNull
  public final TextView txtMsg;

  /**
   * Required like every other field: bind checks only that a view with this id exists, not whether
   * it is visible.
   */
  @NonNull
  public final TextView txtWarningSelectionErr;

  private DiaTerminalNotesBinding(@NonNull CardView rootView, @NonNull LinearLayout btnOk,
      @NonNull AppCompatCheckBox cbWarningAgreed, @NonNull LinearLayout layoutWarningAgreed,
      @NonNull TextView txtMsg, @NonNull TextView txtWarningSelectionErr) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbWarningAgreed = cbWarningAgreed;
    this.layoutWarningAgreed = layoutWarningAgreed;
    this.txtMsg = txtMsg;
    this.txtWarningSelectionErr = txtWarningSelectionErr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaTerminalNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaTerminalNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. A non-null parent contributes only layout parameters until
    // the addView below, which needs parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dia_terminal_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaTerminalNotesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with id naming that view.
    int id;
    missingId: {
      id = R.id.btnOk;
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Looked up by its own id rather than through layoutWarningAgreed; a view under this id that
      // is not an AppCompatCheckBox fails the assignment with a ClassCastException.
      id = R.id.cbWarningAgreed;
      AppCompatCheckBox cbWarningAgreed = ViewBindings.findChildViewById(rootView, id);
      if (cbWarningAgreed == null) {
        break missingId;
      }

      id = R.id.layoutWarningAgreed;
      LinearLayout layoutWarningAgreed = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarningAgreed == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtWarningSelectionErr;
      TextView txtWarningSelectionErr = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningSelectionErr == null) {
        break missingId;
      }

      return new DiaTerminalNotesBinding((CardView) rootView, btnOk, cbWarningAgreed,
          layoutWarningAgreed, txtMsg, txtWarningSelectionErr);
    }
    // If btnOk is absent, the first check breaks and this names btnOk, whatever the state of the
    // other four views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
