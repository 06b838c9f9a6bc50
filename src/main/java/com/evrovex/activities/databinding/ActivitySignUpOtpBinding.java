/*
 * Wraps the activity_sign_up_otp layout in a holder exposing its text input field, its text views
 * and two relative layouts. inflate creates the view tree and passes its root to bind; bind
 * resolves four children by id in a fixed order, reuses the root itself as layoutParent, and
 * throws with the resource name of the first child it cannot find. An instance exists only when
 * every field is set.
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

import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.activities.R;

public final class ActivitySignUpOtpBinding implements ViewBinding {
    /**
     * Also exposed publicly as layoutParent; both fields hold the one root passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnSignUp;

    @NonNull
    public final TextInputEditText fieldOtp;

    @NonNull
    public final RelativeLayout holder;

    /**
     * Set from the root in bind, not from a child lookup, so it always equals getRoot().
     */
    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final TextView textBottomCredit;

    @NonNull
    public final TextView textNotes;

    private ActivitySignUpOtpBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSignUp,
            @NonNull TextInputEditText fieldOtp, @NonNull RelativeLayout holder,
            @NonNull RelativeLayout layoutParent, @NonNull TextView textBottomCredit,
            @NonNull TextView textNotes) {
        this.rootView = rootView;
        this.btnSignUp = btnSignUp;
        this.fieldOtp = fieldOtp;
        this.holder = holder;
        this.layoutParent = layoutParent;
        this.textBottomCredit = textBottomCredit;
        this.textNotes = textNotes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignUpOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching; the parent supplies layout params only, and addView
        // below does the attaching when asked.
        View root = inflater.inflate(R.layout.activity_sign_up_otp, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignUpOtpBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Normal exit is only the return at the end; every break jumps to the throw with id still
        // set to the lookup that failed.
        missingId: {
            id = R.id.btnSignUp;
            TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btnSignUp == null) {
                break missingId;
            }

            id = R.id.fieldOtp;
            TextInputEditText fieldOtp = ViewBindings.findChildViewById(rootView, id);
            if (fieldOtp == null) {
                break missingId;
            }

            id = R.id.holder;
            RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
            if (holder == null) {
                break missingId;
            }

            // Cast before textBottomCredit and textNotes are looked up, so a non-RelativeLayout
            // root throws ClassCastException here even if one of those two children is also
            // missing.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.textBottomCredit;
            TextView textBottomCredit = ViewBindings.findChildViewById(rootView, id);
            if (textBottomCredit == null) {
                break missingId;
            }

            id = R.id.textNotes;
            TextView textNotes = ViewBindings.findChildViewById(rootView, id);
            if (textNotes == null) {
                break missingId;
            }

            return new ActivitySignUpOtpBinding((RelativeLayout) rootView, btnSignUp, fieldOtp,
                    holder, layoutParent, textBottomCredit, textNotes);
        }
        // With btnSignUp, fieldOtp and holder found but textBottomCredit absent, id is
        // R.id.textBottomCredit, and getResourceName puts its package:id/name into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
