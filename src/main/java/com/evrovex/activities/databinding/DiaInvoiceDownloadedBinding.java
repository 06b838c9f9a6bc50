/*
 * Binds the dia_invoice_downloaded layout, a card with a close text and a text for the download
 * location, into an object holding final references to both views and the root. inflate builds the
 * tree and hands it to bind. bind finds btnClose and then txtDownloadLocation by ID, and throws
 * naming the first one that is absent.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class DiaInvoiceDownloadedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView txtDownloadLocation;

  private DiaInvoiceDownloadedBinding(@NonNull CardView rootView, @NonNull TextView btnClose,
      @NonNull TextView txtDownloadLocation) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtDownloadLocation = txtDownloadLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaInvoiceDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaInvoiceDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent here only supplies the layout
    // parameters, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.dia_invoice_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaInvoiceDownloadedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Exiting this block on a null lookup skips the constructor, so no field of a returned binding
    // is null.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtDownloadLocation;
      TextView txtDownloadLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadLocation == null) {
        break missingId;
      }

      return new DiaInvoiceDownloadedBinding((CardView) rootView, btnClose, txtDownloadLocation);
    }
    // With txtDownloadLocation missing, id holds R.id.txtDownloadLocation here, and the message
    // ends with its resource name in the form package:id/txtDownloadLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
