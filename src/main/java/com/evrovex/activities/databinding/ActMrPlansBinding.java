/*
 * Wraps the root of the act_mr_plans layout and holds its thirteen named views as final fields, so
 * callers reach them without repeated lookups. Callers get an instance from one of the two inflate
 * methods or from bind, and never from the constructor. bind checks that every required child
 * exists before it builds the object, so each public field is non-null once the object exists.
 * getRoot returns the view that callers attach or pass to setContentView.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.activities.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActMrPlansBinding implements ViewBinding {
  /**
   * Holds the same object as layoutParent; bind passes the root in for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnChangeCircle;

  @NonNull
  public final LinearLayout btnChangeOperator;

  @NonNull
  public final TextInputEditText fieldSearchPlans;

  @NonNull
  public final CircleImageView imgOperator;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView listPlans;

  @NonNull
  public final ProgressBar progressPlans;

  @NonNull
  public final TabLayout tabPlanCats;

  @NonNull
  public final TextView txtCircle;

  @NonNull
  public final TextView txtContactName;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtOperator;

  private ActMrPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnChangeCircle, @NonNull LinearLayout btnChangeOperator,
      @NonNull TextInputEditText fieldSearchPlans, @NonNull CircleImageView imgOperator,
      @NonNull RelativeLayout layoutParent, @NonNull RecyclerView listPlans,
      @NonNull ProgressBar progressPlans, @NonNull TabLayout tabPlanCats,
      @NonNull TextView txtCircle, @NonNull TextView txtContactName, @NonNull TextView txtNoData,
      @NonNull TextView txtNumber, @NonNull TextView txtOperator) {
    this.rootView = rootView;
    this.btnChangeCircle = btnChangeCircle;
    this.btnChangeOperator = btnChangeOperator;
    this.fieldSearchPlans = fieldSearchPlans;
    this.imgOperator = imgOperator;
    this.layoutParent = layoutParent;
    this.listPlans = listPlans;
    this.progressPlans = progressPlans;
    this.tabPlanCats = tabPlanCats;
    this.txtCircle = txtCircle;
    this.txtContactName = txtContactName;
    this.txtNoData = txtNoData;
    this.txtNumber = txtNumber;
    this.txtOperator = txtOperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container until a caller adds it to a
   * view tree.
   */
  @NonNull
  public static ActMrPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the parent only supplies layout params;
   * the root is then added by hand. If attachToParent is true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static ActMrPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_mr_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assigns id before each lookup, so a break out of the labeled block leaves id holding the ID
   * that failed. Lookups run in field order, and only the first missing view is reported; a cast
   * throws ClassCastException if a view with that ID has a different type.
   */
  @NonNull
  public static ActMrPlansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnChangeCircle;
      LinearLayout btnChangeCircle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCircle == null) {
        break missingId;
      }

      id = R.id.btnChangeOperator;
      LinearLayout btnChangeOperator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeOperator == null) {
        break missingId;
      }

      id = R.id.fieldSearchPlans;
      TextInputEditText fieldSearchPlans = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fieldSearchPlans == null) {
        break missingId;
      }

      id = R.id.imgOperator;
      CircleImageView imgOperator = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be missing. The cast fails if
      // the layout's root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.listPlans;
      RecyclerView listPlans = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listPlans == null) {
        break missingId;
      }

      id = R.id.progressPlans;
      ProgressBar progressPlans = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPlans == null) {
        break missingId;
      }

      id = R.id.tabPlanCats;
      TabLayout tabPlanCats = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabPlanCats == null) {
        break missingId;
      }

      id = R.id.txtCircle;
      TextView txtCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCircle == null) {
        break missingId;
      }

      id = R.id.txtContactName;
      TextView txtContactName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtContactName == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtOperator;
      TextView txtOperator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOperator == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned a view; the root goes in twice, once
      // as the binding root and once as layoutParent.
      return new ActMrPlansBinding((RelativeLayout) rootView, btnChangeCircle, btnChangeOperator,
          fieldSearchPlans, imgOperator, layoutParent, listPlans, progressPlans, tabPlanCats,
          txtCircle, txtContactName, txtNoData, txtNumber, txtOperator);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing txtNumber gives a name ending in id/txtNumber, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it surfaces at inflate or bind time when the layout and these fields disagree,
    // not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
