/*
 * Gives typed access to the views of the frag_add_game_wal_bal layout, whose root must be a
 * RelativeLayout. Both inflate overloads build the tree from R.layout.frag_add_game_wal_bal and
 * pass its root to bind. bind looks up fifteen child views by ID, in field order, before calling
 * the private constructor. A missing view stops bind at that point with an exception naming its
 * ID, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class FragAddGameWalBalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A TextView rather than a layout, so the element with this ID must be a TextView or a subclass,
   * such as Button, for the cast in bind to pass.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout layoutAmnt;

  @NonNull
  public final LinearLayout layoutInputs;

  @NonNull
  public final LinearLayout layoutInsufficientBal;

  /**
   * A RelativeLayout found inside the tree by its own ID, a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final RelativeLayout layoutSubmitBtn;

  @NonNull
  public final LinearLayout layoutSuccess;

  /**
   * bind attaches no adapter or layout manager; this field only holds the RecyclerView found in
   * the tree.
   */
  @NonNull
  public final RecyclerView listDepoPlans;

  @NonNull
  public final ProgressBar progBarSubmit;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtAmnt;

  @NonNull
  public final TextView txtAppWalBal;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtGameWalBal;

  @NonNull
  public final TextView txtPageCloseTimer;

  /**
   * Only stores the references and is reachable solely through bind, which has already checked
   * each of them for null.
   */
  private FragAddGameWalBalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSubmit, @NonNull LinearLayout layoutAmnt,
      @NonNull LinearLayout layoutInputs, @NonNull LinearLayout layoutInsufficientBal,
      @NonNull RelativeLayout layoutSubmitBtn, @NonNull LinearLayout layoutSuccess,
      @NonNull RecyclerView listDepoPlans, @NonNull ProgressBar progBarSubmit,
      @NonNull LinearLayout toolbar, @NonNull TextView txtAmnt, @NonNull TextView txtAppWalBal,
      @NonNull TextView txtError, @NonNull TextView txtGameWalBal,
      @NonNull TextView txtPageCloseTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.layoutAmnt = layoutAmnt;
    this.layoutInputs = layoutInputs;
    this.layoutInsufficientBal = layoutInsufficientBal;
    this.layoutSubmitBtn = layoutSubmitBtn;
    this.layoutSuccess = layoutSuccess;
    this.listDepoPlans = listDepoPlans;
    this.progBarSubmit = progBarSubmit;
    this.toolbar = toolbar;
    this.txtAmnt = txtAmnt;
    this.txtAppWalBal = txtAppWalBal;
    this.txtError = txtError;
    this.txtGameWalBal = txtGameWalBal;
    this.txtPageCloseTimer = txtPageCloseTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddGameWalBalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddGameWalBalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does that, so a true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_add_game_wal_bal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws only after the tree is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragAddGameWalBalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id tracks the current lookup, so the exception names the first absent view in field order.
    // If btnBack is found but btnSubmit is not, the message names R.id.btnSubmit and later views
    // are never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutAmnt;
      LinearLayout layoutAmnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmnt == null) {
        break missingId;
      }

      id = R.id.layoutInputs;
      LinearLayout layoutInputs = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputs == null) {
        break missingId;
      }

      id = R.id.layoutInsufficientBal;
      LinearLayout layoutInsufficientBal = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsufficientBal == null) {
        break missingId;
      }

      id = R.id.layoutSubmitBtn;
      RelativeLayout layoutSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitBtn == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.listDepoPlans;
      // Cast by assignment: a view with this ID that is not a RecyclerView throws
      // ClassCastException instead of being reported as missing.
      RecyclerView listDepoPlans = ViewBindings.findChildViewById(rootView, id);
      if (listDepoPlans == null) {
        break missingId;
      }

      id = R.id.progBarSubmit;
      ProgressBar progBarSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progBarSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAmnt;
      TextView txtAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmnt == null) {
        break missingId;
      }

      id = R.id.txtAppWalBal;
      TextView txtAppWalBal = ViewBindings.findChildViewById(rootView, id);
      if (txtAppWalBal == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtGameWalBal;
      TextView txtGameWalBal = ViewBindings.findChildViewById(rootView, id);
      if (txtGameWalBal == null) {
        break missingId;
      }

      id = R.id.txtPageCloseTimer;
      TextView txtPageCloseTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtPageCloseTimer == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails at this point,
      // after all fifteen lookups have passed.
      return new FragAddGameWalBalBinding((RelativeLayout) rootView, btnBack, btnSubmit, layoutAmnt,
          layoutInputs, layoutInsufficientBal, layoutSubmitBtn, layoutSuccess, listDepoPlans,
          progBarSubmit, toolbar, txtAmnt, txtAppWalBal, txtError, txtGameWalBal, txtPageCloseTimer
          );
    }
    // Converts the ID left from the failed lookup into its package:id/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a fully bound object or this exception, never a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
