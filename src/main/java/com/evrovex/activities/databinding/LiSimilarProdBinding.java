/*
 * Binds the li_similar_prod layout to typed fields: a RelativeLayout root holding a CardView, a
 * design container, a button holder, a product image, and title and price texts. The inflate
 * overloads build the view and pass its root to bind, which finds all six children by id and
 * returns a new instance, or throws naming the first absent one.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiSimilarProdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout design1;

  @NonNull
  public final ImageView imgProd;

  @NonNull
  public final LinearLayout layoutBtnHolder;

  /**
   * Looked up as a child, unlike the layoutParent fields of the LinearLayout-rooted bindings, so
   * it is a separate view from the root.
   */
  @NonNull
  public final CardView laytParent;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind creates instances only after every lookup succeeds.
   */
  private LiSimilarProdBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout design1,
      @NonNull ImageView imgProd, @NonNull LinearLayout layoutBtnHolder,
      @NonNull CardView laytParent, @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.design1 = design1;
    this.imgProd = imgProd;
    this.layoutBtnHolder = layoutBtnHolder;
    this.laytParent = laytParent;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSimilarProdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSimilarProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns this layout's root; attachment, if asked for, follows by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.li_similar_prod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSimilarProdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in field order, alphabetical by name; with both imgProd and txtTitle absent, the
    // error names imgProd.
    missingId: {
      id = R.id.design1;
      LinearLayout design1 = ViewBindings.findChildViewById(rootView, id);
      if (design1 == null) {
        break missingId;
      }

      id = R.id.imgProd;
      ImageView imgProd = ViewBindings.findChildViewById(rootView, id);
      if (imgProd == null) {
        break missingId;
      }

      id = R.id.layoutBtnHolder;
      LinearLayout layoutBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnHolder == null) {
        break missingId;
      }

      id = R.id.laytParent;
      CardView laytParent = ViewBindings.findChildViewById(rootView, id);
      if (laytParent == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type throws ClassCastException only
      // after all six lookups have passed.
      return new LiSimilarProdBinding((RelativeLayout) rootView, design1, imgProd, layoutBtnHolder,
          laytParent, txtPrice, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
