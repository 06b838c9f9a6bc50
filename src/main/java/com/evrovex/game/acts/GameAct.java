/*
 * Runs a live heads-or-tails betting screen driven by Firebase Realtime Database: a listener on
 * headtail/current_round supplies the round id and timing settings, and when new_game_enabled
 * turns true a second listener on that round's node decides whether betting is open, a winner is
 * shown, or a result is pending. Bets are written under headtail/bettors/<round>/, and the local
 * balance is debited at once and persisted through GameMemory. When a winner arrives, the per-side
 * totals gathered this round decide the amount credited. Pending balance and wager changes are
 * flagged in GameMemory and pushed to the admin API with Volley POST requests on create and after
 * each result. A CountDownTimer fills the progress bar during the betting window, a handler shows
 * a loader between rounds, and the lifecycle methods cancel both.
 */
package com.evrovex.game.acts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.evrovex.activities.databinding.ActGameBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.game.adptrs.GameResultAdptr;
import com.evrovex.game.models.GameResult;
import com.evrovex.game.utils.CommMethods;
import com.evrovex.game.utils.GameMemory;
import com.evrovex.game.utils.GameUtils;
import com.evrovex.game.utils.Views;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.ViewUtils;
import com.evrovex.utils.Visibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import in.staria.R;

/**
 * Holds the whole round state in fields shared by the Firebase callbacks, timers and click
 * handlers, all of which run on the main thread.
 */
public class GameAct extends AppCompatActivity{

    private final Context ctx = this;
    private ActGameBinding b;
    private DatabaseReference rootDbRef;
    private Handler nextRoundHandler;
    private Runnable nextRoundRunnable;
    private CountDownTimer gameProgressTimer;
    /**
     * Stays -1 until the first current_round snapshot arrives, so bet paths and round listeners
     * depend on that snapshot having been received.
     */
    private int currentRoundId = -1;
    /**
     * Zero means no chip is chosen; placeBet then blinks the chip row instead of betting.
     */
    private int selectedBetAmnt = 0;
    private double currentBalance = 0;
    private double totalBetAmntHeads = 0, totalBetAmntTails = 0;
    /**
     * Percentage taken off the matched stake in showWinnerPart1's payout: at 6, a stake of 100
     * yields 94.
     */
    private double commissionPercentage = 6;
    private boolean isBettingOpen = false;
    /**
     * Tick counter shown on the progress bar; seeded from the round's start and end times, then
     * incremented once per tick.
     */
    private int currentProgress = 0;
    /**
     * Listener on the current round's node, kept so it can be detached when the round changes or
     * the activity ends.
     */
    private ValueEventListener lastRoundVEL;
    private ValueEventListener currentRoundIdVEL, historyVEL;
    /**
     * All four are read from the current_round snapshot before any round is loaded; maxProgress is
     * still 0 when onCreate calls closeBetting.
     */
    private int nextRoundTimerDuration, gameDuration, tickingInterval, maxProgress;
    private ArrayList<GameResult> gameResults;
    private GameResultAdptr gameResultAdptr;
    private int newGameEnabledPreviousState = -1;    // -1 - Initial state, 0 - False (Disabled), 1 - true (begin state)


