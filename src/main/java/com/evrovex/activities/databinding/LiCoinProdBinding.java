/*
 * Ties the li_coin_prod layout to typed view references. The one-argument inflate hands off to the
 * three-argument inflate, which builds the tree and passes its root to bind. bind finds each
 * required child by ID and wraps them, with the root, in an immutable holder. The root must be a
 * LinearLayout. The first child that cannot be found stops binding with an exception that names
 * its resource ID.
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

public final class LiCoinProdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtPrice;

  private LiCoinProdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBuy,
      @NonNull LinearLayout layoutParent, @NonNull TextView txtCoins, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.layoutParent = layoutParent;
    this.txtCoins = txtCoins;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCoinProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCoinProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters, and attaching is done
    // by hand below; a true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.li_coin_prod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCoinProdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried.
    // If btnBuy is found but txtCoins is not, id is R.id.txtCoins at the break, so txtPrice is
    // never checked.
    missingId: {
      id = R.id.btnBuy;
      LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtCoins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new LiCoinProdBinding((LinearLayout) rootView, btnBuy, layoutParent, txtCoins,
          txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
