/*
 * Inflates the layout resource frag_enter_upi, or wraps a view already inflated from it, and holds
 * its RelativeLayout root and seven child views as final fields. Among those views are an
 * EditText, a TextView named txtError and a nested RelativeLayout. Construction goes only through
 * bind, reached directly or from either inflate overload, so each field is non-null once an
 * instance exists.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class FragEnterUpiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText fieldUpiId;

  @NonNull
  public final LinearLayout layoutInputs;

  @NonNull
  public final RelativeLayout layoutSubmitBtn;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtError;

  private FragEnterUpiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSubmit, @NonNull EditText fieldUpiId,
      @NonNull LinearLayout layoutInputs, @NonNull RelativeLayout layoutSubmitBtn,
      @NonNull LinearLayout toolbar, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.fieldUpiId = fieldUpiId;
    this.layoutInputs = layoutInputs;
    this.layoutSubmitBtn = layoutSubmitBtn;
    this.toolbar = toolbar;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEnterUpiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not applied; the container that
    // later adds getRoot decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEnterUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's root, which bind casts, instead of the
    // parent. The addView below then attaches the root when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_enter_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEnterUpiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of the labeled block, skips the constructor and falls through
    // to the error path, with id still holding the id that was not found. When all seven views are
    // present, the block returns and the error path is never reached.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldUpiId;
      // The declared type drives the generic lookup. A view with this id that is not an EditText
      // fails here with a ClassCastException rather than returning null.
      EditText fieldUpiId = ViewBindings.findChildViewById(rootView, id);
      if (fieldUpiId == null) {
        break missingId;
      }

      id = R.id.layoutInputs;
      LinearLayout layoutInputs = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputs == null) {
        break missingId;
      }

      id = R.id.layoutSubmitBtn;
      RelativeLayout layoutSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new FragEnterUpiBinding((RelativeLayout) rootView, btnBack, btnSubmit, fieldUpiId,
          layoutInputs, layoutSubmitBtn, toolbar, txtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
