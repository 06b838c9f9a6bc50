/*
 * Binds the frag_wager_required layout, whose RelativeLayout root holds a back ImageView, a close
 * TextView, two LinearLayouts and text views for a wager amount and a game wallet balance. Callers
 * get an instance from inflate, which builds the tree and delegates to bind, or from bind on a
 * view they already hold. bind resolves six children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. A returned instance therefore has every
 * public field non-null.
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

public final class FragWagerRequiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout layoutWagerAmnt;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtGameWalBal;

  @NonNull
  public final TextView txtWagerAmnt;

  /**
   * Receives views that bind has already checked; no lookup or validation happens here.
   */
  private FragWagerRequiredBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnClose, @NonNull LinearLayout layoutWagerAmnt,
      @NonNull LinearLayout toolbar, @NonNull TextView txtGameWalBal,
      @NonNull TextView txtWagerAmnt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.layoutWagerAmnt = layoutWagerAmnt;
    this.toolbar = toolbar;
    this.txtGameWalBal = txtGameWalBal;
    this.txtWagerAmnt = txtWagerAmnt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWagerRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWagerRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, so bind gets the
    // RelativeLayout and not the parent; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.frag_wager_required, parent, false);
    // A true flag with a null parent fails on addView, so callers must pass a parent whenever they
    // ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWagerRequiredBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // btnBack is looked up first; if both btnBack and txtWagerAmnt were absent, the message
      // would name btnBack.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutWagerAmnt;
      LinearLayout layoutWagerAmnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutWagerAmnt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtGameWalBal;
      TextView txtGameWalBal = ViewBindings.findChildViewById(rootView, id);
      if (txtGameWalBal == null) {
        break missingId;
      }

      id = R.id.txtWagerAmnt;
      TextView txtWagerAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtWagerAmnt == null) {
        break missingId;
      }

      return new FragWagerRequiredBinding((RelativeLayout) rootView, btnBack, btnClose,
          layoutWagerAmnt, toolbar, txtGameWalBal, txtWagerAmnt);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
