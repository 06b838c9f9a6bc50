/*
 * Gives typed access to the views of the act_coin_prods layout, whose root is a RelativeLayout.
 * inflate inflates the layout and passes its root to bind, which finds each required child by ID,
 * wraps the included toolbar in ToolbarLayoutBinding and builds the binding. A missing child makes
 * bind throw with that view's resource name, so no partially filled binding is returned.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActCoinProdsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout layoutNoData;
    /**
     * Same object as the root returned by getRoot; bind takes it by cast, not by lookup.
     */
    @NonNull
    public final RelativeLayout layoutParent;
    @NonNull
    public final RecyclerView listItems;
    @NonNull
    public final ProgressBar mProgBar;
    /**
     * Binding of the included toolbar layout rather than the raw included view.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private ActCoinProdsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutNoData, @NonNull RelativeLayout layoutParent,
            @NonNull RecyclerView listItems, @NonNull ProgressBar mProgBar,
            @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.layoutNoData = layoutNoData;
        this.layoutParent = layoutParent;
        this.listItems = listItems;
        this.mProgBar = mProgBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActCoinProdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCoinProdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind; parent, when given,
        // only supplies LayoutParams, and attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.act_coin_prods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCoinProdsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed check breaks out with id still holding the ID that was not found; success
        // returns from inside the block.
        missingId: {
            id = R.id.layoutNoData;
            RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            // findChildViewById skips the root itself, so the root is cast here instead, throwing
            // ClassCastException if it is not a RelativeLayout.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.listItems;
            RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
            if (listItems == null) {
                break missingId;
            }

            id = R.id.mProgBar;
            ProgressBar mProgBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception inside ToolbarLayoutBinding.bind propagates from here to the caller.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            return new ActCoinProdsBinding((RelativeLayout) rootView, layoutNoData, layoutParent,
                    listItems, mProgBar, binding_toolbar);
        }
        // Reached only after a break; the message ends with the name of the first missing view,
        // for example package:id/listItems.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
