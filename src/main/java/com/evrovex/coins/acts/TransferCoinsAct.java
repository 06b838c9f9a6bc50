/*
 * Lets the user turn part of their coin balance into a rupee amount and shows both figures before
 * asking the server to do it. onCreate reads the app settings and cached user from Prefs, shows
 * the rate, the minimum and the cached balance, then getBalance replaces that balance with the
 * server's value. Typing in the amount field updates convertedValue and its label. A transfer
 * click validates the amount, opens a confirmation dialog, and then calls transferCoins. Each
 * successful server reply writes the returned coin count into the Prefs user record and the
 * toolbar.
 */
package com.evrovex.coins.acts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.activities.databinding.ActTransferCoinsBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.Data;
import com.evrovex.model.User;
import com.evrovex.notifs.NotifManager;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.System;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferCoinsAct extends AppCompatActivity {

    /**
     * The activity itself, kept as a field so the lambdas and anonymous Volley and TextWatcher
     * classes can pass it to Prefs, Api, Network and Alerts.
     */
    private final Context ctx = this;
    private ActTransferCoinsBinding binding;
    /**
     * Loaded once in onCreate. It supplies the coin-to-rupee rate and the minimum transfer as
     * strings, which are parsed each time they are used.
     */
    private Data data;
    /**
     * Rupee value of the last non-empty amount typed. Only the text watcher writes it and only the
     * transfer click reads it, so it matches the field whenever validation passes.
     */
    private double convertedValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActTransferCoinsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        System.setEdgeToEdgeEnforcement(this, this, binding.layoutParent);

        // init data
        data = new Prefs(ctx).getData();

        // coins balance
        binding.txtToolbarTitle.setText(new Prefs(ctx).getUser().getCoins());

        // back button
        binding.btnBack.setOnClickListener(v -> onBackPressed());

        String bdtValueOfCoin = "₹" + data.getCoinInrValue() + ")";
        binding.txtValueOfCoin.setText(bdtValueOfCoin);

        String minTransStr = "* Minimum " + data.getMinCoinTrans() + " stars required";

        binding.txtMinTrans.setText(minTransStr);

        // set transfer button visibility
        Visibility.hide(binding.txtConvertedValue);
        Visibility.show(binding.btnTransfer);
        Visibility.hide(binding.btnTransferDisabled);

        // add text change listeners
        addTextChangeListeners();

        // add button click listeners
        addButtonClickListeners();

        // get balance
        getBalance();
    }

    private void addTextChangeListeners() {

        // amounts field
        binding.fieldAmnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the label but leaves convertedValue at its previous number.
                // That old value is never sent, because isValidInputs rejects an empty amount.
                Visibility.show(binding.txtConvertedValue, s.length() > 0);
                if (s.length() > 0) {
                    // The text is parsed straight as a double. Example: typed "50" at rate "0.5"
                    // gives 25.0, which is then formatted by System.formatToINRStyle.
                    convertedValue = (Double.parseDouble(String.valueOf(s)) * Double.parseDouble(data.getCoinInrValue()));
                    String convertedStr = "You will get " + System.formatToINRStyle(String.valueOf(convertedValue), true);
                    binding.txtConvertedValue.setText(convertedStr);
                }
            }
        });
    }

    private void addButtonClickListeners() {

        // transfer button click
        binding.btnTransfer.setOnClickListener(v -> {

            // getText can return null on an EditText; requireNonNull throws in that case instead
            // of passing null on.
            String amnt = Objects.requireNonNull(binding.fieldAmnt.getText()).toString();

            if (isValidInputs(binding.fieldAmnt, amnt, data.getMinCoinTrans())) {
                // Passes the watcher's figure as a string, so the dialog and the request carry the
                // same rupee amount the label showed.
                showTransferConfirmationDialog(amnt, String.valueOf(convertedValue));
            }

        });
    }

    /**
     * Returns true only for an amount that is non-empty, not above the cached balance (parsed as
     * an int) and not below min. Example with balance "100" and min "10": "5" sets the minimum
     * error, "150" sets "Insufficient stars", "50" passes. An empty amount returns false without
     * any error.
     */
    private boolean isValidInputs(TextInputEditText field, String amnt, String min) {
        if (amnt.length() > 0) {
            if (Double.parseDouble(amnt) <= Integer.parseInt(new Prefs(ctx).getUser().getCoins())) {
                if (Double.parseDouble(amnt) >= Double.parseDouble(min)) {
                    return true;
                } else {
                    field.requestFocus();
                    field.setError("Minimum " + min + " stars required");
                    return false;
                }
            } else {
                field.requestFocus();
                field.setError("Insufficient stars");
            }
        }
        return false;
    }

    private void getBalance() {
        // POSTs action "get_balance" with the user id to the admin API. It only refreshes the
        // stored and displayed coin count.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "getBalance");

                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {

                            // The new balance comes from the first object in the response's data
                            // array.
                            JSONObject jo = Network.firstObjFromDataArr(respObj);

                            User user = new Prefs(ctx).getUser();
                            user.setCoins(jo.getString("coins"));
                            // Saved before the toolbar reads it back, so the display and the
                            // stored user agree.
                            new Prefs(ctx).saveUser(user);
                            binding.txtToolbarTitle.setText(new Prefs(ctx).getUser().getCoins());
                        } else {
                            // A non-OK code, a JSON parse failure and a Volley error all end in
                            // Alerts.showErrorAndClose with the available message.
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            Alerts.showErrorAndClose(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getBalance", true);
                        Alerts.showErrorAndClose(ctx, e.getMessage());
                    }
                }, error -> {
            Print.volleyError(ctx, error, "getBalance", true);
            Alerts.showErrorAndClose(ctx, error.getMessage());
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "get_balance");

                // user id
                formData.put("user_id", new Prefs(ctx).getUser().getId());

                Print.d(ctx, "formData = " + formData, "addDeposit");

                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Shows the coin amount with the currency name and the formatted rupee amount. Only the
     * positive button continues, and it dismisses the dialog before the request starts.
     */
    private void showTransferConfirmationDialog(String amnt, String walAmnt) {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_transfer_conf);
        dialog.show();
        TextView txtCoinAmnt = dialog.findViewById(R.id.txtCoinAmnt);
        TextView txtWalAmnt = dialog.findViewById(R.id.txtWalAmnt);

        String amntStr = amnt + " " + ctx.getString(R.string.coins_currency_name);
        txtCoinAmnt.setText(amntStr);
        txtWalAmnt.setText(System.formatToINRStyle(walAmnt, true));

        // cancel button
        dialog.findViewById(R.id.btnNeg).setOnClickListener(v -> dialog.dismiss());

        // transfer button
        dialog.findViewById(R.id.btnPos).setOnClickListener(v -> {
            dialog.dismiss();
            transferCoins(amnt, walAmnt);
        });

    }

    private void transferCoins(String amnt, String walAmnt) {
        // When offline it only shows a toast: no request is sent and the form is left as it is.
        if (Network.isConnected(ctx)) {

            // Locks the form before sending. The success and error callbacks both unlock it first,
            // so no reply leaves it locked.
            showTransferringProgress(true);

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    new Api(ctx).adminApi(),
                    response -> {
                        showTransferringProgress(false);

                        Print.d(ctx, response, "transferCoins");

                        try {
                            JSONObject respObj = new JSONObject(response);
                            if (Network.responseCode(respObj) == Api.OK) {

                                JSONObject jo = Network.firstObjFromDataArr(respObj);

                                User user = new Prefs(ctx).getUser();
                                user.setCoins(jo.getString("coins"));
                                new Prefs(ctx).saveUser(user);
                                binding.txtToolbarTitle.setText(new Prefs(ctx).getUser().getCoins());
                                // Clearing the field fires the text watcher, which hides the
                                // converted label.
                                binding.fieldAmnt.setText("");

                                // Runs only after the new balance has been saved and shown.
                                showTransferSuccessMsg(amnt, walAmnt);
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(respObj));
                                Alerts.showErrorAndClose(ctx, Network.responseMessage(respObj));
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "transferCoins", true);
                            Alerts.showErrorAndClose(ctx, e.getMessage());
                        }
                    }, error -> {
                showTransferringProgress(false);
                Print.volleyError(ctx, error, "transferCoins", true);
                Alerts.showErrorAndClose(ctx, error.getMessage());
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> formData = Api.formData(ctx, "transfer_coins");

                    // user id
                    formData.put("user_id", new Prefs(ctx).getUser().getId());
                    // Both values are the dialog's strings, sent unchanged; the balance shown
                    // afterwards is whatever the server returns.
                    formData.put("amnt", amnt);
                    formData.put("wal_amnt", walAmnt);

                    Print.d(ctx, "formData = " + formData, "transferCoins");

                    return formData;
                }
            };

            Network.addRequest(ctx, stringRequest);

        } else {
            Alerts.toast(ctx, "No internet!");
        }
    }

    /**
     * true hides the active button, shows the disabled one, dims the field and disables it; false
     * reverses all of that. Focus is cleared either way.
     */
    private void showTransferringProgress(boolean show) {
        TextView btnActive = binding.btnTransfer;
        TextView btnDisabled = binding.btnTransferDisabled;
        TextInputEditText field = binding.fieldAmnt;

        Visibility.show(btnActive, !show);
        Visibility.show(btnDisabled, show);

        field.clearFocus();

        if (show) {
            field.setTextColor(ctx.getResources().getColor(R.color.color_fg_25));
            field.setEnabled(false);
        } else {
            field.setTextColor(ctx.getResources().getColor(R.color.color_fg_75));
            field.setEnabled(true);
        }
    }

    /**
     * Shows a toast and posts two notifications: one for the rupee amount added, one for the coins
     * deducted. Both take the currency name from string resources.
     */
    private void showTransferSuccessMsg(String coins, String inrValue) {
        Alerts.toast(ctx, "Transfer Successful");

        String title = "Balance added", body = System.formatToINRStyle(inrValue, true) + " added to your balance.";
        NotifManager.sendNotif(ctx, title, body);

        title = ctx.getString(R.string.coins_currency_name) + " deducted";
        body = coins + " " + ctx.getString(R.string.coins_currency_name).toLowerCase() + " deducted from " + ctx.getString(R.string.coins_currency_name).toLowerCase() + " balance.";
        NotifManager.sendNotif(ctx, title, body);
    }

    @Override
    public void onBackPressed() {
        // No call to super, so system back and the toolbar back button both go through
        // ActivityUtils.open to CoinsWalletAct instead of the default finish.
        ActivityUtils.open(ctx, CoinsWalletAct.class, true);
    }

}
