/*
 * Holds typed references to the views of the act_game layout so an activity can reach them without
 * its own findViewById calls. Either inflate method builds the view tree from R.layout.act_game
 * and hands its root to bind. bind looks up every required id under that root, stops at the first
 * one it cannot find and throws a NullPointerException naming it. When all lookups succeed, bind
 * passes the root and each found view to the private constructor, which stores them in final
 * fields that are never reassigned. getRoot returns the same RelativeLayout that layoutParent
 * holds.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrovex.activities.R;

/**
 * The class is final and can only be built through bind, so every instance has passed every lookup
 * and none of its fields is null. It holds no listeners or state beyond these references, and each
 * instance belongs to one view tree.
 */
public final class ActGameBinding implements ViewBinding {
    /**
     * This field is private and exposed only through getRoot. It is the very object bind also
     * stores in layoutParent, so a change made through either one reaches the same view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnAddBal;

    /**
     * This field is typed as a plain View, so only View methods are available on it. bind accepts
     * whatever view class the layout declares at this id.
     */
    @NonNull
    public final View btnBetHeadsDisabled;

    @NonNull
    public final View btnBetHeadsEnabled;

    @NonNull
    public final View btnBetTailsDisabled;

    @NonNull
    public final View btnBetTailsEnabled;

    /**
     * This field is a RelativeLayout despite its btn prefix. The layout must declare a
     * RelativeLayout or a subclass at this id, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout btnWallet;

    @NonNull
    public final ImageView imgHeadsDisabled;

    @NonNull
    public final ImageView imgHeadsEnabled;

    @NonNull
    public final ImageView imgTailsDisabled;

    @NonNull
    public final ImageView imgTailsEnabled;

    /**
     * bind looks this field up under the id img_title_winner_heads, so the field name and the id
     * name differ. Renaming the id in the layout breaks the R.id reference in bind until that
     * reference is updated too.
     */
    @NonNull
    public final ImageView imgTitleWinnerHeads;

    @NonNull
    public final ImageView imgTitleWinnerTails;

    @NonNull
    public final LinearLayout layoutAlertCredit;

    @NonNull
    public final LinearLayout layoutAlertDebit;

    @NonNull
    public final RelativeLayout layoutBetSubmittingProgress;

    @NonNull
    public final LinearLayout layoutBettingCoins;

    @NonNull
    public final LinearLayout layoutHeads;

    /**
     * This field is a ProgressBar despite its layout prefix. The layout must hold a ProgressBar or
     * a subclass at this id, or bind throws a ClassCastException on assignment.
     */
    @NonNull
    public final ProgressBar layoutMainProgress;

    @NonNull
    public final RelativeLayout layoutMainViews;

    @NonNull
    public final RelativeLayout layoutNextRoundLoadingProgress;

    /**
     * bind does not find this field by id. It takes it from the root by a cast, so it is always
     * the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final RelativeLayout layoutResultLoadingProgress;

    @NonNull
    public final LinearLayout layoutTails;

    @NonNull
    public final RecyclerView listGameResults;

    @NonNull
    public final ProgressBar progBarBetting;

    /**
     * This field needs the shimmer library's ShimmerFrameLayout at its id. A plain FrameLayout
     * there would fail the typed assignment in bind.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerHeads;

    @NonNull
    public final ShimmerFrameLayout shimmerTails;

    @NonNull
    public final TextView txtAlertCredit;

    @NonNull
    public final TextView txtAlertDebit;

    @NonNull
    public final TextView txtBetAddedHeads;

    @NonNull
    public final TextView txtBetAddedTails;

    @NonNull
    public final TextView txtBetAmnt10;

    @NonNull
    public final TextView txtBetAmnt100;

    @NonNull
    public final TextView txtBetAmnt1000;

    /**
     * The Chkd fields are declared in the order 1000, 100, 10, unlike the 10, 100, 1000 order of
     * the plain amount fields. The constructor parameters and bind's arguments follow this same
     * order. Because all of them are TextView, a swapped position would still compile but would
     * wire a field to the wrong view.
     */
    @NonNull
    public final TextView txtBetAmnt1000Chkd;

