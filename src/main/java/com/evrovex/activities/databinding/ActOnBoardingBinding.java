/*
 * Wraps the root of the act_on_boarding layout and holds its three text buttons, the button
 * holder, the pager and the dots indicator as fields. The instance is created through inflate or
 * bind; bind checks each required child in turn and throws with the first missing ID's resource
 * name. The pager and the indicator come from custom and library view classes, so the layout must
 * declare exactly those types.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.evrovex.activities.R;
import com.evrovex.widgets.MyOnBoardingViewPager;

public final class ActOnBoardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGetStarted;

  @NonNull
  public final TextView btnNextSlide;

  /**
   * Like btnGetStarted and btnNextSlide, this is a TextView, so callers attach click behaviour to
   * it rather than to a Button.
   */
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final LinearLayout layoutBtnsHolder;

  @NonNull
  public final RelativeLayout laytParent;

  /**
   * Typed as the app's own pager subclass, so callers can use that class's members directly
   * without a cast.
   */
  @NonNull
  public final MyOnBoardingViewPager onBoardViewPager;

  @NonNull
  public final DotsIndicator sliderIndicator;

  private ActOnBoardingBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGetStarted,
      @NonNull TextView btnNextSlide, @NonNull TextView btnSkip,
      @NonNull LinearLayout layoutBtnsHolder, @NonNull RelativeLayout laytParent,
      @NonNull MyOnBoardingViewPager onBoardViewPager, @NonNull DotsIndicator sliderIndicator) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.btnNextSlide = btnNextSlide;
    this.btnSkip = btnSkip;
    this.layoutBtnsHolder = layoutBtnsHolder;
    this.laytParent = laytParent;
    this.onBoardViewPager = onBoardViewPager;
    this.sliderIndicator = sliderIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching, if requested, is done on the
    // next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.act_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOnBoardingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnGetStarted;
      TextView btnGetStarted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnNextSlide;
      TextView btnNextSlide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNextSlide == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.layoutBtnsHolder;
      LinearLayout layoutBtnsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnsHolder == null) {
        break missingId;
      }

      // Unlike the other fields, this is named laytParent, and it is the root itself rather than a
      // looked-up child.
      RelativeLayout laytParent = (RelativeLayout) rootView;

      id = R.id.onBoardViewPager;
      // Fails with ClassCastException if the view with this ID is a plain pager rather than this
      // subclass.
      MyOnBoardingViewPager onBoardViewPager = (MyOnBoardingViewPager) ViewBindings.findChildViewById(rootView, id);
      if (onBoardViewPager == null) {
        break missingId;
      }

      id = R.id.sliderIndicator;
      // Cast to the library's DotsIndicator; a different indicator type in the layout fails here.
      DotsIndicator sliderIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (sliderIndicator == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded; the root is passed both as the binding
      // root and as laytParent.
      return new ActOnBoardingBinding((RelativeLayout) rootView, btnGetStarted, btnNextSlide,
          btnSkip, layoutBtnsHolder, laytParent, onBoardViewPager, sliderIndicator);
    }
    // Produces the entry name of the first ID that was not found, for example one ending in
    // id/btnSkip. The lookups after it were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
