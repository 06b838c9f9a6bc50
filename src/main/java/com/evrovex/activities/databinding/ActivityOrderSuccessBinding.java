/*
 * Gives typed access to the activity_order_success layout: an OK button, success and failure
 * Lottie animations, status, timer and diamond texts, and their containers. inflate builds the
 * tree and passes its root to bind. bind checks every required ID in a fixed order and reports the
 * first one missing through an exception. It sets layoutParent to the root instead of looking it
 * up. Both animation views are always bound, so screen code chooses which one to show at run time.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evrovex.activities.R;

public final class ActivityOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTextRequestSuccess;

  @NonNull
  public final LinearLayout layoutTimer;

  /**
   * Both lottieFailed and lottieSuccess are required, so the layout must contain both even though
   * a given result may show only one.
   */
  @NonNull
  public final LottieAnimationView lottieFailed;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final TextView textDiamond;

  @NonNull
  public final TextView textPaymentStatus;

  @NonNull
  public final TextView textTimer;

  /**
   * Private, so instances come only from bind once all eight child lookups have succeeded.
   */
  private ActivityOrderSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutTextRequestSuccess,
      @NonNull LinearLayout layoutTimer, @NonNull LottieAnimationView lottieFailed,
      @NonNull LottieAnimationView lottieSuccess, @NonNull TextView textDiamond,
      @NonNull TextView textPaymentStatus, @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutParent = layoutParent;
    this.layoutTextRequestSuccess = layoutTextRequestSuccess;
    this.layoutTimer = layoutTimer;
    this.lottieFailed = lottieFailed;
    this.lottieSuccess = lottieSuccess;
    this.textDiamond = textDiamond;
    this.textPaymentStatus = textPaymentStatus;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; a parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the throw can name the view that was not found.
    int id;
    // A null lookup breaks out to the throw below. With lottieSuccess and textTimer both absent,
    // the message names lottieSuccess, because it is looked up first.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Root must be a RelativeLayout or this cast throws ClassCastException before the remaining
      // lookups.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutTextRequestSuccess;
      LinearLayout layoutTextRequestSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextRequestSuccess == null) {
        break missingId;
      }

      id = R.id.layoutTimer;
      LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.lottieFailed;
      // A view with this ID but a class other than LottieAnimationView fails on assignment with
      // ClassCastException.
      LottieAnimationView lottieFailed = ViewBindings.findChildViewById(rootView, id);
      if (lottieFailed == null) {
        break missingId;
      }

      id = R.id.lottieSuccess;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.textDiamond;
      TextView textDiamond = ViewBindings.findChildViewById(rootView, id);
      if (textDiamond == null) {
        break missingId;
      }

      id = R.id.textPaymentStatus;
      TextView textPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentStatus == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      // The root object is passed twice, as rootView and as layoutParent.
      return new ActivityOrderSuccessBinding((RelativeLayout) rootView, btnOk, layoutParent,
          layoutTextRequestSuccess, layoutTimer, lottieFailed, lottieSuccess, textDiamond,
          textPaymentStatus, textTimer);
    }
    // Converts the numeric ID to a resource name, such as id/textTimer, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
