/*
 * Shows one match, passed in as Gson JSON under KEY_ITEM, and fills the screen from it in
 * onCreate: the prize section (rank list or per-kill rate), type and mode labels, slot counts,
 * join button state, status panels and room details. Two tabs switch between winnings and the
 * leaderboard. Each time the leaderboard tab opens, a POST to the admin API fetches joined
 * players, and the list is reordered so winners come first. onResume redraws the join state and
 * slot counts from a Match kept in Prefs. System back and the back button both go through
 * onBackClicked.
 */
package com.evrovex.matches.acts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.MainAct;
import com.evrovex.activities.databinding.ActMatchDetailsBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.matches.adptrs.MatchAdapter;
import com.evrovex.matches.adptrs.PlayerAdptr;
import com.evrovex.matches.adptrs.PrizeAdapter;
import com.evrovex.matches.models.Match;
import com.evrovex.matches.models.Player;
import com.evrovex.matches.models.Prize;
import com.evrovex.matches.utils.MatchUtils;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Converter;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchDetailsAct extends AppCompatActivity {

    public static final String KEY_ACT_NAME = "act_name";
    /**
     * Carries the match as Gson JSON, both into this screen and onward to JoinMatchAct.
     */
    public static final String KEY_ITEM = "item";

    /**
     * Kept as a field so lambdas and the anonymous request class can use the activity as a
     * Context.
     */
    private final Context ctx = this;
    private ActMatchDetailsBinding b;
    private String currencyName;
    private Match match;
    /**
     * The adapter is built on this list instance, so getLeaderboard clears and refills it in place
     * rather than replacing it.
     */
    private ArrayList<Player> players;
    private PlayerAdptr playerAdapter;
    /**
     * Only assigned when the prize type is "1".
     */
    private JSONArray prizeArr;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so layout inflation for this activity passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActMatchDetailsBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        com.evrovex.utils.System.setHomePageEdgeToEdgeEnforcement(this, b.laytParent);

        // Sends system back presses to onBackClicked, the same path as btnBack.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackClicked();
            }
        });

        currencyName = ctx.getString(R.string.coins_currency_name);

        // No null check follows, so the extra must hold match JSON, and every field later compared
        // with equals or passed to parseInt must be present.
        match = new Gson().fromJson(getIntent().getStringExtra(KEY_ITEM), Match.class);
        Print.d(ctx, "match = " + new Gson().toJson(match), "onCreate");

        b.btnBack.setOnClickListener(view -> onBackClicked());
        b.listLeaderboard.setLayoutManager(new LinearLayoutManager(ctx));
        players = new ArrayList<>();
        playerAdapter = new PlayerAdptr(players);
        b.listLeaderboard.setAdapter(playerAdapter);

        // match prize
        if (match.getPrizeType().equals("1")) {
            // Prize type "1" means rank prizes: the rank list is shown and the per-kill panel is
            // hidden.
            Visibility.show(b.layoutRankPrize);
            Visibility.hide(b.layoutKillPrize);
            b.listWinnings.setLayoutManager(new LinearLayoutManager(ctx));
            ArrayList<Prize> prizes = new ArrayList<>();
            PrizeAdapter prizeAdapter = new PrizeAdapter(prizes);
            b.listWinnings.setAdapter(prizeAdapter);
            // rankPrize is a JSON array of objects with a "prize" string, one row per rank; for
            // [{"prize":"100"},{"prize":"50"}] two rows appear and the label reads "Total 2 ranks
            // will be rewarded". On a parse error, rows added so far stay and the message is
            // toasted.
            try {
                prizeArr = new JSONArray(match.getRankPrize());
                for (int i = 0; i < prizeArr.length(); i++) {
                    Prize prize = new Prize();
                    prize.setAmount(prizeArr.getJSONObject(i).getString("prize"));
                    prizes.add(prize);
                }
                prizeAdapter.notifyDataSetChanged();

                String totalPrize = "Total " + prizeArr.length() + " ranks will be rewarded";
                b.textTotalRankPrize.setText(totalPrize);

            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "onCreate");
                Alerts.toast(ctx, e.getMessage());
            }
        } else {
            Visibility.hide(b.layoutRankPrize);
            Visibility.show(b.layoutKillPrize);

            String killPrizeStr = match.getKillPrize() + " " + currencyName + " for 1 Kill";
            b.textKillPrize.setText(killPrizeStr);
            // The best case is killing everyone else; with maxPlayers 50 and killPrize 10,
            // maxKills is 49 and maxKillPrize is 490. Both fields must be integer strings or
            // parseInt throws.
            int maxKills = Integer.parseInt(match.getMaxPlayers()) - 1;
            int maxKillPrize = Integer.parseInt(match.getKillPrize()) * maxKills;
            String killPrizeEg = "If you kill " + maxKills + " players, you will get " + maxKillPrize + " " + currencyName;
            // For a free match ("1") the example is replaced by a no-prize message.
            b.textKillPrizeEg.setText(match.getIsFree().equals("1") ? "You won't get any prizes in this match" : killPrizeEg);
        }

        // leaderboard tab label
        if (match.getStatus().equals("2")) {
            // Ended matches ("2") label the tab as winners; otherwise type "1" reads players and
            // any other type reads teams.
            b.btnLeaderboard.setText(getString(R.string.winners));
        } else {
            if (match.getType().equals("1")) { // solo
                b.btnLeaderboard.setText(getString(R.string.players));
            } else {
                b.btnLeaderboard.setText(getString(R.string.teams));
            }
        }

        b.btnWinnings.setOnClickListener(v -> showLeaderboardView(false));
        b.btnLeaderboard.setOnClickListener(v -> showLeaderboardView(true));

        // The description panel shows only for a valid body, though the WebView is loaded in
        // either case.
        Visibility.show(Vars.isValid(match.getBody()), b.layoutDesc);
        setDescriptionWebView(match.getBody());

        String matchIdStr = "#" + match.getId();
        b.txtMatchId.setText(matchIdStr);
        // Tapping the id copies it with its leading "#".
        b.txtMatchId.setOnClickListener(v -> com.evrovex.utils.System.copy(ctx, matchIdStr, "Match ID Copied"));

        String matchDate = TimeUtils.getDate(match.getDate());
        String matchTime = TimeUtils.getTime(match.getDate());
        b.txtMatchDate.setText(matchDate);
        b.txtMatchTime.setText(matchTime);

        String entryFeeSuffix = currencyName + " / Rank";
        if (match.getPrizeType().equals("2")) {
            entryFeeSuffix = match.getKillPrize() + " " + currencyName + " / 1 Kill";
        }

        String strAmount;
        // A missing or invalid fee is shown as "0".
        if (Vars.isValid(match.getFee())) strAmount = match.getFee();
        else strAmount = "0";
        b.txtEntryFee.setText(strAmount);
        // All three join buttons are hidden, then exactly one is shown: disabled if already
        // joined, join if joinedTeams < maxPlayers (48 of 50 gives join), otherwise no slots.
        Visibility.hide(b.btnJoin, b.btnJoinDisabled, b.btnJoinNoSlots);
        if (match.getIsJoined().equals("1")) {
            Visibility.show(b.btnJoinDisabled);
        } else {
            if ((Integer.parseInt(match.getJoinedTeams()) < Integer.parseInt(match.getMaxPlayers()))) {
                Visibility.show(b.btnJoin);
            } else {
                Visibility.show(b.btnJoinNoSlots);
            }
        }

        // With maxPlayers 50 and joinedTeams 48 this shows 2.
        int spotsLeft = Integer.parseInt(match.getMaxPlayers()) - Integer.parseInt(match.getJoinedTeams());
        b.txtSlotsLeft.setText(String.valueOf(spotsLeft));
        String strSpots = match.getMaxPlayers();
        b.txtTotalSlots.setText(strSpots);

        String status = match.getStatus();
        if (status.equals("1")) {

        }

        // match type
        String type = match.getType();
        // Solo values are the defaults, so any type code not matched below also shows as solo.
        String strType = ctx.getString(R.string.solo);
        int imgDrawable = R.drawable.ic_type_solo;
        // Codes "2", "4" and "5" map to duo, squad and penta.
        switch (type) {
            case "2": // duo
                strType = ctx.getString(R.string.duo);
                imgDrawable = R.drawable.ic_type_duo;
                break;
            case "4": // squad
                strType = ctx.getString(R.string.squad);
                imgDrawable = R.drawable.ic_type_squad;
                break;
            case "5": // penta
                strType = ctx.getString(R.string.penta);
                imgDrawable = R.drawable.ic_type_penta;
                break;
            default:
                break;
        }

        b.txtType.setText(strType);
        b.imgType.setImageResource(imgDrawable);

        // map
        b.txtMap.setText(match.getMap());

        // mode
        String mode = match.getMode();
        // Mode "2" is FPP; any other value is shown as TPP.
        String strMode = ctx.getString(R.string.tpp);
        if (mode.equals("2")) {
            strMode = ctx.getString(R.string.fpp);
        }
        b.txtMode.setText(strMode);

        // The bar fills in proportion to joined teams out of maxPlayers.
        b.progBarSpots.setMax(Integer.parseInt(match.getMaxPlayers()));
        b.progBarSpots.setProgress(Integer.parseInt(match.getJoinedTeams()));


        // =================== //
        // view controlling of match status
        // =================== //
        Visibility.hide(b.laytActionBtns, b.laytMatchStarted, b.laytMatchEnded);
        // Status "0" shows the action buttons, "1" the started panel, and any other value, "3"
        // included, the ended panel.
        if (status.equals("0")) {
            Visibility.show(b.laytActionBtns);
        } else if (status.equals("1")) {
            Visibility.show(b.laytMatchStarted);
        } else {
            Visibility.show(b.laytMatchEnded);
        }
        // check few conditions for hiding these few buttons
        if (match.getRoomId().isEmpty() || !match.getIsJoined().equals("1") || match.getStatus().equals("2") || match.getStatus().equals("3")) {
            // Room details stay hidden unless a room id exists, the user has joined and the status
            // is neither "2" nor "3"; getRoomId must not be null for isEmpty to run.
            Visibility.hide(b.btnRoomDetails);
        } else {
            Visibility.show(b.btnRoomDetails);
            b.btnRoomDetails.setOnClickListener(v -> MatchAdapter.viewRoomDetails(ctx, match));
        }

        // joining number
        String joiningNo = match.getJoining_no();
        // isValid is tested first, so parseInt only runs on a valid string; zero or negative
        // numbers hide the row.
        if (Vars.isValid(joiningNo) && Integer.parseInt(joiningNo) > 0) {
            Visibility.show(b.laytJoiningNo);
            b.txtJoiningNo.setText(joiningNo);
        } else {
            Visibility.hide(b.laytJoiningNo);
        }

        // err in match, check status
        String errMsg = "";
        // A null error becomes empty text; the error panel itself is visible only for status "3".
        if (match.getErr() != null) errMsg = match.getErr();
        b.textErr.setText(errMsg);
        Visibility.show(match.getStatus().equals("3"), b.layoutErr);

        String ytLink = match.getYtLink();

        // The watch button appears only when a video link is present.
        Visibility.show(b.btnWatchMatch, Vars.isValid(ytLink));
        b.btnWatchMatch.setOnClickListener(v -> {
            ActivityUtils.openLink(ctx, ytLink);
        });

        b.btnJoin.setOnClickListener(v -> {
            // JoinMatchAct receives the same match JSON under the same key.
            ctx.startActivity(new Intent(ctx, JoinMatchAct.class).putExtra(KEY_ITEM, new Gson().toJson(match)));
            Anims.fadeIn(ctx);
        });

        // The screen opens on the winnings tab, so no leaderboard request is made until that tab
        // is tapped.
        showLeaderboardView(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This local shadows the field. Its id is not compared with the intent's match, so
        // whatever Prefs returns drives the join buttons, slot count, progress and joining number,
        // and the rest of the screen keeps the onCreate values.
        Match match = new Prefs(ctx).getMatchItem();
        if (match != null) {
            Visibility.hide(b.btnJoin, b.btnJoinDisabled, b.btnJoinNoSlots);
            if (match.getIsJoined().equals("1")) {
                Visibility.show(b.btnJoinDisabled);
            } else {
                if ((Integer.parseInt(match.getJoinedTeams()) < Integer.parseInt(match.getMaxPlayers()))) {
                    Visibility.show(b.btnJoin);
                } else {
                    Visibility.show(b.btnJoinNoSlots);
                }
            }

            int spotsLeft = Integer.parseInt(match.getMaxPlayers()) - Integer.parseInt(match.getJoinedTeams());
            // Here the count is written as text such as "2 spots left", unlike the bare number set
            // in onCreate.
            String strSpotsLeft = spotsLeft + " spots left";
            b.txtSlotsLeft.setText(strSpotsLeft);

            b.progBarSpots.setMax(Integer.parseInt(match.getMaxPlayers()));
            b.progBarSpots.setProgress(Integer.parseInt(match.getJoinedTeams()));

            String joiningNo = match.getJoining_no();
            if (Vars.isValid(joiningNo) && Integer.parseInt(joiningNo) > 0) {
                Visibility.show(b.laytJoiningNo);
                b.txtJoiningNo.setText(joiningNo);
            } else {
                Visibility.hide(b.laytJoiningNo);
            }
        }
    }

    /**
     * JavaScript and file access are turned off before the HTML is loaded with a null base URL.
     */
    private void setDescriptionWebView(String htmlData) {
        Print.d(ctx, "htmlData = " + htmlData);
        b.wvDesc.getSettings().setJavaScriptEnabled(false);
        b.wvDesc.getSettings().setAllowFileAccess(false);
        b.wvDesc.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
    }

    /**
     * true shows the leaderboard tab and starts a new fetch on every call; false shows winnings
     * without any request.
     */
    private void showLeaderboardView(boolean isView) {
        Visibility.show(isView, b.layoutLeaderboard);
        Visibility.show(!isView, b.layoutWinnings);
        if (isView) {
            b.btnLeaderboard.setTextColor(getResources().getColor(R.color.color_fg));
            b.btnWinnings.setTextColor(getResources().getColor(R.color.color_fg_50));
            b.stripLeaderboard.setVisibility(View.VISIBLE);
            b.stripWinnings.setVisibility(View.INVISIBLE);
            // show players who joined
            getLeaderboard();
        } else {
            b.btnLeaderboard.setTextColor(getResources().getColor(R.color.color_fg_50));
            b.btnWinnings.setTextColor(getResources().getColor(R.color.color_fg));
            b.stripLeaderboard.setVisibility(View.INVISIBLE);
            b.stripWinnings.setVisibility(View.VISIBLE);
        }
    }

    private void getLeaderboard() {
        // Without a connection only a toast appears and the progress indicator is never shown.
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        // Hides the count and list until the response or error callback turns progress off.
        showLeaderboardProgress(true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    showLeaderboardProgress(false);
                    Print.d(ctx, response, "getLeaderboard");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            // The TypeToken lets Gson build the list of players; the result is
                            // null when the response carries no data.
                            ArrayList<Player> fetchedPlayers = new Gson().fromJson(Network.data(respObj), new TypeToken<List<Player>>() {
                            }.getType());
                            if (fetchedPlayers != null) {
                                players.clear();
                                players.addAll(fetchedPlayers);
                                Print.d(ctx, "players.size() = " + players.size());

                                // winners first, ordered by their results, then everyone else who joined
                                ArrayList<Player> playersWithResults = new ArrayList<>();

                                // Only ended matches are reordered. winners is a JSON array of
                                // objects holding a "winner" player id plus a "rank" or "kills"
                                // string, depending on the prize type.
                                if (match.getStatus().equals("2")) {
                                    JSONArray winnersArr = new JSONArray(match.getWinners());
                                    for (int i = 0; i < winnersArr.length(); i++) {
                                        JSONObject jo = winnersArr.getJSONObject(i);
                                        String playerId = jo.getString("winner");
                                        // Removing at index in and breaking straight away means
                                        // the shifted indexes are never read; a winner id with no
                                        // joined player is skipped.
                                        for (int in = 0; in < players.size(); in++) {
                                            Player p = players.get(in);
                                            // if this winner has joined, move them to the results list with their winnings
                                            if (playerId.equals(p.getPlayerId())) {
                                                if (match.getPrizeType().equals("1")) {  // rank
                                                    String rank = jo.getString("rank");
                                                    // Rank matches take the prize for the listed rank
                                                    // from the rank prize list.
                                                    String prizeMoney = MatchUtils.findPrizeMoneyUsingRank(match.getRankPrize(), rank);
                                                    p.setWinning(prizeMoney);
                                                } else { // kill
                                                    String kills = jo.getString("kills");
                                                    p.setKills(kills);
                                                    // Kill matches pay killPrize times kills, e.g. 10 ×
                                                    // 3 = 30.
                                                    int winnings = Integer.parseInt(match.getKillPrize()) * Integer.parseInt(kills);
                                                    p.setWinning(String.valueOf(winnings));
                                                }
                                                playersWithResults.add(p);
                                                players.remove(in);
                                                break;
                                            }
                                        }
                                    }

                                    // sort players according to winning amounts highest to lowest
                                    Collections.sort(playersWithResults, (obj1, obj2) -> Integer.valueOf(obj2.getWinning()).compareTo(Integer.valueOf(obj1.getWinning())));
                                    // After sorting by winning, highest first, ranks are
                                    // reassigned by position; winnings 50, 30, 10 become ranks 1,
                                    // 2, 3, replacing any rank from the server. Integer.valueOf in
                                    // the comparator needs every winning to be numeric.
                                    for (int in = 0; in < playersWithResults.size(); in++) {
                                        Player p = playersWithResults.get(in);
                                        p.setRank(String.valueOf(in + 1));
                                        playersWithResults.set(in, p); // this overrides previous value
                                    }
                                }

                                // Players without results keep the server order after the winners.
                                playersWithResults.addAll(players); // those who have joined but haven't got results
                                players.clear();
                                players.addAll(playersWithResults);

                                playerAdapter.notifyDataSetChanged();

                                String totalPlayers = "Total " + players.size();
                                b.textTotalPlayers.setText(totalPlayers);
                            } else {
                                // A null list shows a placeholder with 60dp of vertical margin.
                                String totalPlayersStr = "No players joined yet";
                                b.textTotalPlayers.setText(totalPlayersStr);

                                // leave 60dp of space above and below the message
                                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) b.textTotalPlayers.getLayoutParams();
                                layoutParams.setMargins(Converter.dpToPx(ctx, 0), Converter.dpToPx(ctx, 60), Converter.dpToPx(ctx, 0), Converter.dpToPx(ctx, 60));
                                b.textTotalPlayers.requestLayout();
                            }
                        } else {
                            // A non-OK response code toasts the server message and leaves the
                            // screen.
                            showError(Network.responseMessage(respObj));
                        }

                    } catch (JSONException e) {
                        // Also catches errors from parsing the winners array.
                        Print.e(ctx, e.getMessage());
                        Alerts.toast(ctx, e.getMessage());
                    }
                },
                error -> {
                    // Network failures leave the screen without a toast from showError.
                    showLeaderboardProgress(false);
                    Print.volleyError(ctx, error, "getLeaderboard", true);
                    showError(null);
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The request body is the shared form data for the "joined_players" action plus
                // this match's id.
                HashMap<String, String> formData = Api.formData(ctx, "joined_players");
                formData.put("match_id", match.getId());
                Print.d(ctx, formData.toString(), "getLeaderboard");
                return formData;
            }
        };
        // The request is queued through Network.addRequest; the callbacks above run when it
        // finishes.
        Network.addRequest(ctx, stringRequest);
    }

    private void showLeaderboardProgress(boolean isShow) {
        // The spinner and the count-plus-list are always shown in opposite states.
        Visibility.show(isShow, b.progressLeaderboard);
        Visibility.show(!isShow, b.textTotalPlayers, b.listLeaderboard);
    }

    private void showError(String msg) {
        // The message is toasted only when valid, but the screen is always left.
        if (Vars.isValid(msg)) Alerts.toast(ctx, msg);
        onBackClicked();
    }

    private void onBackClicked() {
        // When this is the task root there is nothing beneath to return to, so MainAct is opened
        // instead of simply closing.
        if (isTaskRoot()) ActivityUtils.open(ctx, MainAct.class);
        else ActivityUtils.close(ctx);
    }

}
