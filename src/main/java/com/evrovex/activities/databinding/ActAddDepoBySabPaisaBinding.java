/*
 * Binds the act_add_depo_by_sab_paisa layout, whose only typed field is the root itself. bind
 * casts the root and exposes it both as rootView and as laytParent, so no child lookups or
 * missing-ID errors occur.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.activities.R;

public final class ActAddDepoBySabPaisaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout laytParent;

  private ActAddDepoBySabPaisaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout laytParent) {
    this.rootView = rootView;
    this.laytParent = laytParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDepoBySabPaisaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDepoBySabPaisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_add_depo_by_sab_paisa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddDepoBySabPaisaBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would reject a null root, and the @NonNull annotation is
    // not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    RelativeLayout laytParent = (RelativeLayout) rootView;

    return new ActAddDepoBySabPaisaBinding((RelativeLayout) rootView, laytParent);
  }
}
