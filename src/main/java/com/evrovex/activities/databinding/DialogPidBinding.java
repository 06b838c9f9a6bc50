/*
 * Gives typed access to the dialog_pid layout: a CardView root with a btnSubmit text view and a
 * fieldPid Material TextInputEditText. The inflate overloads inflate the layout and defer to bind,
 * which resolves both children by id. bind throws naming the first child it cannot find, so a
 * returned binding always holds both views.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.activities.R;

public final class DialogPidBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputEditText fieldPid;

  private DialogPidBinding(@NonNull CardView rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputEditText fieldPid) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fieldPid = fieldPid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pid, parent, false);
    // The flag needs a non-null parent when true; the view is added here because inflate was told
    // not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPidBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldPid;
      // findChildViewById is generic, so the result takes the variable's type; a view with this id
      // that is not a TextInputEditText would fail with ClassCastException.
      TextInputEditText fieldPid = ViewBindings.findChildViewById(rootView, id);
      if (fieldPid == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root itself must be a CardView.
      return new DialogPidBinding((CardView) rootView, btnSubmit, fieldPid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
