/*
 * Shows the user's wallet: the cached balance and profile, a transaction list loaded from the
 * server, and a multi-step flow for adding balance. On each resume, if Prefs still hold a previous
 * transaction, it is verified with the server first and, when confirmed, recorded through
 * updateTran before the list reloads; otherwise the list loads directly. The add-balance button
 * waits for the list, may first require a WhatsApp number, then opens an amount dialog that feeds
 * continueToDeposit, which offers payment terminals and gateway buttons and starts the deposit
 * screens. Their results return through three launchers registered in onCreate, and each success
 * path reloads the list. Every server call is a Volley POST StringRequest to the same adminApi
 * URL, told apart by the action name given to Api.formData.
 */
package com.evrovex.wallet;

import static com.evrovex.debug.Print.volleyError;
import static com.evrovex.utils.Alerts.toast;
import static com.evrovex.utils.Network.addRequest;
import static com.evrovex.utils.Network.data;
import static com.evrovex.utils.Network.dataObject2;
import static com.evrovex.utils.Network.firstObjFromDataArr;
import static com.evrovex.utils.Network.responseCode;
import static com.evrovex.utils.Network.responseMessage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.NoInternetActivity;
import com.evrovex.activities.databinding.ActWalletBinding;
import com.evrovex.activities.recharge.MyOrdersActivity;
import com.evrovex.adapter.DepoPlanAdptr;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.Data;
import com.evrovex.model.DepoPlan;
import com.evrovex.model.Setting;
import com.evrovex.model.User;
import com.evrovex.notifs.NotifManager;
import com.evrovex.prirador.WpAuthAct;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.SabPaisaUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import in.staria.R;

/**
 * Fields below are shared between the listeners set up in onCreate and the asynchronous request
 * callbacks, so each one holds the latest value written by whichever callback ran last.
 */
public class WalletAct extends AppCompatActivity {

    /**
     * The activity itself serves as the context for Prefs, dialogs, toasts and requests; the cast
     * to Activity in noInternet relies on this.
     */
    private final Context ctx = this;
    private ActWalletBinding b;
    /**
     * Read once in onCreate; the test-mode check in the add-balance dialog and the isDepositOpen
     * check in continueToDeposit use this copy, while other reads go to Prefs directly.
     */
    private Setting setting;
    /**
     * Starts as the Prefs copy and is replaced by getUserDetails with the server copy, so the
     * ask-WhatsApp and show-plans flags checked on each add-balance tap come from the latest
     * fetch.
     */
    private User user;
    /**
     * Set to true once any transaction-list response arrives, even one with an error code or bad
     * JSON; a network error leaves it false, and nothing sets it back to false.
     */
    private boolean isTransLoaded = false;
    /**
     * True when at least three transactions in the last loaded list have pMethod "7" and pStatus
     * "1".
     */
    private boolean isDeposited3Times;
    /**
     * Three separate launchers route results from the WhatsApp prompt, the gateway deposit screen
     * and AddDepoAct to their own handlers; all are registered in onCreate, as the Activity Result
     * API requires registration before the activity starts.
     */
    private ActivityResultLauncher<Intent> arlWpAuth, arlAddDepoBySabPaisa, arlAddBal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding gives typed access to the layout; b must be set before any listener or
        // callback below touches it.
        b = ActWalletBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        System.setEdgeToEdgeEnforcement(this, this, b.layoutParent);

