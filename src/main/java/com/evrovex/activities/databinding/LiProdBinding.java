/*
 * Binds the li_prod layout to typed fields. Its RelativeLayout root holds three numbered copies
 * (unsuffixed, 2 and 3) of a product image, title, body, price, buy view and disabled buy view. It
 * also holds three design containers, a button holder and a single same-offer view. The inflate
 * overloads build the view and pass its root to bind, which looks up all 23 children by id in
 * field order. bind then either returns a new instance or throws naming the first absent id. Every
 * field is final and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiProdBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot returns it, and no other field refers to the root, because
   * every one is found among its children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Suffixes 2 and 3 mark the second and third copies of each view; bind requires all three
   * copies, so every instance holds each of them.
   */
  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final TextView btnBuyNow2;

  @NonNull
  public final TextView btnBuyNow3;

  @NonNull
  public final TextView btnBuyNowDisabled;

  @NonNull
  public final TextView btnBuyNowDisabled2;

  @NonNull
  public final TextView btnBuyNowDisabled3;

  /**
   * Has no numbered copies, unlike the buy views above.
   */
  @NonNull
  public final TextView btnSameOfferProducts;

  @NonNull
  public final LinearLayout design1;

  @NonNull
  public final LinearLayout design2;

  @NonNull
  public final LinearLayout design3;

  @NonNull
  public final ImageView imgProd;

  @NonNull
  public final ImageView imgProd2;

  @NonNull
  public final ImageView imgProd3;

  @NonNull
  public final LinearLayout layoutBtnHolder;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtBody2;

  @NonNull
  public final TextView txtBody3;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPrice2;

  @NonNull
  public final TextView txtPrice3;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtTitle3;

  /**
   * Private and reached only from bind's final return, with arguments in the same order as the
   * lookups.
   */
  private LiProdBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBuyNow,
      @NonNull TextView btnBuyNow2, @NonNull TextView btnBuyNow3, @NonNull TextView btnBuyNowDisabled,
      @NonNull TextView btnBuyNowDisabled2, @NonNull TextView btnBuyNowDisabled3,
      @NonNull TextView btnSameOfferProducts, @NonNull LinearLayout design1,
      @NonNull LinearLayout design2, @NonNull LinearLayout design3, @NonNull ImageView imgProd,
      @NonNull ImageView imgProd2, @NonNull ImageView imgProd3,
      @NonNull LinearLayout layoutBtnHolder, @NonNull TextView txtBody, @NonNull TextView txtBody2,
      @NonNull TextView txtBody3, @NonNull TextView txtPrice, @NonNull TextView txtPrice2,
      @NonNull TextView txtPrice3, @NonNull TextView txtTitle, @NonNull TextView txtTitle2,
      @NonNull TextView txtTitle3) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnBuyNow2 = btnBuyNow2;
    this.btnBuyNow3 = btnBuyNow3;
    this.btnBuyNowDisabled = btnBuyNowDisabled;
    this.btnBuyNowDisabled2 = btnBuyNowDisabled2;
    this.btnBuyNowDisabled3 = btnBuyNowDisabled3;
    this.btnSameOfferProducts = btnSameOfferProducts;
    this.design1 = design1;
    this.design2 = design2;
    this.design3 = design3;
    this.imgProd = imgProd;
    this.imgProd2 = imgProd2;
    this.imgProd3 = imgProd3;
    this.layoutBtnHolder = layoutBtnHolder;
    this.txtBody = txtBody;
    this.txtBody2 = txtBody2;
    this.txtBody3 = txtBody3;
    this.txtPrice = txtPrice;
    this.txtPrice2 = txtPrice2;
    this.txtPrice3 = txtPrice3;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the RelativeLayout the layout inflated as
   * its root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiProdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiProdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false regardless of attachToParent so inflate returns the row root rather than the
    // parent; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.li_prod, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere too, but it must be a RelativeLayout containing all 23 ids,
   * else this throws.
   */
  @NonNull
  public static LiProdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Each null lookup ends the block; for example, if design2 and imgProd3 are both absent,
    // lookups stop at design2 and imgProd3 is never searched.
    missingId: {
      // Lookups follow field declaration order, which is alphabetical by name, so the reported id
      // is the alphabetically first absent one.
      id = R.id.btnBuyNow;
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnBuyNow2;
      TextView btnBuyNow2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow2 == null) {
        break missingId;
      }

      id = R.id.btnBuyNow3;
      TextView btnBuyNow3 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow3 == null) {
        break missingId;
      }

      id = R.id.btnBuyNowDisabled;
      TextView btnBuyNowDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNowDisabled == null) {
        break missingId;
      }

      id = R.id.btnBuyNowDisabled2;
      TextView btnBuyNowDisabled2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNowDisabled2 == null) {
        break missingId;
      }

      id = R.id.btnBuyNowDisabled3;
      TextView btnBuyNowDisabled3 = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNowDisabled3 == null) {
        break missingId;
      }

      id = R.id.btnSameOfferProducts;
      TextView btnSameOfferProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnSameOfferProducts == null) {
        break missingId;
      }

      id = R.id.design1;
      LinearLayout design1 = ViewBindings.findChildViewById(rootView, id);
      if (design1 == null) {
        break missingId;
      }

      id = R.id.design2;
      LinearLayout design2 = ViewBindings.findChildViewById(rootView, id);
      if (design2 == null) {
        break missingId;
      }

      id = R.id.design3;
      LinearLayout design3 = ViewBindings.findChildViewById(rootView, id);
      if (design3 == null) {
        break missingId;
      }

      id = R.id.imgProd;
      ImageView imgProd = ViewBindings.findChildViewById(rootView, id);
      if (imgProd == null) {
        break missingId;
      }

      id = R.id.imgProd2;
      ImageView imgProd2 = ViewBindings.findChildViewById(rootView, id);
      if (imgProd2 == null) {
        break missingId;
      }

      id = R.id.imgProd3;
      ImageView imgProd3 = ViewBindings.findChildViewById(rootView, id);
      if (imgProd3 == null) {
        break missingId;
      }

      id = R.id.layoutBtnHolder;
      LinearLayout layoutBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnHolder == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtBody2;
      TextView txtBody2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBody2 == null) {
        break missingId;
      }

      id = R.id.txtBody3;
      TextView txtBody3 = ViewBindings.findChildViewById(rootView, id);
      if (txtBody3 == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice2;
      TextView txtPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice2 == null) {
        break missingId;
      }

      id = R.id.txtPrice3;
      TextView txtPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice3 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txtTitle3;
      TextView txtTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle3 == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned views; the cast assumes the inflated root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LiProdBinding((RelativeLayout) rootView, btnBuyNow, btnBuyNow2, btnBuyNow3,
          btnBuyNowDisabled, btnBuyNowDisabled2, btnBuyNowDisabled3, btnSameOfferProducts, design1,
          design2, design3, imgProd, imgProd2, imgProd3, layoutBtnHolder, txtBody, txtBody2, txtBody3,
          txtPrice, txtPrice2, txtPrice3, txtTitle, txtTitle2, txtTitle3);
    }
    // The message carries the resource name in package:type/entry form, e.g.
    // "com.evrovex.activities:id/txtPrice2", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as an unchecked NullPointerException, so bind's signature declares no
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
