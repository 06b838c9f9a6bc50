/*
 * A bottom sheet that moves an amount between the game wallet and the safe balance. The Take In
 * and Take Out tabs set isPerformingTakeInAction and restyle the form. Submit runs
 * validateEnteredAmnt, which checks the entry against the source balance and computes both new
 * balances; updateBal then posts them to the server. Fields, labels and GameMemory change only
 * after an OK reply, which also sets isTaskCompleted, and onDismiss reports that flag to the
 * listener.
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
import com.evrovex.activities.databinding.FragSafeVaultBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.game.utils.GameMemory;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Vars;
import com.evrovex.utils.ViewUtils;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeVaultFrag extends BottomSheetDialogFragment {

    private Context ctx;
    private FragSafeVaultBinding b;
    /**
     * Local copies of both balances, read from GameMemory in onCreateView; validation uses them,
     * and they are replaced only after the server accepts new values.
     */
    private double gameWalBal, safeWalBal;
    /**
     * isPerformingTakeInAction is true when money moves from the game wallet into the safe.
     * isTaskCompleted becomes true on the first successful update and never resets.
     */
    private boolean isPerformingTakeInAction, isTaskCompleted;
    private OnCompleteListener onCompleteListener;

    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AddGameBalBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragSafeVaultBinding.inflate(inflater, container, false);
        b.btnBack.setOnClickListener(v -> dismiss());

        gameWalBal = GameMemory.getGameWalletBalDbl(ctx);
        safeWalBal = GameMemory.getSafeAmntDbl(ctx);

        b.txtGameWalBal.setText(String.valueOf(gameWalBal));
        b.txtSafeWalBal.setText(String.valueOf(safeWalBal));

        b.btnSubmit.setOnClickListener(v -> validateEnteredAmnt());

        // Each tab acts only when it is not already active, so tapping the current tab does not
        // reset the form.
        b.btnTakeIn.setOnClickListener(v -> {
            if (!isPerformingTakeInAction) {
                showTakeInView();
            }
        });
        b.btnTakeOut.setOnClickListener(v -> {
            if (isPerformingTakeInAction) {
                showTakeOutView();
            }
        });


        // The sheet opens in take-in mode.
        showTakeInView();

        return b.getRoot();
    }

    /**
     * Clears both tab highlights and restores the idle submit state; callers then highlight their
     * own tab.
     */
    private void resetToDefaultView() {
        b.btnTakeIn.setBackgroundResource(R.drawable.label_safe_take_in_out_def);
        b.btnTakeOut.setBackgroundResource(R.drawable.label_safe_take_in_out_def);
        showSubmitBtn();
        showSubmittingProgress(false);
    }

    private void showTakeInView() {
        isPerformingTakeInAction = true;

        resetToDefaultView();

        b.btnTakeIn.setBackgroundResource(R.drawable.label_safe_take_in_out_chckd);
        b.imgActionIcon.setImageResource(R.drawable.ic_safe_money_take_in);
        b.txtEnterAmntAction.setText("Enter the amount you want to take in");
        b.btnSubmit.setText("Take In");
    }

    private void showTakeOutView() {
        isPerformingTakeInAction = false;

        resetToDefaultView();

        b.btnTakeOut.setBackgroundResource(R.drawable.label_safe_take_in_out_chckd);
        b.imgActionIcon.setImageResource(R.drawable.ic_safe_money_take_out);
        b.txtEnterAmntAction.setText("Enter the amount you want to take out");
        b.btnSubmit.setText("Take Out");
    }

    /**
     * Success text, error text and the submit layout share one slot; the helpers below hide all
     * three before showing one.
     */
    private void hideAllBtns() {
        Visibility.hide(b.txtSuccess, b.txtError, b.layoutSubmitBtn);
    }

    private void showSubmitBtn() {
        if (!b.layoutSubmitBtn.isShown()) {
            hideAllBtns();
            Visibility.show(b.layoutSubmitBtn);
        }
    }

    /**
     * Shows the success text, clears the amount field and brings the submit layout back after 2
     * seconds; it does nothing if success is already showing.
     */
    private void showSuccessView() {
        if (!b.txtSuccess.isShown()) {

            hideAllBtns();

            Visibility.show(b.txtSuccess);

            b.fieldAmnt.setText("");

            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                hideAllBtns();

                Visibility.show(b.layoutSubmitBtn);

            }, 2000);
        }
    }

    /**
     * Same slot handling as showSuccessView, with the given message; a second error while one is
     * visible is ignored.
     */
    private void showErrorText(String error) {

        if (!b.txtError.isShown()) {

            hideAllBtns();
            Visibility.show(b.txtError);
            b.txtError.setText(error);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                hideAllBtns();
                Visibility.show(b.layoutSubmitBtn);

            }, 2000);
        }
    }

    /**
     * Empty input or an amount below 1 is rejected. Take in with game 100 and safe 20: entering 30
     * calls updateBal(70, 50). Take out: 30 fails against safe 20, while 10 calls updateBal(110,
     * 10).
     */
    private void validateEnteredAmnt() {
        String amntStr = b.fieldAmnt.getText().toString();

        if (Vars.isValid(amntStr)) {

            double amnt = Double.parseDouble(amntStr);

            if (amnt >= 1) {

                if (isPerformingTakeInAction) {

                    if (amnt <= gameWalBal) {

                        updateBal(gameWalBal - amnt, safeWalBal + amnt);

                    } else {
                        showErrorText("Entered amount should be less than or equal to game wallet balance.");
                    }

                } else {

                    if (amnt <= safeWalBal) {

                        updateBal(gameWalBal + amnt, safeWalBal - amnt);

                    } else {
                        showErrorText("Entered amount should be less than or equal to safe balance.");
                    }

                }

            } else {
                showErrorText("Please enter a valid amount");
            }

        } else {
            showErrorText("Please enter a valid amount");
        }
    }

    /**
     * The parameters are the proposed balances and shadow the fields of the same names; the fields
     * keep the old values until the reply is OK.
     */
    private void updateBal(double gameWalBal, double safeWalBal) {
        if (Network.isConnected(ctx)) {

            showSubmittingProgress(true);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {

                showSubmittingProgress(false);

                Print.d(ctx, response, "updateBal");

                try {

                    JSONObject respObj = new JSONObject(response);

                    if (Network.responseCode(respObj) == Api.OK) {

                        // Stays true for the rest of the sheet's life, even if later updates fail.
                        isTaskCompleted = true;

                        // Local balances change only once the server has accepted the new values
                        this.gameWalBal = gameWalBal;
                        this.safeWalBal = safeWalBal;

                        // Unqualified names here are the new values passed in.
                        b.txtSafeWalBal.setText(String.valueOf(safeWalBal));
                        b.txtGameWalBal.setText(String.valueOf(gameWalBal));

                        // Persisted so other screens reading GameMemory see the moved amounts.
                        GameMemory.saveSafeAmnt(ctx, safeWalBal);
                        GameMemory.saveGameWalletBal(ctx, gameWalBal);

                        showSuccessView();

                    } else {
                        // A non-OK reply leaves balances, labels and storage unchanged.
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                    }

                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "updateBal", true);
                }

            }, error -> {

                showSubmittingProgress(false);

                Print.volleyError(ctx, error, "updateBal", true);

            }) {

                @Override
                protected Map<String, String> getParams() {
                    // Inside this request, safeWalBal and gameWalBal resolve to the method
                    // parameters, so the server receives the proposed values, not the old fields.
                    HashMap<String, String> fromData = Api.formData(ctx, "update_safe_and_game_wal_bal");

                    fromData.put("safe_amnt", String.valueOf(safeWalBal));
                    fromData.put("game_wal_bal", String.valueOf(gameWalBal));

                    Print.d(ctx, "fromData = " + fromData, "updateBal");

                    return fromData;
                }

            };

            Network.addRequest(ctx, stringRequest);

        } else {
            Alerts.toast(ctx, "No internet!");
        }
    }

    /**
     * Also locks the amount field so the entry cannot change while a request is in flight.
     */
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

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Tells the listener whether any transfer succeeded, on every dismissal.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (onCompleteListener != null) onCompleteListener.onCompleted(isTaskCompleted);
        super.onDismiss(dialog);
    }

    public interface OnCompleteListener {
        void onCompleted(boolean result);
    }
}
