/*
 * Wraps the dia_no_primary_gateway layout and exposes its close icon, link row, link title and
 * message text as typed final fields alongside the root CardView. Callers either inflate, which
 * loads the layout and forwards to bind, or call bind on a view they already hold. bind checks the
 * four children one by one and only then constructs the binding.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class DiaNoPrimaryGatewayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnLink;

  @NonNull
  public final TextView txtLinkTitle;

  @NonNull
  public final TextView txtMsg;

  /**
   * The constructor is private, so bind is the only path to an instance and every field is
   * non-null once an instance exists.
   */
  private DiaNoPrimaryGatewayBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnLink, @NonNull TextView txtLinkTitle, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLink = btnLink;
    this.txtLinkTitle = txtLinkTitle;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaNoPrimaryGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaNoPrimaryGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dia_no_primary_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaNoPrimaryGatewayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with id naming that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // btnLink is typed as a LinearLayout here; if the layout puts this id on another view type,
      // the assignment fails with a ClassCastException instead of the missing-view error.
      id = R.id.btnLink;
      LinearLayout btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.txtLinkTitle;
      TextView txtLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkTitle == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new DiaNoPrimaryGatewayBinding((CardView) rootView, btnClose, btnLink, txtLinkTitle,
          txtMsg);
    }
    // Reached only through a break, with id holding the first absent view in the order btnClose,
    // btnLink, txtLinkTitle, txtMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
