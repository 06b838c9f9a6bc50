/*
 * Inflates the layout resource frag_chat_support_terms, or wraps a view already inflated from it,
 * and exposes its RelativeLayout root plus four child views as final fields. Both inflate
 * overloads end in bind, the only place an instance is built. bind throws if any required child is
 * absent, so a returned object never holds a null view.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class FragChatSupportTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutInputs;

  @NonNull
  public final LinearLayout toolbar;

  private FragChatSupportTermsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAgree,
      @NonNull ImageView btnBack, @NonNull LinearLayout layoutInputs,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnBack = btnBack;
    this.layoutInputs = layoutInputs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragChatSupportTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChatSupportTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // that root is what bind needs. The parent is still passed so the root gets layout parameters
    // of the parent's type. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.frag_chat_support_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChatSupportTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view in
    // field order. For example, with btnAgree found but btnBack absent, the message names btnBack
    // and the later ids are never searched.
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutInputs;
      LinearLayout layoutInputs = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragChatSupportTermsBinding((RelativeLayout) rootView, btnAgree, btnBack,
          layoutInputs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
