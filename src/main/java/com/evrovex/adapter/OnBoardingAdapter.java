/*
 * Supplies ViewPager pages from two parallel resource arrays, pairing the image and title at the
 * same index. instantiateItem inflates, fills and adds each page to the container, and destroyItem
 * removes it again. The root view itself serves as the page key.
 */
package com.evrovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evrovex.activities.databinding.LiOnbardingSlideBinding;

import in.staria.R;

/**
 * The three on-boarding slides (image and title) of OnBoardingAct; its "Get started" button
 * shows on the last one.
 */
public class OnBoardingAdapter extends PagerAdapter {

    private final Context ctx;
    /**
     * Both arrays must stay the same length. getCount uses titles, so a shorter images array would
     * throw on the last page.
     */
    private final int[] images = {R.drawable.img_on_boarding_1, R.drawable.img_on_boarding_2, R.drawable.img_on_boarding_3};
    private final int[] titles = {R.string.on_boarding_title_1, R.string.on_boarding_title_2, R.string.on_boarding_title_3};

    public OnBoardingAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LiOnbardingSlideBinding b = LiOnbardingSlideBinding.inflate(LayoutInflater.from(ctx), container, false);
        b.imgSlide.setImageResource(images[position]);
        b.txtTitle.setText(titles[position]);
        container.addView(b.getRoot());
        return b.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
