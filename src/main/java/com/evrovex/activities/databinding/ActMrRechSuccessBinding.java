/*
 * Wraps the root of the act_mr_rech_success layout and holds its button, timer container and timer
 * text as fields. The instance is created through inflate or bind, which checks each of the three
 * child IDs before building the object.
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

import com.evrovex.activities.R;

public final class ActMrRechSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final TextView textTimer;

  private ActMrRechSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutTimer,
      @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutParent = layoutParent;
    this.layoutTimer = layoutTimer;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMrRechSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMrRechSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching happens on the next
    // lines. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.act_mr_rech_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMrRechSuccessBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root itself, so it needs no null check; the cast fails if the root is another view
      // type.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutTimer;
      LinearLayout layoutTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      // Reached only when btnOk, layoutTimer and textTimer were all found.
      return new ActMrRechSuccessBinding((RelativeLayout) rootView, btnOk, layoutParent,
          layoutTimer, textTimer);
    }
    // Reached only by a break, with id holding the first missing ID in the order btnOk,
    // layoutTimer, textTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
