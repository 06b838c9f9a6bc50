/*
 * Runs the flow for joining one tournament match, which is parsed from a JSON intent extra.
 * onCreate starts a first can_join POST, and its success shows the player-info form. A valid
 * submission runs a second can_join check, whose success opens a fee confirmation dialog; that
 * dialog's positive button posts join_match. Every server reply, success or not, writes the
 * returned joined count and user balance into the cached match and user in Prefs before the screen
 * changes. The progress, error and player-info layouts are switched through hideAllViews, and
 * network, parse or transport failures close the activity.
 */
package com.evrovex.matches.acts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.evrovex.activities.databinding.ActJoinMatchBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.matches.models.Match;
import com.evrovex.model.User;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Inputs;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.ViewUtils;
import com.evrovex.utils.Visibility;

import in.staria.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinMatchAct extends AppCompatActivity {

    /**
     * Intent extra key whose value must be a JSON string of a Match, which onCreate parses with
     * Gson.
     */
    public static final String KEY_ITEM = "item";
    private final Context ctx = this;
    private ActJoinMatchBinding b;
    /**
     * Form values copied from the input fields on each Join click and sent by joinMatch; they stay
     * empty until then.
     */
    private String currencyName, inGameId = "", inGameName = "", waNo = "";
    private Match match;
    private User user;
    /**
     * Kept as a field so onBackClicked can tell whether the success dialog is on screen.
     */
    private Dialog diaJoiningSuccess;
    /**
     * Holds the last non-OK response code from any of the three requests, written alongside the
     * error view.
     */
    private int errorCode;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActJoinMatchBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        com.evrovex.utils.System.setEdgeToEdgeEnforcement(ctx, this, findViewById(R.id.layoutParent));
        // Keeps a touch outside the activity window from finishing it, so the close buttons and
        // the flow steps are what end the screen.
        setFinishOnTouchOutside(false);
        currencyName = ctx.getString(R.string.coins_currency_name);

        b.btnCharSupportInfo.setOnClickListener(v -> {
            // Each click builds a new info dialog, and its OK button only dismisses it.
            Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_char_support);
            dialog.show();
            dialog.findViewById(R.id.btnOk).setOnClickListener(view -> dialog.dismiss());
        });

        b.btnClose.setOnClickListener(view -> ActivityUtils.close(ctx));
        b.btnClose2.setOnClickListener(view -> ActivityUtils.close(ctx));

        // Fields are read fresh on each click, so edits made after a failed attempt are picked up.
        b.btnJoin.setOnClickListener(view -> {
            inGameId = ViewUtils.getText(b.fieldPlayerId);
            inGameName = ViewUtils.getText(b.fieldPlayerName);
            waNo = ViewUtils.getText(b.fieldWaNo);
            if (Vars.isValid(inGameId, inGameName, waNo)) {
                checkIfUserCanJoin2ndTime();
            } else {
                // Only the first field that fails Vars.isValid, checked in the order id, name,
                // number, gets focus and the error. For example, if both id and name fail, only
                // the id field is flagged.
                if (!Vars.isValid(inGameId)) {
                    b.fieldPlayerId.requestFocus();
                    b.fieldPlayerId.setError("Required");
                } else if (!Vars.isValid(inGameName)) {
                    b.fieldPlayerName.requestFocus();
                    b.fieldPlayerName.setError("Required");
                } else {
                    b.fieldWaNo.requestFocus();
                    b.fieldWaNo.setError("Required");
                }
            }
        });

        // user and match must be set before the first check, because its response handler and
        // getParams read both; the click listeners above only run after onCreate returns.
        user = new Prefs(ctx).getUser();
        match = new Gson().fromJson(getIntent().getStringExtra(KEY_ITEM), Match.class);
        // The parsed match is cached in Prefs at once, then refreshed after every server reply.
        new Prefs(ctx).saveMatchItem(match);
        checkIfUserCanJoin1stTime();
    }

    /**
     * First can_join check, run when the screen opens. With no connection it toasts and closes;
     * otherwise it shows the spinner and posts the request. OK reveals the player-info form, and
     * any other code shows the error layout.
     */
    private void checkIfUserCanJoin1stTime() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }

        showProgress();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            String errTitle = "", actionTitle = "";
            Print.d(ctx, response, "checkIfUserCanJoin");
            try {
                JSONObject respObj = new JSONObject(response);
                int responseCode = Network.responseCode(respObj);
                // Both branches read joined_players and user_balance from the data object; if
                // either key is missing, getString throws and the catch below toasts and closes.
                if (responseCode == Api.OK) {
                    JSONObject jo = Network.dataObj(respObj);
                    match.setJoinedTeams(jo.getString("joined_players"));
                    new Prefs(ctx).saveMatchItem(match);
                    user.setCoins(jo.getString("user_balance"));
                    new Prefs(ctx).saveUser(user);
                    // This is the one place the form is revealed; neither the second check nor
                    // joinMatch shows it again.
                    showPlayerInfoView();
                } else {
                    JSONObject jo = Network.dataObj(respObj);
                    match.setJoinedTeams(jo.getString("joined_players"));
                    new Prefs(ctx).saveMatchItem(match);
                    final String bal = jo.getString("user_balance");
                    user.setCoins(bal);
                    new Prefs(ctx).saveUser(user);
                    // Only MATCH_FULL and UNSUFFICIENT_BAL get a title and button label. Other codes
                    // leave both empty, and only the server message is shown.
                    switch (responseCode) {
                        case Api.MATCH_FULL:
                            errTitle = "No spots left";
                            actionTitle = "Close";
                            break;
                        case Api.UNSUFFICIENT_BAL:
                            errTitle = "Current balance: " + bal;
                            actionTitle = "Close";
                            break;
                    }
                    errorCode = responseCode;
                    b.textErrorTitle.setText(errTitle);
                    // The body text comes from the server message whatever the code.
                    b.textErrorBody.setText(Network.responseMessage(respObj));
                    b.btnClose.setText(actionTitle);
                    showErrorView();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage());
                Alerts.toast(ctx, e.getMessage());
                ActivityUtils.close(ctx);
            }
        }, error -> {
            // Transport failures log and close the screen without showing the error layout.
            Print.volleyError(ctx, error, "checkIfUserCanJoin", true);
            showUnexpectedError(null);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Form data comes from Api.formData with action can_join plus the match id. Volley
                // calls getParams when it builds the request body, so match is read at send time.
                final HashMap<String, String> formData = Api.formData(ctx, "can_join");
                formData.put("match_id", match.getId());
                Print.d(ctx, formData.toString(), "checkIfUserCanJoin");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Second can_join check, run from the Join button after validation. It posts the same request
     * as the first check, so the balance shown in the fee dialog is the one the server just
     * returned. Only its OK branch differs: it asks for confirmation instead of showing the form.
     */
    private void checkIfUserCanJoin2ndTime() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }

        showProgress();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            String errTitle = "", actionTitle = "";
            Print.d(ctx, response, "checkIfUserCanJoin");
            try {
                JSONObject respObj = new JSONObject(response);
                int responseCode = Network.responseCode(respObj);
                if (responseCode == Api.OK) {
                    JSONObject jo = Network.dataObj(respObj);
                    match.setJoinedTeams(jo.getString("joined_players"));
                    new Prefs(ctx).saveMatchItem(match);
                    user.setCoins(jo.getString("user_balance"));
                    new Prefs(ctx).saveUser(user);
                    // All three layouts are hidden, so only the confirmation dialog is visible
                    // while the user decides.
                    hideAllViews();

                    final Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_joining_alert, false);
                    dialog.show();
                    TextView textWalletBal = dialog.findViewById(R.id.textWalletBal);
                    TextView textMsg = dialog.findViewById(R.id.textMsg);
                    textWalletBal.setText(user.getCoins());
                    // The message is built from the match fee and the currency name; for example,
                    // a fee of 10 with a currency string of coins reads "10 coins will be deducted
                    // from your balance...".
                    final String msg = match.getFee() + " " + currencyName + " will be deducted from your balance, are you sure you want to join this tournament?";
                    textMsg.setText(msg);

                    // Declining toasts and closes the activity instead of returning to the form.
                    dialog.findViewById(R.id.btnNeg).setOnClickListener(view -> {
                        dialog.dismiss();
                        Alerts.toast(ctx, "Canceled");
                        ActivityUtils.close(ctx);
                    });
                    // Confirming dismisses the dialog first, then joinMatch shows the spinner and
                    // posts the join.
                    dialog.findViewById(R.id.btnPos).setOnClickListener(view -> {
                        dialog.dismiss();
                        joinMatch();
                    });
                } else {
                    JSONObject jo = Network.dataObj(respObj);
                    match.setJoinedTeams(jo.getString("joined_players"));
                    new Prefs(ctx).saveMatchItem(match);
                    final String bal = jo.getString("user_balance");
                    user.setCoins(bal);
                    new Prefs(ctx).saveUser(user);
                    // Same code handling as the first check: only MATCH_FULL and UNSUFFICIENT_BAL set
                    // a title and label.
                    switch (responseCode) {
                        case Api.MATCH_FULL:
                            errTitle = "No spots left";
                            actionTitle = "Close";
                            break;
                        case Api.UNSUFFICIENT_BAL:
                            errTitle = "Current balance: " + bal;
                            actionTitle = "Close";
                            break;
                    }
                    errorCode = responseCode;
                    b.textErrorTitle.setText(errTitle);
                    b.textErrorBody.setText(Network.responseMessage(respObj));
                    b.btnClose.setText(actionTitle);
                    showErrorView();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "checkIfUserCanJoin2ndTime");
                Alerts.toast(ctx, e.getMessage());
                ActivityUtils.close(ctx);
            }
        }, error -> {
            Print.volleyError(ctx, error, "checkIfUserCanJoin", true);
            showUnexpectedError(null);
        }) {
            @Override
            protected Map<String, String> getParams() {
                final HashMap<String, String> formData = Api.formData(ctx, "can_join");
                formData.put("match_id", match.getId());
                Print.d(ctx, formData.toString(), "checkIfUserCanJoin");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }


    /**
     * Posts join_match with the match id and the three form values captured on the last Join
     * click. On OK it marks the match joined with the returned joining number, caches match and
     * user, and shows the success dialog. Other codes fill the error layout with a title chosen
     * per code and a Close button.
     */
    private void joinMatch() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }

        showProgress();
        StringRequest strReq = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "joinMatch");
            try {
                JSONObject respObj = new JSONObject(response);
                int responseCode = Network.responseCode(respObj);

                if (responseCode == Api.OK) {
                    JSONObject jo = Network.dataObj(respObj);
                    final String joinedPlayers = jo.getString("joined_players");
                    final String userBalance = jo.getString("user_balance");
                    final String joiningNo = jo.getString("joining_no");
                    match.setJoinedTeams(joinedPlayers);
                    // isJoined is stored as the string "1", which is also what the ALREADY_JOINED
                    // case writes.
                    match.setIsJoined("1");
                    match.setJoining_no(joiningNo);
                    new Prefs(ctx).saveMatchItem(match);
                    user.setCoins(userBalance);
                    new Prefs(ctx).saveUser(user);

                    hideAllViews();
                    diaJoiningSuccess = Alerts.setDialog(ctx, R.layout.dia_match_joining_success, true);
                    diaJoiningSuccess.show();
                    TextView txtJoiningNo = diaJoiningSuccess.findViewById(R.id.txtJoiningNo);
                    txtJoiningNo.setText(joiningNo);
                    diaJoiningSuccess.findViewById(R.id.layoutParent).setOnClickListener(v -> {
                        diaJoiningSuccess.dismiss();
                        ActivityUtils.close(ctx);
                    });
                    // Whatever dismisses the success dialog, this listener closes the activity.
                    diaJoiningSuccess.setOnDismissListener(dialog -> ActivityUtils.close(ctx));
                } else {
                    JSONObject jo = Network.dataObj(respObj);
                    match.setJoinedTeams(jo.getString("joined_players"));
                    new Prefs(ctx).saveMatchItem(match);
                    final String bal = jo.getString("user_balance");
                    user.setCoins(bal);
                    new Prefs(ctx).saveUser(user);
                    String errTitle;
                    // Unlike the can_join checks, every code here gets a title, and unknown codes
                    // fall to "Joining failed!".
                    switch (responseCode) {
                        case Api.MATCH_FULL:
                            errTitle = "No spots left";
                            break;
                        case Api.UNSUFFICIENT_BAL:
                            errTitle = "Un sufficient balance";
                            break;
                        // ALREADY_JOINED means the server already counts the user as joined, so the
                        // cached match is flagged joined even though this call failed.
                        case Api.ALREADY_JOINED:
                            errTitle = "Already joined";
                            match.setIsJoined("1");
                            new Prefs(ctx).saveMatchItem(match);
                            break;
                        default:
                            errTitle = "Joining failed!";
                            break;
                    }
                    errorCode = responseCode;
                    b.textErrorTitle.setText(errTitle);
                    b.textErrorBody.setText(Network.responseMessage(respObj));
                    b.btnClose.setText("Close");
                    showErrorView();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "joinMatch");
                Alerts.toast(ctx, e.getMessage());
                ActivityUtils.close(ctx);
            }
        }, error -> {
            Print.volleyError(ctx, error, "joinMatch", true);
            showUnexpectedError(null);
        }) {
            @Override
            protected Map<String, String> getParams() {
                final HashMap<String, String> formData = Api.formData(ctx, "join_match");
                formData.put("match_id", match.getId());
                formData.put("igid", inGameId);
                // The player name passes through Inputs.recheck before sending, while the id and
                // number go as typed.
                formData.put("igname", Inputs.recheck(inGameName));
                formData.put("wano", waNo);
                Print.d(ctx, formData.toString(), "joinMatch");
                return formData;
            }
        };
        Network.addRequest(ctx, strReq);
    }


    /**
     * Hides progress, error and player-info together. Each show helper calls this first, so at
     * most one of the three is visible after it.
     */
    private void hideAllViews() {
        Visibility.hide(b.layoutProgress, b.layoutError, b.layoutPlayerInfo);
    }

    private void showProgress() {
        hideAllViews();
        Visibility.show(b.layoutProgress);
    }

    private void showErrorView() {
        hideAllViews();
        Visibility.show(b.layoutError);
    }

    private void showPlayerInfoView() {
        hideAllViews();
        Visibility.show(b.layoutPlayerInfo);
    }

    /**
     * Toasts the given message, then closes the activity; all three Volley error handlers use it.
     */
    private void showUnexpectedError(String msg) {
        Alerts.toast(ctx, msg);
        ActivityUtils.close(ctx);
    }

    // Back only closes the screen while the joining success dialog is showing
    private void onBackClicked() {
        if (diaJoiningSuccess != null && diaJoiningSuccess.isShowing()) {
            diaJoiningSuccess.dismiss();
            ActivityUtils.close(ctx);
        }
    }

    /**
     * super is not called, so the default back behaviour never runs and every back press goes to
     * onBackClicked.
     */
    @Override
    public void onBackPressed() {
        onBackClicked();
    }
}
