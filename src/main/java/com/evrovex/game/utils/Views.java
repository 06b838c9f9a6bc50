/*
 * Slides views up or down by animating translationY over 500 ms. Showing makes the view visible
 * first and then decelerates it down from 1000 px above into place. Hiding accelerates it 1000 px
 * down or up and hides it only once the animation ends. A hidden view is left at its end offset,
 * which the next show replaces by starting from -1000.
 */
package com.evrovex.game.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.evrovex.utils.Visibility;

public class Views {

    public static void showAppearingFromTop(View view) {
        Visibility.show(view);
        // The 1000 px distance is fixed rather than based on the view or screen size, so on a tall
        // layout the view may start partly on screen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                "translationY",
                -1000,
                0
        );
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public static void hideDisappearingTowardsBottom(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                "translationY",
                0,
                1000
        );
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
        // The listener is added after start(), but onAnimationEnd only fires when the 500 ms run
        // finishes, so it still hides the view.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Visibility.hide(view);
            }
        });
    }

    public static void hideDisappearingTowardsTop(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                "translationY",
                0,
                -1000
        );
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
        // Same as above: the view becomes hidden only after it has slid 1000 px up.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Visibility.hide(view);
            }
        });
    }
}
