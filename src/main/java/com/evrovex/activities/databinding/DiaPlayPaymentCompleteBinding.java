/*
 * Wraps the dia_play_payment_complete layout, which needs only one child, btnClose, under its root
 * CardView. inflate loads the layout, attaches it if asked, and passes the root to bind, the
 * single place where the private constructor is called.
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

public final class DiaPlayPaymentCompleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A TextView under a button-style name; the binding exposes it but attaches no listener.
   */
  @NonNull
  public final TextView btnClose;

  private DiaPlayPaymentCompleteBinding(@NonNull CardView rootView, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaPlayPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaPlayPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, it only shapes the layout parameters here. Actual attachment waits
    // for the attachToParent check, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dia_play_payment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaPlayPaymentCompleteBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with id naming that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new DiaPlayPaymentCompleteBinding((CardView) rootView, btnClose);
    }
    // With only one lookup, this path always reports btnClose's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
