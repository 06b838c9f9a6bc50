/*
 * Binds the act_prods layout, whose RelativeLayout root contains an ImageView btnBack,
 * LinearLayout rows btnTutLink, layoutNoData and laytSameOfferWarning, a RecyclerView, an included
 * block prog, a TextView title and a LinearLayout toolbar. inflate builds the view tree and passes
 * it to bind, which fetches each child by id one after another. The first missing id stops the
 * search and is reported in a NullPointerException; otherwise every field is filled and the
 * binding is returned. The included prog view is wrapped in a ProgressPlansBinding rather than
 * kept as a plain View.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActProdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnTutLink;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout laytSameOfferWarning;

  @NonNull
  public final RecyclerView listItems;

  /**
   * Binding of the included prog view; its inner views are reached through it, not through this
   * class.
   */
  @NonNull
  public final ProgressPlansBinding prog;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final LinearLayout toolbar;

  private ActProdsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnTutLink, @NonNull LinearLayout layoutNoData,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout laytSameOfferWarning,
      @NonNull RecyclerView listItems, @NonNull ProgressPlansBinding prog,
      @NonNull TextView textToolbarTitle, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTutLink = btnTutLink;
    this.layoutNoData = layoutNoData;
    this.layoutParent = layoutParent;
    this.laytSameOfferWarning = laytSameOfferWarning;
    this.listItems = listItems;
    this.prog = prog;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is only used for layout params here. Attaching happens below, and with attachToParent
    // true a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_prods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves the failing id in place. If
      // btnBack is present but btnTutLink is not, the message names btnTutLink and none of the
      // later views are looked up.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTutLink;
      LinearLayout btnTutLink = ViewBindings.findChildViewById(rootView, id);
      if (btnTutLink == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // No lookup is made: layoutParent is the root itself, so the last id assigned stays as is.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.laytSameOfferWarning;
      LinearLayout laytSameOfferWarning = ViewBindings.findChildViewById(rootView, id);
      if (laytSameOfferWarning == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.prog;
      View prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }
      // prog is bound only after its null check passes and before textToolbarTitle is looked up,
      // so anything raised inside ProgressPlansBinding.bind surfaces first.
      ProgressPlansBinding binding_prog = ProgressPlansBinding.bind(prog);

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and layoutParent return the same
      // instance.
      return new ActProdsBinding((RelativeLayout) rootView, btnBack, btnTutLink, layoutNoData,
          layoutParent, laytSameOfferWarning, listItems, binding_prog, textToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
