/*
 * Gives typed, non-null access to the views of the act_checkout layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up each required child by ID, wraps the two included sub-layouts in their own binding
 * classes, and passes everything to the private constructor. If any looked-up view is absent, bind
 * stops at that view and throws with its resource name, so a caller gets either a fully populated
 * binding or none. getRoot returns the same root view that was bound.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrovex.activities.R;

public final class ActCheckoutBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed only through getRoot; it is the same
     * object that layoutParent holds.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView btnBuyNow;
    @NonNull
    public final TextView btnBuyNowDisabled;
    @NonNull
    public final LinearLayout btnCharSupportInfo;
    @NonNull
    public final TextView btnRecoveryTut;
    @NonNull
    public final TextView btnTutLink;
    @NonNull
    public final TextInputEditText fieldBkupCode;
    @NonNull
    public final TextInputEditText fieldFbEmail;
    @NonNull
    public final TextInputEditText fieldFbPass;
    @NonNull
    public final TextInputEditText fieldInGameName;
    @NonNull
    public final TextInputEditText fieldMobiReq;
    @NonNull
    public final TextInputEditText fieldMobiReq2;
    @NonNull
    public final TextInputEditText fieldNameReq;
    @NonNull
    public final TextInputEditText fieldPaytmNoOrUpi;
    @NonNull
    public final TextInputEditText fieldPidReq;
    @NonNull
    public final ImageView imgItem;
    @NonNull
    public final LinearLayout layoutBkupCode;
    @NonNull
    public final CardView layoutImg;
    @NonNull
    public final LinearLayout layoutLoginCred;
    /**
     * Not looked up by ID: bind fills it by casting the root view, so this field and getRoot
     * always refer to the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutParent;
    @NonNull
    public final LinearLayout layoutPlayerName;
    /**
     * Binding of the included progress layout, built from the child with ID layoutProgress rather
     * than holding that view directly; its inner views are reached through this object.
     */
    @NonNull
    public final LayoutProgressBinding layoutProgress;
    @NonNull
    public final LinearLayout layoutRefund;
    @NonNull
    public final LinearLayout layoutTerms;
    /**
     * Binding of the included extras layout, made the same way as layoutProgress, from the child
     * with ID laytExtras.
     */
    @NonNull
    public final LayoutExtrasBinding laytExtras;
    @NonNull
    public final LinearLayout laytSimilarItems;
    @NonNull
    public final RecyclerView listSimilarItems;
    @NonNull
    public final RadioButton rbCredFb;
    @NonNull
    public final RadioButton rbCredGoo;
    @NonNull
    public final RadioButton rbCredVk;
    @NonNull
    public final RadioButton rbCredX;
    @NonNull
    public final RadioGroup rgAccType;
    @NonNull
    public final TextView textInstantRefundNote;
    @NonNull
    public final TextView textPlayerId;
    @NonNull
    public final TextInputLayout tilFbEmail;
    @NonNull
    public final TextInputLayout tilFbPass;
    @NonNull
    public final TextInputLayout tilMobiReq;
    @NonNull
    public final TextInputLayout tilMobiReq2;
    @NonNull
    public final TextInputLayout tilNameReq;
    @NonNull
    public final TextInputLayout tilPidReq;
    @NonNull
    public final TextView txtDetails;
    @NonNull
    public final TextView txtTerms;
    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
     * parameter order must match the order in which bind passes the values, since several
     * neighbours share a type and a swap would still compile.
     */
    private ActCheckoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBuyNow,
            @NonNull TextView btnBuyNowDisabled, @NonNull LinearLayout btnCharSupportInfo,
            @NonNull TextView btnRecoveryTut, @NonNull TextView btnTutLink,
            @NonNull TextInputEditText fieldBkupCode, @NonNull TextInputEditText fieldFbEmail,
            @NonNull TextInputEditText fieldFbPass, @NonNull TextInputEditText fieldInGameName,
            @NonNull TextInputEditText fieldMobiReq, @NonNull TextInputEditText fieldMobiReq2,
            @NonNull TextInputEditText fieldNameReq, @NonNull TextInputEditText fieldPaytmNoOrUpi,
            @NonNull TextInputEditText fieldPidReq, @NonNull ImageView imgItem,
            @NonNull LinearLayout layoutBkupCode, @NonNull CardView layoutImg,
            @NonNull LinearLayout layoutLoginCred, @NonNull RelativeLayout layoutParent,
            @NonNull LinearLayout layoutPlayerName, @NonNull LayoutProgressBinding layoutProgress,
            @NonNull LinearLayout layoutRefund, @NonNull LinearLayout layoutTerms,
            @NonNull LayoutExtrasBinding laytExtras, @NonNull LinearLayout laytSimilarItems,
            @NonNull RecyclerView listSimilarItems, @NonNull RadioButton rbCredFb,
            @NonNull RadioButton rbCredGoo, @NonNull RadioButton rbCredVk,
            @NonNull RadioButton rbCredX, @NonNull RadioGroup rgAccType,
            @NonNull TextView textInstantRefundNote, @NonNull TextView textPlayerId,
            @NonNull TextInputLayout tilFbEmail, @NonNull TextInputLayout tilFbPass,
            @NonNull TextInputLayout tilMobiReq, @NonNull TextInputLayout tilMobiReq2,
            @NonNull TextInputLayout tilNameReq, @NonNull TextInputLayout tilPidReq,
            @NonNull TextView txtDetails, @NonNull TextView txtTerms, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnBuyNow = btnBuyNow;
        this.btnBuyNowDisabled = btnBuyNowDisabled;
        this.btnCharSupportInfo = btnCharSupportInfo;
        this.btnRecoveryTut = btnRecoveryTut;
        this.btnTutLink = btnTutLink;
        this.fieldBkupCode = fieldBkupCode;
        this.fieldFbEmail = fieldFbEmail;
        this.fieldFbPass = fieldFbPass;
        this.fieldInGameName = fieldInGameName;
        this.fieldMobiReq = fieldMobiReq;
        this.fieldMobiReq2 = fieldMobiReq2;
        this.fieldNameReq = fieldNameReq;
        this.fieldPaytmNoOrUpi = fieldPaytmNoOrUpi;
        this.fieldPidReq = fieldPidReq;
        this.imgItem = imgItem;
        this.layoutBkupCode = layoutBkupCode;
        this.layoutImg = layoutImg;
        this.layoutLoginCred = layoutLoginCred;
        this.layoutParent = layoutParent;
        this.layoutPlayerName = layoutPlayerName;
        this.layoutProgress = layoutProgress;
        this.layoutRefund = layoutRefund;
        this.layoutTerms = layoutTerms;
        this.laytExtras = laytExtras;
        this.laytSimilarItems = laytSimilarItems;
        this.listSimilarItems = listSimilarItems;
        this.rbCredFb = rbCredFb;
        this.rbCredGoo = rbCredGoo;
        this.rbCredVk = rbCredVk;
        this.rbCredX = rbCredX;
        this.rgAccType = rgAccType;
        this.textInstantRefundNote = textInstantRefundNote;
        this.textPlayerId = textPlayerId;
        this.tilFbEmail = tilFbEmail;
        this.tilFbPass = tilFbPass;
        this.tilMobiReq = tilMobiReq;
        this.tilMobiReq2 = tilMobiReq2;
        this.tilNameReq = tilNameReq;
        this.tilPidReq = tilPidReq;
        this.txtDetails = txtDetails;
        this.txtTerms = txtTerms;
        this.txtTitle = txtTitle;
    }

    /**
     * Narrows ViewBinding's View return type so callers get the RelativeLayout root without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used only so the inflater turns the root's layout attributes into
     * LayoutParams for that parent; attaching happens afterwards through addView, and only when
     * attachToParent is true, in which case parent must not be null or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than parent, which bind needs in order to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.act_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so a missing child still makes this throw
        // even though the root has already been added to parent.
        return bind(root);
    }

    /**
     * Checks the required children in a fixed order, and the first missing one ends the search;
     * for example, if every view up to layoutTerms is found but laytExtras is not, id holds
     * R.id.laytExtras at the break and the exception names laytExtras, never a view checked later.
     */
    @NonNull
    public static ActCheckoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets each failed check break out with id still holding the ID just
        // searched; getting through the whole block returns from inside it, so the code after the
        // block runs only on failure.
        missingId: {
            id = R.id.btnBuyNow;
            // findChildViewById searches the root's descendants but not the root itself and
            // returns null when no view has the ID; the type comes from the local variable, so a
            // view of another class under this ID fails with a ClassCastException rather than at
            // the null check.
            TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyNow == null) {
                break missingId;
            }

            // Every lookup follows this pattern, with id assigned before the search so that a
            // break leaves the failing ID behind for the message.
            id = R.id.btnBuyNowDisabled;
            TextView btnBuyNowDisabled = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyNowDisabled == null) {
                break missingId;
            }

            id = R.id.btnCharSupportInfo;
            LinearLayout btnCharSupportInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnCharSupportInfo == null) {
                break missingId;
            }

            id = R.id.btnRecoveryTut;
            TextView btnRecoveryTut = ViewBindings.findChildViewById(rootView, id);
            if (btnRecoveryTut == null) {
                break missingId;
            }

            id = R.id.btnTutLink;
            TextView btnTutLink = ViewBindings.findChildViewById(rootView, id);
            if (btnTutLink == null) {
                break missingId;
            }

            id = R.id.fieldBkupCode;
            TextInputEditText fieldBkupCode = ViewBindings.findChildViewById(rootView, id);
            if (fieldBkupCode == null) {
                break missingId;
            }

            id = R.id.fieldFbEmail;
            TextInputEditText fieldFbEmail = ViewBindings.findChildViewById(rootView, id);
            if (fieldFbEmail == null) {
                break missingId;
            }

            id = R.id.fieldFbPass;
            TextInputEditText fieldFbPass = ViewBindings.findChildViewById(rootView, id);
            if (fieldFbPass == null) {
                break missingId;
            }

            id = R.id.fieldInGameName;
            TextInputEditText fieldInGameName = ViewBindings.findChildViewById(rootView, id);
            if (fieldInGameName == null) {
                break missingId;
            }

            id = R.id.fieldMobiReq;
            TextInputEditText fieldMobiReq = ViewBindings.findChildViewById(rootView, id);
            if (fieldMobiReq == null) {
                break missingId;
            }

            id = R.id.fieldMobiReq2;
            TextInputEditText fieldMobiReq2 = ViewBindings.findChildViewById(rootView, id);
            if (fieldMobiReq2 == null) {
                break missingId;
            }

            id = R.id.fieldNameReq;
            TextInputEditText fieldNameReq = ViewBindings.findChildViewById(rootView, id);
            if (fieldNameReq == null) {
                break missingId;
            }

            id = R.id.fieldPaytmNoOrUpi;
            TextInputEditText fieldPaytmNoOrUpi = ViewBindings.findChildViewById(rootView, id);
            if (fieldPaytmNoOrUpi == null) {
                break missingId;
            }

            id = R.id.fieldPidReq;
            TextInputEditText fieldPidReq = ViewBindings.findChildViewById(rootView, id);
            if (fieldPidReq == null) {
                break missingId;
            }

            id = R.id.imgItem;
            ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
            if (imgItem == null) {
                break missingId;
            }

            id = R.id.layoutBkupCode;
            LinearLayout layoutBkupCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutBkupCode == null) {
                break missingId;
            }

            id = R.id.layoutImg;
            CardView layoutImg = ViewBindings.findChildViewById(rootView, id);
            if (layoutImg == null) {
                break missingId;
            }

            id = R.id.layoutLoginCred;
            LinearLayout layoutLoginCred = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoginCred == null) {
                break missingId;
            }

            // The root view itself is layoutParent, and findChildViewById skips the root, so it is
            // cast instead of searched for; a root that is not a RelativeLayout throws
            // ClassCastException here, before any later lookup.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.layoutPlayerName;
            LinearLayout layoutPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayerName == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            // Included layouts are found as plain View because only their own binding class knows
            // what type their root has.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Wraps the included view in its own binding; any exception thrown inside
            // LayoutProgressBinding.bind propagates from here, before the remaining lookups in
            // this method run.
            LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

            id = R.id.layoutRefund;
            LinearLayout layoutRefund = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefund == null) {
                break missingId;
            }

            id = R.id.layoutTerms;
            LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
            if (layoutTerms == null) {
                break missingId;
            }

            id = R.id.laytExtras;
            View laytExtras = ViewBindings.findChildViewById(rootView, id);
            if (laytExtras == null) {
                break missingId;
            }
            // Same as layoutProgress: the extras include is wrapped in LayoutExtrasBinding before
            // the lookups continue.
            LayoutExtrasBinding binding_laytExtras = LayoutExtrasBinding.bind(laytExtras);

            id = R.id.laytSimilarItems;
            LinearLayout laytSimilarItems = ViewBindings.findChildViewById(rootView, id);
            if (laytSimilarItems == null) {
                break missingId;
            }

            id = R.id.listSimilarItems;
            RecyclerView listSimilarItems = ViewBindings.findChildViewById(rootView, id);
            if (listSimilarItems == null) {
                break missingId;
            }

            // Each radio button is searched from the root, not through rgAccType, so the search
            // finds it at any depth below the root.
            id = R.id.rbCredFb;
            RadioButton rbCredFb = ViewBindings.findChildViewById(rootView, id);
            if (rbCredFb == null) {
                break missingId;
            }

            id = R.id.rbCredGoo;
            RadioButton rbCredGoo = ViewBindings.findChildViewById(rootView, id);
            if (rbCredGoo == null) {
                break missingId;
            }

            id = R.id.rbCredVk;
            RadioButton rbCredVk = ViewBindings.findChildViewById(rootView, id);
            if (rbCredVk == null) {
                break missingId;
            }

            id = R.id.rbCredX;
            RadioButton rbCredX = ViewBindings.findChildViewById(rootView, id);
            if (rbCredX == null) {
                break missingId;
            }

            id = R.id.rgAccType;
            RadioGroup rgAccType = ViewBindings.findChildViewById(rootView, id);
            if (rgAccType == null) {
                break missingId;
            }

            id = R.id.textInstantRefundNote;
            TextView textInstantRefundNote = ViewBindings.findChildViewById(rootView, id);
            if (textInstantRefundNote == null) {
                break missingId;
            }

            id = R.id.textPlayerId;
            TextView textPlayerId = ViewBindings.findChildViewById(rootView, id);
            if (textPlayerId == null) {
                break missingId;
            }

            id = R.id.tilFbEmail;
            TextInputLayout tilFbEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilFbEmail == null) {
                break missingId;
            }

            id = R.id.tilFbPass;
            TextInputLayout tilFbPass = ViewBindings.findChildViewById(rootView, id);
            if (tilFbPass == null) {
                break missingId;
            }

            id = R.id.tilMobiReq;
            TextInputLayout tilMobiReq = ViewBindings.findChildViewById(rootView, id);
            if (tilMobiReq == null) {
                break missingId;
            }

            id = R.id.tilMobiReq2;
            TextInputLayout tilMobiReq2 = ViewBindings.findChildViewById(rootView, id);
            if (tilMobiReq2 == null) {
                break missingId;
            }

            id = R.id.tilNameReq;
            TextInputLayout tilNameReq = ViewBindings.findChildViewById(rootView, id);
            if (tilNameReq == null) {
                break missingId;
            }

            id = R.id.tilPidReq;
            TextInputLayout tilPidReq = ViewBindings.findChildViewById(rootView, id);
            if (tilPidReq == null) {
                break missingId;
            }

            id = R.id.txtDetails;
            TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtDetails == null) {
                break missingId;
            }

            id = R.id.txtTerms;
            TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
            if (txtTerms == null) {
                break missingId;
            }

            // Last required view; once it is found, every field of the binding has a non-null
            // value.
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when every check passed; the root is cast again for the private
            // rootView, and the nested bindings, not the raw included views, go to the
            // constructor.
            return new ActCheckoutBinding((RelativeLayout) rootView, btnBuyNow, btnBuyNowDisabled,
                    btnCharSupportInfo, btnRecoveryTut, btnTutLink, fieldBkupCode, fieldFbEmail,
                    fieldFbPass, fieldInGameName, fieldMobiReq, fieldMobiReq2, fieldNameReq,
                    fieldPaytmNoOrUpi, fieldPidReq, imgItem, layoutBkupCode, layoutImg,
                    layoutLoginCred, layoutParent, layoutPlayerName, binding_layoutProgress,
                    layoutRefund, layoutTerms, binding_laytExtras, laytSimilarItems,
                    listSimilarItems, rbCredFb, rbCredGoo, rbCredVk, rbCredX, rgAccType,
                    textInstantRefundNote, textPlayerId, tilFbEmail, tilFbPass, tilMobiReq,
                    tilMobiReq2, tilNameReq, tilPidReq, txtDetails, txtTerms, txtTitle);
        }
        // Runs only after a break; getResourceName turns the numeric id into a name of the form
        // package:id/entry, so a missing txtTitle gives a message ending in package:id/txtTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps bind's @NonNull result true on every
        // return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