    /**
     * Builds the screen, restores the balance, and starts the Firebase listeners; betting stays
     * disabled and closed until a round snapshot says otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.evrovex.utils.System.removeStatusBar(ctx);
        com.evrovex.utils.System.alwaysScreenOn(ctx);
        GameUtils.disableScreenRecordingOrCapturing(ctx);
        b = ActGameBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        b.btnWallet.setOnClickListener(view -> ActivityUtils.open(ctx, GameWalletAct.class, true));

        b.btnAddBal.setOnClickListener(view -> CommMethods.showBalDepoOpts(ctx, this, b.txtWalBal));

        // Starts from the saved wallet balance, but a live in-game balance awaiting sync with the
        // admin side takes priority because it already includes unsynced bets and wins.
        currentBalance = GameMemory.getGameWalletBalDbl(ctx);

        if (GameMemory.isInLiveGameBalanceUpdateRequired(ctx)){
            currentBalance = GameMemory.getLiveInGameBalance(ctx);
        }

        // Writes the chosen balance back as the live balance so later reads in onResume see the
        // same value.
        GameMemory.updateLiveInGameBalance(ctx, currentBalance);
        b.txtWalBal.setText(String.valueOf(currentBalance));

        rootDbRef = FirebaseDatabase.getInstance("https://YOUR_PROJECT_ID-default-rtdb.asia-southeast1.firebasedatabase.app/").getReference();

        // Only these five chip amounts exist; setSelectedBetAmnt ignores any other value.
        b.txtBetAmnt10.setOnClickListener(view -> setSelectedBetAmnt(10));

        b.txtBetAmnt20.setOnClickListener(view -> setSelectedBetAmnt(20));

        b.txtBetAmnt50.setOnClickListener(view -> setSelectedBetAmnt(50));

        b.txtBetAmnt100.setOnClickListener(view -> setSelectedBetAmnt(100));

        b.txtBetAmnt1000.setOnClickListener(view -> setSelectedBetAmnt(1000));


        // Sides are sent as the single letters h and t, the same codes compared against a round's
        // winner.
        b.layoutHeads.setOnClickListener(view -> placeBet("h"));

        b.layoutTails.setOnClickListener(view -> placeBet("t"));


        // History is attached first; if there is no connection it closes the activity before any
        // round listener is added.
        loadHistory();

        disableBetting();

        closeBetting();

        resetBets();

        resetBetSelection();

        // Round details are loaded only through this listener, after it has filled the timing
        // fields that loadCurrentRoundDetails and updateProgressBar need.
        loadCurrentRoundId();

        // Flushes any wager or balance change left unsynced from an earlier session.
        updateWager();
        updateWalletBal();
    }

    /**
     * Re-reads the balance with the same precedence as onCreate, then detaches the round listener
     * and stops the timer and the pending loader.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reload the balance when the activity comes back to the foreground
        currentBalance = GameMemory.getGameWalletBalDbl(ctx);

        if(GameMemory.isInLiveGameBalanceUpdateRequired(ctx)){
            currentBalance = GameMemory.getLiveInGameBalance(ctx);
        }


        GameMemory.updateLiveInGameBalance(ctx, currentBalance);

        removeNResetListenersOrHandlersOrTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // We need to stop the handlers and timers while app goes in background because we are not sure
        // whether the app will be opened within given time or not.
        removeNResetListenersOrHandlersOrTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the handlers and timers when the activity is destroyed.
        removeNResetListenersOrHandlersOrTimers();
        // The round's listener was added at the current round's path.
        if (lastRoundVEL != null) rootDbRef.child("headtail/rounds/" + currentRoundId).removeEventListener(lastRoundVEL);
        // History and current_round listeners are only detached here, so they stay attached across
        // pause and resume.
        if (historyVEL != null) rootDbRef.child("headtail").child("rounds").removeEventListener(historyVEL);
        if (currentRoundIdVEL != null) rootDbRef.child("headtail/current_round").removeEventListener(currentRoundIdVEL);
    }

    /**
     * Does nothing while betting is closed; with no chip selected it blinks the chip row as a
     * warning.
     */
    private void placeBet(String side){
        if(isBettingOpen){
            if(selectedBetAmnt > 0) {
                // The Firebase write is asynchronous and the balance below is debited without
                // waiting for it; a failed write closes the activity from its callback.
                submitBetAmount(String.valueOf(selectedBetAmnt), side);

                // Example: balance 120 and a chip of 100 leave 20, which is then saved as both the
                // wallet and live balance.
                currentBalance -= selectedBetAmnt;

                // Update the amount
                GameMemory.saveGameWalletBal(ctx, currentBalance);
                // Update the live in-game amount
                GameMemory.updateLiveInGameBalance(ctx, currentBalance);
                // Set updating in admin side to true
                GameMemory.saveIsLiveInGameBalanceUpdateRequired(ctx, true);

                b.txtWalBal.setText(String.valueOf(currentBalance));

                // Side totals accumulate over every bet this round and are read by
                // showWinnerPart2; openBetting zeroes them for the next round.
                if (side.equalsIgnoreCase("h")) {
                    totalBetAmntHeads += selectedBetAmnt;
                    Visibility.hide(b.txtPlaceBetHeads);
                    Visibility.show(b.txtTotalBetsHeads);
                    b.txtTotalBetsHeads.setText(String.valueOf(totalBetAmntHeads));
                    b.txtBetAddedHeads.setText(String.valueOf(selectedBetAmnt));

                    // Start - A little cool amount added delay effect
                    Visibility.show(b.txtBetAddedHeads);
                    // Shows the amount just added briefly, for 200 ms, then hides it again.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> Visibility.hide(b.txtBetAddedHeads), 200);
                    // End - A little cool amount added delay effect

                    // Start - To emphasize the heads(side) text view
                    b.layoutHeads.setBackgroundResource(R.drawable.img_game_bg_single_side_clicked);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> b.layoutHeads.setBackgroundResource(R.drawable.img_game_bg_single_side_def), 150);
                    // End - To emphasize the heads(side) text view
                } else {
                    totalBetAmntTails += selectedBetAmnt;
                    Visibility.hide(b.txtPlaceBetTails);
                    Visibility.show(b.txtTotalBetsTails);
                    b.txtTotalBetsTails.setText(String.valueOf(totalBetAmntTails));
                    b.txtBetAddedTails.setText(String.valueOf(selectedBetAmnt));

                    // Start - A little cool amount added delay effect
                    Visibility.show(b.txtBetAddedTails);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> Visibility.hide(b.txtBetAddedTails), 200);
                    // End - A little cool amount added delay effect

                    // Start - To emphasize the tails(side) text view
                    b.layoutTails.setBackgroundResource(R.drawable.img_game_bg_single_side_clicked);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> b.layoutTails.setBackgroundResource(R.drawable.img_game_bg_single_side_def), 150);
                    // End - To emphasize the tails(side) text view
                }

