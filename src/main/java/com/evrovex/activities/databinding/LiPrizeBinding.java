/*
 * Binds the li_prize layout, a LinearLayout root holding a rank text and an amount text, to typed
 * fields. The inflate overloads build the view and pass its root to bind, which finds the two
 * children by id and throws on the first one absent.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView txtAmount;

  /**
   * Private; instances come only from bind, after both lookups succeed.
   */
  private LiPrizeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull TextView textRank, @NonNull TextView txtAmount) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.textRank = textRank;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.li_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPrizeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The root serves as layoutParent with no lookup, so it must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.textRank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // rootView and layoutParent are the same object here.
      return new LiPrizeBinding((LinearLayout) rootView, layoutParent, textRank, txtAmount);
    }
    // If textRank is absent, txtAmount is never checked and the message names textRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
