/*
 * Runs the wallet top-up flow from a dialog. addWalletBalance shows an amount dialog with the
 * minimum pre-filled and preset buttons. On submit it checks the amount against the minimum. If
 * deposits are enabled in the stored settings, it opens an options dialog that fetches payment
 * terminals over Volley and offers a UPI button. Either choice starts AddDepoAct through the given
 * result launcher with the amount, plus the terminal as JSON for the terminal path. If deposits
 * are disabled, it shows the configured deposit message instead.
 */
package com.evrovex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.Data;
import com.evrovex.wallet.AddDepoAct;
import com.evrovex.wallet.adptrs.PayTerminalAdptr;
import com.evrovex.wallet.models.PayTerminal;

import in.staria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Balance {

    /**
     * Request code constant for the add-balance flow; addWalletBalance itself returns through the
     * passed launcher rather than this code.
     */
    public static final int RC_ADD_BAL = 25;

    public static void addWalletBalance(Context ctx, String depoAmnt, ActivityResultLauncher<Intent> arlAddBal) {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_add_bal);
        dialog.show();

        TextView txtMinDepo = dialog.findViewById(R.id.txtMinDepo);
        // depoAmnt must parse as a double, or NumberFormatException is thrown here. The minimum is
        // rounded to a whole number, e.g. "99.5" becomes "100", and that string is both the hint
        // text and the pre-filled amount.
        String minDepo = String.valueOf(Math.round(Double.parseDouble(depoAmnt)));
        String strMinDepo = "* Minimum deposit \u20b9" + minDepo;
        txtMinDepo.setText(strMinDepo);

        TextInputEditText fieldAmount = dialog.findViewById(R.id.fieldAmount);
        fieldAmount.setText(minDepo);
        // Each preset button only overwrites the field, so the same minimum check still applies on
        // submit.
        dialog.findViewById(R.id.text100).setOnClickListener(v1 -> {
            String text100 = "100";
            fieldAmount.setText(text100);
        });
        dialog.findViewById(R.id.text500).setOnClickListener(v1 -> {
            String text500 = "500";
            fieldAmount.setText(text500);
        });
        dialog.findViewById(R.id.text1000).setOnClickListener(v1 -> {
            String text1000 = "1000";
            fieldAmount.setText(text1000);
        });
        dialog.findViewById(R.id.text5000).setOnClickListener(v1 -> {
            String text5000 = "5000";
            fieldAmount.setText(text5000);
        });

        View view = dialog.findViewById(R.id.btnSubmit);

        view.setOnClickListener(v1 -> {
            String amount = Objects.requireNonNull(fieldAmount.getText()).toString();
            // For example, with a minimum of "100", an entry of "50" fails and the field shows the
            // minimum-deposit message, while "100" passes. Text that is not numeric makes
            // parseDouble throw.
            if (!amount.isEmpty() && Double.parseDouble(amount) >= Double.parseDouble(minDepo)) {
                dialog.dismiss();
                // Deposits go ahead only when the stored setting is exactly "1"; any other value
                // shows the deposit message dialog instead.
                if (new Prefs(ctx).getSetting().getIsDepositOpen().equals("1")) {
                    Dialog dialogDepoConfirm = Alerts.setDialog(ctx, R.layout.dialog_depo_opts);
                    dialogDepoConfirm.show();

                    dialogDepoConfirm.findViewById(R.id.btnCancel).setOnClickListener(v -> dialogDepoConfirm.dismiss());

                    ProgressBar progListTerminals = dialogDepoConfirm.findViewById(R.id.progListTerminals);
                    Visibility.show(progListTerminals);

                    // Volley delivers the response on the main thread, so the views in the options
                    // dialog can be updated directly; the body is sent as form parameters from
                    // getParams.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                            response -> {
                                Visibility.hide(progListTerminals);
                                Print.d(ctx, response, "getPayTerminals");
                                try {
                                    JSONObject respObj = new JSONObject(response);
                                    // Only Api.OK builds the terminal list; any other code shows
                                    // the server's message and leaves the list empty.
                                    int responseCode = Network.responseCode(respObj);
                                    if (responseCode == Api.OK) {
                                        ArrayList<PayTerminal> terminals = new Gson().fromJson(Network.data(respObj), new TypeToken<List<PayTerminal>>() {
                                        }.getType());

                                        RecyclerView listTerminals = dialogDepoConfirm.findViewById(R.id.listTerminals);
                                        listTerminals.setLayoutManager(new LinearLayoutManager(ctx));

                                        PayTerminalAdptr terminalAdptr = new PayTerminalAdptr(terminals);
                                        listTerminals.setAdapter(terminalAdptr);

                                        // AddDepoAct receives the entered amount under KEY_AMOUNT,
                                        // plus the chosen terminal as JSON.
                                        // pos indexes the same terminals list that was given to
                                        // the adapter.
                                        terminalAdptr.setOnItemClickListener(pos -> {
                                            ActivityUtils.openActivityForResult(ctx, arlAddBal,
                                                    new Intent(ctx, AddDepoAct.class)
                                                            .putExtra(Const.KEY_AMOUNT, amount)
                                                            .putExtra(Const.KEY_TERMINAL, new Gson().toJson(terminals.get(pos))));
                                            dialogDepoConfirm.dismiss();
                                        });
                                    } else {
                                        Alerts.toast(ctx, Network.responseMessage(respObj));
                                    }
                                } catch (JSONException e) {
                                    Alerts.toast(ctx, e.getMessage());
                                }

                            }, error -> {
                        // Network or HTTP errors hide the spinner and show Volley's error text as
                        // a toast.
                        Visibility.hide(progListTerminals);
                        Alerts.toast(ctx, error.toString());
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            // Requests the user's terminal list by the action name
                            // "get_pay_terminals_user", along with whatever common fields
                            // Api.formData adds.
                            HashMap<String, String> formData = Api.formData(ctx, "get_pay_terminals_user");
                            Print.d(ctx, formData.toString(), "getPayTerminals");
                            return formData;
                        }
                    };
                    // The request runs asynchronously, so the UPI button below is set up before
                    // any terminals arrive.
                    Network.addRequest(ctx, stringRequest);

                    LinearLayout btnUpiPayment = dialogDepoConfirm.findViewById(R.id.btnUpiPayment);
                    TextView txtUpiPayTitle = dialogDepoConfirm.findViewById(R.id.txtUpiPayTitle);
                    Data data = new Prefs(ctx).getData();
                    // The UPI option appears only when the stored flag is "1".
                    Visibility.show(btnUpiPayment, data.getIsUPIPaymentOn().equals("1"));

                    // A valid custom title replaces the layout's default label; otherwise the
                    // default stays.
                    if (Vars.isValid(data.getUpiPayTitle())) {
                        txtUpiPayTitle.setText(data.getUpiPayTitle());
                    }

                    // This path sends only the amount, with no terminal extra, which is how
                    // AddDepoAct can tell it apart from a terminal choice.
                    btnUpiPayment.setOnClickListener(v -> {
                        ActivityUtils.openActivityForResult(ctx, arlAddBal,
                                new Intent(ctx, AddDepoAct.class)
                                        .putExtra(Const.KEY_AMOUNT, amount));
                        dialogDepoConfirm.dismiss();
                    });

                } else {
                    // Non-cancelable, so only the OK button closes this message.
                    Dialog diaDepoMsg = Alerts.setDialog(ctx, R.layout.dialog_alert, false);
                    diaDepoMsg.show();
                    TextView textMessage = diaDepoMsg.findViewById(R.id.textMessage);
                    textMessage.setText(new Prefs(ctx).getSetting().getDepositMsg());
                    TextView textTitle = diaDepoMsg.findViewById(R.id.textTitle);
                    textTitle.setText(ctx.getString(R.string.sorry_excl));
                    diaDepoMsg.findViewById(R.id.btnOk).setOnClickListener(v -> diaDepoMsg.dismiss());
                }
            } else {
                // Focus returns to the field so the user can correct the amount, and the error
                // text separates an empty entry from one below the minimum.
                fieldAmount.requestFocus();
                if (amount.isEmpty())
                    fieldAmount.setError("Enter amount");
                else
                    fieldAmount.setError(strMinDepo);
            }
        });
    }
}
