package com.evrovex.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the on-boarding slides (act_on_boarding). Swiping stays on: OnBoardingAct
 * hides "Get started" again when the user swipes back from the last slide.
 */
public class MyOnBoardingViewPager extends ViewPager {

    public MyOnBoardingViewPager(Context context) {
        super(context);
    }

    public MyOnBoardingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
