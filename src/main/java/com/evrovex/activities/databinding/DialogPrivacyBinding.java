/*
 * Gives typed access to the dialog_privacy layout, whose root is a LinearLayout holding one
 * WebView, webViewPrivacy. The inflate overloads inflate the layout and pass its root to bind,
 * which resolves the single child or throws naming its id.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewPrivacy;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull WebView webViewPrivacy) {
    this.rootView = rootView;
    this.webViewPrivacy = webViewPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind receives the inflated view, not the parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // With one required view the lookup needs no labelled block; a missing WebView throws right
    // away.
    int id = R.id.webViewPrivacy;
    WebView webViewPrivacy = ViewBindings.findChildViewById(rootView, id);
    if (webViewPrivacy == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout rather than a CardView.
    return new DialogPrivacyBinding((LinearLayout) rootView, webViewPrivacy);
  }
}
