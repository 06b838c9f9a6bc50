/*
 * Wraps the dia_multiple_login_detected layout so its root CardView and two clickable views can be
 * used through typed fields. inflate loads the layout without attaching it, adds it to the parent
 * only if asked, then passes the root to bind. bind must find both children before the private
 * constructor runs.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class DiaMultipleLoginDetectedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnLogoutFromOther;

  @NonNull
  public final TextView btnLogoutFromThis;

  private DiaMultipleLoginDetectedBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnLogoutFromOther, @NonNull TextView btnLogoutFromThis) {
    this.rootView = rootView;
    this.btnLogoutFromOther = btnLogoutFromOther;
    this.btnLogoutFromThis = btnLogoutFromThis;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaMultipleLoginDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaMultipleLoginDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout parameters while
    // leaving attachment to the caller's flag. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dia_multiple_login_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaMultipleLoginDetectedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with id naming that view.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent the error names btnLogoutFromOther,
      // the first one checked.
      id = R.id.btnLogoutFromOther;
      LinearLayout btnLogoutFromOther = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutFromOther == null) {
        break missingId;
      }

      id = R.id.btnLogoutFromThis;
      TextView btnLogoutFromThis = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutFromThis == null) {
        break missingId;
      }

      // The CardView cast happens only after both lookups succeed, so a layout with a different
      // root type passes the id checks and then throws a ClassCastException here.
      return new DiaMultipleLoginDetectedBinding((CardView) rootView, btnLogoutFromOther,
          btnLogoutFromThis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
