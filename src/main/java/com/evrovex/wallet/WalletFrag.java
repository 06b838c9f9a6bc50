/*
 * Shows the user's wallet (name, ID, cached balance and transaction history) and runs the deposit
 * flow that ends in AddDepoAct. On each resume it first checks any pending payment saved in Prefs
 * through verifyPaytmOrderId and then updateTran; every branch of that chain ends in getItems,
 * which reloads the history and balance. The add-balance button works only after getItems has
 * received a response, which sets isTransLoaded. A deposit goes from the amount dialog to
 * continueToDeposit (min and max checks, then the deposit-open gate), then to a server-fetched
 * terminal list or a UPI button, and finally to AddDepoAct, whose result comes back through
 * arlAddBal. All server calls are Volley POSTs to one admin endpoint, told apart by the action
 * name given to Api.formData.
 */
package com.evrovex.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.NoInternetActivity;
import com.evrovex.activities.databinding.FragWalletBinding;
import com.evrovex.activities.recharge.MyOrdersActivity;
import com.evrovex.adapter.DepoPlanAdptr;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.Data;
import com.evrovex.model.DepoPlan;
import com.evrovex.model.Setting;
import com.evrovex.model.User;
import com.evrovex.notifs.NotifManager;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.System;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.wallet.adptrs.PayTerminalAdptr;
import com.evrovex.wallet.adptrs.TranAdapter;
import com.evrovex.wallet.models.PayTerminal;
import com.evrovex.wallet.models.TerminalSetting;
import com.evrovex.wallet.models.Tran;
import com.evrovex.widgets.ProgressDialog;

