/*
 * Binds the act_browser layout, a RelativeLayout root holding a WebView and an included toolbar.
 * bind resolves the WebView, then passes the toolbar's view to ToolbarLayoutBinding.bind, so the
 * toolbar's inner views are reached through a nested binding rather than through fields here.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final WebView mWebView;

  /**
   * Nested binding for the included toolbar layout; its inner views are reached through this
   * object's fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutParent, @NonNull WebView mWebView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.mWebView = mWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Cast before any lookup, while id is still unassigned. A non-RelativeLayout root fails with
      // ClassCastException before the missing-view path can be reached.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, because its inner structure is resolved by the nested binding,
      // not here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarLayoutBinding.bind propagates uncaught, since this method has no
      // try block.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActBrowserBinding((RelativeLayout) rootView, layoutParent, mWebView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
