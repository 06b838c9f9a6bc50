/*
 * Bottom sheet that sends a withdrawal from the game wallet to the UPI ID stored in GameMemory. It
 * displays the balance and the UPI ID, checks the typed amount against the balance and the saved
 * min and max limits, then posts "withdraw_to_upi_id" with the amount and that ID. A successful
 * response fills resultObj and switches to the success layout, which stays open until the user
 * closes it. onDismiss then forwards resultObj to the listener, which is null when no withdrawal
 * succeeded.
 */
package com.evrovex.game.frags;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.evrovex.activities.databinding.FragWithdrawToUpiBinding;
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

public class WithdrawToUPIFrag extends BottomSheetDialogFragment {
    private Context ctx;
    private FragWithdrawToUpiBinding b;
    /**
     * Non-null only after an OK response, when it holds the first object of the response's data
     * array.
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
        b = FragWithdrawToUpiBinding.inflate(inflater, container, false);

        b.btnBack.setOnClickListener(vs -> dismiss());
        // Both buttons dismiss the sheet, and every dismissal reports resultObj to the listener.
        b.btnClose.setOnClickListener(vs -> dismiss());

        // The balance is captured once here, so later changes are not seen by the submit check.
        double gameWalBal = GameMemory.getGameWalletBalDbl(ctx);
        b.txtGameWalBal.setText(String.valueOf(gameWalBal));
        b.txtUpiId.setText(GameMemory.getUpiId(ctx));

        showSuccessLayout(false);
        showSubmittingProgress(false);
        showErrorText(false, null);
        b.btnSubmit.setOnClickListener(vs -> {
            String amnt = b.fieldAmnt.getText().toString();
            // Validation has two stages: first 1 up to the balance, then min up to max. With
            // balance 300, min 100 and max 5000, "80" reaches the second stage and gets the
            // minimum message, "400" stops here with the balance message, and an empty field gets
            // the generic message.
            if (Vars.isValid(amnt) && Double.parseDouble(amnt) >= 1 && Double.parseDouble(amnt) <= gameWalBal) {
                int minWithdraw = Integer.parseInt(new Prefs(ctx).getGameSettings().getMinWithdrawAmnt());
                int maxWithdraw = Integer.parseInt(new Prefs(ctx).getGameSettings().getMaxWithdrawAmnt());
                if (Double.parseDouble(amnt) >= minWithdraw && Double.parseDouble(amnt) <= maxWithdraw) withdraw(amnt);
                else {
                    String err = "Minimum withdraw is ₹"+minWithdraw;
                    // Reachable only for amounts within the balance, so this message appears only
                    // when the max limit is below the balance.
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
    }    private void withdraw(String amnt) {
        if (Network.isConnected(ctx)) {
            // Disabling the field and hiding the submit button prevents another request while this
            // one is in flight.
            showSubmittingProgress(true);
            final StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                    response -> {
                        Print.d(ctx, response, "withdraw");
                        try {
                            JSONObject respObj = new JSONObject(response);
                            if (Network.responseCode(respObj) == Api.OK) {
                                resultObj = Network.firstObjFromDataArr(respObj);

                                // Built from the typed string, so "150.50" appears as ₹150.50.
                                b.txtAmnt.setText("₹"+amnt);
                                showSuccessLayout(true);
                            } else {
                                // On a non-OK code, a bad body or a network error, the input state
                                // returns so the user can retry.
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
                    HashMap<String, String> formData = Api.formData(ctx, "withdraw_to_upi_id");
                    formData.put("amnt", amnt);
                    // The ID is read again when Volley builds the body, so the value sent is
                    // whatever GameMemory holds at that moment, not necessarily the one displayed.
                    formData.put("upi_id", GameMemory.getUpiId(ctx));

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

    /**
     * Unlike the shop wallet sheet, no timer closes this sheet. It stays open until btnClose,
     * btnBack or another dismissal.
     */
    private void showSuccessLayout(boolean show) {
        if (show) {
            Visibility.show(b.layoutSuccess);
            Visibility.hide(b.layoutInputs);
        } else {
            Visibility.hide(b.layoutSuccess);
            Visibility.show(b.layoutInputs);
        }
    }

    private void showErrorText(boolean isShow, String error) {
        // The isShown guard keeps to one message and one 2 second hide callback at a time. Taps
        // during that window do nothing because the submit layout is hidden.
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

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Called with null on any dismissal before a successful withdrawal.
        if (onCompleteListener != null) onCompleteListener.onCompleted(resultObj);

        super.onDismiss(dialog);
    }

    public interface OnCompleteListener {
        void onCompleted(JSONObject result);
    }
}
