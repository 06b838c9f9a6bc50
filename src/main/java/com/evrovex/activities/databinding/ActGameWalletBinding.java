/*
 * Wraps the view tree inflated from R.layout.act_game_wallet in an object whose final fields point
 * at fifteen looked-up child views plus the RelativeLayout root. Either inflate overload builds
 * the tree and hands it to bind. bind resolves every id in a fixed order and calls the private
 * constructor only after all of them succeed, so a returned binding has no null view field. If any
 * id is absent, bind throws instead of returning a partial binding.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActGameWalletBinding implements ViewBinding {
  /**
   * The top RelativeLayout of the tree. bind also passes this same object as layoutParent, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddBal;

  @NonNull
  public final CardView btnSafe;

  @NonNull
  public final TextView btnTransactions;

  @NonNull
  public final CardView btnWithdraw;

  @NonNull
  public final TextView btnWithdrawals;

  @NonNull
  public final LinearLayout layoutAlertCredit;

  @NonNull
  public final LinearLayout layoutAlertDebit;

  @NonNull
  public final RelativeLayout layoutMainViews;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final ProgressBar progBarList;

  @NonNull
  public final TextView txtAlertCredit;

  @NonNull
  public final TextView txtAlertDebit;

  @NonNull
  public final TextView txtGameWalBal;

  @NonNull
  public final TextView txtNoTransactions;

  @NonNull
  public final TextView txtNoWithdrawals;

  /**
   * Private, so bind is the only caller, and each view reaches this constructor only after passing
   * its null check there.
   */
  private ActGameWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddBal,
      @NonNull CardView btnSafe, @NonNull TextView btnTransactions, @NonNull CardView btnWithdraw,
      @NonNull TextView btnWithdrawals, @NonNull LinearLayout layoutAlertCredit,
      @NonNull LinearLayout layoutAlertDebit, @NonNull RelativeLayout layoutMainViews,
      @NonNull RelativeLayout layoutParent, @NonNull RecyclerView listItems,
      @NonNull ProgressBar progBarList, @NonNull TextView txtAlertCredit,
      @NonNull TextView txtAlertDebit, @NonNull TextView txtGameWalBal,
      @NonNull TextView txtNoTransactions, @NonNull TextView txtNoWithdrawals) {
    this.rootView = rootView;
    this.btnAddBal = btnAddBal;
    this.btnSafe = btnSafe;
    this.btnTransactions = btnTransactions;
    this.btnWithdraw = btnWithdraw;
    this.btnWithdrawals = btnWithdrawals;
    this.layoutAlertCredit = layoutAlertCredit;
    this.layoutAlertDebit = layoutAlertDebit;
    this.layoutMainViews = layoutMainViews;
    this.layoutParent = layoutParent;
    this.listItems = listItems;
    this.progBarList = progBarList;
    this.txtAlertCredit = txtAlertCredit;
    this.txtAlertDebit = txtAlertDebit;
    this.txtGameWalBal = txtGameWalBal;
    this.txtNoTransactions = txtNoTransactions;
    this.txtNoWithdrawals = txtNoWithdrawals;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root therefore gets
   * no layout params from a parent, and the caller must add it to a container itself.
   */
  @NonNull
  public static ActGameWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGameWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is refused. This lets the root's layout params be built
    // for the parent's type, and bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.act_game_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGameWalletBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after an early break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btnAddBal;
      // Returns null when no view below rootView has the id. A view with the id but of another
      // class fails with ClassCastException on the assignment instead. Example: if only
      // btnWithdraw is absent, three lookups succeed, the fourth breaks out with id equal to
      // R.id.btnWithdraw, and the message names that view.
      ImageView btnAddBal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBal == null) {
        break missingId;
      }

      id = R.id.btnSafe;
      CardView btnSafe = ViewBindings.findChildViewById(rootView, id);
      if (btnSafe == null) {
        break missingId;
      }

      id = R.id.btnTransactions;
      TextView btnTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactions == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      CardView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.btnWithdrawals;
      TextView btnWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawals == null) {
        break missingId;
      }

      id = R.id.layoutAlertCredit;
      LinearLayout layoutAlertCredit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertCredit == null) {
        break missingId;
      }

      id = R.id.layoutAlertDebit;
      LinearLayout layoutAlertDebit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertDebit == null) {
        break missingId;
      }

      id = R.id.layoutMainViews;
      RelativeLayout layoutMainViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainViews == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot take the missing-id path. A
      // root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.progBarList;
      ProgressBar progBarList = ViewBindings.findChildViewById(rootView, id);
      if (progBarList == null) {
        break missingId;
      }

      id = R.id.txtAlertCredit;
      TextView txtAlertCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertCredit == null) {
        break missingId;
      }

      id = R.id.txtAlertDebit;
      TextView txtAlertDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertDebit == null) {
        break missingId;
      }

      id = R.id.txtGameWalBal;
      TextView txtGameWalBal = ViewBindings.findChildViewById(rootView, id);
      if (txtGameWalBal == null) {
        break missingId;
      }

      id = R.id.txtNoTransactions;
      TextView txtNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTransactions == null) {
        break missingId;
      }

      id = R.id.txtNoWithdrawals;
      TextView txtNoWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (txtNoWithdrawals == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The root is cast again for the
      // rootView field, which gives the same object as layoutParent.
      return new ActGameWalletBinding((RelativeLayout) rootView, btnAddBal, btnSafe,
          btnTransactions, btnWithdraw, btnWithdrawals, layoutAlertCredit, layoutAlertDebit,
          layoutMainViews, layoutParent, listItems, progBarList, txtAlertCredit, txtAlertDebit,
          txtGameWalBal, txtNoTransactions, txtNoWithdrawals);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.evrovex.activities:id/btnSafe".
    String missingId = rootView.getResources().getResourceName(id);
    // When several ids are absent, only the first in lookup order is reported, because the block
    // is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
