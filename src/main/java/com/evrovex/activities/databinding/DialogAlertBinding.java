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

/**
 * Binding class for dialog_alert.xml
 *
 * This class provides direct access to views in the alert dialog layout
 * using view binding, eliminating the need for findViewById calls.
 */
public final class DialogAlertBinding implements ViewBinding {

  /**
   * Typed as CardView because bind casts the layout root. getRoot returns this same instance.
   */
  @NonNull
  private final CardView rootView;

  /** The OK/confirm button for the dialog */
  @NonNull
  public final TextView btnOk;

  /** TextView displaying the main message/content */
  @NonNull
  public final TextView textMessage;

  /** TextView displaying the dialog title */
  @NonNull
  public final TextView textTitle;

  private DialogAlertBinding(
      @NonNull CardView rootView,
      @NonNull TextView btnOk,
      @NonNull TextView textMessage,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout and return the binding instance.
   *
   * @param inflater   LayoutInflater to use for inflation
   * @param parent     Parent ViewGroup (can be null)
   * @param attachToParent Whether to attach the inflated view to the parent
   * @return Binding instance for the inflated layout
   */
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. Attaching
    // happens below instead.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // With attachToParent true, parent must be non-null despite being nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate the layout and return the binding instance.
   * Note: This method has no parent attachment (attachToParent = false).
   *
   * @param inflater LayoutInflater to use for inflation
   * @return Binding instance for the inflated layout
   */
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Bind to an already inflated view.
   *
   * @param rootView The root view of the inflated layout
   * @return Binding instance for the provided view
   * @throws NullPointerException if any required view is missing from the layout
   */
  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried. On a break, the message names the first missing view in the
    // order btnOk, textMessage, textTitle.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, not the documented
      // NullPointerException.
      return new DialogAlertBinding((CardView) rootView, btnOk, textMessage, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
