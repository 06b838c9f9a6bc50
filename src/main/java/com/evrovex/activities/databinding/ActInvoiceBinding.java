/*
 * Wraps the view tree of R.layout.act_invoice so callers reach its fourteen TextViews and its
 * RelativeLayout root through typed final fields. The inflate overloads build the tree and pass it
 * to bind. bind takes the root as layoutParent first, then resolves each text view by id in order,
 * and builds the object only if every one is found. A missing id ends in a NullPointerException
 * naming that id, so no partly filled binding is returned.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActInvoiceBinding implements ViewBinding {
  /**
   * The same RelativeLayout object that bind passes as layoutParent; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtCustomerPhone;

  @NonNull
  public final TextView txtDepoAmnt;

  @NonNull
  public final TextView txtGstin;

  @NonNull
  public final TextView txtInvoiceDate;

  @NonNull
  public final TextView txtInvoiceId;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRegistration;

  @NonNull
  public final TextView txtTotalAmnt;

  @NonNull
  public final TextView txtWebsite;

  /**
   * Only bind calls this, after each text view has passed its null check.
   */
  private ActInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutParent,
      @NonNull TextView txtCompany, @NonNull TextView txtCustomerName,
      @NonNull TextView txtCustomerPhone, @NonNull TextView txtDepoAmnt, @NonNull TextView txtGstin,
      @NonNull TextView txtInvoiceDate, @NonNull TextView txtInvoiceId,
      @NonNull TextView txtOrderDate, @NonNull TextView txtOrderId, @NonNull TextView txtPhone,
      @NonNull TextView txtProductName, @NonNull TextView txtRegistration,
      @NonNull TextView txtTotalAmnt, @NonNull TextView txtWebsite) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.txtCompany = txtCompany;
    this.txtCustomerName = txtCustomerName;
    this.txtCustomerPhone = txtCustomerPhone;
    this.txtDepoAmnt = txtDepoAmnt;
    this.txtGstin = txtGstin;
    this.txtInvoiceDate = txtInvoiceDate;
    this.txtInvoiceId = txtInvoiceId;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtPhone = txtPhone;
    this.txtProductName = txtProductName;
    this.txtRegistration = txtRegistration;
    this.txtTotalAmnt = txtTotalAmnt;
    this.txtWebsite = txtWebsite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params from the XML are dropped and it stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here so that bind receives the layout's own root, not the parent that
    // inflate would otherwise return. The parent still shapes the layout params, and addView is
    // called only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvoiceBinding bind(@NonNull View rootView) {
    // Written before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Taken first, by cast and not by search, so it never takes the missing-id path. A root of
      // another class throws ClassCastException here before any lookup runs.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.txtCompany;
      // findChildViewById returns null when no view below the root has the id. Example: if
      // txtOrderId is the only id absent, eight lookups succeed, the ninth breaks with id set to
      // R.id.txtOrderId, and txtPhone through txtWebsite are never searched.
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtCustomerPhone;
      TextView txtCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerPhone == null) {
        break missingId;
      }

      id = R.id.txtDepoAmnt;
      TextView txtDepoAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtDepoAmnt == null) {
        break missingId;
      }

      id = R.id.txtGstin;
      TextView txtGstin = ViewBindings.findChildViewById(rootView, id);
      if (txtGstin == null) {
        break missingId;
      }

      id = R.id.txtInvoiceDate;
      TextView txtInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceDate == null) {
        break missingId;
      }

      id = R.id.txtInvoiceId;
      TextView txtInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceId == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtRegistration;
      TextView txtRegistration = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistration == null) {
        break missingId;
      }

      id = R.id.txtTotalAmnt;
      TextView txtTotalAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmnt == null) {
        break missingId;
      }

      id = R.id.txtWebsite;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views. The root is cast a second time for
      // rootView and is the same object as layoutParent.
      return new ActInvoiceBinding((RelativeLayout) rootView, layoutParent, txtCompany,
          txtCustomerName, txtCustomerPhone, txtDepoAmnt, txtGstin, txtInvoiceDate, txtInvoiceId,
          txtOrderDate, txtOrderId, txtPhone, txtProductName, txtRegistration, txtTotalAmnt,
          txtWebsite);
    }
    // Resolves the failing id to its name, such as "com.evrovex.activities:id/txtGstin", so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order appears in the message, since the block is left at
    // the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
