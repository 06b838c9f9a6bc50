/*
 * Wraps the dia_acc_disabled layout, whose root is a CardView, in a holder of three text views.
 * inflate creates the views and hands the root to bind, which finds btnOk, textMessage and
 * textTitle in that order and throws with the resource name of the first one absent. The root is
 * cast to CardView only once all three are found.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class DiaAccDisabledBinding implements ViewBinding {
    /**
     * Typed as CardView, which is what getRoot returns; unlike the activity layouts, no field here
     * also holds the root.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textTitle;

    private DiaAccDisabledBinding(@NonNull CardView rootView, @NonNull TextView btnOk,
            @NonNull TextView textMessage, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DiaAccDisabledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaAccDisabledBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; any parent given only provides layout params, and the
        // attaching happens below when requested.
        View root = inflater.inflate(R.layout.dia_acc_disabled, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaAccDisabledBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The return at the end of this block is reached only when all three lookups succeed;
        // otherwise a break carries id to the throw.
        missingId: {
            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The single cast of the root happens last, so a missing text view is reported before
            // a non-CardView root would cause ClassCastException.
            return new DiaAccDisabledBinding((CardView) rootView, btnOk, textMessage, textTitle);
        }
        // If btnOk is found but textMessage is not, id is R.id.textMessage and textTitle is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
