/*
 * Runs a paged introduction: a ViewPager with a dots indicator, plus Skip and Next buttons. On
 * page index 2, a Get Started button takes the place of the Skip/Next row. The page-change
 * listener keeps currentPos in step with the pager, and the Next button reads currentPos to
 * advance by one page. Skip and Get Started both record in Prefs that onboarding was shown and
 * then open LoginAct.
 */
package com.evrovex.activities.initial;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.evrovex.activities.R;
import com.evrovex.adapter.OnBoardingAdapter;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Prefs;
import com.evrovex.widgets.MyOnBoardingViewPager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class OnBoardingAct extends AppCompatActivity {

    private final Context context = this;
    private MyOnBoardingViewPager onBoardViewPager;
    /**
     * Index of the selected page. Only onPageSelected updates it, and it starts at 0 to match the
     * pager's first page.
     */
    private int currentPos = 0;
    private TextView btnGetStarted;
    private TextView btnNextSlide;
    private LinearLayout layoutBtnsHolder;

    /**
     * Wraps the base context with ViewPump so that view inflation goes through its interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.act_on_boarding);

        com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, findViewById(R.id.laytParent));

        onBoardViewPager = findViewById(R.id.onBoardViewPager);
        DotsIndicator sliderIndicator = findViewById(R.id.sliderIndicator);

        OnBoardingAdapter onBoardingAdapter = new OnBoardingAdapter(context);
        onBoardViewPager.setAdapter(onBoardingAdapter);
        sliderIndicator.setViewPager(onBoardViewPager);

        onBoardViewPager.addOnPageChangeListener(onPageChangeListener);

        btnGetStarted = findViewById(R.id.btnGetStarted);
        // Hidden at start because page 0 shows the Skip/Next row instead.
        btnGetStarted.setVisibility(View.GONE);
        TextView btnSkip = findViewById(R.id.btnSkip);
        btnNextSlide = findViewById(R.id.btnNextSlide);

        btnGetStarted.setOnClickListener(v -> {
            new Prefs(context).setIsOnBoardingShown(true);
            ActivityUtils.open(this, LoginAct.class, true);
        });

        layoutBtnsHolder = findViewById(R.id.layoutBtnsHolder);

        btnSkip.setOnClickListener(v -> {
            new Prefs(context).setIsOnBoardingShown(true);
            ActivityUtils.open(this, LoginAct.class, true);
        });

        // Depends on currentPos being current. For example, from page 1 this requests page 2 with
        // a smooth scroll, and the resulting onPageSelected then swaps in Get Started.
        btnNextSlide.setOnClickListener(v -> onBoardViewPager.setCurrentItem(currentPos + 1, true));
    }

    /**
     * Assigned as a field initialiser, so it already exists when onCreate registers it with the
     * pager.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            currentPos = position;

            // Index 2 is handled as the final step: Get Started slides in from the bottom and the
            // Skip/Next row is removed. Any other index reverses this. The isShown checks stop the
            // animation from replaying when a view is already in the wanted state.
            if (position == 2) {
                Animation fromBottom = AnimationUtils.loadAnimation(context, R.anim.appear_from_bottom);

                if (!btnGetStarted.isShown()) {
                    btnGetStarted.setAnimation(fromBottom);
                    btnGetStarted.setVisibility(View.VISIBLE);
                }

                if (layoutBtnsHolder.isShown()) layoutBtnsHolder.setVisibility(View.GONE);
            } else {
                // The final state is GONE, so on earlier pages Get Started takes up no layout
                // space.
                if (btnGetStarted.isShown()) {
                    btnGetStarted.setVisibility(View.INVISIBLE);
                    btnGetStarted.setVisibility(View.GONE);
                }

                Animation fromBottom = AnimationUtils.loadAnimation(context, R.anim.appear_from_bottom);

                if (!layoutBtnsHolder.isShown()) {
                    layoutBtnsHolder.setAnimation(fromBottom);
                    layoutBtnsHolder.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };
}
