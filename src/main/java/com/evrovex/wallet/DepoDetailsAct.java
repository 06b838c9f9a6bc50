/*
 * Loads one transaction by the deposit id in the intent and fills a details screen from it.
 * onCreate shows the progress layout and calls getDepoDetails, which posts a "get_tran_details"
 * form to the admin API through Volley. The success listener parses the first data object into a
 * Tran and sets every view from it. Payment methods "7" and "8" are treated as deposit requests
 * with their own titles, status and invoice buttons, while all other methods show as a successful
 * transaction. Network, API and JSON failures all end in Alerts.showErrorNClose.
 */
package com.evrovex.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.evrovex.activities.databinding.ActDepoDetailsBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.wallet.models.Tran;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import in.staria.R;

public class DepoDetailsAct extends AppCompatActivity {

    private final Context ctx = this;
    private ActDepoDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActDepoDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showProgress(true);

        binding.toolbar.btnBack.setOnClickListener((v) -> onBackPressed());
        // The invoice block stays hidden until a response shows a successful request.
        Visibility.hide(binding.layoutInvoice);

        getDepoDetails(getIntent().getStringExtra("depo_id"));
    }

    private void getDepoDetails(String depoId) {
        // With no connection the error goes to Alerts.showErrorNClose and no request is sent.
        if (!Network.isConnected(ctx)) {
            Alerts.showErrorNClose(ctx, "No internet!");
            return;
        }

        // getParams is overridden below, so the action name and deposit id go as POST form fields.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    showProgress(false);
                    Print.d(ctx, response, "getDepoStatus");

                    try {
                        JSONObject respObj = new JSONObject(response);
                        int code = Network.responseCode(respObj);

                        if (code == Api.OK) {
                            JSONObject dataObj = Network.firstObjFromDataArr(respObj);
                            Tran tran = new Gson().fromJson(dataObj.toString(), Tran.class);

                            // Transaction wording is set first. The method 7/8 branch below
                            // overwrites these three texts with request wording.
                            binding.toolbar.textToolbarTitle.setText(getString(R.string.txn_details));
                            binding.txtInfoTitle.setText(getString(R.string.txn_info));
                            binding.txtReqIdTitle.setText(getString(R.string.txn_id_col));

                            String amount = tran.getAmount();
                            // Zero or negative amounts get a "- " prefix with the minus stripped
                            // before formatting, and positive amounts get "+ ". For example,
                            // "-250" becomes "- " plus the formatted 250, and "0" becomes "- "
                            // plus the formatted 0.
                            if (Double.parseDouble(amount) <= 0)
                                amount = "- " + com.evrovex.utils.System.formatToINRStyle(amount.replace("-", ""),true);
                            else amount = "+ " + com.evrovex.utils.System.formatToINRStyle(amount,true);
                            binding.txtAmount.setText(amount);

                            String txnCharge = tran.getTxn_chrg();
                            // The charge row appears only for a valid value above zero. isValid is
                            // checked first, so parseDouble is never reached for an invalid value.
                            if (Vars.isValid(txnCharge) && Double.parseDouble(txnCharge) > 0){
                                Visibility.show(binding.laytTxnCharge);
                                binding.txtTxnCharge.setText(com.evrovex.utils.System.formatToINRStyle(txnCharge,true));
                            } else {
                                Visibility.hide(binding.laytTxnCharge);
                            }

                            // Shows the txn id when it is valid and falls back to the id
                            // otherwise. For methods 7 and 8 this text is replaced by the id
                            // further down.
                            binding.txtReqId.setText(
                                    Vars.isValid(tran.getTxnId()) ? tran.getTxnId() : tran.getId()
                            );
                            binding.txtDate.setText(TimeUtils.getDateTime(tran.getCreatedAt()));

                            if (Vars.isValid(tran.getMsg())) {
                                Visibility.show(binding.layoutMsg);
                                binding.txtMsg.setText(tran.getMsg());
                            } else Visibility.hide(binding.layoutMsg);

                            // Any method other than "7" or "8" is shown as successful, with the
                            // invoice block hidden.
                            if (!tran.getpMethod().equals("7") && !tran.getpMethod().equals("8")){
                                Visibility.hide(binding.layoutStatusDetails);
                                binding.txtStatus.setText(getString(R.string.successful));
                                binding.txtStatus.setTextColor(getResources().getColor(R.color.color_green));

                                Visibility.hide(binding.layoutInvoice);
                            } else {
                                binding.toolbar.textToolbarTitle.setText(getString(R.string.depo_req));
                                binding.txtInfoTitle.setText(getString(R.string.req_info));
                                binding.txtReqIdTitle.setText(getString(R.string.req_id_col));

                                binding.txtReqId.setText(tran.getId());
                                // For requests, "1" means success and shows the invoice block, and
                                // "9" means failed and shows the status details. Any other status
                                // leaves txtStatus and the status details as the layout set them.
                                if (tran.getpStatus().equals("1")){
                                    Visibility.hide(binding.layoutStatusDetails);
                                    binding.txtStatus.setText(getString(R.string.successful));
                                    binding.txtStatus.setTextColor(getResources().getColor(R.color.color_green));

                                    Visibility.show(binding.layoutInvoice);
                                } else if (tran.getpStatus().equals("9")){
                                    Visibility.show(binding.layoutStatusDetails);
                                    binding.txtStatus.setText(getString(R.string.failed));
                                    binding.txtStatus.setTextColor(getResources().getColor(R.color.color_red));
                                }

                                binding.btnViewInvoice.setOnClickListener((v) ->
                                        ActivityUtils.open(ctx,
                                                new Intent(ctx, InvoiceAct.class)
                                                        .putExtra("data", new Gson().toJson(tran))
                                        )
                                );
                                // The download variant adds the "download" extra, which InvoiceAct
                                // checks only for presence before starting a PDF save.
                                binding.btnDownloadInvoice.setOnClickListener((v) ->
                                        ActivityUtils.open(ctx,
                                                new Intent(ctx, InvoiceAct.class)
                                                        .putExtra("download", true)
                                                        .putExtra("data", new Gson().toJson(tran))
                                        )
                                );
                            }

                            // Copies the id shown on screen. Only the toast text changes, and
                            // method 8 gets the transaction wording.
                            binding.btnCopyReqId.setOnClickListener((v) -> com.evrovex.utils.System.copy(ctx, binding.txtReqId.getText().toString(),
                                    tran.getpMethod().equals("7") ? "Request ID Copied" : "Transaction ID Copied"));

                            // Both timestamps are divided by 60 with integer division, and the
                            // contact button shows only when the gap exceeds 5. For example,
                            // created 1000 and now 1400 give 16 and 23, a gap of 7, so the button
                            // is shown.
                            long createdTime = Long.parseLong(tran.getCreatedAt()) / 60;
                            long currentTime = Long.parseLong(TimeUtils.unixTime()) / 60;
                            Visibility.show(binding.btnContactUs, ((currentTime - createdTime) > 5));
                            binding.btnContactUs.setOnClickListener((v) ->
                                    ActivityUtils.openLink(ctx, new Prefs(ctx).getSetting().getUpiSupportLink())
                            );
                        } else {
                            // A non-OK code shows the server's message through the same error
                            // alert.
                            Alerts.showErrorNClose(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "updateTran");
                        Alerts.showErrorNClose(ctx, e.getMessage());
                    }
                }, error -> {
            // Volley errors end the same way. The progress layout is hidden only on the response
            // path, not here.
            Print.volleyError(ctx, error, "updateTran");
            Alerts.showErrorNClose(ctx, error.toString());
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when building the request body. The depo_id key is sent
                // alongside the common fields from Api.formData.
                HashMap<String, String> params = Api.formData(ctx, "get_tran_details");
                params.put("depo_id", depoId);
                Print.d(ctx, params.toString(), "getDepoStatus");
                return params;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    private void showProgress(boolean show){
        Visibility.show(binding.layoutProgress,show);
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.close(ctx);
    }
}