                // Adds this bet to the played amount still to be deducted from the wager;
                // updateWager sends and zeroes it once the admin API confirms.
                double totalAmntForWager = GameMemory.getLastPlayedAmntForWager(ctx) + selectedBetAmnt;
                GameMemory.updateLastPlayedAmntForWager(ctx, totalAmntForWager);
                GameMemory.saveIsWagerAmntDeductionRequired(ctx, true);

                // Clears the chip when the remaining balance cannot cover it again: balance 25
                // with chip 20 leaves 5, so the next tap on a side blinks instead of betting.
                if (currentBalance < selectedBetAmnt) resetBetSelection();
            } else {
                // Start - To alert the anime(blinking) of betting coins
                b.layoutBettingCoins.setBackgroundResource(R.drawable.bg_betting_coins_warning);
                // Toggles the warning background on and off at 100 ms steps, ending cleared at 500
                // ms.
                new Handler(Looper.getMainLooper()).postDelayed(() -> b.layoutBettingCoins.setBackgroundResource(0), 100);
                new Handler(Looper.getMainLooper()).postDelayed(() -> b.layoutBettingCoins.setBackgroundResource(R.drawable.bg_betting_coins_warning), 200);
                new Handler(Looper.getMainLooper()).postDelayed(() -> b.layoutBettingCoins.setBackgroundResource(0), 300);
                new Handler(Looper.getMainLooper()).postDelayed(() -> b.layoutBettingCoins.setBackgroundResource(R.drawable.bg_betting_coins_warning), 400);
                new Handler(Looper.getMainLooper()).postDelayed(() -> b.layoutBettingCoins.setBackgroundResource(0), 500);
                // End - To alert the anime(blinking) of betting coins
            }
        }
    }

    /**
     * Writes one bet record under a push key inside the round's bettors node, with the amount as a
     * string, the side code and the user id.
     */
    private void submitBetAmount(String amnt, String side) {
        // The progress overlay is shown before the connection check, so with no connection the
        // activity closes while it is still visible.
        showBetSubmittingProgress(true);
        if (!Network.isConnected(ctx)){
            showErrorAndClose("No internet!");
            return;
        }
        Map subDetailsMap = new HashMap();
        subDetailsMap.put("amnt", amnt);
        subDetailsMap.put("side", side);
        subDetailsMap.put("uid", new Prefs(ctx).getUser().getId());

        String commPath = "headtail/bettors/"+ currentRoundId +"/";

        // push() only creates a unique child key on the client; nothing is written until
        // updateChildren runs.
        String betId = rootDbRef.child(commPath).push().getKey();

        Map detailsMap = new HashMap();
        // The map key is the full relative path, so updateChildren writes the bet at
        // headtail/bettors/<round>/<key>.
        detailsMap.put(commPath + betId, subDetailsMap);

        // The completion callback always hides the overlay; any database error closes the
        // activity.
        rootDbRef.updateChildren(detailsMap, (databaseError, databaseReference) -> {
            showBetSubmittingProgress(false);
            if (databaseError == null){
                Print.d(ctx, "Bet submitted successfully");
            } else {
                Print.e(ctx, databaseError.getMessage());
                showErrorAndClose(databaseError.getMessage());
            }
        });
    }

    private void showBetSubmittingProgress(boolean show) {
        if (show) Visibility.show(b.layoutBetSubmittingProgress);
        else Visibility.hide(b.layoutBetSubmittingProgress);
    }

    /**
     * Common base for enableBetting and disableBetting: hides every enabled, disabled and winner
     * indicator, stops both shimmers and hides the next-round loader, so exactly one state is
     * drawn afterwards.
     */
    private void hideBettingWidgets(){
        Visibility.hide(b.imgTitleWinnerHeads, b.shimmerHeads, b.imgTitleWinnerTails, b.shimmerTails);
        Visibility.hide(b.txtHeadsDisabled, b.txtTailsDisabled, b.imgHeadsDisabled, b.imgTailsDisabled);
        Visibility.hide(b.txtHeadsEnabled, b.txtTailsEnabled, b.imgHeadsEnabled, b.imgTailsEnabled);
        Visibility.hide(b.txtBetAddedHeads, b.txtBetAddedTails);
        showNextRoundLoadingProgress(false);
        b.layoutBettingCoins.setBackgroundResource(0);
        b.shimmerHeads.stopShimmer();
        b.shimmerTails.stopShimmer();
    }

    /**
     * Changes only the look of the sides; whether a tap places a bet is decided by isBettingOpen,
     * set in openBetting and closeBetting.
     */
    private void enableBetting(){
        hideBettingWidgets();
        Visibility.show(new View[]{b.txtHeadsEnabled, b.txtTailsEnabled, b.imgHeadsEnabled, b.imgTailsEnabled});
        ViewUtils.setTextColors(ctx, R.color.color_bet_amnt, b.txtTotalBetsHeads, b.txtTotalBetsTails);

        Visibility.show(new View[]{b.btnBetHeadsEnabled, b.btnBetTailsEnabled});
        Visibility.hide(b.btnBetHeadsDisabled, b.btnBetTailsDisabled);
    }

    private void disableBetting(){
        hideBettingWidgets();
        Visibility.show(new View[]{b.txtHeadsDisabled, b.txtTailsDisabled, b.imgHeadsDisabled, b.imgTailsDisabled});
        ViewUtils.setTextColors(ctx, R.color.color_white_15, b.txtTotalBetsHeads, b.txtTotalBetsTails);

        Visibility.hide(b.btnBetHeadsEnabled, b.btnBetTailsEnabled);
        Visibility.show(new View[]{b.btnBetHeadsDisabled, b.btnBetTailsDisabled});
    }

    /**
     * Fills the progress bar to maxProgress and blocks further bets through placeBet.
     */
    private void closeBetting(){
        Visibility.hide(b.txtBettingOpen);
        Visibility.show(b.txtBettingClosed);

        b.progBarBetting.setProgress(maxProgress);
        isBettingOpen = false;
    }

    /**
     * Puts the screen into the betting phase: clears winner highlights, restores default side
     * backgrounds, hides the side totals, and starts the bar at 1.
     */
    private void openBetting(){
        Visibility.hide(b.shimmerHeads, b.shimmerTails, b.imgTitleWinnerHeads, b.imgTitleWinnerTails);

        b.layoutHeads.setBackgroundResource(R.drawable.img_game_bg_single_side_def);
        b.layoutTails.setBackgroundResource(R.drawable.img_game_bg_single_side_def);
        enableBetting();
        resetBets();
        Visibility.show(b.txtBettingOpen);
        Visibility.hide(b.txtBettingClosed);
        b.progBarBetting.setProgress(1);
        isBettingOpen = true;

        /*
        If user opens the page just in the midst of a game progress, we will not be knowing how
        much the totalBets of Heads or Tails. Hence, we will set the value to zero in that case.
        */
        totalBetAmntHeads = 0;
        totalBetAmntTails = 0;
    }

    /**
     * Unchecks every chip and sets the selection to zero, which makes placeBet refuse bets until a
     * chip is chosen again.
     */
    private void resetBetSelection(){
        Visibility.hide(b.txtBetAmnt10Chkd, b.txtBetAmnt20Chkd, b.txtBetAmnt50Chkd, b.txtBetAmnt100Chkd, b.txtBetAmnt1000Chkd);
        Visibility.show(new View[]{b.txtBetAmnt10, b.txtBetAmnt20, b.txtBetAmnt50, b.txtBetAmnt100, b.txtBetAmnt1000});
        selectedBetAmnt = 0;
    }

    /**
     * Hides the per-side totals and shows the place-bet prompts; the numeric totals are not
     * touched here.
     */
    private void resetBets(){
        Visibility.hide(b.txtTotalBetsHeads, b.txtTotalBetsTails);
        Visibility.show(new View[]{b.txtPlaceBetHeads, b.txtPlaceBetTails});
    }

    /**
     * Selection requires the chip amount not to exceed the balance: with balance 50, tapping 100
     * only shows a snack bar.
     */
    private void setSelectedBetAmnt(int amnt) {
        if(amnt <= currentBalance) {
            switch (amnt) {
                case 10:
                    resetBetSelection();
                    Visibility.hide(b.txtBetAmnt10);
                    Visibility.show(b.txtBetAmnt10Chkd);
                    selectedBetAmnt = 10;
                    break;
                case 20:
                    resetBetSelection();
                    Visibility.hide(b.txtBetAmnt20);
                    Visibility.show(b.txtBetAmnt20Chkd);
                    selectedBetAmnt = 20;
                    break;
                case 50:
                    resetBetSelection();
                    Visibility.hide(b.txtBetAmnt50);
                    Visibility.show(b.txtBetAmnt50Chkd);
                    selectedBetAmnt = 50;
                    break;
                case 100:
                    resetBetSelection();
                    Visibility.hide(b.txtBetAmnt100);
                    Visibility.show(b.txtBetAmnt100Chkd);
                    selectedBetAmnt = 100;
                    break;
                case 1000:
                    resetBetSelection();
                    Visibility.hide(b.txtBetAmnt1000);
                    Visibility.show(b.txtBetAmnt1000Chkd);
                    selectedBetAmnt = 1000;
                    break;
            }
        } else Alerts.snackBar(b.layoutParent, "Insufficient balance!");
    }

    /**
     * Mirrors every round that has a winner into the results list; the listener re-fires on any
     * change under rounds and rebuilds the whole list each time.
     */
    private void loadHistory() {
        if (!Network.isConnected(ctx)) {
            showErrorAndClose("No internet!");
            return;
        }
        gameResults = new ArrayList<>();
        gameResultAdptr = new GameResultAdptr(gameResults);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        // Reverse layout together with stack-from-end keeps the list anchored at its end, and the
        // scroll in onDataChange moves to the newest entry.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        b.listGameResults.setLayoutManager(linearLayoutManager);
        b.listGameResults.setAdapter(gameResultAdptr);

        rootDbRef.child("headtail").child("rounds").addValueEventListener(historyVEL = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clearing and notifying first keeps the adapter consistent with the emptied list
                // before it is filled again.
                gameResults.clear();
                gameResultAdptr.notifyDataSetChanged();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    GameResult gameResult = new GameResult();
                    gameResult.setId(ds.getKey());
                    String winner = ds.child("winner").getValue(String.class);
                    // Rounds still in progress have no valid winner and are skipped, so only
                    // finished results appear.
                    if (Vars.isValid(winner)) {
                        gameResult.setWinner(winner);
                        gameResults.add(gameResult);
                    }
                }
                gameResultAdptr.notifyDataSetChanged();
                b.listGameResults.scrollToPosition(gameResults.size() -1);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Print.e(ctx, databaseError.getMessage(), "loadHistory > onCancelled");
                showErrorAndClose(databaseError.getMessage());
            }
        });
    }

    /**
     * Runs one tick per tickingInterval until the round's remaining time has passed, then switches
     * to the result loader.
     */
    private void updateProgressBar(int timeRemainingForCurrentGame){
        // Adds one interval so the timer also ticks for the final step: 20000 ms remaining with a
        // 1000 ms interval gives a 21000 ms timer.
        int millisInFuture = timeRemainingForCurrentGame + tickingInterval;

        // The timer is stored in gameProgressTimer so that resetCountDownTimerNProgressBar can
        // cancel it from the lifecycle methods and on round changes.
        gameProgressTimer = new CountDownTimer(millisInFuture, tickingInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                int remainingTime = (int) (millisUntilFinished / 1000); //seconds

                /*
                The progress is incremented by one on every tick rather than derived from
                millisUntilFinished, which is not reliable when the activity is opened in the
                middle of a round.
                */
                currentProgress++;

                Print.d(ctx, "currentRoundProgress = "+ currentProgress);

                // Progress
                b.progBarBetting.setProgress(currentProgress);
            }

            @Override
            public void onFinish() {
                // When the window ends, the bar is filled and betting is closed by the result
                // loader until the round's winner arrives through the round listener.
                resetCountDownTimerNProgressBar();
                showResultLoadingProgress(true);
            }
        }.start();
    }

    /**
     * Acts only once a timer has been created; the field is not cleared after cancelling, so later
     * calls still refill the bar and zero the counter.
     */
    private void resetCountDownTimerNProgressBar(){
        if(gameProgressTimer != null) {
            gameProgressTimer.cancel();

            b.progBarBetting.setProgress(maxProgress);
            currentProgress = 0;
        }
    }

    /**
     * Highlights the winning side and then settles the bets; a winner code other than h or t shows
     * nothing and settles nothing.
     */
    private void showWinnerPart1(String winner) {
        if (winner.equalsIgnoreCase("h")) {
            Visibility.hide(b.txtHeadsDisabled);
            Visibility.show(new View[]{b.txtHeadsEnabled, b.shimmerHeads, b.imgTitleWinnerHeads, b.imgHeadsEnabled});
            b.shimmerHeads.startShimmer();
            b.layoutHeads.setBackgroundResource(R.drawable.img_game_bg_single_side_winner);
            showWinnerPart2(winner);
        } else if (winner.equalsIgnoreCase("t")) {
            Visibility.hide(b.txtTailsDisabled);
            Visibility.show(new View[]{b.txtTailsEnabled, b.shimmerTails, b.imgTitleWinnerTails, b.imgTailsEnabled});
            b.shimmerTails.startShimmer();
            b.layoutTails.setBackgroundResource(R.drawable.img_game_bg_single_side_winner);
            showWinnerPart2(winner);
        }
    }

    /**
     * Decides the stake to settle from the side totals, credits a win, shows a credit or debit
     * banner, then schedules the between-rounds loader and syncs with the admin side.
     */
    private void showWinnerPart2(String winner){
        showResultLoadingProgress(false);
        // Totals were zeroed by openBetting, so a user who joined after betting opened, or who
        // placed no bet, sees no banner.
        boolean isBetPlaced = totalBetAmntHeads > 0 || totalBetAmntTails > 0;
        boolean isWon = false;
        double totalBetAmnt = 0;
        if(isBetPlaced) {
            // Betted on both
            if(totalBetAmntHeads > 0 && totalBetAmntTails > 0
                    &&  totalBetAmntHeads == totalBetAmntTails) {
                totalBetAmnt = totalBetAmntHeads;
                isWon = true;
            }
            else if(totalBetAmntHeads > 0 && totalBetAmntTails > 0) {
                if(winner.equalsIgnoreCase("h"))
                    totalBetAmnt = totalBetAmntHeads;
                else
                    totalBetAmnt = totalBetAmntTails;
                isWon = true;
            }
            // Betted on only one side
            else {
                // Betted on heads and won
                if (totalBetAmntHeads > 0 && winner.equalsIgnoreCase("h")) {
                    totalBetAmnt = totalBetAmntHeads;
                    isWon = true;
                }
                // Betted on tails and won
                if (totalBetAmntTails > 0 && winner.equalsIgnoreCase("t")) {
                    totalBetAmnt = totalBetAmntTails;
                    isWon = true;
                }
                // Betted on one side and lost
                if (!isWon) {
                    if (totalBetAmntHeads > totalBetAmntTails)
                        totalBetAmnt = totalBetAmntHeads;
                    else if (totalBetAmntTails > totalBetAmntHeads)
                        totalBetAmnt = totalBetAmntTails;
                }
            }
        }
        // Payout after commission: a stake of 100 at 6 percent gives 100 - 6 = 94.
        double winningAmnt = totalBetAmnt - ((commissionPercentage / 100) * totalBetAmnt);

        if(isWon) {
            // The stake comes back along with the payout, so a 100 win adds 194 to the balance.
            double totalAmntNeedsToBeAdded = totalBetAmnt + winningAmnt;
            currentBalance += totalAmntNeedsToBeAdded;
            // Update the amount
            GameMemory.saveGameWalletBal(ctx, currentBalance);
            // Update the live in-game amount
            GameMemory.updateLiveInGameBalance(ctx, currentBalance);
            // Set updating in admin side to true
            GameMemory.saveIsLiveInGameBalanceUpdateRequired(ctx, true);
        }


        if(isBetPlaced) {
            // Both banner texts are filled on every settled round, but only the one matching the
            // outcome slides in, and it is hidden again after 3000 ms.
            b.txtAlertCredit.setText(String.valueOf(winningAmnt));
            b.txtAlertDebit.setText(String.valueOf(totalBetAmnt));

            if(isWon) {
                Views.showAppearingFromTop(b.layoutAlertCredit);
                new Handler(Looper.getMainLooper()).postDelayed(() -> Views.hideDisappearingTowardsTop(b.layoutAlertCredit), 3000);
            } else {
                Views.showAppearingFromTop(b.layoutAlertDebit);
                new Handler(Looper.getMainLooper()).postDelayed(() -> Views.hideDisappearingTowardsTop(b.layoutAlertDebit), 3000);
            }
        }

        b.txtWalBal.setText(String.valueOf(currentBalance));

        // Schedules the next-round loader while leaving betting closed until the next round
        // snapshot opens it.
        startShowNextRoundLoadingViewCommand();

        updateWager();
        updateWalletBal();
    }

    /**
     * Blanks the round label and shows the loader halfway through the gap between rounds: with a
     * timer_next_round of 10000, after 5000 ms.
     */
    private void startShowNextRoundLoadingViewCommand(){
        b.txtCurrentRound.setText("- - - - - - -");
        // Show the loader in between two rounds
        nextRoundRunnable = () -> showNextRoundLoadingProgress(true);
        // Handler and runnable are kept in fields so cancelShowNextRoundLoadingViewCommand can
        // remove exactly this pending post.
        nextRoundHandler = new Handler(Looper.getMainLooper());
        nextRoundHandler.postDelayed(nextRoundRunnable, nextRoundTimerDuration/2);
    }

    private void cancelShowNextRoundLoadingViewCommand(){
        if(nextRoundHandler != null && nextRoundRunnable != null) nextRoundHandler.removeCallbacks(nextRoundRunnable);
    }

    /**
     * The isShown check keeps the panel from animating in again, or betting from being closed
     * again, when it is already visible; hiding animates only if it is showing.
     */
    private void showResultLoadingProgress(boolean show){
        if (show) {
            if(!b.layoutResultLoadingProgress.isShown()){
                disableBetting();
                closeBetting();
                // Show the loading progress
                Views.showAppearingFromTop(b.layoutResultLoadingProgress);
            }
        } else {
            // Hide the loading progress
            if(b.layoutResultLoadingProgress.isShown())
                Views.hideDisappearingTowardsBottom(b.layoutResultLoadingProgress);
        }
    }

    /**
     * Same guard as the result loader; showing it also disables and closes betting.
     */
    private void showNextRoundLoadingProgress(boolean show){
        if (show) {
            if(!b.layoutNextRoundLoadingProgress.isShown()){
                disableBetting();
                closeBetting();
                // Show the loading progress
                Views.showAppearingFromTop(b.layoutNextRoundLoadingProgress);
            }
        } else {
            // Hide the loading progress
            if(b.layoutNextRoundLoadingProgress.isShown())
                Views.hideDisappearingTowardsBottom(b.layoutNextRoundLoadingProgress);
        }
    }

    /**
     * Listens to the current round's settings; without a connection or on a database error the
     * activity closes.
     */
    private void loadCurrentRoundId(){
        showCurrentRoundDetailsLoadingProgress(true);

        if(Network.isConnected(ctx)) {
            rootDbRef.child("headtail/current_round").addValueEventListener(currentRoundIdVEL = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Each of these children must exist, since the values are unboxed into
                    // primitives and a missing child throws.
                    boolean newGameEnabled = dataSnapshot.child("new_game_enabled").getValue(Boolean.class);
                    gameDuration = dataSnapshot.child("duration").getValue(Integer.class);
                    tickingInterval = dataSnapshot.child("ticking_interval").getValue(Integer.class);
                    maxProgress = dataSnapshot.child("max_progress").getValue(Integer.class);
                    nextRoundTimerDuration = dataSnapshot.child("timer_next_round").getValue(Integer.class);
                    // The id is updated before loadCurrentRoundDetails runs, so that method
                    // attaches to the new round while removeNResetListenersOrHandlersOrTimers
                    // detaches at the previous id.
                    currentRoundId = dataSnapshot.child("id").getValue(Integer.class);

                    Print.d(ctx, "currentRoundId = " + currentRoundId, "loadCurrentRoundId > onDataChange");

                    b.txtCurrentRound.setText(String.valueOf(currentRoundId));

                    // To prevent openBetting() called more than once
                    if (newGameEnabled && newGameEnabledPreviousState != 1) loadCurrentRoundDetails();

                    newGameEnabledPreviousState = newGameEnabled ? 1 : 0;
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    showCurrentRoundDetailsLoadingProgress(false);
                    Print.e(ctx, databaseError.getMessage(), "loadCurrentRoundId > onCancelled");
                    Alerts.toast(ctx, "Database error");
                    ActivityUtils.close(ctx);
                }
            });
        } else {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
        }
    }

    /**
     * Attaches a listener to the current round's node and picks one of three states from it:
     * betting open, winner announced, or waiting for a result.
     */
    private void loadCurrentRoundDetails(){
        if(!Network.isConnected(ctx)) {
            showErrorAndClose("No internet!");
            return;
        }

        // Detaches the previous round's listener and stops timers before the new listener is
        // attached.
        removeNResetListenersOrHandlersOrTimers();

        ValueEventListener currentRoundVEL = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                showCurrentRoundDetailsLoadingProgress(false);
                // is_open is stored as a string and only "1" means open; a missing value throws
                // here.
                isBettingOpen = dataSnapshot.child("is_open").getValue(String.class).equalsIgnoreCase("1");
                String strWinner = dataSnapshot.child("winner").getValue(String.class);
                boolean isWinnerAnnounced = Vars.isValid(strWinner);
                String startTm = dataSnapshot.child("tm_start").getValue(String.class);
                String endtm = dataSnapshot.child("tm_end").getValue(String.class);

                if(isBettingOpen) {
                    // Resets again because an open-round snapshot can arrive more than once, and
                    // each one starts a new timer.
                    removeNResetListenersOrHandlersOrTimers();
                    // tm_start and tm_end must be numeric strings; the helper returns the starting
                    // tick count and the time left, both under these exact keys.
                    Map<String, Integer> mMap = GameUtils.getCurrProgNRemainingTm(Long.parseLong(startTm), Long.parseLong(endtm), gameDuration, maxProgress, tickingInterval);
                    currentProgress = mMap.get("currentProgress");
                    int timeRemainingForCurrentGame = mMap.get("timeRemainingForCurrentGame");
                    updateProgressBar(timeRemainingForCurrentGame);
                    openBetting();
                }
                else if(isWinnerAnnounced) {
                    // This is a trick used to hide lengthy winner part1 if it goes to background
                    // and reopens before next round starts
                    if((TimeUtils.currentTimeMillis() - Long.valueOf(endtm)) > (gameDuration * 10))
                        showNextRoundLoadingProgress(true);
                    else showWinnerPart1(strWinner);
                }
                else {
                    showResultLoadingProgress(true);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                showCurrentRoundDetailsLoadingProgress(false);
                Print.e(ctx, databaseError.getMessage(), "loadCurrentRoundId > onCancelled");
                showErrorAndClose("Database error");
            }
        };

        // The listener stays on this round's path and fires again when is_open or the winner
        // changes, moving the screen through the three states.
        rootDbRef.child("headtail/rounds/"+ currentRoundId).addValueEventListener(currentRoundVEL);
        lastRoundVEL = currentRoundVEL;
    }

    /**
     * Called from loadCurrentRoundDetails after currentRoundId has moved to the new round, so when
     * ids advance by one the previous id's path is where lastRoundVEL was attached.
     */
    private void removeNResetListenersOrHandlersOrTimers(){
        if(lastRoundVEL != null) rootDbRef.child("headtail/rounds/"+ (currentRoundId -1)).removeEventListener(lastRoundVEL);
        cancelShowNextRoundLoadingViewCommand();
        resetCountDownTimerNProgressBar();
    }

    private void showCurrentRoundDetailsLoadingProgress(boolean show) {
        if (show){
            Visibility.hide(b.layoutMainViews);
            Visibility.show(b.layoutMainProgress);
        }
        else {
            Visibility.show(b.layoutMainViews);
            Visibility.hide(b.layoutMainProgress);
        }
    }

    /**
     * Skipped unless connected, a deduction is flagged, and the pending amount is positive;
     * otherwise the amount keeps accumulating through placeBet.
     */
    private void updateWager(){
        // Sends the amount played since the last sync so that it is deducted from the wager amount
        double amnt = GameMemory.getLastPlayedAmntForWager(ctx);

        if (Network.isConnected(ctx) && GameMemory.isWagerAmntDeductionRequired(ctx) && amnt > 0){

            // Both success and failure are handled asynchronously by Volley; on a non-OK code or a
            // network error the counter and flag are left as they are, so the amount is sent again
            // on a later call.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                    response -> {
                        Print.d(ctx, response, "updateWager");

                        try {
                            JSONObject respObj = new JSONObject(response);

                            if (Network.responseCode(respObj) == Api.OK) {
                                // Since the amount is successfully updated in the admin side,
                                // update the last played amount as zero and schedule not required
                                GameMemory.updateLastPlayedAmntForWager(ctx, 0);
                                GameMemory.saveIsWagerAmntDeductionRequired(ctx, false);

                                // The first object of the response's data array must hold
                                // wager_amnt; if it does not, the JSONException is logged after
                                // the counter has already been zeroed.
                                String wagerAmnt = Network.firstObjFromDataArr(respObj).getString("wager_amnt");

                                GameMemory.saveWagerAmnt(ctx, wagerAmnt);
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(respObj));
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "updateWager", true);
                        }
                    }, error -> Print.volleyError(ctx, error, "updateWager", true))
            {
                @Override
                protected Map<String, String> getParams() {

                    HashMap<String, String> formData = Api.formData(ctx, "deduct_wager_amnt");

                    // amnt is the value read when updateWager was called, not the counter's value
                    // when the request is sent.
                    formData.put("amnt", String.valueOf(amnt));

                    Print.d(ctx, "fromData = " + formData, "updateWager");

                    return formData;
                }
            };

            Network.addRequest(ctx, stringRequest);
        }
    }

    /**
     * Pushes the balance only while the live balance is flagged as unsynced; on success the flag
     * is cleared so later calls send nothing until another bet or win.
     */
    private void updateWalletBal(){
        // Sends the current game wallet balance to the admin side when it has changed locally
        if (Network.isConnected(ctx) && GameMemory.isInLiveGameBalanceUpdateRequired(ctx)){

            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                    response -> {
                        Print.d(ctx, response, "updateWalletBal");

                        try {
                            JSONObject respObj = new JSONObject(response);

                            if (Network.responseCode(respObj) == Api.OK) {
                                // Since the balance is successfully updated in the admin side,
                                // store it as the live balance and mark the update as not required

                                Print.d(ctx, "Game wallet balance updated successfully");

                                // Saves currentBalance as it is when the response arrives, which
                                // can differ from the value sent if a bet was placed in between.
                                GameMemory.updateLiveInGameBalance(ctx, currentBalance);
                                GameMemory.saveIsLiveInGameBalanceUpdateRequired(ctx, false);

                            } else {
                                Alerts.toast(ctx, Network.responseMessage(respObj));
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "updateWalletBal", true);
                        }
                    }, error -> Print.volleyError(ctx, error, "updateWalletBal", true))
            {
                @Override
                protected Map<String, String> getParams() {

                    HashMap<String, String> formData = Api.formData(ctx, "update_game_wallet_bal");

                    // getParams is evaluated when Volley builds the request body, so this sends
                    // the balance at that moment.
                    formData.put("game_wal_bal", String.valueOf(currentBalance));

                    Print.d(ctx, "fromData = " + formData, "updateWalletBal");

                    return formData;
                }
            };

            Network.addRequest(ctx, stringRequest);
        }
    }

    /**
     * Shared failure path for network and database errors: shows the message and closes the
     * activity.
     */
    private void showErrorAndClose(String msg){
        Alerts.toast(ctx, msg);
        close();
    }

    /**
     * Back does not leave directly; the exit dialog asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog(){

        Dialog dialog = new Dialog(ctx);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dia_exit_game);

        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Not cancelable, so back presses and outside taps cannot dismiss it; only its two buttons
        // close it.
        dialog.setCancelable(false);

        dialog.show();

        dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> dialog.dismiss());

        // Exiting dismisses the dialog before closing so it is not left attached to a finishing
        // activity.
        dialog.findViewById(R.id.btnExit).setOnClickListener(view -> {
            dialog.dismiss();
            close();
        });

    }

    private void close(){
        ActivityUtils.close(ctx);
    }

}
