/*
 * Holds typed references to the views of the li_mr_order layout. inflate creates that layout and
 * passes its root to bind, which looks up the operator image and five text views by id in a fixed
 * order. The binding is built only if all are found; otherwise bind throws a NullPointerException
 * naming the first missing id. The root must be a LinearLayout and also serves as the layoutParent
 * field.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiMrOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgOperator;

  /**
   * The same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtStatus;

  private LiMrOrderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgOperator,
      @NonNull LinearLayout layoutParent, @NonNull TextView txtAmount, @NonNull TextView txtDate,
      @NonNull TextView txtNumber, @NonNull TextView txtOrderId, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgOperator = imgOperator;
    this.layoutParent = layoutParent;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtNumber = txtNumber;
    this.txtOrderId = txtOrderId;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiMrOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMrOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately, so the view passed
    // to bind is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.li_mr_order, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMrOrderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgOperator;
      CircleImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // the root. It therefore cannot trigger the missing-id error, but a root that is not a
      // LinearLayout throws ClassCastException here, before the text view lookups.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new LiMrOrderBinding((LinearLayout) rootView, imgOperator, layoutParent, txtAmount,
          txtDate, txtNumber, txtOrderId, txtStatus);
    }
    // Reached only after a break; id then holds the first missing id, which is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
