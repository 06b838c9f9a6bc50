/*
 * Bottom sheet that withdraws an entered amount from the game wallet to the shop wallet through
 * the admin API. It shows the stored game wallet balance and, on submit, checks the amount against
 * that balance and against the min and max limits in the saved game settings before posting the
 * request. On success it swaps to a success layout whose countdown closes the sheet. onDismiss
 * then passes the first object of the response data to the listener, or null if nothing succeeded.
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

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovex.activities.databinding.FragWithdrawToShopWalBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.game.utils.GameMemory;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.ViewUtils;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawToShopWalFrag extends BottomSheetDialogFragment {
    private Context ctx;
    private FragWithdrawToShopWalBinding b;
    /**
     * Set only by a successful withdrawal. Otherwise it stays null, and that is what onCompleted
     * receives after a cancel or a failure.
     */
    private JSONObject resultObj;
    private OnCompleteListener onCompleteListener;

    @Override
    public void onAttach(@NonNull Context context) {
        this.ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AddGameBalBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = FragWithdrawToShopWalBinding.inflate(inflater, container, false);

        b.btnBack.setOnClickListener(vs -> dismiss());

        // Read once when the view is built, and the click handler compares against this captured
        // value rather than a fresh read.
        double gameWalBal = GameMemory.getGameWalletBalDbl(ctx);
        b.txtGameWalBal.setText(String.valueOf(gameWalBal));

        showSuccessLayout(false);
        showSubmittingProgress(false);
        showErrorText(false, null);
        b.btnSubmit.setOnClickListener(vs -> {
            String amnt = b.fieldAmnt.getText().toString();
            // Worked example with balance 500, min 100 and max 1000: "50" passes this check but
            // fails the minimum, "600" fails here and gets the balance message, and "0.5" fails
            // here and gets the generic message.
            if (Vars.isValid(amnt) && Double.parseDouble(amnt) >= 1 && Double.parseDouble(amnt) <= gameWalBal) {
            // Limits come from the settings saved by the options sheet's loadGameSettings and are
            // parsed as whole numbers.
            int minWithdraw = Integer.parseInt(new Prefs(ctx).getGameSettings().getMinWithdrawAmnt());
            int maxWithdraw = Integer.parseInt(new Prefs(ctx).getGameSettings().getMaxWithdrawAmnt());
                if (Double.parseDouble(amnt) >= minWithdraw && Double.parseDouble(amnt) <= maxWithdraw) withdraw(amnt);
                else {
                    String err = "Minimum withdraw is ₹"+minWithdraw;
                    // This line is reached only when the amount is already within the balance, so
                    // the maximum message shows only when the max is below the balance. For
                    // example, with balance 2000, max 1000 and amount 1500, the maximum message
                    // appears.
                    if (Double.parseDouble(amnt) > maxWithdraw) err = "Maximum withdraw limit is ₹"+maxWithdraw;
                    showErrorText(true, err);
                }
            } else {
                String err = "Please enter a valid amount";
                if (Vars.isValid(amnt) && Double.parseDouble(amnt) > gameWalBal) err = "Entered amount should be less than or equal to your game wallet balance.";

                showErrorText(true, err);
            }
        });

        return b.getRoot();
    }

    private void withdraw(String amnt) {
        if (Network.isConnected(ctx)) {
            // The spinner replaces the submit button and the amount field is disabled, so a second
            // submit cannot be sent while the first is pending.
            showSubmittingProgress(true);
            final StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                    response -> {
                        Print.d(ctx, response, "withdraw");
                        try {
                            JSONObject respObj = new JSONObject(response);
                            if (Network.responseCode(respObj) == Api.OK) {
                                resultObj = Network.firstObjFromDataArr(respObj);

                                // The success layout shows the amount exactly as typed, not a
                                // value taken from the response.
                                b.txtAmnt.setText("₹"+amnt);
                                showSuccessLayout(true);
                            } else {
                                // Failure paths restore the button and the field so the user can
                                // retry. Success leaves the spinner in place because the whole
                                // input layout is hidden.
                                showSubmittingProgress(false);
                                Alerts.toast(ctx, Network.responseMessage(respObj));
                            }
                        } catch (JSONException e) {
                            showSubmittingProgress(false);
                            Print.e(ctx, e.getMessage(), "withdraw", true);
                        }
                    },
                    error -> {
                        showSubmittingProgress(false);
                        Print.volleyError(ctx, error, "withdraw", true);
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls getParams when it builds the POST body. The action name selects
                    // the server operation, and amnt is sent as the raw typed string.
                    HashMap<String, String> formData = Api.formData(ctx, "withdraw_to_shop_wallet");
                    formData.put("amnt", amnt);

                    Print.d(ctx, "fromData = " + formData, "withdraw");
                    return formData;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else Alerts.toast(ctx, "No internet!");
    }

    private void showSubmittingProgress(boolean show) {
        if (show) {
            Visibility.show(b.progBarSubmit);
            Visibility.hide(b.btnSubmit);
            ViewUtils.disableViews(b.fieldAmnt);
        } else {
            Visibility.hide(b.progBarSubmit);
            Visibility.show(b.btnSubmit);
            ViewUtils.enableViews(b.fieldAmnt);
        }
    }

    private void showSuccessLayout(boolean show) {
        if (show) {
            Visibility.show(b.layoutSuccess);
            Visibility.hide(b.layoutInputs);

            // Counts down the seconds left and closes the sheet when done
            new CountDownTimer(6000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 4999 ms left shows 4.
                    int secondsRemaining = (int) (millisUntilFinished / 1000);
                    b.txtPageCloseTimer.setText(String.valueOf(secondsRemaining));
                }

                @Override
                public void onFinish() {
                    // Dismissing here fires onDismiss, so the listener gets resultObj without any
                    // user tap.
                    dismiss();
                }
            }.start();

        } else {
            Visibility.hide(b.layoutSuccess);
            Visibility.show(b.layoutInputs);
        }
    }

    private void showErrorText(boolean isShow, String error) {
        // Does nothing when the error text is already on screen. Repeated taps within the 2 second
        // window neither replace the message nor queue more hide callbacks.
        if (isShow && Vars.isValid(error) && !b.txtError.isShown()) {
            Visibility.show(b.txtError);
            // The submit button's layout is hidden while the message shows, which blocks submits
            // for those 2 seconds.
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

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Called on every dismissal; result is null unless a withdrawal succeeded.
        if (onCompleteListener != null) onCompleteListener.onCompleted(resultObj);

        super.onDismiss(dialog);
    }

    public interface OnCompleteListener {
        void onCompleted(JSONObject result);
    }
}