    @NonNull
    public final TextView txtBetAmnt100Chkd;

    @NonNull
    public final TextView txtBetAmnt10Chkd;

    @NonNull
    public final TextView txtBetAmnt20;

    @NonNull
    public final TextView txtBetAmnt20Chkd;

    @NonNull
    public final TextView txtBetAmnt50;

    @NonNull
    public final TextView txtBetAmnt50Chkd;

    @NonNull
    public final TextView txtBettingClosed;

    @NonNull
    public final TextView txtBettingOpen;

    @NonNull
    public final TextView txtCurrentRound;

    /**
     * This field is an ImageView despite its txt prefix, so TextView methods such as setText are
     * not available on it. The layout must hold an ImageView at this id.
     */
    @NonNull
    public final ImageView txtHeadsDisabled;

    @NonNull
    public final ImageView txtHeadsEnabled;

    @NonNull
    public final TextView txtPlaceBetHeads;

    @NonNull
    public final TextView txtPlaceBetTails;

    @NonNull
    public final ImageView txtTailsDisabled;

    @NonNull
    public final ImageView txtTailsEnabled;

    @NonNull
    public final TextView txtTotalBetsHeads;

    @NonNull
    public final TextView txtTotalBetsTails;

    @NonNull
    public final TextView txtWalBal;

