/*
 * Binds the act_test_play_gtway layout: a RelativeLayout root with two MaterialButton children,
 * btnBuy and btnGetProdDetails, and two TextView children, txtProdDetails and txtProdTitle.
 * inflate produces the tree and hands it to bind, which searches for each child in order. It
 * returns a binding only when all four exist; otherwise it throws with the name of the first id it
 * could not find.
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

import com.google.android.material.button.MaterialButton;
import com.evrovex.activities.R;

public final class ActTestPlayGtwayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnGetProdDetails;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView txtProdDetails;

  @NonNull
  public final TextView txtProdTitle;

  private ActTestPlayGtwayBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnBuy,
      @NonNull MaterialButton btnGetProdDetails, @NonNull RelativeLayout layoutParent,
      @NonNull TextView txtProdDetails, @NonNull TextView txtProdTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnGetProdDetails = btnGetProdDetails;
    this.layoutParent = layoutParent;
    this.txtProdDetails = txtProdDetails;
    this.txtProdTitle = txtProdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestPlayGtwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestPlayGtwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_test_play_gtway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestPlayGtwayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because id is written before each search, the break path can report it. If only
      // txtProdTitle is absent, the three earlier checks pass and the error names txtProdTitle.
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnGetProdDetails;
      MaterialButton btnGetProdDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnGetProdDetails == null) {
        break missingId;
      }

      // The root doubles as layoutParent, so this step has no lookup and leaves id at
      // btnGetProdDetails.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.txtProdDetails;
      TextView txtProdDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtProdDetails == null) {
        break missingId;
      }

      id = R.id.txtProdTitle;
      TextView txtProdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProdTitle == null) {
        break missingId;
      }

      return new ActTestPlayGtwayBinding((RelativeLayout) rootView, btnBuy, btnGetProdDetails,
          layoutParent, txtProdDetails, txtProdTitle);
    }
    // Resolves the numeric id to its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
