/*
 * Inflates the layout resource frag_home, or wraps a view already inflated from it, and gathers
 * its views into final fields. These are plain widgets, a RecyclerView, and two nested layouts
 * held as their own binding objects. bind checks each required view in field order and either
 * builds the instance or throws, naming the first absent id. layoutParent and getRoot both refer
 * to the same root RelativeLayout. The two inflate overloads differ only in whether a parent is
 * supplied and whether the new root is added to it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class FragHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCoinsWallet;

  @NonNull
  public final LinearLayout btnInrWallet;

  @NonNull
  public final ImageView btnMdhPurchase;

  @NonNull
  public final CardView btnMobileRecharge;

  @NonNull
  public final LinearLayout btnMyOrders;

  @NonNull
  public final CardView btnPlayGame;

  @NonNull
  public final CardView btnTournaments;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Holds a LayoutProgressBinding, not the view itself; the view is wrapped by
   * LayoutProgressBinding.bind during bind.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final ProgressPlanCatsBinding layoutProgressRecharges;

  @NonNull
  public final RecyclerView listPlanCats;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtCoinsBal;

  @NonNull
  public final TextView txtCoinsWallet;

  @NonNull
  public final TextView txtInrBal;

  @NonNull
  public final TextView txtInrWallet;

  @NonNull
  public final TextView txtShopClosed;

  @NonNull
  public final TextView txtShopOpen;

  @NonNull
  public final TextView txtShopOpenNotes;

  private FragHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCoinsWallet,
      @NonNull LinearLayout btnInrWallet, @NonNull ImageView btnMdhPurchase,
      @NonNull CardView btnMobileRecharge, @NonNull LinearLayout btnMyOrders,
      @NonNull CardView btnPlayGame, @NonNull CardView btnTournaments, @NonNull ImageView imgBanner,
      @NonNull ImageView imgLogo, @NonNull RelativeLayout layoutParent,
      @NonNull LayoutProgressBinding layoutProgress,
      @NonNull ProgressPlanCatsBinding layoutProgressRecharges, @NonNull RecyclerView listPlanCats,
      @NonNull RelativeLayout toolbar, @NonNull TextView txtCoinsBal,
      @NonNull TextView txtCoinsWallet, @NonNull TextView txtInrBal, @NonNull TextView txtInrWallet,
      @NonNull TextView txtShopClosed, @NonNull TextView txtShopOpen,
      @NonNull TextView txtShopOpenNotes) {
    // The constructor stores references only. All checks happen in bind, its only caller, so every
    // argument here has already been found.
    this.rootView = rootView;
    this.btnCoinsWallet = btnCoinsWallet;
    this.btnInrWallet = btnInrWallet;
    this.btnMdhPurchase = btnMdhPurchase;
    this.btnMobileRecharge = btnMobileRecharge;
    this.btnMyOrders = btnMyOrders;
    this.btnPlayGame = btnPlayGame;
    this.btnTournaments = btnTournaments;
    this.imgBanner = imgBanner;
    this.imgLogo = imgLogo;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutProgressRecharges = layoutProgressRecharges;
    this.listPlanCats = listPlanCats;
    this.toolbar = toolbar;
    this.txtCoinsBal = txtCoinsBal;
    this.txtCoinsWallet = txtCoinsWallet;
    this.txtInrBal = txtInrBal;
    this.txtInrWallet = txtInrWallet;
    this.txtShopClosed = txtShopClosed;
    this.txtShopOpen = txtShopOpen;
    this.txtShopOpenNotes = txtShopOpenNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the frag_home root, not parent, so bind receives the view
    // it expects to be a RelativeLayout. parent is passed only for layout parameters, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the first view not
    // found, and later views are not searched. For instance, if imgLogo is absent, the eight
    // earlier lookups have already matched and the message names imgLogo.
    missingId: {
      id = R.id.btnCoinsWallet;
      LinearLayout btnCoinsWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinsWallet == null) {
        break missingId;
      }

      id = R.id.btnInrWallet;
      LinearLayout btnInrWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnInrWallet == null) {
        break missingId;
      }

      id = R.id.btnMdhPurchase;
      ImageView btnMdhPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnMdhPurchase == null) {
        break missingId;
      }

      id = R.id.btnMobileRecharge;
      CardView btnMobileRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileRecharge == null) {
        break missingId;
      }

      id = R.id.btnMyOrders;
      LinearLayout btnMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnMyOrders == null) {
        break missingId;
      }

      id = R.id.btnPlayGame;
      CardView btnPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayGame == null) {
        break missingId;
      }

      id = R.id.btnTournaments;
      CardView btnTournaments = ViewBindings.findChildViewById(rootView, id);
      if (btnTournaments == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // layoutParent is the root itself, taken by a cast rather than a child lookup, so no id
      // check runs for it. ViewBindings.findChildViewById searches only the root's descendants.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      // This is looked up as a plain View because the field type is a binding. The null check
      // still guards the id before the view is handed to LayoutProgressBinding.bind.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining ids are checked, so it is
      // created even if a later lookup fails.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layoutProgressRecharges;
      View layoutProgressRecharges = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressRecharges == null) {
        break missingId;
      }
      // The second nested layout follows the same pattern, wrapped by
      // ProgressPlanCatsBinding.bind.
      ProgressPlanCatsBinding binding_layoutProgressRecharges = ProgressPlanCatsBinding.bind(layoutProgressRecharges);

      id = R.id.listPlanCats;
      RecyclerView listPlanCats = ViewBindings.findChildViewById(rootView, id);
      if (listPlanCats == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar here is a RelativeLayout, while the same id maps to a LinearLayout in the other
      // bindings of this package. The declared type must match this layout's element.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCoinsBal;
      TextView txtCoinsBal = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinsBal == null) {
        break missingId;
      }

      id = R.id.txtCoinsWallet;
      TextView txtCoinsWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinsWallet == null) {
        break missingId;
      }

      id = R.id.txtInrBal;
      TextView txtInrBal = ViewBindings.findChildViewById(rootView, id);
      if (txtInrBal == null) {
        break missingId;
      }

      id = R.id.txtInrWallet;
      TextView txtInrWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtInrWallet == null) {
        break missingId;
      }

      id = R.id.txtShopClosed;
      TextView txtShopClosed = ViewBindings.findChildViewById(rootView, id);
      if (txtShopClosed == null) {
        break missingId;
      }

      id = R.id.txtShopOpen;
      TextView txtShopOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtShopOpen == null) {
        break missingId;
      }

      id = R.id.txtShopOpenNotes;
      TextView txtShopOpenNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtShopOpenNotes == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object stored as layoutParent; a root that is
      // not a RelativeLayout would already have failed at the earlier cast.
      return new FragHomeBinding((RelativeLayout) rootView, btnCoinsWallet, btnInrWallet,
          btnMdhPurchase, btnMobileRecharge, btnMyOrders, btnPlayGame, btnTournaments, imgBanner,
          imgLogo, layoutParent, binding_layoutProgress, binding_layoutProgressRecharges,
          listPlanCats, toolbar, txtCoinsBal, txtCoinsWallet, txtInrBal, txtInrWallet,
          txtShopClosed, txtShopOpen, txtShopOpenNotes);
    }
    // The name is package-qualified, for example com.evrovex.activities:id/imgBanner.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so id is always assigned here. The exception
    // carries the resolved name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
