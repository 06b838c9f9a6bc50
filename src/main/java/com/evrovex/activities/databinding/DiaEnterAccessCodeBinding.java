/*
 * Binds the dia_enter_access_code layout, a card with a submit text and one Material text input
 * field, into an object holding final references to both views and the root. inflate creates the
 * tree and passes it to bind. bind finds btnSubmit and then fieldCode by ID, and throws naming the
 * first one that is absent.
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

public final class DiaEnterAccessCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputEditText fieldCode;

  private DiaEnterAccessCodeBinding(@NonNull CardView rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputEditText fieldCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fieldCode = fieldCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaEnterAccessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaEnterAccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater only uses parent to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.dia_enter_access_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaEnterAccessCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, control leaves this block, so the constructor only ever receives non-null
    // views.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldCode;
      TextInputEditText fieldCode = ViewBindings.findChildViewById(rootView, id);
      if (fieldCode == null) {
        break missingId;
      }

      return new DiaEnterAccessCodeBinding((CardView) rootView, btnSubmit, fieldCode);
    }
    // If both views are missing, only btnSubmit is named, because its lookup runs first and breaks
    // out before fieldCode is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
