/*
 * Binds a CardView layout to its two TextViews, btnClose and txtWpNum. Inflation and binding
 * follow the same path as the other bindings: inflate always ends in bind, and bind creates an
 * instance only when both views are present.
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

import com.evrovex.activities.R;

public final class DiaWpAddedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView txtWpNum;

  private DiaWpAddedBinding(@NonNull CardView rootView, @NonNull TextView btnClose,
      @NonNull TextView txtWpNum) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtWpNum = txtWpNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaWpAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaWpAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; if attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dia_wp_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaWpAddedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block looks for btnClose first and then txtWpNum. If btnClose is missing, txtWpNum is
    // never searched, and the message below names btnClose because id still holds its value.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtWpNum;
      TextView txtWpNum = ViewBindings.findChildViewById(rootView, id);
      if (txtWpNum == null) {
        break missingId;
      }

      return new DiaWpAddedBinding((CardView) rootView, btnClose, txtWpNum);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the layout
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
