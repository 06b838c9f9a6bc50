/*
 * Binds the act_about layout to typed fields. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, and hands it to bind. bind looks up each required child by ID
 * in turn and throws on the first one that is absent. The root RelativeLayout also serves as
 * layoutParent, and the toolbar child is wrapped in its own ToolbarLayoutBinding, so callers reach
 * toolbar views through toolbar.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOpenDialer;

  @NonNull
  public final TextView btnVisitWebsite;

  /**
   * The same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final CardView llCompany;

  @NonNull
  public final CardView llContact;

  @NonNull
  public final CardView llEmail;

  @NonNull
  public final CardView llWebsite;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TextView textViewAboutCompany;

  @NonNull
  public final TextView textViewAboutEmail;

  /**
   * A nested binding over the included toolbar view, not the view itself; AboutAct uses its
   * btnBack and textToolbarTitle.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtWebsite;

  private ActAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOpenDialer,
      @NonNull TextView btnVisitWebsite, @NonNull RelativeLayout layoutParent,
      @NonNull CardView llCompany, @NonNull CardView llContact, @NonNull CardView llEmail,
      @NonNull CardView llWebsite, @NonNull WebView mWebView,
      @NonNull TextView textViewAboutCompany, @NonNull TextView textViewAboutEmail,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView txtAppVersion,
      @NonNull TextView txtContact, @NonNull TextView txtWebsite) {
    this.rootView = rootView;
    this.btnOpenDialer = btnOpenDialer;
    this.btnVisitWebsite = btnVisitWebsite;
    this.layoutParent = layoutParent;
    this.llCompany = llCompany;
    this.llContact = llContact;
    this.llEmail = llEmail;
    this.llWebsite = llWebsite;
    this.mWebView = mWebView;
    this.textViewAboutCompany = textViewAboutCompany;
    this.textViewAboutEmail = textViewAboutEmail;
    this.toolbar = toolbar;
    this.txtAppVersion = txtAppVersion;
    this.txtContact = txtContact;
    this.txtWebsite = txtWebsite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView adds the view only on request; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break out of the labelled block the
    // exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btnOpenDialer;
      TextView btnOpenDialer = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDialer == null) {
        break missingId;
      }

      id = R.id.btnVisitWebsite;
      TextView btnVisitWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitWebsite == null) {
        break missingId;
      }

      // The root itself is layoutParent, so it needs no lookup or null check; the cast throws if
      // the layout's root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.ll_company;
      CardView llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      CardView llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_email;
      CardView llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_website;
      CardView llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.textView_about_company;
      TextView textViewAboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutCompany == null) {
        break missingId;
      }

      id = R.id.textView_about_email;
      TextView textViewAboutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are bound from the toolbar view found above, not from the
      // activity root.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txtAppVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtWebsite;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so the binding is never built with a
      // null field.
      return new ActAboutBinding((RelativeLayout) rootView, btnOpenDialer, btnVisitWebsite,
          layoutParent, llCompany, llContact, llEmail, llWebsite, mWebView, textViewAboutCompany,
          textViewAboutEmail, binding_toolbar, txtAppVersion, txtContact, txtWebsite);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/txtWebsite, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the failure surfaces at the inflate call, for example
    // in AboutAct.onCreate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
