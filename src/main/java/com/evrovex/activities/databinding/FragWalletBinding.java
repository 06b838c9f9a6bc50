/*
 * Binds the frag_wallet layout, a RelativeLayout root holding wallet text views and buttons, a
 * transactions RecyclerView with its header and empty-state layout, and an included progress
 * layout. inflate builds the tree and hands it to bind. bind looks up each child in field order,
 * wraps the included layout in its own ProgressWalletTransBinding, and only then calls the private
 * constructor. The root appears twice in an instance: as rootView behind getRoot and as the public
 * layoutParent field. A missing child stops bind with a NullPointerException naming its id.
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

public final class FragWalletBinding implements ViewBinding {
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
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * A nested binding rather than a plain view, so the included layout's own children are reached
   * through this field.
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

  @NonNull
  public final TextView txtDueMsg;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserName;

  /**
   * Fourteen parameters in field order; bind passes the root for both rootView and layoutParent.
   */
  private FragWalletBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddBal,
      @NonNull LinearLayout btnCopyUserId, @NonNull LinearLayout btnDepoTut,
      @NonNull RelativeLayout layoutNoRecordFound, @NonNull RelativeLayout layoutParent,
      @NonNull ProgressWalletTransBinding layoutProgress, @NonNull LinearLayout layoutTransHeader,
      @NonNull RecyclerView listTransactions, @NonNull TextView textDiscount,
      @NonNull TextView textWalletBal, @NonNull TextView txtDueMsg, @NonNull TextView txtUserId,
      @NonNull TextView txtUserName) {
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
  public static FragWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // RelativeLayout; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checks run from btnAddBal to txtUserName; the first null leaves the block with id still
      // set to that view, so each call reports at most one missing view.
      id = R.id.btnAddBal;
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

      // No lookup or null check: the root itself serves as layoutParent, and a root of another
      // type throws ClassCastException at this cast.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      // Found as a plain View because it is the root of an included layout; narrowing its type is
      // left to ProgressWalletTransBinding.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Runs only after layoutProgress was found; checks on the included layout's own children are
      // left to ProgressWalletTransBinding.bind, not to this block's error path.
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

      return new FragWalletBinding((RelativeLayout) rootView, btnAddBal, btnCopyUserId, btnDepoTut,
          layoutNoRecordFound, layoutParent, layoutProgressBinding, layoutTransHeader,
          listTransactions, textDiscount, textWalletBal, txtDueMsg, txtUserId, txtUserName);
    }
    // The resource name, not the raw integer, goes into the message so the missing view is
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
