/*
 * Binds a CardView layout with a submit TextView and a TextInputEditText named fieldMobile. Either
 * inflate overload ends in bind, which returns a binding only when both views exist under the root
 * and throws NullPointerException otherwise.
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

public final class DialogAddMobileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputEditText fieldMobile;

  private DialogAddMobileBinding(@NonNull CardView rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputEditText fieldMobile) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fieldMobile = fieldMobile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, while false with a null parent
    // simply returns a detached tree.
    View root = inflater.inflate(R.layout.dialog_add_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnSubmit is searched before fieldMobile. If the root lacks both views, the message names
    // btnSubmit, since the block breaks at the first failed search.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldMobile;
      TextInputEditText fieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (fieldMobile == null) {
        break missingId;
      }

      // A root that is not a CardView is rejected here with ClassCastException rather than with
      // the missing-view message.
      return new DialogAddMobileBinding((CardView) rootView, btnSubmit, fieldMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
