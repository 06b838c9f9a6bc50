/*
 * Binds the dia_edit_upi_info layout, whose root is a LinearLayout rather than a card, into one
 * object of final view references. It holds two pairs of action texts, two Material text input
 * fields and a RelativeLayout. Callers go through inflate, which builds the tree and calls bind.
 * bind looks up the seven children in declaration order and either returns a fully populated
 * binding or throws on the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.activities.R;

/**
 * Unlike the card-rooted bindings beside it, getRoot here returns a LinearLayout, so code that
 * handles these roots together must use the View type.
 */
public final class DiaEditUpiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnNegDis;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final TextView btnPosDis;

  /**
   * Typed as the Material TextInputEditText, so the layout's view with this ID must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText fieldAcName;

  @NonNull
  public final TextInputEditText fieldUpiId;

  @NonNull
  public final RelativeLayout layoutPlayerInfo;

  private DiaEditUpiInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNeg,
      @NonNull TextView btnNegDis, @NonNull TextView btnPos, @NonNull TextView btnPosDis,
      @NonNull TextInputEditText fieldAcName, @NonNull TextInputEditText fieldUpiId,
      @NonNull RelativeLayout layoutPlayerInfo) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnNegDis = btnNegDis;
    this.btnPos = btnPos;
    this.btnPosDis = btnPosDis;
    this.fieldAcName = fieldAcName;
    this.fieldUpiId = fieldUpiId;
    this.layoutPlayerInfo = layoutPlayerInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaEditUpiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaEditUpiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only influences the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.dia_edit_upi_info, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaEditUpiInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any of the seven lookups jumps past the constructor to the throw, with id
    // naming the missing view.
    missingId: {
      id = R.id.btnNeg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btnNegDis;
      TextView btnNegDis = ViewBindings.findChildViewById(rootView, id);
      if (btnNegDis == null) {
        break missingId;
      }

      id = R.id.btnPos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.btnPosDis;
      TextView btnPosDis = ViewBindings.findChildViewById(rootView, id);
      if (btnPosDis == null) {
        break missingId;
      }

      id = R.id.fieldAcName;
      TextInputEditText fieldAcName = ViewBindings.findChildViewById(rootView, id);
      if (fieldAcName == null) {
        break missingId;
      }

      id = R.id.fieldUpiId;
      TextInputEditText fieldUpiId = ViewBindings.findChildViewById(rootView, id);
      if (fieldUpiId == null) {
        break missingId;
      }

      id = R.id.layoutPlayerInfo;
      RelativeLayout layoutPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, which happens
      // only after all seven children were found.
      return new DiaEditUpiInfoBinding((LinearLayout) rootView, btnNeg, btnNegDis, btnPos, btnPosDis,
          fieldAcName, fieldUpiId, layoutPlayerInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
