/*
 * Wraps the act_all_matches layout: inflate builds the view tree from the layout resource, and
 * bind turns each required view into a final public field, including a TabLayout and a ViewPager2.
 * Callers use getRoot() as the content view and read the fields directly. No lookup is cached
 * between calls; each bind call searches the tree again and returns a new object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evrovex.activities.R;

public final class ActAllMatchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnCoinsWallet;

  @NonNull
  public final ImageView btnTutorials;

  @NonNull
  public final LinearLayout layoutHolder;

  /**
   * Same object as the root: bind casts rootView instead of searching for it, so no id check
   * guards it.
   */
  @NonNull
  public final RelativeLayout laytParent;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtCoinsBal;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned a
   * view.
   */
  private ActAllMatchesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnCoinsWallet, @NonNull ImageView btnTutorials,
      @NonNull LinearLayout layoutHolder, @NonNull RelativeLayout laytParent,
      @NonNull TabLayout mTabLayout, @NonNull ViewPager2 mViewPager, @NonNull LinearLayout toolbar,
      @NonNull TextView txtCoinsBal, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCoinsWallet = btnCoinsWallet;
    this.btnTutorials = btnTutorials;
    this.layoutHolder = layoutHolder;
    this.laytParent = laytParent;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.toolbar = toolbar;
    this.txtCoinsBal = txtCoinsBal;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's own layout_width and layout_height attributes only apply once it is added somewhere
   * that supplies params.
   */
  @NonNull
  public static ActAllMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation and is added by hand afterwards. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActAllMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_all_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAllMatchesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Each step sets id before its search, so on a break id names exactly the view that was not
    // found, and views found before it are dropped.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCoinsWallet;
      LinearLayout btnCoinsWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnCoinsWallet == null) {
        break missingId;
      }

      id = R.id.btnTutorials;
      ImageView btnTutorials = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorials == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      // This cast runs only after the four earlier lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view error.
      RelativeLayout laytParent = (RelativeLayout) rootView;

      // findChildViewById is generic, so the cast to TabLayout happens at this assignment. A view
      // of another class under this id throws ClassCastException here instead of breaking to the
      // missing-view path.
      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCoinsBal;
      TextView txtCoinsBal = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinsBal == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      return new ActAllMatchesBinding((RelativeLayout) rootView, btnBack, btnCoinsWallet,
          btnTutorials, layoutHolder, laytParent, mTabLayout, mViewPager, toolbar, txtCoinsBal,
          txtToolbarTitle);
    }
    // Builds the message from the resource name of the id left by the failed step, for example one
    // ending in id/mViewPager when that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
