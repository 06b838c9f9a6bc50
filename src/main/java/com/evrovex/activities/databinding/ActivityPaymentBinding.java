/*
 * Wraps the activity_payment layout in a holder whose public final fields reference twenty of its
 * views, nineteen found by id plus the root itself as layoutParent. inflate builds the view tree
 * from the layout resource and passes its root to bind, or bind can be given an existing root
 * directly. bind checks every required child in a fixed order, and on the first absent one it
 * throws with that child's resource name. No instance is built until all nineteen lookups succeed.
 * The root must be a RelativeLayout; the cast that enforces this sits between the
 * layoutNotEnoughBalance and layoutPaymentMethodProgress lookups.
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

import com.evrovex.activities.R;

public final class ActivityPaymentBinding implements ViewBinding {
    /**
     * The same object as layoutParent; both come from the single root passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnAddBal;

    @NonNull
    public final LinearLayout btnGPay;

    @NonNull
    public final TextView btnPayByWallet;

    @NonNull
    public final LinearLayout btnPaytm;

    @NonNull
    public final LinearLayout btnPaytmWallet;

    @NonNull
    public final LinearLayout btnPhonepe;

    @NonNull
    public final LinearLayout btnRazorPay;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final RelativeLayout layoutLogo;

    @NonNull
    public final LinearLayout layoutNotEnoughBalance;

    /**
     * Assigned from the root in bind rather than from a child lookup, so it carries no separate id
     * check.
     */
    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final RelativeLayout layoutPaymentMethodProgress;

    @NonNull
    public final LinearLayout layoutPaymentOpt;

    @NonNull
    public final RelativeLayout layoutProgress;

    @NonNull
    public final LinearLayout layoutRazorPay;

    @NonNull
    public final LinearLayout layoutUpiApps;

    @NonNull
    public final LinearLayout layoutWallet;

    @NonNull
    public final TextView textPaymentAlert;

    @NonNull
    public final TextView textWalletBal;

    @NonNull
    public final TextView textWalletDiscount;

    /**
     * Arguments are matched by position, and many neighbouring parameters share a type (several
     * LinearLayouts in a row), so swapping two of them in bind's call still compiles but wires the
     * wrong views to the fields.
     */
    private ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddBal,
            @NonNull LinearLayout btnGPay, @NonNull TextView btnPayByWallet,
            @NonNull LinearLayout btnPaytm, @NonNull LinearLayout btnPaytmWallet,
            @NonNull LinearLayout btnPhonepe, @NonNull LinearLayout btnRazorPay,
            @NonNull ImageView imgIcon, @NonNull RelativeLayout layoutLogo,
            @NonNull LinearLayout layoutNotEnoughBalance, @NonNull RelativeLayout layoutParent,
            @NonNull RelativeLayout layoutPaymentMethodProgress,
            @NonNull LinearLayout layoutPaymentOpt, @NonNull RelativeLayout layoutProgress,
            @NonNull LinearLayout layoutRazorPay, @NonNull LinearLayout layoutUpiApps,
            @NonNull LinearLayout layoutWallet, @NonNull TextView textPaymentAlert,
            @NonNull TextView textWalletBal, @NonNull TextView textWalletDiscount) {
        this.rootView = rootView;
        this.btnAddBal = btnAddBal;
        this.btnGPay = btnGPay;
        this.btnPayByWallet = btnPayByWallet;
        this.btnPaytm = btnPaytm;
        this.btnPaytmWallet = btnPaytmWallet;
        this.btnPhonepe = btnPhonepe;
        this.btnRazorPay = btnRazorPay;
        this.imgIcon = imgIcon;
        this.layoutLogo = layoutLogo;
        this.layoutNotEnoughBalance = layoutNotEnoughBalance;
        this.layoutParent = layoutParent;
        this.layoutPaymentMethodProgress = layoutPaymentMethodProgress;
        this.layoutPaymentOpt = layoutPaymentOpt;
        this.layoutProgress = layoutProgress;
        this.layoutRazorPay = layoutRazorPay;
        this.layoutUpiApps = layoutUpiApps;
        this.layoutWallet = layoutWallet;
        this.textPaymentAlert = textPaymentAlert;
        this.textWalletBal = textWalletBal;
        this.textWalletDiscount = textWalletDiscount;
    }

    /**
     * Returns the typed RelativeLayout rather than a plain View, so callers avoid a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument inflate with a null parent and false, so no layout params
     * from a parent are applied.
     */
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not passed through: the inflater never attaches, and
        // attaching happens below after inflation, so bind always receives the layout's own root
        // view rather than the parent.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        // A true flag with a null parent fails at addView, so callers passing true must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Execution leaves this block either by the return at its end, after all lookups succeed,
        // or by a break that carries the last tried id to the throw below.
        missingId: {
            id = R.id.btnAddBal;
            // findChildViewById looks only at descendants of the root; a missing or differently
            // typed child is not distinguished here, only null ends the search.
            TextView btnAddBal = ViewBindings.findChildViewById(rootView, id);
            if (btnAddBal == null) {
                break missingId;
            }

            id = R.id.btnGPay;
            LinearLayout btnGPay = ViewBindings.findChildViewById(rootView, id);
            if (btnGPay == null) {
                break missingId;
            }

            id = R.id.btnPayByWallet;
            TextView btnPayByWallet = ViewBindings.findChildViewById(rootView, id);
            if (btnPayByWallet == null) {
                break missingId;
            }

            id = R.id.btnPaytm;
            LinearLayout btnPaytm = ViewBindings.findChildViewById(rootView, id);
            if (btnPaytm == null) {
                break missingId;
            }

            id = R.id.btnPaytmWallet;
            LinearLayout btnPaytmWallet = ViewBindings.findChildViewById(rootView, id);
            if (btnPaytmWallet == null) {
                break missingId;
            }

            id = R.id.btnPhonepe;
            LinearLayout btnPhonepe = ViewBindings.findChildViewById(rootView, id);
            if (btnPhonepe == null) {
                break missingId;
            }

            id = R.id.btnRazorPay;
            LinearLayout btnRazorPay = ViewBindings.findChildViewById(rootView, id);
            if (btnRazorPay == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.layoutLogo;
            RelativeLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogo == null) {
                break missingId;
            }

            id = R.id.layoutNotEnoughBalance;
            LinearLayout layoutNotEnoughBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotEnoughBalance == null) {
                break missingId;
            }

            // The root is reused as layoutParent; if the root is not a RelativeLayout, this cast
            // throws ClassCastException, so a wrong root type is reported before the last nine
            // children are checked.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.layoutPaymentMethodProgress;
            RelativeLayout layoutPaymentMethodProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentMethodProgress == null) {
                break missingId;
            }

            id = R.id.layoutPaymentOpt;
            LinearLayout layoutPaymentOpt = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentOpt == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.id.layoutRazorPay;
            LinearLayout layoutRazorPay = ViewBindings.findChildViewById(rootView, id);
            if (layoutRazorPay == null) {
                break missingId;
            }

            id = R.id.layoutUpiApps;
            LinearLayout layoutUpiApps = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpiApps == null) {
                break missingId;
            }

            id = R.id.layoutWallet;
            LinearLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
            if (layoutWallet == null) {
                break missingId;
            }

            id = R.id.textPaymentAlert;
            TextView textPaymentAlert = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentAlert == null) {
                break missingId;
            }

            id = R.id.textWalletBal;
            TextView textWalletBal = ViewBindings.findChildViewById(rootView, id);
            if (textWalletBal == null) {
                break missingId;
            }

            id = R.id.textWalletDiscount;
            TextView textWalletDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textWalletDiscount == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; by now it has already passed the cast
            // made for layoutParent.
            return new ActivityPaymentBinding((RelativeLayout) rootView, btnAddBal, btnGPay,
                    btnPayByWallet, btnPaytm, btnPaytmWallet, btnPhonepe, btnRazorPay, imgIcon,
                    layoutLogo, layoutNotEnoughBalance, layoutParent, layoutPaymentMethodProgress,
                    layoutPaymentOpt, layoutProgress, layoutRazorPay, layoutUpiApps, layoutWallet,
                    textPaymentAlert, textWalletBal, textWalletDiscount);
        }
        // The id left in id names the first absent view in lookup order: with the first five
        // children present and btnRazorPay absent, id is R.id.btnRazorPay, and getResourceName
        // yields its package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
