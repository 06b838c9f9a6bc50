/*
 * Wraps the dia_risky_txn layout, exposing its root CardView, four LinearLayout action rows and
 * eight text views as typed final fields. Both inflate overloads load the layout without attaching
 * it, let the caller's flag decide whether to call addView, and then delegate to bind. bind looks
 * up the twelve children in a fixed order and aborts on the first absent one, so a successful
 * return means every field is non-null.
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

public final class DiaRiskyTxnBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four action rows are LinearLayouts, so any click handling is set on these containers by
   * the code using the binding.
   */
  @NonNull
  public final LinearLayout btnChatSupport;

  @NonNull
  public final LinearLayout btnCopyRid;

  @NonNull
  public final LinearLayout btnPhoneCall;

  @NonNull
  public final LinearLayout btnWhatsApp;

  @NonNull
  public final TextView txtAmnt;

  /**
   * Each value view has a companion title view (txtAmntTitle, txtDateTitle, txtRidTitle). bind
   * requires both halves of each pair separately.
   */
  @NonNull
  public final TextView txtAmntTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateTitle;

  @NonNull
  public final TextView txtDocs;

  @NonNull
  public final TextView txtRid;

  @NonNull
  public final TextView txtRidTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * The parameters follow the lookup order in bind. Eight of them share the TextView type, so an
   * ordering mistake in either place compiles and still assigns views to the wrong fields.
   */
  private DiaRiskyTxnBinding(@NonNull CardView rootView, @NonNull LinearLayout btnChatSupport,
      @NonNull LinearLayout btnCopyRid, @NonNull LinearLayout btnPhoneCall,
      @NonNull LinearLayout btnWhatsApp, @NonNull TextView txtAmnt, @NonNull TextView txtAmntTitle,
      @NonNull TextView txtDate, @NonNull TextView txtDateTitle, @NonNull TextView txtDocs,
      @NonNull TextView txtRid, @NonNull TextView txtRidTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnChatSupport = btnChatSupport;
    this.btnCopyRid = btnCopyRid;
    this.btnPhoneCall = btnPhoneCall;
    this.btnWhatsApp = btnWhatsApp;
    this.txtAmnt = txtAmnt;
    this.txtAmntTitle = txtAmntTitle;
    this.txtDate = txtDate;
    this.txtDateTitle = txtDateTitle;
    this.txtDocs = txtDocs;
    this.txtRid = txtRid;
    this.txtRidTitle = txtRidTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaRiskyTxnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaRiskyTxnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so bind sees the same root for either flag value. A
    // true flag then adds the root, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dia_risky_txn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaRiskyTxnBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with id naming that view.
    int id;
    missingId: {
      id = R.id.btnChatSupport;
      LinearLayout btnChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSupport == null) {
        break missingId;
      }

      id = R.id.btnCopyRid;
      LinearLayout btnCopyRid = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRid == null) {
        break missingId;
      }

      id = R.id.btnPhoneCall;
      LinearLayout btnPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneCall == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      LinearLayout btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      // From here the checks move to the text views. If every action row exists but txtAmnt does
      // not, the error reports txtAmnt even when later ids are also missing.
      id = R.id.txtAmnt;
      TextView txtAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmnt == null) {
        break missingId;
      }

      id = R.id.txtAmntTitle;
      TextView txtAmntTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAmntTitle == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateTitle;
      TextView txtDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTitle == null) {
        break missingId;
      }

      id = R.id.txtDocs;
      TextView txtDocs = ViewBindings.findChildViewById(rootView, id);
      if (txtDocs == null) {
        break missingId;
      }

      id = R.id.txtRid;
      TextView txtRid = ViewBindings.findChildViewById(rootView, id);
      if (txtRid == null) {
        break missingId;
      }

      id = R.id.txtRidTitle;
      TextView txtRidTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRidTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all twelve lookups, so a root that is not a CardView
      // passes every id check and then throws a ClassCastException.
      return new DiaRiskyTxnBinding((CardView) rootView, btnChatSupport, btnCopyRid, btnPhoneCall,
          btnWhatsApp, txtAmnt, txtAmntTitle, txtDate, txtDateTitle, txtDocs, txtRid, txtRidTitle,
          txtTitle);
    }
    // id was set just before the failing lookup, so getResourceName turns it into that view's
    // readable name, for example txtDocs when only txtDocs is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
