/*
 * Wraps the activity_pass_recover layout in a holder whose public final fields point straight at
 * its views. Both inflate overloads end in bind, and callers that already have the root view can
 * call bind directly. bind fetches each required child by id in a fixed order and gives up at the
 * first one that is absent, so an instance exists only when every public view field has been set.
 * The root must be a RelativeLayout, and the same root object is also exposed as layoutParent.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.activities.R;

public final class ActivityPassRecoverBinding implements ViewBinding {
    /**
     * Root of the layout, handed back by getRoot; layoutParent refers to this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final TextInputEditText fieldMobile;

    @NonNull
    public final RelativeLayout holder;

    @NonNull
    public final LinearLayout layoutEnterAmnt;

    @NonNull
    public final LinearLayout layoutLoginDetails;

    /**
     * Not found by id: bind stores the root itself here, so this and getRoot() always return the
     * same view.
     */
    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final ProgressBar progressBarLogin;

    @NonNull
    public final ProgressBar progressBarOtpVerify;

    @NonNull
    public final TextView textBottomCredit;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView txtPass;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ActivityPassRecoverBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
            @NonNull TextView btnLogin, @NonNull TextView btnSubmit,
            @NonNull TextInputEditText fieldMobile, @NonNull RelativeLayout holder,
            @NonNull LinearLayout layoutEnterAmnt, @NonNull LinearLayout layoutLoginDetails,
            @NonNull RelativeLayout layoutParent, @NonNull ProgressBar progressBarLogin,
            @NonNull ProgressBar progressBarOtpVerify, @NonNull TextView textBottomCredit,
            @NonNull TextView tv, @NonNull TextView txtPass) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLogin = btnLogin;
        this.btnSubmit = btnSubmit;
        this.fieldMobile = fieldMobile;
        this.holder = holder;
        this.layoutEnterAmnt = layoutEnterAmnt;
        this.layoutLoginDetails = layoutLoginDetails;
        this.layoutParent = layoutParent;
        this.progressBarLogin = progressBarLogin;
        this.progressBarOtpVerify = progressBarOtpVerify;
        this.textBottomCredit = textBottomCredit;
        this.tv = tv;
        this.txtPass = txtPass;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * and the caller must place it, for example with setContentView(getRoot()).
     */
    @NonNull
    public static ActivityPassRecoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPassRecoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the parent only supplies layout params here,
        // and attaching is done in one explicit step below.
        View root = inflater.inflate(R.layout.activity_pass_recover, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it; the
        // one-argument inflate never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPassRecoverBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The return inside this block is the only normal exit, so the lines after the block run
        // only after a break.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches below the root, not the root itself, and this lookup
            // order decides which id is reported when several views are absent.
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.fieldMobile;
            TextInputEditText fieldMobile = ViewBindings.findChildViewById(rootView, id);
            if (fieldMobile == null) {
                break missingId;
            }

            id = R.id.holder;
            RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
            if (holder == null) {
                break missingId;
            }

            id = R.id.layoutEnterAmnt;
            LinearLayout layoutEnterAmnt = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnterAmnt == null) {
                break missingId;
            }

            id = R.id.layoutLoginDetails;
            LinearLayout layoutLoginDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoginDetails == null) {
                break missingId;
            }

            // Cast, not looked up, so no id is checked; a root of another type fails here with
            // ClassCastException before the remaining lookups run.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.progressBarLogin;
            ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLogin == null) {
                break missingId;
            }

            id = R.id.progressBarOtpVerify;
            ProgressBar progressBarOtpVerify = ViewBindings.findChildViewById(rootView, id);
            if (progressBarOtpVerify == null) {
                break missingId;
            }

            id = R.id.textBottomCredit;
            TextView textBottomCredit = ViewBindings.findChildViewById(rootView, id);
            if (textBottomCredit == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.txtPass;
            TextView txtPass = ViewBindings.findChildViewById(rootView, id);
            if (txtPass == null) {
                break missingId;
            }

            return new ActivityPassRecoverBinding((RelativeLayout) rootView, btnBack, btnLogin,
                    btnSubmit, fieldMobile, holder, layoutEnterAmnt, layoutLoginDetails,
                    layoutParent, progressBarLogin, progressBarOtpVerify, textBottomCredit, tv,
                    txtPass);
        }
        // getResourceName turns the numeric id into a package:id/name string; if btnBack and
        // btnLogin are found but btnSubmit is not, id still holds R.id.btnSubmit, so the message
        // names btnSubmit and no later view is examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
