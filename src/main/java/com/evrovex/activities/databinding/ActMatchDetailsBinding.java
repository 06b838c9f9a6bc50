/*
 * Holds typed references to the views of the match details layout, so callers use fields instead
 * of repeated id lookups. A caller either calls inflate, which builds the act_match_details layout
 * and passes its root to bind, or calls bind directly on a view tree it already has. bind looks up
 * each required id under the root in a fixed order. It then either returns a binding with every
 * view field filled or throws an exception naming the first id it could not find. The binding
 * keeps no other state: its final fields refer to the views in the tree, so changes made through
 * them show on screen.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActMatchDetailsBinding implements ViewBinding {
    /**
     * The top of the inflated tree, kept private and exposed only through getRoot; bind casts the
     * view it receives to RelativeLayout, so a layout whose root is some other type fails with a
     * ClassCastException before any binding exists.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * btnJoin, btnJoinDisabled and btnJoinNoSlots are three separate containers, all required by
     * bind. This class never changes their visibility, so deciding which one the user sees is left
     * to the code that holds the binding.
     */
    @NonNull
    public final LinearLayout btnJoin;

    @NonNull
    public final LinearLayout btnJoinDisabled;

    @NonNull
    public final LinearLayout btnJoinNoSlots;

    @NonNull
    public final TextView btnLeaderboard;

    @NonNull
    public final LinearLayout btnRoomDetails;

    @NonNull
    public final LinearLayout btnWatchMatch;

    @NonNull
    public final TextView btnWinnings;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final LinearLayout layoutDesc;

    @NonNull
    public final LinearLayout layoutErr;

    @NonNull
    public final LinearLayout layoutKillPrize;

    @NonNull
    public final LinearLayout layoutLeaderboard;

    /**
     * Typed as CardView, not as a progress widget, so callers that show or hide loading work on
     * this card as a whole.
     */
    @NonNull
    public final CardView layoutProgressBar;

    @NonNull
    public final LinearLayout layoutRankPrize;

    @NonNull
    public final LinearLayout layoutWinnings;

    @NonNull
    public final LinearLayout laytActionBtns;

    @NonNull
    public final LinearLayout laytJoiningNo;

    @NonNull
    public final LinearLayout laytMatchEnded;

    @NonNull
    public final LinearLayout laytMatchStarted;

    /**
     * Not found by id: bind fills this with the root view itself, so laytParent and getRoot()
     * return the same object.
     */
    @NonNull
    public final RelativeLayout laytParent;

    @NonNull
    public final RecyclerView listLeaderboard;

    @NonNull
    public final RecyclerView listWinnings;

    @NonNull
    public final ProgressBar progBarSpots;

    @NonNull
    public final ProgressBar progressLeaderboard;

    @NonNull
    public final TextView stripLeaderboard;

    /**
     * Declared as a plain View, unlike the TextView stripLeaderboard, so only View methods are
     * available on it without a cast.
     */
    @NonNull
    public final View stripWinnings;

    @NonNull
    public final TextView textErr;

    @NonNull
    public final TextView textKillPrize;

    @NonNull
    public final TextView textKillPrizeEg;

    @NonNull
    public final TextView textToolbarTitle;

    @NonNull
    public final TextView textTotalPlayers;

    @NonNull
    public final TextView textTotalRankPrize;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView txtEntryFee;

    @NonNull
    public final TextView txtJoiningNo;

    @NonNull
    public final TextView txtMap;

    @NonNull
    public final TextView txtMatchDate;

    @NonNull
    public final TextView txtMatchId;

    @NonNull
    public final TextView txtMatchTime;

    @NonNull
    public final TextView txtMode;

    @NonNull
    public final TextView txtPrizePool;

    @NonNull
    public final TextView txtSlotsLeft;

    @NonNull
    public final TextView txtTotalSlots;

    @NonNull
    public final TextView txtType;

    @NonNull
    public final WebView wvDesc;

    /**
     * Private, so bind is the only way to build an instance, and each argument has already been
     * checked for null there. The parameter order must match the argument order at the end of bind
     * exactly, because many neighbouring parameters share a type and a swap would still compile.
     */
    private ActMatchDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout btnJoin, @NonNull LinearLayout btnJoinDisabled,
            @NonNull LinearLayout btnJoinNoSlots, @NonNull TextView btnLeaderboard,
            @NonNull LinearLayout btnRoomDetails, @NonNull LinearLayout btnWatchMatch,
            @NonNull TextView btnWinnings, @NonNull ImageView imgType, @NonNull LinearLayout layoutDesc,
            @NonNull LinearLayout layoutErr, @NonNull LinearLayout layoutKillPrize,
            @NonNull LinearLayout layoutLeaderboard, @NonNull CardView layoutProgressBar,
            @NonNull LinearLayout layoutRankPrize, @NonNull LinearLayout layoutWinnings,
            @NonNull LinearLayout laytActionBtns, @NonNull LinearLayout laytJoiningNo,
            @NonNull LinearLayout laytMatchEnded, @NonNull LinearLayout laytMatchStarted,
            @NonNull RelativeLayout laytParent, @NonNull RecyclerView listLeaderboard,
            @NonNull RecyclerView listWinnings, @NonNull ProgressBar progBarSpots,
            @NonNull ProgressBar progressLeaderboard, @NonNull TextView stripLeaderboard,
            @NonNull View stripWinnings, @NonNull TextView textErr, @NonNull TextView textKillPrize,
            @NonNull TextView textKillPrizeEg, @NonNull TextView textToolbarTitle,
            @NonNull TextView textTotalPlayers, @NonNull TextView textTotalRankPrize,
            @NonNull LinearLayout toolbar, @NonNull TextView txtEntryFee, @NonNull TextView txtJoiningNo,
            @NonNull TextView txtMap, @NonNull TextView txtMatchDate, @NonNull TextView txtMatchId,
            @NonNull TextView txtMatchTime, @NonNull TextView txtMode, @NonNull TextView txtPrizePool,
            @NonNull TextView txtSlotsLeft, @NonNull TextView txtTotalSlots, @NonNull TextView txtType,
            @NonNull WebView wvDesc) {
        // Each assignment copies a reference only; the binding and the view tree share the same
        // view objects.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnJoin = btnJoin;
        this.btnJoinDisabled = btnJoinDisabled;
        this.btnJoinNoSlots = btnJoinNoSlots;
        this.btnLeaderboard = btnLeaderboard;
        this.btnRoomDetails = btnRoomDetails;
        this.btnWatchMatch = btnWatchMatch;
        this.btnWinnings = btnWinnings;
        this.imgType = imgType;
        this.layoutDesc = layoutDesc;
        this.layoutErr = layoutErr;
        this.layoutKillPrize = layoutKillPrize;
        this.layoutLeaderboard = layoutLeaderboard;
        this.layoutProgressBar = layoutProgressBar;
        this.layoutRankPrize = layoutRankPrize;
        this.layoutWinnings = layoutWinnings;
        this.laytActionBtns = laytActionBtns;
        this.laytJoiningNo = laytJoiningNo;
        this.laytMatchEnded = laytMatchEnded;
        this.laytMatchStarted = laytMatchStarted;
        // Receives the same object as rootView, because bind passes the cast root for both.
        this.laytParent = laytParent;
        this.listLeaderboard = listLeaderboard;
        this.listWinnings = listWinnings;
        this.progBarSpots = progBarSpots;
        this.progressLeaderboard = progressLeaderboard;
        this.stripLeaderboard = stripLeaderboard;
        this.stripWinnings = stripWinnings;
        this.textErr = textErr;
        this.textKillPrize = textKillPrize;
        this.textKillPrizeEg = textKillPrizeEg;
        this.textToolbarTitle = textToolbarTitle;
        this.textTotalPlayers = textTotalPlayers;
        this.textTotalRankPrize = textTotalRankPrize;
        this.toolbar = toolbar;
        this.txtEntryFee = txtEntryFee;
        this.txtJoiningNo = txtJoiningNo;
        this.txtMap = txtMap;
        this.txtMatchDate = txtMatchDate;
        this.txtMatchId = txtMatchId;
        this.txtMatchTime = txtMatchTime;
        this.txtMode = txtMode;
        this.txtPrizePool = txtPrizePool;
        this.txtSlotsLeft = txtSlotsLeft;
        this.txtTotalSlots = txtTotalSlots;
        this.txtType = txtType;
        this.wvDesc = wvDesc;
    }

    /**
     * Satisfies the ViewBinding contract: this is the view a caller hands to setContentView or
     * adds to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching. Layout parameters of
     * the root then come only from the layout file, with no parent to resolve them against.
     */
    @NonNull
    public static ActMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, since parent.addView is called on it
     * directly. When parent is given but the flag is false, the parent is used only to build
     * suitable layout parameters, and the caller adds the root later.
     */
    @NonNull
    public static ActMatchDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater so that it returns the layout root itself rather
        // than the parent; attaching is then done by hand below, and bind gets the right view
        // either way.
        View root = inflater.inflate(R.layout.act_match_details, parent, false);
        if (attachToParent) {
            // Adds the root only after inflation, so the root already carries layout parameters
            // made for this parent.
            parent.addView(root);
        }
        // Every view is looked up before the binding is returned, so an inflated layout that lacks
        // a required id throws here rather than later in the caller.
        return bind(root);
    }

    /**
     * Can also be called on a root that was inflated elsewhere. It walks a fixed list of ids; each
     * lookup result must be non-null before the next one starts, and only when all are found does
     * it build the binding.
     */
    @NonNull
    public static ActMatchDetailsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The labelled block gives one exit path for every missing view: a break skips the return
        // and lands on the exception code after the block, with id still holding the id of the
        // failed lookup.
        missingId: {
            // The order of these lookups decides which id is reported. For example, if both
            // btnJoin and txtMap are absent, the exception names btnJoin, because its check comes
            // earlier and the block stops at the first null.
            id = R.id.btnBack;
            // ViewBindings.findChildViewById searches the views under the root, not the root
            // itself, and returns null when nothing with this id is found there.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnJoin;
            LinearLayout btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.btnJoinDisabled;
            LinearLayout btnJoinDisabled = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinDisabled == null) {
                break missingId;
            }

            id = R.id.btnJoinNoSlots;
            LinearLayout btnJoinNoSlots = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinNoSlots == null) {
                break missingId;
            }

            id = R.id.btnLeaderboard;
            TextView btnLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (btnLeaderboard == null) {
                break missingId;
            }

            id = R.id.btnRoomDetails;
            LinearLayout btnRoomDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnRoomDetails == null) {
                break missingId;
            }

            id = R.id.btnWatchMatch;
            LinearLayout btnWatchMatch = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchMatch == null) {
                break missingId;
            }

            id = R.id.btnWinnings;
            TextView btnWinnings = ViewBindings.findChildViewById(rootView, id);
            if (btnWinnings == null) {
                break missingId;
            }

            id = R.id.imgType;
            ImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            id = R.id.layoutDesc;
            LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
            if (layoutDesc == null) {
                break missingId;
            }

            id = R.id.layoutErr;
            LinearLayout layoutErr = ViewBindings.findChildViewById(rootView, id);
            if (layoutErr == null) {
                break missingId;
            }

            id = R.id.layoutKillPrize;
            LinearLayout layoutKillPrize = ViewBindings.findChildViewById(rootView, id);
            if (layoutKillPrize == null) {
                break missingId;
            }

            id = R.id.layoutLeaderboard;
            LinearLayout layoutLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeaderboard == null) {
                break missingId;
            }

            id = R.id.layoutProgressBar;
            CardView layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressBar == null) {
                break missingId;
            }

            id = R.id.layoutRankPrize;
            LinearLayout layoutRankPrize = ViewBindings.findChildViewById(rootView, id);
            if (layoutRankPrize == null) {
                break missingId;
            }

            id = R.id.layoutWinnings;
            LinearLayout layoutWinnings = ViewBindings.findChildViewById(rootView, id);
            if (layoutWinnings == null) {
                break missingId;
            }

            id = R.id.laytActionBtns;
            LinearLayout laytActionBtns = ViewBindings.findChildViewById(rootView, id);
            if (laytActionBtns == null) {
                break missingId;
            }

            id = R.id.laytJoiningNo;
            LinearLayout laytJoiningNo = ViewBindings.findChildViewById(rootView, id);
            if (laytJoiningNo == null) {
                break missingId;
            }

            id = R.id.laytMatchEnded;
            LinearLayout laytMatchEnded = ViewBindings.findChildViewById(rootView, id);
            if (laytMatchEnded == null) {
                break missingId;
            }

            id = R.id.laytMatchStarted;
            LinearLayout laytMatchStarted = ViewBindings.findChildViewById(rootView, id);
            if (laytMatchStarted == null) {
                break missingId;
            }

            // The root is cast instead of looked up, because a search under the root cannot return
            // the root. This step never breaks out of the block.
            RelativeLayout laytParent = (RelativeLayout) rootView;

            id = R.id.listLeaderboard;
            RecyclerView listLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (listLeaderboard == null) {
                break missingId;
            }

            id = R.id.listWinnings;
            RecyclerView listWinnings = ViewBindings.findChildViewById(rootView, id);
            if (listWinnings == null) {
                break missingId;
            }

            id = R.id.progBarSpots;
            ProgressBar progBarSpots = ViewBindings.findChildViewById(rootView, id);
            if (progBarSpots == null) {
                break missingId;
            }

            id = R.id.progressLeaderboard;
            ProgressBar progressLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (progressLeaderboard == null) {
                break missingId;
            }

            id = R.id.stripLeaderboard;
            TextView stripLeaderboard = ViewBindings.findChildViewById(rootView, id);
            if (stripLeaderboard == null) {
                break missingId;
            }

            id = R.id.stripWinnings;
            // Found with the same lookup as the others; only the declared type differs, so any
            // view class with this id satisfies the check.
            View stripWinnings = ViewBindings.findChildViewById(rootView, id);
            if (stripWinnings == null) {
                break missingId;
            }

            id = R.id.textErr;
            TextView textErr = ViewBindings.findChildViewById(rootView, id);
            if (textErr == null) {
                break missingId;
            }

            id = R.id.textKillPrize;
            TextView textKillPrize = ViewBindings.findChildViewById(rootView, id);
            if (textKillPrize == null) {
                break missingId;
            }

            id = R.id.textKillPrizeEg;
            TextView textKillPrizeEg = ViewBindings.findChildViewById(rootView, id);
            if (textKillPrizeEg == null) {
                break missingId;
            }

            id = R.id.textToolbarTitle;
            TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (textToolbarTitle == null) {
                break missingId;
            }

            id = R.id.textTotalPlayers;
            TextView textTotalPlayers = ViewBindings.findChildViewById(rootView, id);
            if (textTotalPlayers == null) {
                break missingId;
            }

            id = R.id.textTotalRankPrize;
            TextView textTotalRankPrize = ViewBindings.findChildViewById(rootView, id);
            if (textTotalRankPrize == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtEntryFee;
            TextView txtEntryFee = ViewBindings.findChildViewById(rootView, id);
            if (txtEntryFee == null) {
                break missingId;
            }

            id = R.id.txtJoiningNo;
            TextView txtJoiningNo = ViewBindings.findChildViewById(rootView, id);
            if (txtJoiningNo == null) {
                break missingId;
            }

            id = R.id.txtMap;
            TextView txtMap = ViewBindings.findChildViewById(rootView, id);
            if (txtMap == null) {
                break missingId;
            }

            id = R.id.txtMatchDate;
            TextView txtMatchDate = ViewBindings.findChildViewById(rootView, id);
            if (txtMatchDate == null) {
                break missingId;
            }

            id = R.id.txtMatchId;
            TextView txtMatchId = ViewBindings.findChildViewById(rootView, id);
            if (txtMatchId == null) {
                break missingId;
            }

            id = R.id.txtMatchTime;
            TextView txtMatchTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMatchTime == null) {
                break missingId;
            }

            id = R.id.txtMode;
            TextView txtMode = ViewBindings.findChildViewById(rootView, id);
            if (txtMode == null) {
                break missingId;
            }

            id = R.id.txtPrizePool;
            TextView txtPrizePool = ViewBindings.findChildViewById(rootView, id);
            if (txtPrizePool == null) {
                break missingId;
            }

            id = R.id.txtSlotsLeft;
            TextView txtSlotsLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtSlotsLeft == null) {
                break missingId;
            }

            id = R.id.txtTotalSlots;
            TextView txtTotalSlots = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalSlots == null) {
                break missingId;
            }

            id = R.id.txtType;
            TextView txtType = ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            // Last lookup; when it succeeds, every local passed to the constructor below is known
            // to be non-null.
            id = R.id.wvDesc;
            WebView wvDesc = ViewBindings.findChildViewById(rootView, id);
            if (wvDesc == null) {
                break missingId;
            }

            // The root is cast a second time here for the rootView argument. The cast and
            // laytParent refer to the same object, so both fields end up pointing at one view.
            return new ActMatchDetailsBinding((RelativeLayout) rootView, btnBack, btnJoin, btnJoinDisabled,
                    btnJoinNoSlots, btnLeaderboard, btnRoomDetails, btnWatchMatch, btnWinnings, imgType, layoutDesc,
                    layoutErr, layoutKillPrize, layoutLeaderboard, layoutProgressBar, layoutRankPrize, layoutWinnings,
                    laytActionBtns, laytJoiningNo, laytMatchEnded, laytMatchStarted, laytParent, listLeaderboard,
                    listWinnings, progBarSpots, progressLeaderboard, stripLeaderboard, stripWinnings, textErr,
                    textKillPrize, textKillPrizeEg, textToolbarTitle, textTotalPlayers, textTotalRankPrize, toolbar,
                    txtEntryFee, txtJoiningNo, txtMap, txtMatchDate, txtMatchId, txtMatchTime, txtMode, txtPrizePool,
                    txtSlotsLeft, txtTotalSlots, txtType, wvDesc);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // "package:id/name" form, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so a layout missing a
        // required view fails at bind time with a readable cause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
