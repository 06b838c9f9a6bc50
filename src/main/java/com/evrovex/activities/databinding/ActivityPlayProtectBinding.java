/*
 * Wraps the activity_play_protect layout in a holder of five child views, one of them a Lottie
 * animation view. inflate builds the views from the layout resource and hands the root to bind,
 * which looks up each child in a fixed order and throws with the resource name of the first one
 * not found. Here nothing is taken from the root besides getRoot, and the root is only cast to
 * RelativeLayout in the final constructor call, after every child has been found.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evrovex.activities.R;

public final class ActivityPlayProtectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnClose;

    /**
     * A RelativeLayout child found by id, separate from the root.
     */
    @NonNull
    public final RelativeLayout layoutError;

    /**
     * Typed as LottieAnimationView, so bind's lookup yields this Lottie view type rather than a
     * plain View.
     */
    @NonNull
    public final LottieAnimationView lottieProgress;

    @NonNull
    public final TextView textBrand;

    @NonNull
    public final TextView textError;

    private ActivityPlayProtectBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
            @NonNull RelativeLayout layoutError, @NonNull LottieAnimationView lottieProgress,
            @NonNull TextView textBrand, @NonNull TextView textError) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.layoutError = layoutError;
        this.lottieProgress = lottieProgress;
        this.textBrand = textBrand;
        this.textError = textError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayProtectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayProtectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent, if given, only supplies layout params, and
        // attaching is done explicitly next when requested.
        View root = inflater.inflate(R.layout.activity_play_protect, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView runs on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayProtectBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Only the return at the end leaves normally; any break skips it and reaches the throw
        // with id naming the failed lookup.
        missingId: {
            id = R.id.btnClose;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.layoutError;
            RelativeLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.lottieProgress;
            LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
            if (lottieProgress == null) {
                break missingId;
            }

            id = R.id.textBrand;
            TextView textBrand = ViewBindings.findChildViewById(rootView, id);
            if (textBrand == null) {
                break missingId;
            }

            id = R.id.textError;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            // The only cast of the root, done after all five lookups succeed, so a missing child
            // is reported before a wrong root type would raise ClassCastException.
            return new ActivityPlayProtectBinding((RelativeLayout) rootView, btnClose, layoutError,
                    lottieProgress, textBrand, textError);
        }
        // For example, if btnClose and layoutError exist but lottieProgress does not, id is
        // R.id.lottieProgress and the message carries its package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
