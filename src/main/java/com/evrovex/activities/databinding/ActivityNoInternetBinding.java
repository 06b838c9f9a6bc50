/*
 * Gives typed access to the activity_no_internet layout: a submit button and a
 * LottieAnimationView. inflate builds the tree and passes the root to bind. bind finds both
 * children by ID and uses the root itself as layoutParent. It throws with the missing ID's
 * resource name if either child is absent.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evrovex.activities.R;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Typed as the Lottie library's animation view, so the layout element under this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final LottieAnimationView lottieFailed;

  private ActivityNoInternetBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull RelativeLayout layoutParent, @NonNull LottieAnimationView lottieFailed) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutParent = layoutParent;
    this.lottieFailed = lottieFailed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first missing ID breaks out of this block to the
    // throw.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Root must be a RelativeLayout; layoutParent and rootView end up as the same object.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.lottieFailed;
      // A view found under this ID but not a LottieAnimationView fails here with
      // ClassCastException, not null.
      LottieAnimationView lottieFailed = ViewBindings.findChildViewById(rootView, id);
      if (lottieFailed == null) {
        break missingId;
      }

      return new ActivityNoInternetBinding((RelativeLayout) rootView, btnSubmit, layoutParent,
          lottieFailed);
    }
    // Turns the int ID into a resource name, such as id/lottieFailed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
