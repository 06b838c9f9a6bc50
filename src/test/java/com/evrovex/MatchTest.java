/*
 * Covers the tournament screen's three tabs, joining an upcoming match, and a finished match's
 * prize and winner lists. tab() selects a tab and polls the fragment manager until that tab's list
 * holds exactly the expected number of matches. join() taps Join on the single upcoming match and
 * waits for the join screen's first answer. fill() enters the player details and submits them.
 * Refusal cases change the backend's match and player records between joins, under the backend's
 * lock.
 */
package com.evrovex;

import static com.evrovex.AppHost.field;
import static com.evrovex.AppHost.row;
import static com.evrovex.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.R;
import com.evrovex.matches.acts.AllMatchesAct;
import com.evrovex.matches.acts.JoinMatchAct;
import com.evrovex.matches.acts.MatchDetailsAct;
import com.evrovex.matches.frags.OnGoingFrag;
import com.evrovex.matches.frags.ResultsFrag;
import com.evrovex.matches.frags.UpcomingFrag;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tournament tabs, joining a match, a finished match's prizes and winners. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    private StandInBackend backend;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.boot();
        user = backend.find("users", "id", "1");
    }

    private AllMatchesAct tournaments() {
        AppHost.startSignedIn("1").findViewById(R.id.btnTournaments).performClick();
        return AppHost.await(AllMatchesAct.class);
    }

    /** A tab's list (tab 0 upcoming, 1 ongoing, 2 results), once chosen and loaded with this many matches. */
    private static RecyclerView tab(AllMatchesAct matches, int position, Class<? extends Fragment> frag, int rows) {
        ((TabLayout) matches.findViewById(R.id.mTabLayout)).getTabAt(position).select();
        // A one-element array lets the polling lambda hand the list back.
        RecyclerView[] list = new RecyclerView[1];
        AppHost.waitFor(() -> {
            // The fragment is matched by class and must already have a view; the list is taken
            // from that view.
            for (Fragment f : matches.getSupportFragmentManager().getFragments())
                if (frag.isInstance(f) && f.getView() != null) list[0] = f.getView().findViewById(R.id.listItems);
            // The count must equal rows exactly, so any other number keeps the wait going.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    /** Taps Join on the upcoming match and waits for the first check's answer. */
    private static JoinMatchAct join(AllMatchesAct matches) {
        row(tab(matches, 0, UpcomingFrag.class, 1), 0).findViewById(R.id.btnJoin).performClick();
        JoinMatchAct join = AppHost.await(JoinMatchAct.class);
        // Either the player form or an error may come back, and the caller checks which one.
        AppHost.waitFor(() -> join.findViewById(R.id.layoutPlayerInfo).isShown() || join.findViewById(R.id.layoutError).isShown());
        return join;
    }

    private static void fill(JoinMatchAct join) {
        ((EditText) join.findViewById(R.id.fieldPlayerId)).setText("51234567");
        ((EditText) join.findViewById(R.id.fieldPlayerName)).setText("AshaPlays");
        ((EditText) join.findViewById(R.id.fieldWaNo)).setText("9876543210");
        join.findViewById(R.id.btnJoin).performClick();
    }

    @Test
    public void browseTheThreeTabsAndARoomsDetails() {
        AllMatchesAct matches = tournaments();
        // Upcoming holds only match #1.
        assertEquals("#1", text(row(tab(matches, 0, UpcomingFrag.class, 1), 0), R.id.txtMatchId));

        View ongoing = row(tab(matches, 1, OnGoingFrag.class, 1), 0);
        assertEquals("#3", text(ongoing, R.id.txtMatchId));
        ongoing.findViewById(R.id.btnRoomDetails).performClick();
        // Room details for the ongoing match #3 open in a dialog showing the room id and password.
        Dialog room = AppHost.awaitDialog(R.id.textRoomId);
        assertEquals("4412087", text(room, R.id.textRoomId));
        assertEquals("st42", text(room, R.id.textRoomPass));
        room.findViewById(R.id.btnOk).performClick();

        // Results list two finished matches, #2 then #4.
        RecyclerView results = tab(matches, 2, ResultsFrag.class, 2);
        assertEquals("#2", text(row(results, 0), R.id.txtMatchId));
        assertEquals("#4", text(row(results, 1), R.id.txtMatchId));
    }

    @Test
    public void joinWithPlayerDetails() {
        JoinMatchAct join = join(tournaments());
        join.findViewById(R.id.btnJoin).performClick();
        // Submitting the empty form marks the player id field as required, and nothing is sent.
        assertEquals("Required", String.valueOf(((EditText) join.findViewById(R.id.fieldPlayerId)).getError()));

        fill(join);
        Dialog confirm = AppHost.awaitDialog(R.id.btnPos);
        assertEquals("20 Coins will be deducted from your balance, are you sure you want to join this tournament?",
                text(confirm, R.id.textMsg));
        confirm.findViewById(R.id.btnPos).performClick();
        // After confirming, the entry fee of 20 takes coins from 500 to 480, and the player
        // becomes joining number 1.
        Dialog joined = AppHost.awaitDialog(R.id.txtJoiningNo);
        assertEquals("1", text(joined, R.id.txtJoiningNo));
        assertEquals("480", field(user, "coins"));
        synchronized (backend) {
            // The player's record for match 1 stores the entered in-game id.
            assertEquals("51234567", backend.find("players", "match_id", "1").get("in_game_id").getAsString());
        }

        joined.findViewById(R.id.layoutParent).performClick();
        AllMatchesAct matches = AppHost.await(AllMatchesAct.class);
        View row = row(tab(matches, 0, UpcomingFrag.class, 1), 0);
        // Back on the list, the match shows the disabled Join button and one joined player.
        assertTrue(row.findViewById(R.id.btnJoinDisabled).isShown());
        assertEquals("1", text(row, R.id.txtJoiningNo));
    }

    @Test
    public void joiningRefusedOnLowCoinsWhenAlreadyInAndWhenFull() {
        user.addProperty("coins", "5");
        AllMatchesAct matches = tournaments();
        JoinMatchAct join = join(matches);
        // With 5 coins the first check refuses, and the error title shows the current balance.
        assertEquals("Current balance: 5", text(join, R.id.textErrorTitle));
        join.findViewById(R.id.btnClose).performClick();

        // Both records are fetched first so they can be changed under the lock while the join
        // screen is open.
        JsonObject match = backend.find("matches", "id", "1"), spot = backend.find("players", "id", "4");
        synchronized (backend) {
            user.addProperty("coins", "500");
        }
        join = join(AppHost.await(AllMatchesAct.class));
        synchronized (backend) { // joined meanwhile on another phone
            spot.addProperty("match_id", "1");
        }
        // The changes are made after the first check passed, so the refusal comes from the check
        // run on submit.
        fill(join);
        AppHost.waitFor(join.findViewById(R.id.layoutError)::isShown);
        assertEquals("You have already joined this match", text(join, R.id.textErrorBody));
        join.findViewById(R.id.btnClose).performClick();

        join = join(AppHost.await(AllMatchesAct.class));
        synchronized (backend) { // that spot is another player's, and the last one
            spot.addProperty("uid", "2");
            match.addProperty("max_players", "1");
        }
        fill(join);
        AppHost.waitFor(join.findViewById(R.id.layoutError)::isShown);
        assertEquals("No spots left", text(join, R.id.textErrorTitle));
        // A refused join leaves the user's 500 coins untouched.
        assertEquals("500", field(user, "coins"));
    }

    @Test
    public void finishedRankMatchShowsPrizesAndWinners() {
        AllMatchesAct matches = tournaments();
        // The second result row, match #4, opens its details.
        row(tab(matches, 2, ResultsFrag.class, 2), 1).findViewById(R.id.laytMatchInfo).performClick();
        MatchDetailsAct details = AppHost.await(MatchDetailsAct.class);
        ViewGroup prizes = details.findViewById(R.id.listWinnings);
        AppHost.waitFor(() -> prizes.getChildCount() == 2);
        assertEquals("300 Coins", text(prizes.getChildAt(0), R.id.txtAmount));
        assertEquals("150 Coins", text(prizes.getChildAt(1), R.id.txtAmount));
        // Two prize rows, 300 and 150 coins, and the summary counts two rewarded ranks.
        assertEquals("Total 2 ranks will be rewarded", text(details, R.id.textTotalRankPrize));

        details.findViewById(R.id.btnLeaderboard).performClick();
        ViewGroup winners = details.findViewById(R.id.listLeaderboard);
        AppHost.waitFor(() -> winners.getChildCount() == 2);
        // Winner names appear masked between their first and last letters, with each winner's
        // amount and rank beside them.
        assertEquals("R***K", text(winners.getChildAt(0), R.id.textName));
        assertEquals("300", text(winners.getChildAt(0), R.id.textWinning));
        assertEquals("A*******s", text(winners.getChildAt(1), R.id.textName));
        assertEquals("150", text(winners.getChildAt(1), R.id.textWinning));
        assertEquals("2", text(winners.getChildAt(1), R.id.textRank));
    }
}
