/*
 * Wraps the dia_match_joining_success layout, whose root is a CardView, so callers reach its views
 * through typed final fields instead of repeated lookups. Both inflate overloads load the layout
 * and hand the root to bind. bind resolves the required children in a fixed order and is the only
 * place the private constructor is called.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class DiaMatchJoiningSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final LinearLayout laytJoiningNo;

  @NonNull
  public final TextView txtJoiningNo;

  @NonNull
  public final TextView txtMsg;

  private DiaMatchJoiningSuccessBinding(@NonNull CardView rootView, @NonNull CardView layoutParent,
      @NonNull LinearLayout laytJoiningNo, @NonNull TextView txtJoiningNo,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.laytJoiningNo = laytJoiningNo;
    this.txtJoiningNo = txtJoiningNo;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaMatchJoiningSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaMatchJoiningSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so a non-null parent only supplies layout
    // parameters here. Attaching happens separately below, and a true flag with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dia_match_joining_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaMatchJoiningSuccessBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with id naming that view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails here with a
      // ClassCastException rather than a missing-view error.
      CardView layoutParent = (CardView) rootView;

      id = R.id.laytJoiningNo;
      LinearLayout laytJoiningNo = ViewBindings.findChildViewById(rootView, id);
      if (laytJoiningNo == null) {
        break missingId;
      }

      id = R.id.txtJoiningNo;
      TextView txtJoiningNo = ViewBindings.findChildViewById(rootView, id);
      if (txtJoiningNo == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new DiaMatchJoiningSuccessBinding((CardView) rootView, layoutParent, laytJoiningNo,
          txtJoiningNo, txtMsg);
    }
    // For example, if laytJoiningNo is found but txtJoiningNo is not, id still holds
    // R.id.txtJoiningNo and the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