    private ActGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddBal,
            @NonNull View btnBetHeadsDisabled, @NonNull View btnBetHeadsEnabled,
            @NonNull View btnBetTailsDisabled, @NonNull View btnBetTailsEnabled,
            @NonNull RelativeLayout btnWallet, @NonNull ImageView imgHeadsDisabled,
            @NonNull ImageView imgHeadsEnabled, @NonNull ImageView imgTailsDisabled,
            @NonNull ImageView imgTailsEnabled, @NonNull ImageView imgTitleWinnerHeads,
            @NonNull ImageView imgTitleWinnerTails, @NonNull LinearLayout layoutAlertCredit,
            @NonNull LinearLayout layoutAlertDebit, @NonNull RelativeLayout layoutBetSubmittingProgress,
            @NonNull LinearLayout layoutBettingCoins, @NonNull LinearLayout layoutHeads,
            @NonNull ProgressBar layoutMainProgress, @NonNull RelativeLayout layoutMainViews,
            @NonNull RelativeLayout layoutNextRoundLoadingProgress,
            @NonNull RelativeLayout layoutParent,
            @NonNull RelativeLayout layoutResultLoadingProgress, @NonNull LinearLayout layoutTails,
            @NonNull RecyclerView listGameResults, @NonNull ProgressBar progBarBetting,
            @NonNull ShimmerFrameLayout shimmerHeads, @NonNull ShimmerFrameLayout shimmerTails,
            @NonNull TextView txtAlertCredit, @NonNull TextView txtAlertDebit,
            @NonNull TextView txtBetAddedHeads, @NonNull TextView txtBetAddedTails,
            @NonNull TextView txtBetAmnt10, @NonNull TextView txtBetAmnt100,
            @NonNull TextView txtBetAmnt1000, @NonNull TextView txtBetAmnt1000Chkd,
            @NonNull TextView txtBetAmnt100Chkd, @NonNull TextView txtBetAmnt10Chkd,
            @NonNull TextView txtBetAmnt20, @NonNull TextView txtBetAmnt20Chkd,
            @NonNull TextView txtBetAmnt50, @NonNull TextView txtBetAmnt50Chkd,
            @NonNull TextView txtBettingClosed, @NonNull TextView txtBettingOpen,
            @NonNull TextView txtCurrentRound, @NonNull ImageView txtHeadsDisabled,
            @NonNull ImageView txtHeadsEnabled, @NonNull TextView txtPlaceBetHeads,
            @NonNull TextView txtPlaceBetTails, @NonNull ImageView txtTailsDisabled,
            @NonNull ImageView txtTailsEnabled, @NonNull TextView txtTotalBetsHeads,
            @NonNull TextView txtTotalBetsTails, @NonNull TextView txtWalBal) {
        // These lines only copy references. No view is inspected or changed, so building a binding
        // has no effect on the view tree.
        this.rootView = rootView;
        this.btnAddBal = btnAddBal;
        this.btnBetHeadsDisabled = btnBetHeadsDisabled;
        this.btnBetHeadsEnabled = btnBetHeadsEnabled;
        this.btnBetTailsDisabled = btnBetTailsDisabled;
        this.btnBetTailsEnabled = btnBetTailsEnabled;
        this.btnWallet = btnWallet;
        this.imgHeadsDisabled = imgHeadsDisabled;
        this.imgHeadsEnabled = imgHeadsEnabled;
        this.imgTailsDisabled = imgTailsDisabled;
        this.imgTailsEnabled = imgTailsEnabled;
        this.imgTitleWinnerHeads = imgTitleWinnerHeads;
        this.imgTitleWinnerTails = imgTitleWinnerTails;
        this.layoutAlertCredit = layoutAlertCredit;
        this.layoutAlertDebit = layoutAlertDebit;
        this.layoutBetSubmittingProgress = layoutBetSubmittingProgress;
        this.layoutBettingCoins = layoutBettingCoins;
        this.layoutHeads = layoutHeads;
        this.layoutMainProgress = layoutMainProgress;
        this.layoutMainViews = layoutMainViews;
        this.layoutNextRoundLoadingProgress = layoutNextRoundLoadingProgress;
        this.layoutParent = layoutParent;
        this.layoutResultLoadingProgress = layoutResultLoadingProgress;
        this.layoutTails = layoutTails;
        this.listGameResults = listGameResults;
        this.progBarBetting = progBarBetting;
        this.shimmerHeads = shimmerHeads;
        this.shimmerTails = shimmerTails;
        this.txtAlertCredit = txtAlertCredit;
        this.txtAlertDebit = txtAlertDebit;
        this.txtBetAddedHeads = txtBetAddedHeads;
        this.txtBetAddedTails = txtBetAddedTails;
        this.txtBetAmnt10 = txtBetAmnt10;
        this.txtBetAmnt100 = txtBetAmnt100;
        this.txtBetAmnt1000 = txtBetAmnt1000;
        this.txtBetAmnt1000Chkd = txtBetAmnt1000Chkd;
        this.txtBetAmnt100Chkd = txtBetAmnt100Chkd;
        this.txtBetAmnt10Chkd = txtBetAmnt10Chkd;
        this.txtBetAmnt20 = txtBetAmnt20;
        this.txtBetAmnt20Chkd = txtBetAmnt20Chkd;
        this.txtBetAmnt50 = txtBetAmnt50;
        this.txtBetAmnt50Chkd = txtBetAmnt50Chkd;
        this.txtBettingClosed = txtBettingClosed;
        this.txtBettingOpen = txtBettingOpen;
        this.txtCurrentRound = txtCurrentRound;
        this.txtHeadsDisabled = txtHeadsDisabled;
        this.txtHeadsEnabled = txtHeadsEnabled;
        this.txtPlaceBetHeads = txtPlaceBetHeads;
        this.txtPlaceBetTails = txtPlaceBetTails;
        this.txtTailsDisabled = txtTailsDisabled;
        this.txtTailsEnabled = txtTailsEnabled;
        this.txtTotalBetsHeads = txtTotalBetsHeads;
        this.txtTotalBetsTails = txtTotalBetsTails;
        this.txtWalBal = txtWalBal;
    }

    /**
     * This method meets the ViewBinding contract with the narrower RelativeLayout return type.
     * Every call returns the same instance, the one that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This method inflates with no parent and attaches nothing. The root's layout_ attributes
     * therefore get no LayoutParams from a container, and the caller must place the returned root
     * itself for it to appear.
     */
    @NonNull
    public static ActGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, addView throws a NullPointerException after inflation has already run.
     */
    @NonNull
    public static ActGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // This call always inflates with attachToRoot false, even when the caller asks to attach.
        // With true, LayoutInflater would return the parent rather than the new root, and bind
        // needs the RelativeLayout root. Passing parent still lets the inflater build LayoutParams
        // of the parent's type from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.act_game, parent, false);
        if (attachToParent) {
            // The root is attached only after inflation has finished, so it joins parent with
            // those LayoutParams. bind runs afterward, so if a view is missing, the exception is
            // thrown while the root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This method works on any view whose subtree holds these ids, not only one that came from
     * inflate. The search covers only views below rootView, so rootView itself is never matched by
     * id and must be the RelativeLayout root. The lookup order is fixed, so when several views are
     * missing the exception names the first one in that order. For example, if both btnAddBal and
     * txtWalBal are absent, only btnAddBal's name appears.
     */
    @NonNull
    public static ActGameBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup. After a break it still holds the id that failed,
        // which is the only thing the failure path reads.
        int id;
        // Each failed lookup breaks out of this labeled block to the throwing code below. Success
        // returns from inside the block, so that code runs only on failure.
        missingId: {
            id = R.id.btnAddBal;
            // findChildViewById's result type is inferred from the variable it is assigned to. A
            // view of another class at this id therefore throws a ClassCastException here instead
            // of being reported as missing.
            ImageView btnAddBal = ViewBindings.findChildViewById(rootView, id);
            if (btnAddBal == null) {
                break missingId;
            }

            id = R.id.btnBetHeadsDisabled;
            View btnBetHeadsDisabled = ViewBindings.findChildViewById(rootView, id);
            if (btnBetHeadsDisabled == null) {
                break missingId;
            }

            id = R.id.btnBetHeadsEnabled;
            View btnBetHeadsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (btnBetHeadsEnabled == null) {
                break missingId;
            }

            id = R.id.btnBetTailsDisabled;
            View btnBetTailsDisabled = ViewBindings.findChildViewById(rootView, id);
            if (btnBetTailsDisabled == null) {
                break missingId;
            }

            id = R.id.btnBetTailsEnabled;
            View btnBetTailsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (btnBetTailsEnabled == null) {
                break missingId;
            }

            id = R.id.btnWallet;
            RelativeLayout btnWallet = ViewBindings.findChildViewById(rootView, id);
            if (btnWallet == null) {
                break missingId;
            }

            id = R.id.imgHeadsDisabled;
            ImageView imgHeadsDisabled = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadsDisabled == null) {
                break missingId;
            }

            id = R.id.imgHeadsEnabled;
            ImageView imgHeadsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadsEnabled == null) {
                break missingId;
            }

            id = R.id.imgTailsDisabled;
            ImageView imgTailsDisabled = ViewBindings.findChildViewById(rootView, id);
            if (imgTailsDisabled == null) {
                break missingId;
            }

            id = R.id.imgTailsEnabled;
            ImageView imgTailsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (imgTailsEnabled == null) {
                break missingId;
            }

            // This id is spelled with underscores, unlike the camelCase ids around it, so the R.id
            // reference must keep that spelling.
            id = R.id.img_title_winner_heads;
            ImageView imgTitleWinnerHeads = ViewBindings.findChildViewById(rootView, id);
            if (imgTitleWinnerHeads == null) {
                break missingId;
            }

            id = R.id.img_title_winner_tails;
            ImageView imgTitleWinnerTails = ViewBindings.findChildViewById(rootView, id);
            if (imgTitleWinnerTails == null) {
                break missingId;
            }

            id = R.id.layoutAlertCredit;
            LinearLayout layoutAlertCredit = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlertCredit == null) {
                break missingId;
            }

            id = R.id.layoutAlertDebit;
            LinearLayout layoutAlertDebit = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlertDebit == null) {
                break missingId;
            }

            id = R.id.layoutBetSubmittingProgress;
            RelativeLayout layoutBetSubmittingProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutBetSubmittingProgress == null) {
                break missingId;
            }

            id = R.id.layoutBettingCoins;
            LinearLayout layoutBettingCoins = ViewBindings.findChildViewById(rootView, id);
            if (layoutBettingCoins == null) {
                break missingId;
            }

            id = R.id.layoutHeads;
            LinearLayout layoutHeads = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeads == null) {
                break missingId;
            }

            id = R.id.layoutMainProgress;
            ProgressBar layoutMainProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainProgress == null) {
                break missingId;
            }

            id = R.id.layoutMainViews;
            RelativeLayout layoutMainViews = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainViews == null) {
                break missingId;
            }

            id = R.id.layoutNextRoundLoadingProgress;
            RelativeLayout layoutNextRoundLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutNextRoundLoadingProgress == null) {
                break missingId;
            }

            // layoutParent is the root itself, so it is cast rather than searched for, because the
            // search only covers descendants. The cast comes after the earlier lookups, so a
            // missing earlier id is reported before a root of the wrong class would throw a
            // ClassCastException.
            RelativeLayout layoutParent = (RelativeLayout) rootView;

            id = R.id.layoutResultLoadingProgress;
            RelativeLayout layoutResultLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutResultLoadingProgress == null) {
                break missingId;
            }

            id = R.id.layoutTails;
            LinearLayout layoutTails = ViewBindings.findChildViewById(rootView, id);
            if (layoutTails == null) {
                break missingId;
            }

            id = R.id.listGameResults;
            RecyclerView listGameResults = ViewBindings.findChildViewById(rootView, id);
            if (listGameResults == null) {
                break missingId;
            }

            id = R.id.progBarBetting;
            ProgressBar progBarBetting = ViewBindings.findChildViewById(rootView, id);
            if (progBarBetting == null) {
                break missingId;
            }

            id = R.id.shimmerHeads;
            ShimmerFrameLayout shimmerHeads = ViewBindings.findChildViewById(rootView, id);
            if (shimmerHeads == null) {
                break missingId;
            }

            id = R.id.shimmerTails;
            ShimmerFrameLayout shimmerTails = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTails == null) {
                break missingId;
            }

            id = R.id.txtAlertCredit;
            TextView txtAlertCredit = ViewBindings.findChildViewById(rootView, id);
            if (txtAlertCredit == null) {
                break missingId;
            }

            id = R.id.txtAlertDebit;
            TextView txtAlertDebit = ViewBindings.findChildViewById(rootView, id);
            if (txtAlertDebit == null) {
                break missingId;
            }

            id = R.id.txtBetAddedHeads;
            TextView txtBetAddedHeads = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAddedHeads == null) {
                break missingId;
            }

            id = R.id.txtBetAddedTails;
            TextView txtBetAddedTails = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAddedTails == null) {
                break missingId;
            }

            // Each amount view has its own id and lookup, and no loop or array ties the number in
            // a name to a value. Adding another amount needs its own field, parameter and lookup
            // here.
            id = R.id.txtBetAmnt10;
            TextView txtBetAmnt10 = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAmnt10 == null) {
                break missingId;
            }

            id = R.id.txtBetAmnt100;
            TextView txtBetAmnt100 = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAmnt100 == null) {
                break missingId;
            }

            id = R.id.txtBetAmnt1000;
            TextView txtBetAmnt1000 = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAmnt1000 == null) {
                break missingId;
            }

            // The Chkd lookups run in the order 1000, 100, 10. This matches the field and
            // parameter order rather than the numeric order used for the plain amounts just above.
            id = R.id.txtBetAmnt1000Chkd;
            TextView txtBetAmnt1000Chkd = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAmnt1000Chkd == null) {
                break missingId;
            }

            id = R.id.txtBetAmnt100Chkd;
            TextView txtBetAmnt100Chkd = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAmnt100Chkd == null) {
                break missingId;
            }

            id = R.id.txtBetAmnt10Chkd;
            TextView txtBetAmnt10Chkd = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAmnt10Chkd == null) {
                break missingId;
            }

            id = R.id.txtBetAmnt20;
            TextView txtBetAmnt20 = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAmnt20 == null) {
                break missingId;
            }

            id = R.id.txtBetAmnt20Chkd;
            TextView txtBetAmnt20Chkd = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAmnt20Chkd == null) {
                break missingId;
            }

            id = R.id.txtBetAmnt50;
            TextView txtBetAmnt50 = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAmnt50 == null) {
                break missingId;
            }

            id = R.id.txtBetAmnt50Chkd;
            TextView txtBetAmnt50Chkd = ViewBindings.findChildViewById(rootView, id);
            if (txtBetAmnt50Chkd == null) {
                break missingId;
            }

            id = R.id.txtBettingClosed;
            TextView txtBettingClosed = ViewBindings.findChildViewById(rootView, id);
            if (txtBettingClosed == null) {
                break missingId;
            }

            id = R.id.txtBettingOpen;
            TextView txtBettingOpen = ViewBindings.findChildViewById(rootView, id);
            if (txtBettingOpen == null) {
                break missingId;
            }

            id = R.id.txtCurrentRound;
            TextView txtCurrentRound = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentRound == null) {
                break missingId;
            }

            id = R.id.txtHeadsDisabled;
            ImageView txtHeadsDisabled = ViewBindings.findChildViewById(rootView, id);
            if (txtHeadsDisabled == null) {
                break missingId;
            }

            id = R.id.txtHeadsEnabled;
            ImageView txtHeadsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (txtHeadsEnabled == null) {
                break missingId;
            }

            id = R.id.txtPlaceBetHeads;
            TextView txtPlaceBetHeads = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaceBetHeads == null) {
                break missingId;
            }

            id = R.id.txtPlaceBetTails;
            TextView txtPlaceBetTails = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaceBetTails == null) {
                break missingId;
            }

            id = R.id.txtTailsDisabled;
            ImageView txtTailsDisabled = ViewBindings.findChildViewById(rootView, id);
            if (txtTailsDisabled == null) {
                break missingId;
            }

            id = R.id.txtTailsEnabled;
            ImageView txtTailsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (txtTailsEnabled == null) {
                break missingId;
            }

            id = R.id.txtTotalBetsHeads;
            TextView txtTotalBetsHeads = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalBetsHeads == null) {
                break missingId;
            }

            id = R.id.txtTotalBetsTails;
            TextView txtTotalBetsTails = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalBetsTails == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means every required view was
            // found under rootView.
            id = R.id.txtWalBal;
            TextView txtWalBal = ViewBindings.findChildViewById(rootView, id);
            if (txtWalBal == null) {
                break missingId;
            }

            // rootView is cast again here and also passed as layoutParent, so the binding holds
            // the root twice under two names. The arguments must follow the constructor's
            // parameter order exactly, since same-typed neighbors would not be caught by the
            // compiler if swapped.
            return new ActGameBinding((RelativeLayout) rootView, btnAddBal, btnBetHeadsDisabled,
                    btnBetHeadsEnabled, btnBetTailsDisabled, btnBetTailsEnabled, btnWallet,
                    imgHeadsDisabled, imgHeadsEnabled, imgTailsDisabled, imgTailsEnabled,
                    imgTitleWinnerHeads, imgTitleWinnerTails, layoutAlertCredit, layoutAlertDebit,
                    layoutBetSubmittingProgress, layoutBettingCoins, layoutHeads, layoutMainProgress,
                    layoutMainViews, layoutNextRoundLoadingProgress, layoutParent,
                    layoutResultLoadingProgress, layoutTails, listGameResults, progBarBetting,
                    shimmerHeads, shimmerTails, txtAlertCredit, txtAlertDebit, txtBetAddedHeads,
                    txtBetAddedTails, txtBetAmnt10, txtBetAmnt100, txtBetAmnt1000,
                    txtBetAmnt1000Chkd, txtBetAmnt100Chkd, txtBetAmnt10Chkd, txtBetAmnt20,
                    txtBetAmnt20Chkd, txtBetAmnt50, txtBetAmnt50Chkd, txtBettingClosed,
                    txtBettingOpen, txtCurrentRound, txtHeadsDisabled, txtHeadsEnabled,
                    txtPlaceBetHeads, txtPlaceBetTails, txtTailsDisabled, txtTailsEnabled,
                    txtTotalBetsHeads, txtTotalBetsTails, txtWalBal);
        }
        // Turns the numeric id into its resource name, for example
        // "com.evrovex.activities:id/txtWalBal", so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means no caller ever receives a binding with views
        // missing. The exception type is NullPointerException even though nothing was
        // dereferenced, so code that wants to handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