        // The system back gesture goes through the same exit() as the toolbar back button, so both
        // close the screen the same way.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exit();
            }
        });

        b.toolbar.btnBack.setOnClickListener(v -> exit());
        b.toolbar.textToolbarTitle.setText(ctx.getString(R.string.wallet));

        // Snapshot of the app settings used by the amount dialog and continueToDeposit.
        setting = new Prefs(ctx).getSetting();

        // Only a RESULT_OK with data moves on to updateWpNum, which checks the number again; a
        // cancel or a result without data shows the "required" snackbar and the deposit flow does
        // not continue.
        arlWpAuth = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    String wpNum = intent.getStringExtra("wp_num");
                    updateWpNum(wpNum);
                } else
                    Alerts.snackBar(b.layoutParent, "* WhatsApp number is required");
            } else
                Alerts.snackBar(b.layoutParent, "* WhatsApp number is required");
        });

        // Only a "SUCCESS" payment_status, in any letter case, reloads the transaction list;
        // calling equalsIgnoreCase on the literal returns false rather than throwing when the
        // extra is missing, and every other result is ignored.
        arlAddDepoBySabPaisa = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    String paymentStatus = intent.getStringExtra("payment_status");
                    if ("SUCCESS".equalsIgnoreCase(paymentStatus))
                        getItems();
                }
            }
        });

        // AddDepoAct reports the new total and the added amount; both are shown in a notification,
        // the total is saved to Prefs so the next onCreate shows it, and the list reloads. For
        // example "500" added and "1500" total give the body "₹500 added successfully to your
        // wallet. Updated balance is ₹1500".
        arlAddBal = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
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
                        } else
                            Print.e(ctx, "Balance was not added", "onActivityResult");
                    }
                });

        user = new Prefs(ctx).getUser();

        // Name and id come from the cached user, so they show at once before getUserDetails
        // refreshes the field.
        b.txtUserName.setText(user.getName());
        b.txtUserId.setText(user.getId());
        b.btnCopyUserId.setOnClickListener(v -> System.copy(ctx, user.getId(), "User ID Copied"));

        // The cached balance is shown straight away; getItems later overwrites this label with the
        // server's wallet_bal.
        b.textWalletBal.setText(System.formatToINRStyle(new Prefs(ctx).getWalletBal()));

        // The discount note is shown only for user type "1" with a discount that is non-null,
        // non-empty and not "0"; for example a discount of "0" or "" hides it.
        String walletDiscount = new Prefs(ctx).getSetting().getWalletDiscount();
        if (new Prefs(ctx).getUser().getUserType().equals("1") && walletDiscount != null &&
                !walletDiscount.isEmpty() && !walletDiscount.equals("0")) {
            b.textDiscount.setVisibility(View.VISIBLE);
            b.textDiscount.setText(new Prefs(ctx).getSetting().getWalletDiscountNotes());
        } else
            b.textDiscount.setVisibility(View.GONE);

        // The layout manager is set once here; each getItems load attaches a new adapter to this
        // list.
        b.listTransactions.setLayoutManager(new LinearLayoutManager(ctx));

        b.btnAddBal.setOnClickListener(v -> {
            // user must be able to recharge his account only if the transaction history has been fully loaded.
            if (!isTransLoaded) {
                Alerts.toast(ctx, "Please wait while the transaction history is loading");
                return;
            }

            // if asked for, the user must provide the whatsapp number before recharging his account
            String wpNum = new Prefs(ctx).getUser().getWhatsAppNo();
            // Continue when the user is not asked for a WhatsApp number or already has a valid
            // one; the number is read from Prefs, which updateWpNum writes, while the ask flag
            // comes from the user field.
            if (!user.getAskWhatsAppNo().equals("1") || Vars.isValid(wpNum)) {

                // The amount dialog is shown before its contents are set up; which section becomes
                // visible depends on the show-plans flag below.
                Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_add_bal);
                dialog.show();

                LinearLayout layoutList = dialog.findViewById(R.id.layoutList);
                LinearLayout layoutInputFields = dialog.findViewById(R.id.layoutInputFields);
                TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);

                // hide these layouts by default and show only one layout depending upon the app setting.
                Visibility.hide(layoutList, layoutInputFields, btnSubmit);

                TextView txtMinDepo = dialog.findViewById(R.id.txtMinDepo);
                // The minimum deposit comes from a fresh Prefs read, not the setting snapshot.
                String minDepo = new Prefs(ctx).getSetting().getMinDepo();

                // In test mode "1", the configured test user gets a minimum of "1", so a ₹1
                // deposit passes the check in continueToDeposit.
                if (setting.getTestMode().equals("1")) {
                    if (setting.getTestUserId().equals(user.getId()))
                        minDepo = "1";
                }

                // The same text is shown in the dialog and passed on as the field error, so a
                // too-small amount shows the message the user already saw.
                String strMinDepo = "* Minimum deposit ₹" + minDepo;
                txtMinDepo.setText(strMinDepo);

                TextInputEditText fieldAmount = dialog.findViewById(R.id.fieldAmount);

                // The preset amounts only fill the field; they still go through the checks in
                // continueToDeposit when submitted.
                dialog.findViewById(R.id.text100).setOnClickListener(v2 -> fieldAmount.setText("100"));
                dialog.findViewById(R.id.text500).setOnClickListener(v2 -> fieldAmount.setText("500"));
                dialog.findViewById(R.id.text1000).setOnClickListener(v2 -> fieldAmount.setText("1000"));
                dialog.findViewById(R.id.text1999).setOnClickListener(v2 -> fieldAmount.setText("1999"));
                dialog.findViewById(R.id.text5000).setOnClickListener(v2 -> fieldAmount.setText("5000"));

                // minDepo is reassigned above, so this final copy is what the lambdas below can
                // capture.
                String finalMinDepo = minDepo;
                dialog.findViewById(R.id.btnSubmit).setOnClickListener(v2 -> {
                    // requireNonNull makes a missing Editable fail right away instead of passing
                    // null into the amount checks.
                    String depoAmnt = Objects.requireNonNull(fieldAmount.getText()).toString();
                    continueToDeposit(depoAmnt, finalMinDepo, strMinDepo, dialog, fieldAmount);
                });

                // if show deposit plans is switched "on", accordingly representing ui.
                if (user.getShowDepoPlans().equals("1")) {
                    Visibility.show(layoutList);

                    // fetching deposit plans.
                    ProgressDialog pd = new ProgressDialog(ctx);
                    pd.setCancelable(false);
                    pd.setMessage("Loading...");
                    pd.show();
                    // The request sits in a one-element array and is queued through index 0.
                    @SuppressLint("NotifyDataSetChanged") final StringRequest[] srDepoPlans = {
                            new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                                    response -> { // response listener
                                        pd.dismiss();
                                        Print.d(ctx, response, "getDepoPlans");
                                        try {
                                            JSONObject respObj = new JSONObject(response);
                                            if (responseCode(respObj) == Api.OK) {
                                                Gson gson = new Gson();
                                                String itemsStr = data(respObj);
                                                // A TypeToken lets Gson build a generic list from
                                                // the "data" JSON; if that yields null or no items,
                                                // the toast below reports "No plans found".
                                                ArrayList<DepoPlan> items = gson.fromJson(itemsStr, new TypeToken<List<DepoPlan>>(){}.getType());
                                                if (items != null && items.size() > 0) {
                                                    RecyclerView listItems = dialog.findViewById(R.id.listItems);
                                                    // Plans are laid out in a three-column grid inside
                                                    // the amount dialog.
                                                    listItems.setLayoutManager(new GridLayoutManager(ctx, 3));
                                                    DepoPlanAdptr adptr = new DepoPlanAdptr(items);
                                                    listItems.setAdapter(adptr);

                                                    // A tapped plan's amount goes through the same
                                                    // checks as a typed amount, so the minimum and the
                                                    // ₹50000 cap apply to plans too.
                                                    adptr.setOnItemClickListener(position -> {
                                                        String depoAmnt = items.get(position).getAmnt();
                                                        continueToDeposit(depoAmnt, finalMinDepo, strMinDepo, dialog, fieldAmount);
                                                    });
                                                } else
                                                    showLastPaymentVerificationError("No plans found");

                                            } else
                                                showLastPaymentVerificationError(responseMessage(respObj));

                                        } catch (JSONException e) {
                                            // Bad JSON, an error code or a network failure each
                                            // end in a toast through
                                            // showLastPaymentVerificationError, and the dialog
                                            // stays open.
                                            showLastPaymentVerificationError(e.getMessage());
                                        }
                                    }, error -> { // error listener
                                        pd.dismiss();
                                        showLastPaymentVerificationError(error.toString());
                                    }) {
                                @Override
                                protected Map<String, String> getParams() {
                                    // The action name "get_depo_plans" selects this call on the
                                    // shared endpoint.
                                    HashMap<String, String> formData = Api.formData(ctx, "get_depo_plans");
                                    Print.d(ctx, formData.toString(), "getDepoPlans");
                                    return formData;
                                }
                            }
                    };
                    addRequest(ctx, srDepoPlans[0]);
                } else // in case, if show deposit plans is switched "off", then show the amount input fields.
                    Visibility.show(layoutInputFields, btnSubmit);

            } else askWhatsAppNum(); //asking for whatsapp number
        });

        // The tutorial button stays hidden unless a valid link is stored; the click listener is
        // attached either way.
        Visibility.hide(b.btnDepoTut);
        String depoTutLink = new Prefs(ctx).getData().getDepoTutLink();
        if (Vars.isValid(depoTutLink))
            Visibility.show(b.btnDepoTut);
        b.btnDepoTut.setOnClickListener(v -> ActivityUtils.openLink(ctx, depoTutLink));
    }

    /**
     * Checks run in this order: empty shows "Enter amount", below the minimum shows strMinDepo,
     * above 50000 shows the maximum message, and each leaves the amount dialog open. For example,
     * with a minimum of "100", "50" fails, "60000" fails the cap and "500" passes. A passing
     * amount closes the dialog and then either opens the payment-options dialog, when deposits are
     * open or the user is a tester, or shows the deposits-closed message.
     */
    @SuppressLint("SuspiciousIndentation")
    private void continueToDeposit(
            String depoAmnt,
            String minDepoAmnt,
            String strMinDepo,
            Dialog dialog,
            TextInputEditText fieldAmount
    ) {
        // return, if the amount is invalid
        if(depoAmnt.isEmpty() || (Double.parseDouble(depoAmnt) <
                Double.parseDouble(minDepoAmnt))) {
            // Focus and the error go to the amount field, so a plan tap that fails the check also
            // reports on this field.
            fieldAmount.requestFocus();
            if (depoAmnt.isEmpty())
                fieldAmount.setError("Enter amount");
            else
                fieldAmount.setError(strMinDepo);
            return;
        }

        // The ₹50000 cap is fixed in code and applies whatever the server settings say.
        if(Double.parseDouble(depoAmnt) > 50000) {
            fieldAmount.requestFocus();
            fieldAmount.setError("Maximum deposit ₹50000");
            return;
        }

        // The amount dialog closes only after the checks pass, so a rejected amount can be
        // corrected in place.
        dialog.dismiss();

        // Deposits go ahead when the snapshot's isDepositOpen is "1" or the user counts as a
        // tester; otherwise the message dialog in the else branch is shown.
        if (setting.getIsDepositOpen().equals("1") || User.isTesterUser(ctx)) {

            Dialog diaDepoOpts = Alerts.setDialog(ctx, R.layout.dialog_depo_opts);
            diaDepoOpts.show();

            diaDepoOpts.findViewById(R.id.btnCancel).setOnClickListener(v2 -> diaDepoOpts.dismiss());

            ProgressBar progListTerminals = diaDepoOpts.findViewById(R.id.progListTerminals);
            // The spinner stays visible until the terminals request answers; both listeners hide
            // it.
            Visibility.show(progListTerminals);

            // The terminal list loads asynchronously, while the gateway and UPI buttons below are
            // set up at once, so those buttons can appear before the terminals arrive.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                    response -> {
                        Visibility.hide(progListTerminals);
                        Print.d(ctx, response, "getPayTerminals");
                        try {
                            JSONObject respObj = new JSONObject(response);
                            if (responseCode(respObj) == Api.OK) {
                                Gson gson = new Gson();
                                String itemsStr = data(respObj);
                                ArrayList<PayTerminal> terminals = gson.fromJson(itemsStr, new TypeToken<List<PayTerminal>>(){}.getType());
                                if (terminals != null && !terminals.isEmpty()) {
                                    RecyclerView listTerminals = diaDepoOpts.findViewById(R.id.listTerminals);
                                    listTerminals.setLayoutManager(new LinearLayoutManager(ctx));
                                    PayTerminalAdptr terminalAdptr = new PayTerminalAdptr(terminals);
                                    listTerminals.setAdapter(terminalAdptr);
                                    // Choosing a terminal closes the options dialog and sends the
                                    // amount plus the terminal as JSON to AddDepoAct through
                                    // arlAddBal, after a notes step when the terminal has notes.
                                    terminalAdptr.setOnItemClickListener(position -> {
                                        diaDepoOpts.dismiss();
                                        PayTerminal terminal = terminals.get(position);

                                        // if the notes is added for the terminal, then the notes should be shown beforehand of proceeding towards the payment page.
                                        if(Vars.isValid(terminal.getNotes())) {
                                            Dialog diaNotes = Alerts.setDialog(ctx, R.layout.dia_terminal_notes);
                                            diaNotes.show();

                                            TextView txtMsg = diaNotes.findViewById(R.id.txtMsg);
                                            // The notes are treated as HTML, so server-side markup
                                            // is rendered rather than shown as text.
                                            txtMsg.setText(Html.fromHtml(terminal.getNotes()));

                                            LinearLayout layoutWarningAgreed = diaNotes.findViewById(R.id.layoutWarningAgreed);
                                            // The agreement box starts in its default style and
                                            // the error text starts hidden; both change only when
                                            // OK is tapped without the checkbox.
                                            layoutWarningAgreed.setBackgroundResource(R.drawable.bg_warning_agreed_def);

                                            TextView txtWarningSelectionErr = diaNotes.findViewById(R.id.txtWarningSelectionErr);
                                            Visibility.hide(txtWarningSelectionErr);

                                            diaNotes.findViewById(R.id.btnOk).setOnClickListener(v3 -> {
                                                AppCompatCheckBox cbWarningAgreed = diaNotes.findViewById(R.id.cbWarningAgreed);
                                                // Only a checked agreement box closes the notes and
                                                // opens AddDepoAct; an unchecked one leaves the
                                                // dialog open and flashes the error.
                                                if(cbWarningAgreed.isChecked()) {
                                                    diaNotes.dismiss();
                                                    ActivityUtils.openActivityForResult(ctx, arlAddBal,
                                                            new Intent(ctx, AddDepoAct.class)
                                                                    .putExtra("amount", depoAmnt)
                                                                    .putExtra("terminal", new Gson().toJson(terminal)));
                                                } else {
                                                    showWarningAgreementSelectionError(layoutWarningAgreed, txtWarningSelectionErr);
                                                }
                                            });
                                        } else {
                                            // Terminals without notes go straight to AddDepoAct
                                            // with the same extras as the confirmed path.
                                            ActivityUtils.openActivityForResult(ctx, arlAddBal,
                                                    new Intent(ctx, AddDepoAct.class)
                                                            .putExtra("amount", depoAmnt)
                                                            .putExtra("terminal", new Gson().toJson(terminal)));
                                        }

                                    });
                                } else if (!SabPaisaUtils.isSabPaisaEnabled(ctx)) {
                                    diaDepoOpts.dismiss();
                                    showNoPrimaryGatewayFoundErr();
                                }
                            } else
                                showLastPaymentVerificationError(responseMessage(respObj));
                        }catch (JSONException e) {
                            showLastPaymentVerificationError(e.getMessage());
                        }
                    }, error -> {
                Visibility.hide(progListTerminals);
                showLastPaymentVerificationError(error.toString());
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> formData = Api.formData(ctx, "get_pay_terminals_user");
                    Print.d(ctx, formData.toString(), "getPayTerminals");
                    return formData;
                }
            };
            addRequest(ctx, stringRequest);

            // Data from Prefs drives the UPI button, its title and the gateway tutorial link.
            Data data = new Prefs(ctx).getData();

            LinearLayout btnUpiPayment = diaDepoOpts.findViewById(R.id.btnUpiPayment);
            TextView txtUpiPayTitle = diaDepoOpts.findViewById(R.id.txtUpiPayTitle);

            // The second argument is the visibility condition: the UPI button is shown only when
            // the flag is "1".
            Visibility.show(btnUpiPayment, data.getIsUPIPaymentOn().equals("1"));

            LinearLayout btnSabPaisa = diaDepoOpts.findViewById(R.id.btnSabPaisa);
            LinearLayout btnSabPaisaDisabled = diaDepoOpts.findViewById(R.id.btnSabPaisaDisabled);
            TextView txtMinDepoTxtForSabPisa = diaDepoOpts.findViewById(R.id.txtMinDepoTxtForSabPisa);

            // All gateway views start hidden; the range checks below then show either the disabled
            // button with a reason text or the enabled button.
            Visibility.hide(btnSabPaisa, btnSabPaisaDisabled, txtMinDepoTxtForSabPisa);

            LinearLayout btnSabPaisaTutLink = diaDepoOpts.findViewById(R.id.btnSabPaisaTutLink);
            Visibility.hide(btnSabPaisaTutLink);

            // The enabled flag and charge percentage are read once here and captured by the click
            // listener below.
            boolean isSabPaisaEnabled = SabPaisaUtils.isSabPaisaEnabled(ctx);
            double txnChargePercentage = SabPaisaUtils.getTxnCharge(ctx);

            if(isSabPaisaEnabled) {
                String sabpaisaTutLink = new Prefs(ctx).getData().getSabpaisaTutLink();
                if (Vars.isValid(sabpaisaTutLink)) {
                    Visibility.show(btnSabPaisaTutLink);
                    btnSabPaisaTutLink.setOnClickListener(v2 -> ActivityUtils.openLink(ctx, sabpaisaTutLink));
                }

                double minDepoForSabPaisa = SabPaisaUtils.getMinDepoForSabPaisa(ctx);
                double maxDepoForSabPaisa = SabPaisaUtils.getMaxDepoForSabPaisa(ctx);

                // Amounts outside the gateway's range show the disabled button with the reason.
                // For example, with a minimum of 100 and a maximum of 10000, "50" shows the
                // minimum text, "20000" shows the below-maximum text, and "500" enables the
                // gateway.
                if(Double.parseDouble(depoAmnt) < minDepoForSabPaisa) {
                    String txt = "* Minimum transaction amount required to use above gateway is " + System.formatToINRStyle(String.valueOf(minDepoForSabPaisa), true);
                    txtMinDepoTxtForSabPisa.setText(txt);
                    Visibility.show(btnSabPaisaDisabled, txtMinDepoTxtForSabPisa);
                } else if (Double.parseDouble(depoAmnt) > maxDepoForSabPaisa) {
                    String txt = "* Transaction amount needs to be below " + System.formatToINRStyle(String.valueOf(maxDepoForSabPaisa), true) + " to use above gateway";
                    txtMinDepoTxtForSabPisa.setText(txt);
                    Visibility.show(btnSabPaisaDisabled, txtMinDepoTxtForSabPisa);
                } else {
                    Visibility.show(btnSabPaisa);

                    TextView txtSabPaisaTxnCharge = diaDepoOpts.findViewById(R.id.txtSabPaisaTxnCharge);
                    Visibility.hide(txtSabPaisaTxnCharge);

                    // The charge label appears only for a positive percentage; a zero or negative
                    // value leaves it hidden.
                    if(txnChargePercentage > 0) {
                        Visibility.show(txtSabPaisaTxnCharge);
                        String txt = "Transaction Charge " + System.removeUnnecessaryZeros(String.valueOf(txnChargePercentage)) + "%";
                        txtSabPaisaTxnCharge.setText(txt);
                    }
                }
            }

            // The charge amount comes from System.getTransactionCharge only when the percentage is
            // positive; otherwise "0.0" is sent as txn_charge. The result returns through
            // arlAddDepoBySabPaisa, which reloads the list on success.
            btnSabPaisa.setOnClickListener(v2 -> {
                double transactionChargeAmount = 0;
                if(txnChargePercentage > 0)
                    transactionChargeAmount = System.getTransactionCharge(Double.parseDouble(depoAmnt), txnChargePercentage);

                ActivityUtils.openActivityForResult(
                        ctx, arlAddDepoBySabPaisa,
                        new Intent(ctx, AddDepoBySabPaisa.class)
                                .putExtra("amount", depoAmnt)
                                .putExtra("txn_charge", String.valueOf(transactionChargeAmount))
                );
                diaDepoOpts.dismiss();
            });

            // A valid title from Data replaces the layout's default text on the UPI button.
            if (Vars.isValid(data.getUpiPayTitle()))
                txtUpiPayTitle.setText(data.getUpiPayTitle());

            // The UPI path opens AddDepoAct with the amount but no terminal extra, and its result
            // is handled by arlAddBal like the terminal path.
            btnUpiPayment.setOnClickListener(v2 -> {
                ActivityUtils.openActivityForResult(ctx, arlAddBal,
                        new Intent(ctx, AddDepoAct.class).putExtra("amount", depoAmnt));
                diaDepoOpts.dismiss();
            });

        } else {
            // Deposits are closed: a dialog shows the deposit message from the stored settings
            // under a "sorry" title, and nothing is started.
            Dialog diaDepoMsg = Alerts.setDialog(ctx, R.layout.dialog_alert, false);
            diaDepoMsg.show();

            TextView textMessage = diaDepoMsg.findViewById(R.id.textMessage);
            textMessage.setText(new Prefs(ctx).getSetting().getDepositMsg());

            TextView textTitle = diaDepoMsg.findViewById(R.id.textTitle);
            textTitle.setText(getString(R.string.sorry_excl));

            diaDepoMsg.findViewById(R.id.btnOk).setOnClickListener(v2 -> diaDepoMsg.dismiss());
        }
    }

    /**
     * The error text shows at once and the background flashes every 200 ms: error style at 200,
     * 600 and 1000 ms, default at 400 and 800 ms, and at 1200 ms the default style returns and the
     * text hides. Each call posts its own six steps, so quick repeated taps interleave their
     * flashes.
     */
    private void showWarningAgreementSelectionError(View layout, View errTxt) {
        Visibility.show(errTxt);
        new Handler(Looper.getMainLooper()).postDelayed(() -> layout.setBackgroundResource(R.drawable.bg_warning_agreed_err), 200);
        new Handler(Looper.getMainLooper()).postDelayed(() -> layout.setBackgroundResource(R.drawable.bg_warning_agreed_def), 400);
        new Handler(Looper.getMainLooper()).postDelayed(() -> layout.setBackgroundResource(R.drawable.bg_warning_agreed_err), 600);
        new Handler(Looper.getMainLooper()).postDelayed(() -> layout.setBackgroundResource(R.drawable.bg_warning_agreed_def), 800);
        new Handler(Looper.getMainLooper()).postDelayed(() -> layout.setBackgroundResource(R.drawable.bg_warning_agreed_err), 1000);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            layout.setBackgroundResource(R.drawable.bg_warning_agreed_def);
            Visibility.hide(errTxt);
        }, 1200);
    }

    /**
     * Fetches the terminal setting behind a non-cancelable progress dialog and shows its notes in
     * a dialog; when the notes are not valid, the progress closes and nothing else appears.
     */
    private void showNoPrimaryGatewayFoundErr() {
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setMessage("Please wait ...");
        pd.setCancelable(false);
        pd.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    pd.dismiss();
                    Print.d(ctx, response, "getTerminalSetting");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if(responseCode(respObj) == Api.OK) {
                            Gson gson = new Gson();
                            // The setting is the first object of the response's data array, mapped
                            // with Gson.
                            String itemStr = firstObjFromDataArr(respObj).toString();
                            TerminalSetting item = gson.fromJson(itemStr, TerminalSetting.class);

                            if(Vars.isValid(item.getNotes())) {
                                Dialog dia = Alerts.setDialog(ctx, R.layout.dia_no_primary_gateway);
                                dia.show();

                                LinearLayout btnLink = dia.findViewById(R.id.btnLink);
                                String link = item.getLink();
                                // The link button is shown with its title only for a valid link;
                                // otherwise it is hidden and the dialog holds just the notes and
                                // the close button.
                                if(Vars.isValid(link)) {
                                    Visibility.show(btnLink);
                                    btnLink.setOnClickListener(v -> ActivityUtils.openLink(ctx, link));

                                    TextView txtLinkTitle = dia.findViewById(R.id.txtLinkTitle);
                                    txtLinkTitle.setText(item.getLinkTitle());
                                } else
                                    Visibility.hide(btnLink);

                                TextView txtMsg = dia.findViewById(R.id.txtMsg);
                                // Notes are rendered as HTML, as with terminal notes.
                                txtMsg.setText(Html.fromHtml(item.getNotes()));

                                dia.findViewById(R.id.btnClose).setOnClickListener(v -> dia.dismiss());
                            }
                        } else
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                    } catch (JSONException e) {
                        Alerts.toast(ctx, e.getMessage());
                    }
                }, error -> {
                    pd.dismiss();
                    Alerts.toast(ctx, error.toString());
                }) {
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
        // Runs on every return to the screen, including after each deposit screen. Stored details
        // of a previous transaction are verified first and lead to the list load later; otherwise
        // the list loads directly. Without a connection the screen is swapped for
        // NoInternetActivity. getUserDetails runs in every case and toasts when offline.
        super.onResume();
        if (Network.isConnected(ctx)) {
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
     * Sends the stored order id to "paytm_payment_verification". Only status "TXN_SUCCESS" with
     * code "01" records the deposit through updateTran; any other status clears the stored details
     * so they are not checked again. An error code, bad JSON or a network error keeps the details
     * for the next onResume. Each response path ends in a list load, directly or through
     * updateTran.
     */
    private void verifyPaytmOrderId() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "verifyPaytmOrderId");
            try {
                JSONObject respObj = new JSONObject(response);
                if (responseCode(respObj) == Api.OK) {
                    // The status sits at data[0].response.body.resultInfo; a missing key throws
                    // JSONException and takes the catch path.
                    JSONObject bodyObj = firstObjFromDataArr(respObj).getJSONObject("response").getJSONObject("body");
                    JSONObject resultInfoObj = bodyObj.getJSONObject("resultInfo");
                    String resultStatus = resultInfoObj.getString("resultStatus");
                    String resultCode = resultInfoObj.getString("resultCode");
                    if (resultStatus.equals("TXN_SUCCESS") && resultCode.equals("01")) {
                        String txnId = bodyObj.getString("txnId");
                        updateTran(txnId);
                    } else {
                        new Prefs(ctx).saveLastTranDetails(null);
                        getItems();
                    }
                } else {
                    showLastPaymentVerificationError(responseMessage(respObj));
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
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "paytm_payment_verification");
                // getParams runs when Volley builds the request body, so the order id is read from
                // Prefs at send time.
                formData.put("paytm_oid", new Prefs(ctx).getLastTranDetails().getPaytmOrderId());
                Print.d(ctx, formData.toString(), "verifyPaytmOrderId");
                return formData;
            }
        };
        addRequest(ctx, stringRequest);
    }


    /**
     * Records a verified deposit on the server with the stored details plus the gateway's txnId,
     * then applies the returned balance; each response path ends in getItems.
     */
    private void updateTran(String txnId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "updateTran");
            try {
                JSONObject respObj = new JSONObject(response);
                if (responseCode(respObj) == Api.OK) {
                    // The amount must be read before the details are cleared a few lines below,
                    // because after that Prefs return no stored transaction.
                    String recentAmountAdded = new Prefs(ctx).getLastTranDetails().getAmount();

                    String totalWalletBalance = firstObjFromDataArr(respObj).getString("wallet_bal");
                    String title = "Balance added";
                    String body = "₹" + recentAmountAdded + " added successfully to your wallet. Updated balance is ₹" + totalWalletBalance;
                    NotifManager.sendNotif(ctx, title, body);

                    // Clearing the stored details stops the next onResume from verifying this
                    // transaction again.
                    new Prefs(ctx).saveLastTranDetails(null);

                    // The new balance is saved before the label is set, so the cached value
                    // matches what is shown.
                    new Prefs(ctx).saveWalletBal(totalWalletBalance);

                    b.textWalletBal.setText(System.formatToINRStyle(totalWalletBalance));

                    getItems();

                } else {
                    showLastPaymentVerificationError(responseMessage(respObj));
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
            @Override
            protected Map<String, String> getParams() {
                // The stored transaction is read at send time; it is cleared only in the OK
                // response, so it is still there when this runs.
                Tran tran = new Prefs(ctx).getLastTranDetails();

                HashMap<String, String> formData = Api.formData(ctx, "update_tran");

                formData.put("id", new Prefs(ctx).getUser().getId());
                formData.put("amount", tran.getAmount());
                formData.put("item_id", tran.getId());
                formData.put("txn_id", txnId);
                formData.put("txn_ref", tran.getTxnRef());
                // The timestamp is sent in seconds as decimal text.
                formData.put("updated_at", String.valueOf(TimeUtils.currentTimeSeconds()));
                Print.d(ctx, formData.toString(), "updateTran");
                return formData;
            }
        };
        addRequest(ctx, stringRequest);
    }

    /**
     * Every failure in the payment and plan flows goes through this one toast.
     */
    private void showLastPaymentVerificationError(String txt) {
        Alerts.toast(ctx, txt);
    }

    /**
     * Loads the user's transactions with "get_my_trans". Any response hides the progress and
     * unblocks the add-balance button; a non-empty list gets a new adapter, updates the deposit
     * count and triggers getUserDetails, while an empty list shows the no-record view. The balance
     * label is then set from the response even when the list is empty. Offline, it only toasts.
     */
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    private void getItems() {
        if (Network.isConnected(ctx)) {
            final StringRequest[] stringRequest = {
                    new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                            response -> { //Success Listener
                                showProgress(false);
                                Print.d(ctx, response, "getItems");

                                // The flag is set before parsing, so even an error response or bad
                                // JSON lets the user open the deposit dialog.
                                isTransLoaded = true;

                                try {
                                    JSONObject respObj = new JSONObject(response);
                                    if (responseCode(respObj) == Api.OK) {
                                        Gson gson = new Gson();
                                        String itemsStr = data(respObj);
                                        ArrayList<Tran> items = gson.fromJson(itemsStr, new TypeToken<List<Tran>>(){}.getType());
                                        if (items != null && items.size() > 0) {
                                            Print.d(ctx, "items.size() = " + items.size());
                                            TranAdapter adapter = new TranAdapter(items);
                                            b.listTransactions.setAdapter(adapter);

                                            // Counts transactions with pMethod "7" and pStatus
                                            // "1". For example, three such items give 3, and
                                            // isDeposited3Times becomes true; two of them plus one
                                            // with pStatus "0" give 2, so it stays false.
                                            int loadedTimesCount = 0;
                                            for (int i = 0; i < items.size(); i++) {
                                                Tran item = items.get(i);
                                                String pMethod = item.getpMethod();
                                                if(pMethod.equals("7") && item.getpStatus().equals("1"))
                                                    loadedTimesCount++;
                                            }

                                            isDeposited3Times = loadedTimesCount >= 3;

                                            getUserDetails();
                                        } else
                                            showNoData(true);

                                        // The label takes wallet_bal from the object dataObject2
                                        // extracts; if that key is missing, the JSONException path
                                        // shows the no-record view instead.
                                        b.textWalletBal.setText(
                                                System.formatToINRStyle(dataObject2(respObj).getString("wallet_bal"))
                                        );
                                    } else {
                                        toast(ctx, responseMessage(respObj));
                                        showNoData(true);
                                    }
                                } catch (JSONException e) {
                                    Print.e(ctx, e.getMessage(), "getItems", true);
                                    showNoData(true);
                                }
                            }, error -> { //Error Listener
                        // A network error logs through volleyError and shows the no-record view,
                        // which also hides the progress; isTransLoaded stays unchanged.
                        volleyError(ctx, error, "getItems", true);
                        showNoData(true);
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            HashMap<String, String> formData = Api.formData(ctx, "get_my_trans");
                            Print.d(ctx, formData.toString(), "getItems");
                            return formData;
                        }
                    }
            };
            addRequest(ctx, stringRequest[0]);
        } else toast(ctx, "No internet!");
    }

    /**
     * Showing the progress hides both the list and the no-record view; hiding it brings the list
     * back. The two helpers call each other only in their show branches, and the branch each
     * reaches does not call back, so there is no loop.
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
     * The no-record view first resets the progress state, so the spinner is hidden whenever this
     * view is shown.
     */
    private void showNoData(boolean show) {
        if (show) {
            showProgress(false);
            b.layoutNoRecordFound.setVisibility(View.VISIBLE);
        } else
            b.layoutNoRecordFound.setVisibility(View.GONE);
    }

    /**
     * Replaces this screen with NoInternetActivity, passing a class name under "data", and
     * finishes this activity with a fade animation.
     */
    private void noInternet() {
        startActivity(new Intent(ctx, NoInternetActivity.class).putExtra("data", MyOrdersActivity.class.getSimpleName()));
        ((Activity) ctx).finish();
        Anims.fadeIn(ctx);
    }

    /**
     * Fetches the user with the "users" action and replaces both the user field and the Prefs
     * copy, so later add-balance taps see the server flags. It runs from onResume and again after
     * each non-empty list load, so it can run twice per resume.
     */
    private void getUserDetails() {
        if (Network.isConnected(ctx)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                    response -> {
                        Print.d(ctx, response, "getUserDetails");
                        try {
                            JSONObject respObj = new JSONObject(response);
                            if (responseCode(respObj) == Api.OK) {
                                Gson gson = new Gson();
                                String userStr = firstObjFromDataArr(respObj).toString();
                                user = gson.fromJson(userStr, User.class);

                                new Prefs(ctx).saveUser(user);

                                // The due message is shown only when it is valid and the show flag
                                // is valid and equal to "1"; its text is set either way.
                                Visibility.show(
                                        b.txtDueMsg,
                                        Vars.isValid(user.getDueMsg()) && Vars.isValid(user.getShowDueMsg()) && user.getShowDueMsg().equals("1")
                                );
                                b.txtDueMsg.setText(user.getDueMsg());

                                // After each successful fetch the risky-transaction dialog helper
                                // is called with this screen's fragment manager.
                                System.showRiskyTxnDialog(ctx, getSupportFragmentManager());
                            } else
                                toast(ctx, responseMessage(respObj));
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "getUserDetails", true);
                        }
                    }, error -> volleyError(ctx, error, "getUserDetails", true)) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> formData = Api.formData(ctx, "users");
                    Print.d(ctx, formData.toString(), "getUserDetails");
                    return formData;
                }
            };
            addRequest(ctx, stringRequest);
        } else
            toast(ctx, "No internet!");
    }

    /**
     * Opens WpAuthAct through arlWpAuth; the number it returns reaches updateWpNum in the launcher
     * callback in onCreate.
     */
    private void askWhatsAppNum() {
        ActivityUtils.openActivityForResult(ctx, arlWpAuth, new Intent(ctx, WpAuthAct.class));
    }

    /**
     * Connectivity and number checks run before the progress dialog, so nothing is shown for an
     * early return. On success the returned user is saved to Prefs and a confirmation shows the
     * number; the next add-balance tap reads that number from Prefs and moves on to the amount
     * dialog.
     */
    private void updateWpNum(String wpNum) {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }

        if (!Vars.isValid(wpNum)) {
            Alerts.toast(ctx, "Invalid WhatsApp Number");
            return;
        }

        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage("Updating whatsapp number ...");
        pd.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    pd.dismiss();
                    Print.d(ctx, "response = " + response, "updateWpNum");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (responseCode(respObj) == Api.OK) {
                            JSONObject userObj = firstObjFromDataArr(respObj);

                            // This local user shadows the field, so only Prefs get the new copy
                            // here; the field is updated by the next getUserDetails.
                            User user = new Gson().fromJson(userObj.toString(), User.class);

                            new Prefs(ctx).saveUser(user);

                            Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_wp_added);
                            dialog.show();

                            TextView txtWpNum = dialog.findViewById(R.id.txtWpNum);
                            txtWpNum.setText(user.getWhatsAppNo());

                            dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());

                        } else
                            toast(ctx, responseMessage(respObj));
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "updateWpNum", true);
                    }
                }, error -> {
            pd.dismiss();
            volleyError(ctx, error, "updateWpNum", true);
        }) {

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "update_whatsapp_number");
                // The number goes to the server under "wa_no" with the "update_whatsapp_number"
                // action.
                formData.put("wa_no", wpNum);
                Print.d(ctx, "fromData = " + formData, "update");
                return formData;
            }
        };
        addRequest(ctx, stringRequest);
    }

    /**
     * Both back paths close the screen through ActivityUtils.close.
     */
    private void exit() {
        ActivityUtils.close(ctx);
    }
}
