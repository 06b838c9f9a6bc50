/*
 * A bottom sheet that moves money from the app wallet into the game wallet, using one of the
 * deposit plans fetched from the server. onCreateView reads both balances from local storage,
 * shows them and calls loadDepoPlans. Tapping a plan in the grid records its amount and extra
 * percentage. On submit, that amount is checked against appWalBal, and then addBal posts the
 * amount plus its bonus. A successful reply is kept in resultObj, shown, and closes the sheet
 * after a countdown. Whatever resultObj holds at dismissal, possibly null, goes to the
 * OnCompleteListener.
 */
package com.evrovex.game.frags;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.databinding.FragAddGameWalBalBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.game.adptrs.GameDepoPlanAdptr;
import com.evrovex.game.models.GameDepoPlan;
import com.evrovex.game.utils.GameMemory;
import com.evrovex.game.utils.WarningUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGameBalFrag extends BottomSheetDialogFragment {

    /**
     * Captured in onAttach and used for storage, network requests and toasts.
     */
    private Context ctx;
    /**
     * View binding created in onCreateView; every view helper below reads it, so none of them may
     * run before onCreateView.
     */
    private FragAddGameWalBalBinding b;
    /**
     * selectedAmnt and extraPercentage stay 0 until a checked plan is tapped and go back to 0 when
     * it is unchecked. appWalBal is read once in onCreateView and is the upper bound for submit.
     */
    private double selectedAmnt = 0, appWalBal, extraPercentage = 0;
    private OnCompleteListener onCompleteListener;
    /**
     * First object of the data array from a successful add_game_wal_bal reply; it stays null if
     * the sheet closes without a successful deposit.
     */
    private JSONObject resultObj;


    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set here in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AddGameBalBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragAddGameWalBalBinding.inflate(inflater, container, false);
        b.btnBack.setOnClickListener(v -> dismiss());

        double gameWalBal = GameMemory.getGameWalletBalDbl(ctx);
        // The app wallet balance is stored as text in Prefs and parsed here.
        appWalBal = Double.parseDouble(new Prefs(ctx).getWalletBal());

        b.txtGameWalBal.setText(String.valueOf(gameWalBal));
        b.txtAppWalBal.setText(String.valueOf(appWalBal));

        // A balance below 1 hides the plan picker and shows the insufficient balance notice
        // instead; for example 0.5 shows the notice.
        if (appWalBal >= 1) {
            Visibility.show(b.layoutAmnt);
            Visibility.hide(b.layoutInsufficientBal);
        } else {
            Visibility.hide(b.layoutAmnt);
            Visibility.show(b.layoutInsufficientBal);
        }

        // Start in the input state: success layout hidden, submit button shown, no error text.
        showSuccessLayout(false);
        showSubmittingProgress(false);
        showErrorText(false, null);

        // Two checks in order: selectedAmnt of at least 1 means a plan is chosen, then it must not
        // exceed appWalBal. For example, a 500 plan with a balance of 300 shows the error. Only
        // the base amount is compared, not the amount including the extra.
        b.btnSubmit.setOnClickListener(v -> {
            if (selectedAmnt >= 1) {
                if (selectedAmnt <= appWalBal) {
                    addBal();
                } else {
                    showErrorText(true, "Selected amount should be less than or equal to your shop wallet balance.");
                    WarningUtils.textColor(b.txtAppWalBal, "#8BC34A", "#ffffff");
                }
            } else
                showErrorText(true, "Please select amount from list");
        });

        // Plans are fetched only after the binding exists, because the response handler fills
        // b.listDepoPlans.
        loadDepoPlans();

        return b.getRoot();
    }

    /**
     * Posts get_game_depo_plans to the admin API and fills a three-column grid with the returned
     * plans. With no connection or an empty list the sheet is dismissed, since nothing could be
     * chosen. A non-OK reply only shows the server message and leaves the sheet open.
     */
    private void loadDepoPlans() {
        if (Network.isConnected(ctx)) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {

                Print.d(ctx, response, "loadDepoPlans");

                try {
                    JSONObject respObj = new JSONObject(response);

                    if (Network.responseCode(respObj) == Api.OK) {

                        // Gson maps the data part onto GameDepoPlan objects; a null or empty
                        // result takes the else branch below.
                        ArrayList<GameDepoPlan> items = new Gson().fromJson(Network.data(respObj), new TypeToken<List<GameDepoPlan>>() {
                        }.getType());
                        if (items != null && items.size() > 0) {

                            Print.d(ctx, "items.size() = " + items.size());

                            b.listDepoPlans.setLayoutManager(new GridLayoutManager(ctx, 3));
                            GameDepoPlanAdptr adptr = new GameDepoPlanAdptr(items);
                            b.listDepoPlans.setAdapter(adptr);

                            // Reads the tapped plan's checked state. A checked plan copies its
                            // amount and extra percentage; otherwise both reset to 0, so submit
                            // rejects the empty choice.
                            adptr.setOnItemClickListener(pos -> {

                                GameDepoPlan item = items.get(pos);

                                if (item.isChecked()) {
                                    selectedAmnt = Double.parseDouble(item.getAmnt());
                                    extraPercentage = Double.parseDouble(item.getExtra());
                                } else {
                                    selectedAmnt = 0;
                                    extraPercentage = 0;
                                }

                            });

                        } else {
                            Alerts.toast(ctx, "No deposit plans found");
                            dismiss();
                        }

                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the sheet stays open without plans.
                    Print.e(ctx, e.getMessage(), "loadDepoPlans", true);
                }

            }, error -> Print.volleyError(ctx, error, "loadDepoPlans", true)) {

                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> fromData = Api.formData(ctx, "get_game_depo_plans");

                    Print.d(ctx, "fromData = " + fromData, "loadDepoPlans");

                    return fromData;
                }
            };

            Network.addRequest(ctx, stringRequest);

        } else {
            Alerts.toast(ctx, "No internet!");
            dismiss();
        }
    }

    /**
     * Shows progress and posts add_game_wal_bal with the total. On OK it stores the first data
     * object, shows the total with a rupee sign and switches to the success layout. Progress is
     * hidden again on every reply and on a network error.
     */
    private void addBal() {
        if (Network.isConnected(ctx)) {

            showSubmittingProgress(true);

            // Computed once so the request and the success text use the same value: a 500 plan
            // with 10 extra gives 500 + 50 = 550.0, sent as "550.0".
            final String totalAmnt = String.valueOf(selectedAmnt + (selectedAmnt * extraPercentage / 100));

            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {

                showSubmittingProgress(false);

                Print.d(ctx, response, "addBal");

                try {

                    JSONObject respObj = new JSONObject(response);

                    if (Network.responseCode(respObj) == Api.OK) {


                        resultObj = Network.firstObjFromDataArr(respObj);

                        b.txtAmnt.setText("₹" + totalAmnt);

                        showSuccessLayout(true);

                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                    }

                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "addBal", true);
                }

            }, error -> {

                showSubmittingProgress(false);

                Print.volleyError(ctx, error, "addBal", true);

            }) {

                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> fromData = Api.formData(ctx, "add_game_wal_bal");

                    fromData.put("amnt", totalAmnt);

                    Print.d(ctx, "fromData = " + fromData, "addBal");

                    return fromData;
                }

            };

            Network.addRequest(ctx, stringRequest);

        } else {
            // Unlike loadDepoPlans, a missing connection here keeps the sheet open so the user can
            // submit again.
            Alerts.toast(ctx, "No internet!");
        }
    }

    /**
     * Swaps the submit button for the progress bar so it cannot be tapped while a request is in
     * flight.
     */
    private void showSubmittingProgress(boolean show) {
        if (show) {
            Visibility.show(b.progBarSubmit);
            Visibility.hide(b.btnSubmit);
        } else {
            Visibility.hide(b.progBarSubmit);
            Visibility.show(b.btnSubmit);
        }
    }

    /**
     * When shown, replaces the inputs with the success layout and starts a 6 second countdown that
     * ticks about once a second and dismisses the sheet at the end.
     */
    private void showSuccessLayout(boolean show) {
        if (show) {

            Visibility.show(b.layoutSuccess);
            Visibility.hide(b.layoutInputs);

            new CountDownTimer(6000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 4999 ms left shows 4.
                    int secondsRemaining = (int) (millisUntilFinished / 1000);

                    b.txtPageCloseTimer.setText(String.valueOf(secondsRemaining));
                }

                @Override
                public void onFinish() {
                    dismiss();
                }

            }.start();

        } else {
            Visibility.hide(b.layoutSuccess);
            Visibility.show(b.layoutInputs);
        }
    }

    /**
     * Shows the message in place of the submit layout for 2 seconds, then restores it. A blank
     * message or an error already on screen is ignored, so repeated taps do not stack timers. Any
     * other call hides the error at once.
     */
    private void showErrorText(boolean isShow, String error) {
        if (isShow && Vars.isValid(error) && !b.txtError.isShown()) {

            Visibility.show(b.txtError);
            Visibility.hide(b.layoutSubmitBtn);

            b.txtError.setText(error);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                Visibility.hide(b.txtError);
                Visibility.show(b.layoutSubmitBtn);

            }, 2000);

        } else {
            Visibility.hide(b.txtError);
            Visibility.show(b.layoutSubmitBtn);
        }
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Reports to the listener before the parent handles the dismissal; this runs for every way the
     * sheet closes: back button, no plans, no internet while loading, or the end of the timer.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (onCompleteListener != null) onCompleteListener.onCompleted(resultObj);
        super.onDismiss(dialog);
    }

    /**
     * Receives resultObj, which is null unless a deposit succeeded.
     */
    public interface OnCompleteListener {
        void onCompleted(JSONObject result);
    }

}
