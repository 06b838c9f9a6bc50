/*
 * Gives typed access to the views of the act_wallet layout, so screen code can reach each one
 * without looking it up by ID. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * finds each required child by ID in a fixed order and wraps the two included sub-layouts,
 * layoutProgress and toolbar, in their own binding classes. It throws as soon as one ID cannot be
 * found. Every field is final and set once, so an instance always describes one fixed view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActWalletBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddBal;

  @NonNull
  public final LinearLayout btnCopyUserId;

  @NonNull
  public final LinearLayout btnDepoTut;

  @NonNull
  public final RelativeLayout layoutNoRecordFound;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * always return one object.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Nested binding for an included layout, built by ProgressWalletTransBinding.bind on the view
   * found under this ID, so its own children are reached through it.
   */
  @NonNull
  public final ProgressWalletTransBinding layoutProgress;

  @NonNull
  public final LinearLayout layoutTransHeader;

  @NonNull
  public final RecyclerView listTransactions;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textWalletBal;

  /**
   * Nested binding for the included toolbar layout, built the same way as layoutProgress.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtDueMsg;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private so that instances come only from bind, which passes every argument only after its
   * lookup has succeeded.
   */
  private ActWalletBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddBal,
      @NonNull LinearLayout btnCopyUserId, @NonNull LinearLayout btnDepoTut,
      @NonNull RelativeLayout layoutNoRecordFound, @NonNull RelativeLayout layoutParent,
      @NonNull ProgressWalletTransBinding layoutProgress, @NonNull LinearLayout layoutTransHeader,
      @NonNull RecyclerView listTransactions, @NonNull TextView textDiscount,
      @NonNull TextView textWalletBal, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView txtDueMsg, @NonNull TextView txtUserId, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnAddBal = btnAddBal;
    this.btnCopyUserId = btnCopyUserId;
    this.btnDepoTut = btnDepoTut;
    this.layoutNoRecordFound = layoutNoRecordFound;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutTransHeader = layoutTransHeader;
    this.listTransactions = listTransactions;
    this.textDiscount = textDiscount;
    this.textWalletBal = textWalletBal;
    this.toolbar = toolbar;
    this.txtDueMsg = txtDueMsg;
    this.txtUserId = txtUserId;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and the caller attaches it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. That means bind receives the layout root in both branches, while a non-null parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.act_wallet, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWalletBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the exception can name exactly
    // the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and only a run with
    // every view found reaches the return. Lookup order decides what is reported: if both
    // btnAddBal and txtUserName are absent, only btnAddBal is named.
    missingId: {
      id = R.id.btnAddBal;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. A view with the right ID but the wrong class fails at this assignment with
      // ClassCastException instead.
      TextView btnAddBal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBal == null) {
        break missingId;
      }

      id = R.id.btnCopyUserId;
      LinearLayout btnCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUserId == null) {
        break missingId;
      }

      id = R.id.btnDepoTut;
      LinearLayout btnDepoTut = ViewBindings.findChildViewById(rootView, id);
      if (btnDepoTut == null) {
        break missingId;
      }

      id = R.id.layoutNoRecordFound;
      RelativeLayout layoutNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecordFound == null) {
        break missingId;
      }

      // The layout root must itself be a RelativeLayout, otherwise this cast throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // If a view is missing inside the included layout, the exception comes from the nested bind,
      // not from this method.
      ProgressWalletTransBinding layoutProgressBinding = ProgressWalletTransBinding.bind(layoutProgress);

      id = R.id.layoutTransHeader;
      LinearLayout layoutTransHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransHeader == null) {
        break missingId;
      }

      id = R.id.listTransactions;
      RecyclerView listTransactions = ViewBindings.findChildViewById(rootView, id);
      if (listTransactions == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textWalletBal;
      TextView textWalletBal = ViewBindings.findChildViewById(rootView, id);
      if (textWalletBal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped the same way as layoutProgress, so toolbar's children are reached through
      // toolbarBinding.
      ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txtDueMsg;
      TextView txtDueMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtDueMsg == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      return new ActWalletBinding((RelativeLayout) rootView, btnAddBal, btnCopyUserId, btnDepoTut,
          layoutNoRecordFound, layoutParent, layoutProgressBinding, layoutTransHeader, listTransactions,
          textDiscount, textWalletBal, toolbarBinding, txtDueMsg, txtUserId, txtUserName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // with a readable name such as id/txtUserId rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
