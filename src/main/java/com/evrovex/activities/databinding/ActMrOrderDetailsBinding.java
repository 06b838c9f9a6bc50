/*
 * Gives typed access to the views of the act_mr_order_details layout, whose root is a
 * RelativeLayout. inflate builds that layout and hands its root to bind. bind finds each required
 * child id in turn and either builds the binding or throws an exception naming the first absent
 * id. The fields are final references set once by a private constructor, so bind is the only way
 * to get an instance.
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

import com.evrovex.activities.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActMrOrderDetailsBinding implements ViewBinding {
    /**
     * Private root exposed through getRoot. bind casts the incoming view to RelativeLayout, so a
     * different root type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnHelp;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, so the view with this id must be of
     * that class, or a subclass, for the binding to be usable.
     */
    @NonNull
    public final CircleImageView imgOperator;

    /**
     * Unlike the root, this RelativeLayout is looked up as a child by id, so it is a separate view
     * inside the tree.
     */
    @NonNull
    public final RelativeLayout layoutData;

    @NonNull
    public final LinearLayout layoutTimer;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final TextView textTimer;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtNumber;

    @NonNull
    public final TextView txtOrderId;

    @NonNull
    public final TextView txtStatus;

    /**
     * Only bind calls this, after every argument has passed its null check; argument order must
     * match the call in bind.
     */
    private ActMrOrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnHelp,
            @NonNull CircleImageView imgOperator, @NonNull RelativeLayout layoutData,
            @NonNull LinearLayout layoutTimer, @NonNull LinearLayout layoutTop, @NonNull TextView textTimer,
            @NonNull TextView txtAmount, @NonNull TextView txtDate, @NonNull TextView txtNumber,
            @NonNull TextView txtOrderId, @NonNull TextView txtStatus) {
        this.rootView = rootView;
        this.btnHelp = btnHelp;
        this.imgOperator = imgOperator;
        this.layoutData = layoutData;
        this.layoutTimer = layoutTimer;
        this.layoutTop = layoutTop;
        this.textTimer = textTimer;
        this.txtAmount = txtAmount;
        this.txtDate = txtDate;
        this.txtNumber = txtNumber;
        this.txtOrderId = txtOrderId;
        this.txtStatus = txtStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMrOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it. Inflation
     * always passes false, and the root is attached by hand, so bind receives the layout root.
     */
    @NonNull
    public static ActMrOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_mr_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMrOrderDetailsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The first lookup that returns null breaks out of this block, leaving id set to that
        // view's id for the error message below; the lookup order therefore decides which missing
        // id is reported.
        missingId: {
            id = R.id.btnHelp;
            TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.imgOperator;
            CircleImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
            if (imgOperator == null) {
                break missingId;
            }

            id = R.id.layoutData;
            RelativeLayout layoutData = ViewBindings.findChildViewById(rootView, id);
            if (layoutData == null) {
                break missingId;
            }

            id = R.id.layoutTimer;
            LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimer == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.textTimer;
            TextView textTimer = ViewBindings.findChildViewById(rootView, id);
            if (textTimer == null) {
                break missingId;
            }

            id = R.id.txtAmount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtNumber;
            TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtNumber == null) {
                break missingId;
            }

            id = R.id.txtOrderId;
            TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderId == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view, so no field of the new binding
            // is null.
            return new ActMrOrderDetailsBinding((RelativeLayout) rootView, btnHelp, imgOperator, layoutData,
                    layoutTimer, layoutTop, textTimer, txtAmount, txtDate, txtNumber, txtOrderId, txtStatus);
        }
        // getResourceName converts the id of the failed lookup into a readable resource name, and
        // the exception message includes it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
