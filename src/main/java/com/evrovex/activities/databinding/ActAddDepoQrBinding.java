/*
 * Binds the act_add_depo_qr layout to typed fields for a close control, a QR image, its holder, a
 * powered-by container, and amount and timer text views. inflate builds the tree unattached,
 * optionally adds it to the parent, and calls bind. bind looks up each child by ID in field order
 * and throws on the first one that is absent, naming it.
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

public final class ActAddDepoQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView here, unlike the ImageView btnClose in ActAddDepoBinding; each binding casts to the
   * type in its own layout.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout poweredBy;

  @NonNull
  public final LinearLayout qrHolder;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtTimerNotes;

  private ActAddDepoQrBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
      @NonNull ImageView imgQr, @NonNull LinearLayout poweredBy, @NonNull LinearLayout qrHolder,
      @NonNull TextView txtAmount, @NonNull TextView txtTimerNotes) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgQr = imgQr;
    this.poweredBy = poweredBy;
    this.qrHolder = qrHolder;
    this.txtAmount = txtAmount;
    this.txtTimerNotes = txtTimerNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDepoQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as an activity's setContentView needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDepoQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than inflate means a true attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.act_add_depo_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddDepoQrBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgQr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.poweredBy;
      LinearLayout poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.qrHolder;
      LinearLayout qrHolder = ViewBindings.findChildViewById(rootView, id);
      if (qrHolder == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtTimerNotes;
      TextView txtTimerNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerNotes == null) {
        break missingId;
      }

      // Reached only when all six lookups return a view, so no field is null.
      return new ActAddDepoQrBinding((RelativeLayout) rootView, btnClose, imgQr, poweredBy,
          qrHolder, txtAmount, txtTimerNotes);
    }
    // getResourceName maps the integer ID to a readable name such as package:id/imgQr for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