import in.staria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletFrag extends Fragment {

    private FragWalletBinding b;
    /**
     * Set in onAttach and used as the context for every Prefs, dialog and network call. noInternet
     * casts it to Activity, so the host must be an Activity.
     */
    private Context ctx;
    private User user;
    /**
     * Read once in onCreateView; the test-mode, test-user and deposit-open checks in the deposit
     * flow use this copy rather than re-reading Prefs.
     */
    private Setting setting;
    /**
     * Set by getItems from the count of matching transactions.
     */
    private boolean isDeposited3Times;
    /**
     * Gates the add-balance button. It becomes true once any getItems response arrives, whether or
     * not it succeeds. A Volley error leaves it unchanged.
     */
    private boolean isTransLoaded = false;
    /**
     * Receives the result of every AddDepoAct launch (terminal or UPI), so each deposit path
     * updates the balance through the same callback.
     */
    private ActivityResultLauncher<Intent> arlAddBal;

    @Override
    public void onAttach(@NonNull Context context) {
        // Kept before the view exists because onCreateView and all later callbacks read Prefs
        // through this context.
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container; the fragment manager
        // attaches the returned root view.
        b = FragWalletBinding.inflate(inflater, container, false);

        setting = new Prefs(ctx).getSetting();

        // On RESULT_OK, AddDepoAct must return the new total and the added amount as string
        // extras. The callback then sends a notification, saves the balance to Prefs, shows it,
        // and reloads the history so the new entry appears.
        arlAddBal = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String totalWalletBalance = data.getStringExtra("total_wallet_bal");
                    String recentlyAmountAdded = data.getStringExtra("recently_added_amount");
                    String title = "Balance added";
                    String body = "₹" + recentlyAmountAdded + " added successfully to your wallet. Updated balance is ₹" + totalWalletBalance;
                    NotifManager.sendNotif(ctx, title, body);
                    new Prefs(ctx).saveWalletBal(totalWalletBalance);
                    b.textWalletBal.setText(System.formatToINRStyle(totalWalletBalance));
                    Alerts.toast(ctx, "Balance added successfully");
                    getItems();
                } else Print.e(ctx, "Balance was not added", "onActivityResult");
            }
        });

        // Starts with the cached user. getUserDetails later replaces this field, so later clicks
        // see the refreshed show-deposit-plans flag.
        user = new Prefs(ctx).getUser();

        b.txtUserName.setText(user.getName());
        b.txtUserId.setText(user.getId());
        b.btnCopyUserId.setOnClickListener(view ->
                System.copy(ctx, user.getId(), "User ID Copied"));

        // Shows the cached balance at once; getItems and the deposit callbacks overwrite it with
        // the server value.
        b.textWalletBal.setText(System.formatToINRStyle(new Prefs(ctx).getWalletBal()));

        String walletDiscount = new Prefs(ctx).getSetting().getWalletDiscount();
        // The discount note shows only when user type is "1" and the discount is present,
        // non-empty and not "0". For example, a discount of "0" hides it even for that user type.
        if (new Prefs(ctx).getUser().getUserType().equals("1") && walletDiscount != null && !walletDiscount.isEmpty() && !walletDiscount.equals("0")) {
            b.textDiscount.setVisibility(View.VISIBLE);
            b.textDiscount.setText(new Prefs(ctx).getSetting().getWalletDiscountNotes());
        } else b.textDiscount.setVisibility(View.GONE);

        b.listTransactions.setLayoutManager(new LinearLayoutManager(ctx));

        b.btnAddBal.setOnClickListener(v -> {

            // A click before the first history response only shows a toast, so the dialog never
            // opens on an unloaded list.
            if (isTransLoaded) {

                Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_add_bal);
                dialog.show();

                LinearLayout layoutList = dialog.findViewById(R.id.layoutList);
                LinearLayout layoutInputFields = dialog.findViewById(R.id.layoutInputFields);
                TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
                // All three sections start hidden; exactly one path below reveals either the plan
                // list or the manual input with its submit button.
                Visibility.hide(layoutList, layoutInputFields, btnSubmit);

                TextView txtMinDepo = dialog.findViewById(R.id.txtMinDepo);
                String minDepo = new Prefs(ctx).getSetting().getMinDepo();
                // The test user in test mode may deposit as little as 1
                if (setting.getTestMode().equals("1") && setting.getTestUserId().equals(user.getId())) {
                    minDepo = "1";
                }
                // The same text is passed to continueToDeposit and shown as the field error when
                // an amount is below the minimum.
                String strMinDepo = "* Minimum deposit ₹" + minDepo;
                txtMinDepo.setText(strMinDepo);

                TextInputEditText fieldAmount = dialog.findViewById(R.id.fieldAmount);

                // The quick-amount chips only fill the field; the amount is still checked when the
                // user submits.
                dialog.findViewById(R.id.text100).setOnClickListener(v1 -> {
                    String amount = "100";
                    fieldAmount.setText(amount);
                });
                dialog.findViewById(R.id.text500).setOnClickListener(v1 -> {
                    String amount = "500";
                    fieldAmount.setText(amount);
                });
                dialog.findViewById(R.id.text1000).setOnClickListener(v1 -> {
                    String amount = "1000";
                    fieldAmount.setText(amount);
                });
                dialog.findViewById(R.id.text1999).setOnClickListener(v1 -> {
                    String amount = "1999";
                    fieldAmount.setText(amount);
                });
                dialog.findViewById(R.id.text5000).setOnClickListener(v1 -> {
                    String amount = "5000";
                    fieldAmount.setText(amount);
                });

                // minDepo may be reassigned above, so the lambdas capture this effectively final
                // copy.
                String finalMinDepo = minDepo;
                dialog.findViewById(R.id.btnSubmit).setOnClickListener(v1 -> {
                    String depoAmnt = Objects.requireNonNull(fieldAmount.getText()).toString();
                    continueToDeposit(depoAmnt, finalMinDepo, strMinDepo, dialog, fieldAmount);
                });

                // When the user's flag is "1", amounts come from server-defined plans in a
                // three-column grid; a plan tap goes through the same validation as a typed
                // amount.
                if (user.getShowDepoPlans().equals("1")) {
                    Visibility.show(layoutList);

                    ProgressDialog pd = new ProgressDialog(ctx);
                    pd.setCancelable(false);
                    pd.setMessage("Loading...");
                    pd.show();
                    // A blocking progress dialog covers the request; it is dismissed in both the
                    // success and the error callbacks so it cannot stay on screen.
                    StringRequest srDepoPlans = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                        pd.dismiss();
                        Print.d(ctx, response, "getDepoPlans");
                        try {
                            JSONObject respObj = new JSONObject(response);
                            if (Network.responseCode(respObj) == Api.OK) {
                                ArrayList<DepoPlan> items = new Gson().fromJson(Network.data(respObj), new TypeToken<List<DepoPlan>>() {
                                }.getType());
                                if (items != null && items.size() > 0) {
                                    RecyclerView listItems = dialog.findViewById(R.id.listItems);
                                    listItems.setLayoutManager(new GridLayoutManager(ctx, 3));
                                    DepoPlanAdptr adptr = new DepoPlanAdptr(items);
                                    listItems.setAdapter(adptr);
                                    adptr.setOnItemClickListener(pos -> {
                                        String depoAmnt = items.get(pos).getAmnt();
                                        continueToDeposit(depoAmnt, finalMinDepo, strMinDepo, dialog, fieldAmount);
                                    });
                                } else showLastPaymentVerificationError("No plans found");
                            } else showLastPaymentVerificationError(Network.responseMessage(respObj));
                        } catch (JSONException e) {
                            showLastPaymentVerificationError(e.getMessage());
                        }
                    }, error -> {
                        pd.dismiss();
                        showLastPaymentVerificationError(error.toString());
                    }) {
                        @NonNull
                        @Override
                        protected Map<String, String> getParams() {
                            HashMap<String, String> formData = Api.formData(ctx, "get_depo_plans");
                            Print.d(ctx, formData.toString(), "getDepoPlans");
                            return formData;
                        }
                    };
                    Network.addRequest(ctx, srDepoPlans);
                } else Visibility.show(layoutInputFields, btnSubmit);

            } else Alerts.toast(ctx, "Please wait while the transaction history is loading");

        });

        // The tutorial button stays hidden unless a valid link is stored. The click listener is
        // set either way but can only fire once the button is shown.
        Visibility.hide(b.btnDepoTut);
        String depoTutLink = new Prefs(ctx).getData().getDepoTutLink();
        if (Vars.isValid(depoTutLink)) {
            Visibility.show(b.btnDepoTut);
        }
        b.btnDepoTut.setOnClickListener(v -> {
            ActivityUtils.openLink(ctx, depoTutLink);
        });

        return b.getRoot();
    }

    /**
     * Checks run in order: empty, below minimum, above 50000. For example, with minimum "100",
     * "50" shows the minimum text, "60000" shows the maximum error, and "500" continues. The empty
     * check comes first, so parseDouble never sees an empty string.
     */
    private void continueToDeposit(String depoAmnt, String minDepoAmnt, String strMinDepo, Dialog dialog, TextInputEditText fieldAmount) {
        if (depoAmnt.isEmpty() || !(Double.parseDouble(depoAmnt) >= Double.parseDouble(minDepoAmnt))) {
            fieldAmount.requestFocus();
            if (depoAmnt.isEmpty()) fieldAmount.setError("Enter amount");
            else fieldAmount.setError(strMinDepo);
        } else {
            if (Double.parseDouble(depoAmnt) > 50000) {
                fieldAmount.requestFocus();
                fieldAmount.setError("Maximum deposit ₹50000");
            } else {
                // The amount dialog closes only after validation passes; on an error it stays open
                // with the field focused.
                dialog.dismiss();
                // Deposits continue when the setting says they are open, or for the configured
                // test user even when they are closed. Otherwise the server's deposit message is
                // shown in a dialog that cannot be cancelled.
                if (setting.getIsDepositOpen().equals("1") || setting.getTestUserId().equals(user.getId())) {
                    Dialog diaDepoOpts = Alerts.setDialog(ctx, R.layout.dialog_depo_opts);
                    diaDepoOpts.show();
                    diaDepoOpts.findViewById(R.id.btnCancel).setOnClickListener(v2 -> diaDepoOpts.dismiss());

                    // The spinner is hidden in both callbacks, so it clears on a server error too.
                    ProgressBar progListTerminals = diaDepoOpts.findViewById(R.id.progListTerminals);
                    Visibility.show(progListTerminals);
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                        Visibility.hide(progListTerminals);
                        Print.d(ctx, response, "getPayTerminals");
                        try {
                            JSONObject respObj = new JSONObject(response);
                            if (Network.responseCode(respObj) == Api.OK) {
                                ArrayList<PayTerminal> terminals = new Gson().fromJson(Network.data(respObj), new TypeToken<List<PayTerminal>>() {
                                }.getType());
                                // An empty or missing terminal list closes the options dialog and
                                // falls through to showNoPrimaryGatewayFoundErr for the server's
                                // explanation.
                                if (terminals != null && terminals.size() > 0) {
                                    RecyclerView listTerminals = diaDepoOpts.findViewById(R.id.listTerminals);
                                    listTerminals.setLayoutManager(new LinearLayoutManager(ctx));
                                    PayTerminalAdptr terminalAdptr = new PayTerminalAdptr(terminals);
                                    listTerminals.setAdapter(terminalAdptr);
                                    terminalAdptr.setOnItemClickListener(pos -> {
                                        diaDepoOpts.dismiss();
                                        PayTerminal terminal = terminals.get(pos);
                                        // A terminal with notes needs the user to tick the
                                        // agreement box before AddDepoAct opens. A terminal
                                        // without notes opens it directly.
                                        if (Vars.isValid(terminal.getNotes())) {
                                            Dialog diaNotes = Alerts.setDialog(ctx, R.layout.dia_terminal_notes);
                                            diaNotes.show();
                                            TextView txtMsg = diaNotes.findViewById(R.id.txtMsg);
                                            txtMsg.setText(Html.fromHtml(terminal.getNotes()));
                                            LinearLayout layoutWarningAgreed = diaNotes.findViewById(R.id.layoutWarningAgreed);
                                            // Resets the box to its default background before any
                                            // error blink, because the layout may still hold an
                                            // earlier state.
                                            layoutWarningAgreed.setBackgroundResource(R.drawable.bg_warning_agreed_def);
                                            TextView txtWarningSelectionErr = diaNotes.findViewById(R.id.txtWarningSelectionErr);
                                            Visibility.hide(txtWarningSelectionErr);
                                            diaNotes.findViewById(R.id.btnOk).setOnClickListener(v2 -> {
                                                AppCompatCheckBox cbWarningAgreed = diaNotes.findViewById(R.id.cbWarningAgreed);
                                                if (cbWarningAgreed.isChecked()) {
                                                    diaNotes.dismiss();
                                                    // The terminal is passed to AddDepoAct as Gson JSON,
                                                    // along with the validated amount as a string.
                                                    ActivityUtils.openActivityForResult(ctx, arlAddBal, new Intent(ctx, AddDepoAct.class).putExtra("amount", depoAmnt).putExtra("terminal", new Gson().toJson(terminal)));
                                                } else {
                                                    showWarningAgreementSelectionError(layoutWarningAgreed, txtWarningSelectionErr);
                                                }

                                            });
                                        } else {
                                            ActivityUtils.openActivityForResult(ctx, arlAddBal, new Intent(ctx, AddDepoAct.class).putExtra("amount", depoAmnt).putExtra("terminal", new Gson().toJson(terminal)));
                                        }
                                    });
                                } else {
                                    diaDepoOpts.dismiss();
                                    showNoPrimaryGatewayFoundErr();
                                }
                            } else
                                showLastPaymentVerificationError(Network.responseMessage(respObj));
                        } catch (JSONException e) {
                            showLastPaymentVerificationError(e.getMessage());
                        }
                    }, error -> {
                        Visibility.hide(progListTerminals);
                        showLastPaymentVerificationError(error.toString());
                    }) {
                        @NonNull
                        @Override
                        protected Map<String, String> getParams() {
                            HashMap<String, String> formData = Api.formData(ctx, "get_pay_terminals_user");
                            Print.d(ctx, formData.toString(), "getPayTerminals");
                            return formData;
                        }
                    };
                    Network.addRequest(ctx, stringRequest);

                    LinearLayout btnUpiPayment = diaDepoOpts.findViewById(R.id.btnUpiPayment);
                    TextView txtUpiPayTitle = diaDepoOpts.findViewById(R.id.txtUpiPayTitle);
                    Data data = new Prefs(ctx).getData();
                    // The UPI option is shown only when the stored data flag is "1". It launches
                    // AddDepoAct with the amount and no terminal extra.
                    Visibility.show(btnUpiPayment, data.getIsUPIPaymentOn().equals("1"));
                    if (Vars.isValid(data.getUpiPayTitle())) txtUpiPayTitle.setText(data.getUpiPayTitle());
                    btnUpiPayment.setOnClickListener(v2 -> {
                        ActivityUtils.openActivityForResult(ctx, arlAddBal, new Intent(ctx, AddDepoAct.class).putExtra("amount", depoAmnt));
                        diaDepoOpts.dismiss();
                    });
                } else {
                    Dialog diaDepoMsg = Alerts.setDialog(ctx, R.layout.dialog_alert, false);
                    diaDepoMsg.show();
                    TextView textMessage = diaDepoMsg.findViewById(R.id.textMessage);
                    textMessage.setText(new Prefs(ctx).getSetting().getDepositMsg());
                    TextView textTitle = diaDepoMsg.findViewById(R.id.textTitle);
                    textTitle.setText(getString(R.string.sorry_excl));
                    diaDepoMsg.findViewById(R.id.btnOk).setOnClickListener(v2 -> diaDepoMsg.dismiss());
                }
            }
        }
    }

    // Blinks the agreement box and briefly shows the error text
    private void showWarningAgreementSelectionError(View layout, View errTxt) {
        // The error text shows at once. The box then switches between error and default every 200
        // ms: error at 200, 600 and 1000, default at 400 and 800. At 1200 it returns to default
        // and the text is hidden.
        Visibility.show(errTxt);
        new Handler(Looper.getMainLooper()).postDelayed(()
                -> layout.setBackgroundResource(R.drawable.bg_warning_agreed_err), 200);
        new Handler(Looper.getMainLooper()).postDelayed(()
                -> layout.setBackgroundResource(R.drawable.bg_warning_agreed_def), 400);
        new Handler(Looper.getMainLooper()).postDelayed(()
                -> layout.setBackgroundResource(R.drawable.bg_warning_agreed_err), 600);
        new Handler(Looper.getMainLooper()).postDelayed(()
                -> layout.setBackgroundResource(R.drawable.bg_warning_agreed_def), 800);
        new Handler(Looper.getMainLooper()).postDelayed(()
                -> layout.setBackgroundResource(R.drawable.bg_warning_agreed_err), 1000);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            layout.setBackgroundResource(R.drawable.bg_warning_agreed_def);
            Visibility.hide(errTxt);
        }, 1200);
    }

    /**
     * Fetches the server's terminal setting and shows its notes, with an optional link button. If
     * the notes are not valid, no dialog appears, and the options dialog is already closed by
     * then.
     */
    private void showNoPrimaryGatewayFoundErr() {
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setMessage("Please wait ...");
        pd.setCancelable(false);
        pd.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            pd.dismiss();
            Print.d(ctx, response, "getTerminalSetting");
            try {
                JSONObject respObj = new JSONObject(response);
                if (Network.responseCode(respObj) == Api.OK) {
                    // The setting is read from the first object of the response's data array.
                    TerminalSetting item = new Gson().fromJson(Network.firstObjFromDataArr(respObj).toString(), TerminalSetting.class);
                    if (Vars.isValid(item.getNotes())) {
                        Dialog dia = Alerts.setDialog(ctx, R.layout.dia_no_primary_gateway);
                        dia.show();
                        LinearLayout btnLink = dia.findViewById(R.id.btnLink);
                        String link = item.getLink();
                        if (Vars.isValid(link)) {
                            Visibility.show(btnLink);
                            btnLink.setOnClickListener(v -> ActivityUtils.openLink(ctx, link));
                            TextView txtLinkTitle = dia.findViewById(R.id.txtLinkTitle);
                            txtLinkTitle.setText(item.getLinkTitle());
                        } else Visibility.hide(btnLink);
                        TextView txtMsg = dia.findViewById(R.id.txtMsg);
                        txtMsg.setText(Html.fromHtml(item.getNotes()));
                        dia.findViewById(R.id.btnClose).setOnClickListener(view -> dia.dismiss());
                    }
                } else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                }
            } catch (JSONException e) {
                Alerts.toast(ctx, e.getMessage());
            }
        }, error -> {
            pd.dismiss();
            Alerts.toast(ctx, error.toString());
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "get_terminal_setting");
                Print.d(ctx, formData.toString(), "getTerminalSetting");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no connection the host activity is replaced by the no-internet screen.
        // getUserDetails still runs afterwards and only toasts.
        if (Network.isConnected(ctx)) {
            // A saved last transaction means a payment may have finished while away, so it is
            // verified before the history is loaded. Both branches show the progress view first,
            // and getItems hides it.
            if (new Prefs(ctx).getLastTranDetails() != null) {
                showProgress(true);
                verifyPaytmOrderId();
            } else {
                showProgress(true);
                getItems();
            }
        } else noInternet();
        getUserDetails();
    }

    /**
     * Asks the server to verify the saved order ID. Only resultStatus "TXN_SUCCESS" with
     * resultCode "01" goes on to updateTran. Any other status clears the saved transaction.
     * Server, parse and network errors keep it, so the next resume checks it again. Every branch
     * ends in getItems.
     */
    private void verifyPaytmOrderId() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "verifyPaytmOrderId");
            try {
                JSONObject respObj = new JSONObject(response);
                if (Network.responseCode(respObj) == Api.OK) {
                    // The status is nested as data[0].response.body.resultInfo. A missing key
                    // throws JSONException, which the catch below handles like a failed check.
                    JSONObject bodyObj = Network.firstObjFromDataArr(respObj).getJSONObject("response").getJSONObject("body");
                    JSONObject resultInfoObj = bodyObj.getJSONObject("resultInfo");
                    String resultStatus = resultInfoObj.getString("resultStatus");
                    String resultCode = resultInfoObj.getString("resultCode");
                    if (resultStatus.equals("TXN_SUCCESS") && resultCode.equals("01")) {
                        updateTran(bodyObj.getString("txnId"));
                    } else {
                        new Prefs(ctx).saveLastTranDetails(null);
                        getItems();
                    }
                } else {
                    showLastPaymentVerificationError(Network.responseMessage(respObj));
                    getItems();
                }
            } catch (JSONException e) {
                showLastPaymentVerificationError(e.getMessage());
                getItems();
            }
        }, error -> {
            showLastPaymentVerificationError(error.toString());
            getItems();
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "paytm_payment_verification");
                // getParams runs when Volley sends the request, so the saved transaction must
                // still exist then; it is not cleared until a response arrives.
                formData.put("paytm_oid", new Prefs(ctx).getLastTranDetails().getPaytmOrderId());
                Print.d(ctx, formData.toString(), "verifyPaytmOrderId");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Records the verified payment on the server and returns the new wallet balance. Every outcome
     * reloads the history with getItems.
     */
    private void updateTran(String txnId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "updateTran");
            try {
                JSONObject respObj = new JSONObject(response);
                if (Network.responseCode(respObj) == Api.OK) {

                    // The amount is read before the saved transaction is cleared two steps below;
                    // reversing the order would lose it.
                    String recentAmountAdded = new Prefs(ctx).getLastTranDetails().getAmount();
                    String totalWalletBalance = Network.firstObjFromDataArr(respObj).getString("wallet_bal");
                    String title = "Balance added";
                    String body = "₹" + recentAmountAdded + " added successfully to your wallet. Updated balance is ₹" + totalWalletBalance;
                    NotifManager.sendNotif(ctx, title, body);
                    new Prefs(ctx).saveLastTranDetails(null);
                    new Prefs(ctx).saveWalletBal(totalWalletBalance);
                    b.textWalletBal.setText(System.formatToINRStyle(totalWalletBalance));

                    getItems();
                } else {
                    showLastPaymentVerificationError(Network.responseMessage(respObj));
                    getItems();
                }
            } catch (JSONException e) {
                showLastPaymentVerificationError(e.getMessage());
                getItems();
            }
        }, error -> {
            showLastPaymentVerificationError(error.toString());
            getItems();
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                // Builds the update from the saved transaction: its amount, item ID and reference,
                // the user ID, the gateway transaction ID, and the current time in seconds.
                Tran tran = new Prefs(ctx).getLastTranDetails();
                HashMap<String, String> formData = Api.formData(ctx, "update_tran");
                formData.put("id", new Prefs(ctx).getUser().getId());
                formData.put("amount", tran.getAmount());
                formData.put("item_id", tran.getId());
                formData.put("txn_id", txnId);
                formData.put("txn_ref", tran.getTxnRef());
                formData.put("updated_at", String.valueOf(TimeUtils.currentTimeSeconds()));
                Print.d(ctx, formData.toString(), "updateTran");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    private void showLastPaymentVerificationError(String txt) {
        Alerts.toast(ctx, txt);
    }

    /**
     * Loads the transaction list and the server's balance. Any response ends the progress view
     * through showProgress or showNoData, and sets isTransLoaded.
     */
    private void getItems() {
        if (Network.isConnected(ctx)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                showProgress(false);
                Print.d(ctx, response, "getItems");
                isTransLoaded = true;
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (Network.responseCode(respObj) == Api.OK) {
                        ArrayList<Tran> items = new Gson().fromJson(Network.data(respObj), new TypeToken<List<Tran>>() {
                        }.getType());
                        if (items != null && items.size() > 0) {
                            Print.d(ctx, "items.size() = " + items.size());
                            TranAdapter adapter = new TranAdapter(items);
                            b.listTransactions.setAdapter(adapter);
                            // Counts entries with method "7" and status "1". For example, entries
                            // (7,1), (7,0), (7,1) and (2,1) give 2, so the flag is false; a third
                            // (7,1) would make it true.
                            int loadedTimesCount = 0;
                            for (int i = 0; i < items.size(); i++) {
                                Tran item = items.get(i);
                                if (item.getpMethod().equals("7")) {
                                    if (item.getpStatus().equals("1")) {
                                        loadedTimesCount++;
                                    }
                                }
                            }
                            isDeposited3Times = loadedTimesCount >= 3;
                            getUserDetails();
                        } else showNoData(true);
                        // The balance is read from the response even when the list is empty. A
                        // missing "wallet_bal" throws and lands in the catch, which shows the
                        // no-data view.
                        b.textWalletBal.setText(System.formatToINRStyle(Network.dataObject2(respObj).getString("wallet_bal")));
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                        showNoData(true);
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "getItems", true);
                    showNoData(true);
                }

            }, error -> {
                Print.volleyError(ctx, error, "getItems", true);
                showNoData(true);
            }) {
                @NonNull
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> formData = Api.formData(ctx, "get_my_trans");
                    Print.d(ctx, formData.toString(), "getItems");
                    return formData;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else Alerts.toast(ctx, "No internet!");
    }

    /**
     * Switches between the progress view and the list. Calling showNoData(false) does not call
     * back into this method, so the two methods cannot recurse.
     */
    private void showProgress(boolean show) {
        if (show) {
            Visibility.hide(b.listTransactions);
            showNoData(false);
            b.layoutProgress.layoutProgress.setVisibility(View.VISIBLE);
        } else {
            b.layoutProgress.layoutProgress.setVisibility(View.GONE);
            Visibility.show(b.listTransactions);
        }
    }

    /**
     * Showing the no-data view first clears the progress view, so every failure path in getItems
     * also hides the loader.
     */
    private void showNoData(boolean show) {
        if (show) {
            showProgress(false);
            b.layoutNoRecordFound.setVisibility(View.VISIBLE);
        } else {
            b.layoutNoRecordFound.setVisibility(View.GONE);
        }
    }

    private void noInternet() {
        // Opens the no-internet screen with the simple class name as the "data" extra, then
        // finishes the host activity with a fade.
        startActivity(new Intent(ctx, NoInternetActivity.class).putExtra("data", MyOrdersActivity.class.getSimpleName()));
        ((Activity) ctx).finish();
        Anims.fadeIn(ctx);
    }

    /**
     * Refreshes the user from the server and saves it to Prefs, replacing the user field that the
     * add-balance dialog reads.
     */
    private void getUserDetails() {
        if (Network.isConnected(ctx)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                Print.d(ctx, response, "getUserDetails");
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (Network.responseCode(respObj) == Api.OK) {
                        user = new Gson().fromJson(Network.firstObjFromDataArr(respObj).toString(), User.class);
                        new Prefs(ctx).saveUser(user);
                        // The due message shows only when both the message and its flag are valid
                        // and the flag is "1"; otherwise the text is still set but stays hidden.
                        Visibility.show(b.txtDueMsg, Vars.isValid(user.getDueMsg()) && Vars.isValid(user.getShowDueMsg()) && user.getShowDueMsg().equals("1"));
                        b.txtDueMsg.setText(user.getDueMsg());
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "getUserDetails", true);
                }
            }, error -> {
                Print.volleyError(ctx, error, "getUserDetails", true);
            }) {
                @NonNull
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> formData = Api.formData(ctx, "users");
                    Print.d(ctx, formData.toString(), "getUserDetails");
                    return formData;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else Alerts.toast(ctx, "No internet!");
    }
}
