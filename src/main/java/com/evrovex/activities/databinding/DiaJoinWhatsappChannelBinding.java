/*
 * Binds a layout without looking up any child views, so the binding carries only its CardView
 * root, exposed both through getRoot and through layoutParent. inflate builds the tree and passes
 * it to bind, which only checks and casts the root.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evrovex.activities.R;

public final class DiaJoinWhatsappChannelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutParent;

  private DiaJoinWhatsappChannelBinding(@NonNull CardView rootView,
      @NonNull CardView layoutParent) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaJoinWhatsappChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaJoinWhatsappChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dia_join_whatsapp_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaJoinWhatsappChannelBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, this one checks the root explicitly and throws a
    // NullPointerException with the message rootView, rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutParent and the root are the same CardView; a root of any other type throws
    // ClassCastException here.
    CardView layoutParent = (CardView) rootView;

    return new DiaJoinWhatsappChannelBinding((CardView) rootView, layoutParent);
  }
}
