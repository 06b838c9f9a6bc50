/*
 * Runs one deposit through SabPaisaPayAct. When created, it reads the user, the amount and the
 * charge, makes a client transaction id, and posts "add_depo_req_sabpaisa". On an OK code it keeps
 * the returned row id and launches the payment screen for amount plus charge. That screen's result
 * goes to updateDepositRequest, which posts the outcome under "update_depo_req" and, on success,
 * hands a result back to the caller. Each failure shows a toast with its own numbered error code
 * and closes the screen.
 */
package com.evrovex.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.evrovex.activities.databinding.ActAddDepoBySabPaisaBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.User;
import com.evrovex.payments.sabpaisa.SabPaisaPayAct;
import com.evrovex.payments.sabpaisa.utils.Memory;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDepoBySabPaisa extends AppCompatActivity {

    private final Context ctx = this;
    private ActAddDepoBySabPaisaBinding b;
    private User user;

    /**
     * Public so callers can use the same extra name for the transaction charge.
     */
    public static final String KEY_TXN_CHARGE = "txn_charge";
    private String amount;
    private String txnCharge;
    private String clientTxnId;
    private String txnRowId;
    private ActivityResultLauncher<Intent> arlDepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b = ActAddDepoBySabPaisaBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        user = new Prefs(ctx).getUser();
        amount = getIntent().getStringExtra("amount");
        txnCharge = getIntent().getStringExtra(KEY_TXN_CHARGE);

        // Generated once per screen. The same id goes to the server as "txn_id" and to the payment
        // screen as "client_txn_id", linking the two records.
        clientTxnId = SabPaisaPayAct.generateClientTxnId(ctx);

        // Back opens a confirmation dialog instead of closing at once.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitConfirmationDialog();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // An OK result with data passes the gateway status and id on to the server update. An OK
        // result without data gives error 06, and any other result gives error 07; both close the
        // screen without updating the server record.
        arlDepo = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String paymentStatus = data.getStringExtra("payment_status");
                    String sabpaisaTxnId = data.getStringExtra("sabpaisa_txn_id");
                    updateDepositRequest(paymentStatus, sabpaisaTxnId);
                } else {
                    Alerts.toast(ctx, "Payment failed (Error code: 06)");
                    exit();
                }
            }
            else {
                Alerts.toast(ctx, "Payment failed (Error code: 07)");
                exit();
            }
        });

        createDepositRequest();
    }

    private void createDepositRequest() {

        if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            exit();
            return;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "createDepositRequest");
            try {
                JSONObject respObj = new JSONObject(response);
                if (Network.responseCode(respObj) == Api.OK) {
                    txnRowId = Network.firstObjFromDataArr(respObj).getString("id");
                    // The gateway is charged amount plus charge, summed as doubles, while the
                    // server gets the two values separately. For example, "500" and "10.5" give
                    // "510.5", and "500" and "10" give "510.0".
                    ActivityUtils.openActivityForResult(ctx, arlDepo, new Intent(ctx, SabPaisaPayAct.class)
                            .putExtra("amount", String.valueOf(Double.parseDouble(amount) + Double.parseDouble(txnCharge)))
                            .putExtra("client_txn_id", clientTxnId));
                }
                else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                    exit();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "createDepositRequest", false);
                Alerts.toast(ctx, "Payment failed (Error code: 01)");
                exit();
            }
        }, error -> {

            Print.volleyError(ctx, error, "createDepositRequest", false);
            Alerts.toast(ctx, "Payment failed (Error code: 02)");
            exit();

        }) {
            @Override
            protected Map<String, String> getParams() {

                HashMap<String, String> jsonObject = Api.formData(ctx, "add_depo_req_sabpaisa");

                jsonObject.put("user_id", user.getId());
                jsonObject.put("amount", amount);

                jsonObject.put("txn_id", clientTxnId);
                jsonObject.put("txn_chrg", txnCharge);

                Print.d(ctx, jsonObject.toString(), "createDepositRequest");
                return jsonObject;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    private void updateDepositRequest(String paymentStatus, String sabpaisaTxnId) {

        // Only a case-insensitive "SUCCESS" counts as success, so a null status counts as failure
        // and is sent as "0".
        boolean isPaymentSuccessful = "SUCCESS".equalsIgnoreCase(paymentStatus);

        if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            exit();
            return;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "updateDepositRequest");
            try {
                JSONObject respObj = new JSONObject(response);
                if (Network.responseCode(respObj) == Api.OK) {
                    if (isPaymentSuccessful) returnSuccessResponse(paymentStatus, sabpaisaTxnId);
                    else {
                        Alerts.toast(ctx, "Payment failed (Error code: 05)");
                        exit();
                    }
                    // The stored last transaction id is cleared after either branch, but only when
                    // the server returned an OK code.
                    Memory.saveLastTxnId(ctx, null); // clear saved last sabpaisa txn id
                }
                else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                    exit();
                }
            }
            catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "updateDepositRequest", false);
                Alerts.toast(ctx, "Payment failed (Error code: 03)");
                exit();
            }
        }, error -> {

            Print.volleyError(ctx, error, "updateDepositRequest", false);
            Alerts.toast(ctx, "Payment failed (Error code: 04)");
            exit();

        }) {
            @Override
            protected Map<String, String> getParams() {

                HashMap<String, String> jsonObject = Api.formData(ctx, "update_depo_req");

                jsonObject.put("user_id", user.getId());
                jsonObject.put("depo_id", txnRowId);
                // "1" records a successful payment and "0" an unsuccessful one, keyed by the row
                // id from createDepositRequest.
                jsonObject.put("status", isPaymentSuccessful ? "1" : "0");
                jsonObject.put("p_txn_id", sabpaisaTxnId);
                jsonObject.put("is_using_sabpaisa", "1");

                Print.d(ctx, jsonObject.toString(), "updateDepositRequest");
                return jsonObject;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    private void exit() {
        ActivityUtils.close(ctx);
    }

    /**
     * Confirming closes the screen without posting any update for the deposit request; declining
     * only dismisses the dialog.
     */
    private void showExitConfirmationDialog() {

        Dialog dialog = Alerts.setDialog(ctx, in.staria.R.layout.dia_confirmation, false);
        dialog.show();
        TextView txtMsg = dialog.findViewById(in.staria.R.id.txtMsg);
        String msg = "Do you really want to cancel this deposit?";
        txtMsg.setText(msg);
        TextView btnNeg = dialog.findViewById(in.staria.R.id.btnNeg);
        btnNeg.setText(ctx.getString(in.staria.R.string.no));
        TextView btnPos = dialog.findViewById(in.staria.R.id.btnPos);
        btnPos.setText(ctx.getString(in.staria.R.string.yes));

        btnNeg.setOnClickListener(view -> dialog.dismiss());
        btnPos.setOnClickListener(view -> {
            dialog.dismiss();
            exit();
        });
    }

    /**
     * The returned "amount" is the base amount without the transaction charge, together with the
     * gateway status and both transaction ids.
     */
    private void returnSuccessResponse(String status, String sabpaisaTxnId) {
        Intent intent = new Intent();
        intent.putExtra("amount", amount);
        intent.putExtra("payment_status", status);
        intent.putExtra("client_txn_id", clientTxnId);
        intent.putExtra("sabpaisa_txn_id", sabpaisaTxnId);

        ActivityUtils.setResultOk(ctx, intent);
    }
}
