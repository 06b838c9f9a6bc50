/*
 * Bottom sheet that shows a mobile recharge order and its chosen plan, checks the user's wallet
 * balance against the plan price, and then either places the order or sends the user to add the
 * missing amount. The order and plan arrive as JSON strings in the arguments and are parsed once
 * in onCreateView, which also renders the plan's price, discount, validity and HTML details. Every
 * onResume fetches the balance from the server, and that response sets isSufficientBalance and
 * depositAmount. The confirm button reads those two fields to choose between addOrder and the
 * add-balance flow. Every exit goes through onDismiss, which reports isOrderAdded to the
 * registered listener.
 */
package com.evrovex.mrech.frags;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.mrech.models.MrOrder;
import com.evrovex.mrech.models.MrPlan;
import com.evrovex.notifs.NotifManager;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Balance;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import de.hdodenhof.circleimageview.CircleImageView;

import in.staria.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechConfirmFrag extends BottomSheetDialogFragment {
    /**
     * Set in onAttach and used for every resource lookup, toast, preference write and network call
     * in this class; nothing here clears it.
     */
    private Context ctx;
    private LinearLayout layoutData;
    private ProgressBar progressData;
    private TextView txtWalletBal, txtDeductWarning, txtBtnConfirm;
    /**
     * Written only by getWalletBalance; the confirm button reads it at tap time to pick addOrder
     * or the add-balance flow.
     */
    private boolean isSufficientBalance = false;
    /**
     * The shortfall of plan price minus balance, as produced by String.valueOf(double), for
     * example "20.0". It is assigned only when the balance is insufficient.
     */
    private String depositAmount;
    /**
     * Launches the add-balance screen. It is registered in onCreateView, before the fragment
     * starts, because the Activity Result API requires registration before the STARTED state.
     */
    private ActivityResultLauncher<Intent> arlAddBal;
    private MrOrder mrOrder;
    private ProgressBar progressAddOrder;
    private MrPlan plan;

    @Override
    public void onAttach(Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's bottom sheet theme. It has to run before the dialog is built, which is
        // why it sits in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_rech_confirm, container, false);
        arlAddBal = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only a RESULT_OK with extras is handled, and a cancelled result does nothing
                    // here. When the launched screen closes, onResume runs again and refetches the
                    // balance, so the button and warning refresh from the server rather than from
                    // these extras.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String totalBal = data.getStringExtra("total_wallet_bal"),
                                    addedAmount = data.getStringExtra("recently_added_amount");
                            String title = "Balance added",
                                    msg = "₹" + addedAmount + " added successfully to your wallet. " +
                                            "Updated balance is ₹" + totalBal;
                            NotifManager.sendNotif(ctx, title, msg);
                            // Caches the reported total locally; the balance request made in
                            // onResume then overwrites it with the server's value.
                            new Prefs(ctx).saveWalletBal(totalBal);
                            Alerts.toast(ctx, "Balance added successfully");
                        } else
                            Print.e(ctx, "Balance was not added", "arlAddBal");
                    }
                });
        Bundle data = getArguments();
        // Without arguments none of the views are wired or filled, and the else branch closes the
        // sheet straight away.
        if (data != null) {
            v.findViewById(R.id.btnBack).setOnClickListener(v1 -> dismiss());
            layoutData = v.findViewById(R.id.layoutData);
            progressData = v.findViewById(R.id.progressData);
            txtWalletBal = v.findViewById(R.id.txtWalletBal);
            txtDeductWarning = v.findViewById(R.id.txtDeductWarning);
            txtBtnConfirm = v.findViewById(R.id.txtBtnConfirm);
            progressAddOrder = v.findViewById(R.id.progressAddOrder);
            showOrderAddingProgress(false);
            // The branch is chosen at tap time, so it follows whatever the most recent balance
            // response decided.
            txtBtnConfirm.setOnClickListener(v1 -> {
                if (isSufficientBalance)
                    addOrder();
                else
                    Balance.addWalletBalance(ctx, depositAmount, arlAddBal);
            });
            // Both models are rebuilt from the JSON strings stored under these keys.
            // getWalletBalance and addOrder read their fields later.
            mrOrder = new Gson().fromJson(data.getString("mr_order"), MrOrder.class);
            plan = new Gson().fromJson(data.getString("mr_plan"), MrPlan.class);
            TextView txtContactName = v.findViewById(R.id.txtContactName);
            // Falls back to "Unknown" when Vars.isValid rejects the contact name.
            txtContactName.setText(Vars.isValid(mrOrder.getContactName()) ? mrOrder.getContactName() : "Unknown");
            CircleImageView imgOperator = v.findViewById(R.id.imgOperator);
            // The order carries only a logo name, and Api.getImgUrl builds the full URL that
            // Picasso loads into the round image.
            String imgUrl = new Api(ctx).getImgUrl(mrOrder.getOperatorLogo());
            Print.d(ctx, "imgUrl = " + imgUrl, "imgOperator");
            Picasso.get().load(imgUrl).into(imgOperator);
            TextView txtNumber = v.findViewById(R.id.txtNumber);
            txtNumber.setText(mrOrder.getMobile());
            TextView txtOldPrice = v.findViewById(R.id.txtOldPrice),
                    txtPrice = v.findViewById(R.id.txtPrice),
                    txtValidity = v.findViewById(R.id.txtValidity),
                    txtDiscount = v.findViewById(R.id.txtDiscount);
            // The old price is shown, struck through, only when present. For example, old 199 and
            // price 179 shows ₹199 crossed out beside ₹179.
            if (Vars.isValid(plan.getOldPrice())) {
                Visibility.show(txtOldPrice);
                txtOldPrice.setText(ctx.getString(R.string.amount_with_rupee, plan.getOldPrice()));
                txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else
                Visibility.hide(txtOldPrice);
            txtPrice.setText(ctx.getString(R.string.amount_with_rupee, plan.getPrice()));
            // Validity is a count of days, so "28" becomes "28 days"; a discount of "10" likewise
            // becomes "10% off" below.
            String validity = plan.getValidity() + " days";
            txtValidity.setText(validity);
            if (Vars.isValid(plan.getDiscount())) {
                Visibility.show(txtDiscount);
                String discount = plan.getDiscount() + "% off";
                txtDiscount.setText(discount);
            } else
                Visibility.hide(txtDiscount);
            // The plan is fixed by the arguments, so the plan picker button is hidden.
            Visibility.hide(v.findViewById(R.id.btnSelectPlan));
            WebView wvDetails = v.findViewById(R.id.wvDetails);
            wvDetails.getSettings().setJavaScriptEnabled(true);
            // Color resources come as "#AARRGGBB"; drop the "#AA" prefix to get a CSS color
            String txtColor = ctx.getResources().getString(R.color.color_fg);
            // Strings of six characters or fewer are used as they are. A longer one such as
            // "#FF112233" becomes "#112233".
            if (txtColor.length() > 6) {
                txtColor = txtColor.substring(3);
                txtColor = "#" + txtColor;
            }
            String linkColor = ctx.getResources().getString(R.color.colorPrimary);
            if (linkColor.length() > 6) {
                linkColor = linkColor.substring(3);
                linkColor = "#" + linkColor;
            }
            Print.d(ctx, "txtColor = " + txtColor, "setDetails");
            Print.d(ctx, "linkColor = " + linkColor, "setDetails");
            wvDetails.setBackgroundColor(ctx.getResources().getColor(android.R.color.transparent));
            // Consuming the long press and turning off long-click keep the details from entering
            // text selection.
            wvDetails.setOnLongClickListener(v1 -> true);
            wvDetails.setLongClickable(false);
            // The inline CSS gives the plan details the app font from assets and the foreground
            // color for all text. It also makes links bold, primary-colored and not underlined,
            // and scales images to fit the sheet width.
            String head = "<style type=\"text/css\">" +
                    "@font-face {" +
                    "font-family: MyFont;" +
                    "src: url(\"file:///android_asset/fonts/regular.ttf\")" +
                    "}" +
                    "body,* {" +
                    "font-family: MyFont;" +
                    "color: " + txtColor + ";" +
                    "text-align: justify;" +
                    "}" +
                    "a{" +
                    "color:" + linkColor + ";" +
                    " text-decoration:none;" +
                    " font-weight:bold;" +
                    "}" +
                    "img{max-width:100%;height:auto; border-radius: 4px;}" +
                    "</style>";
            String html = head + "<div>" + plan.getDetails() + "</div>";
            wvDetails.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
        } else {
            // v is still returned, so the fragment finishes creating its view while it dismisses.
            Alerts.toast(ctx, "No arguments found");
            dismiss();
        }
        return v;
    }

    @Override
    public void onResume() {
        // Runs on first show and again each time the sheet comes back to the foreground, such as
        // after the add-balance screen closes. That way the balance and button label always come
        // from a fresh server response.
        super.onResume();
        getWalletBalance();
    }

    /**
     * Hides the data layout behind a spinner and posts "get_wal_bal" to the admin API. On an OK
     * response it compares wallet_bal with the plan price to set the warning, the button label and
     * the sufficiency state. A non-OK response, unparsable JSON, a network error or no connection
     * all dismiss the sheet, which reports false to the listener.
     */
    private void getWalletBalance() {
        showWalletLoadingProgress(true);
        if (Network.isConnected(ctx)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                    response -> {
                        showWalletLoadingProgress(false);
                        Print.d(ctx, response, "getWalletBalance");
                        try {
                            JSONObject respObj = new JSONObject(response);
                            if (Network.responseCode(respObj) == Api.OK) {
                                JSONObject obj = Network.firstObjFromDataArr(respObj);
                                // The balance is read from the first object of the response's data
                                // array and cached in preferences.
                                String walletBal = obj.getString("wallet_bal");
                                new Prefs(ctx).saveWalletBal(walletBal);
                                txtWalletBal.setText(ctx.getString(R.string.amount_with_rupee, walletBal));
                                // Colors start in the sufficient state and are switched to red
                                // below only on a shortfall.
                                txtWalletBal.setTextColor(ctx.getResources().getColor(R.color.color_green));
                                txtDeductWarning.setTextColor(ctx.getResources().getColor(R.color.color_fg_50));
                                String planPrice = plan.getPrice();
                                String msg = "₹" + plan.getPrice() + " will be deducted from your wallet";
                                String txtBtn = "Confirm";
                                // The values are compared as doubles, and an equal balance counts
                                // as sufficient. With balance 80 and price 100 the label becomes
                                // "Add Balance" and depositAmount becomes "20.0"; with balance 150
                                // the label stays "Confirm".
                                if (Double.parseDouble(walletBal) < Double.parseDouble(planPrice)) {
                                    txtWalletBal.setTextColor(ctx.getResources().getColor(R.color.color_red));
                                    txtDeductWarning.setTextColor(ctx.getResources().getColor(R.color.color_red));
                                    msg = "Insufficient wallet balance";
                                    txtBtn = "Add Balance";
                                    isSufficientBalance = false;
                                    depositAmount = String.valueOf(Double.parseDouble(planPrice) - Double.parseDouble(walletBal));
                                } else {
                                    isSufficientBalance = true;
                                }
                                txtDeductWarning.setText(msg);
                                txtBtnConfirm.setText(txtBtn);
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(respObj));
                                dismiss();
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "getWalletBalance", true);
                            dismiss();
                        }
                    },
                    error -> {
                        Print.volleyError(ctx, error, "getWalletBalance", true);
                        dismiss();
                    }) {
                @Nullable
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> params = Api.formData(ctx, "get_wal_bal");
                    Print.d(ctx, params.toString(), "getWalletBalance");
                    return params;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else {
            Alerts.toast(ctx, "No internet!");
            dismiss();
        }
    }

    /**
     * Swaps the spinner and the data layout so that only one of them is visible.
     */
    private void showWalletLoadingProgress(boolean show) {
        Visibility.show(progressData, show);
        Visibility.show(layoutData, !show);
    }

    /**
     * Posts "add_morder" with the order's number, operator, logo, circle and plan id. On success
     * it sets isOrderAdded before dismiss so that onDismiss reports true. On failure it restores
     * the button so the user can retry. With no connection it only shows a toast and leaves the
     * sheet open.
     */
    private void addOrder() {
        if (Network.isConnected(ctx)) {
            showOrderAddingProgress(true);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                    response -> {
                        Print.d(ctx, response, "getWalletBalance");
                        try {
                            JSONObject respObj = new JSONObject(response);
                            if (Network.responseCode(respObj) == Api.OK) {
                                isOrderAdded = true;
                                dismiss();
                            } else {
                                Alerts.toast(ctx, Network.responseMessage(respObj));
                                showOrderAddingProgress(false);
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "getWalletBalance", true);
                            showOrderAddingProgress(false);
                        }
                    },
                    error -> {
                        Print.volleyError(ctx, error, "getWalletBalance", true);
                        showOrderAddingProgress(false);
                    }) {
                @Nullable
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> params = Api.formData(ctx, "add_morder");
                    params.put("ph_no", mrOrder.getMobile());
                    params.put("operator", mrOrder.getOperator());
                    params.put("operator_img", mrOrder.getOperatorLogo());
                    params.put("circle", mrOrder.getCircle());
                    params.put("plan_id", plan.getId());
                    Print.d(ctx, params.toString(), "getWalletBalance");
                    return params;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else {
            Alerts.toast(ctx, "No internet!");
        }
    }

    /**
     * Replaces the confirm button with a spinner while an order request is pending, so the button
     * is out of view until the request ends.
     */
    private void showOrderAddingProgress(boolean show) {
        Visibility.show(progressAddOrder, show);
        Visibility.show(txtBtnConfirm, !show);
    }

    private OnOrderAddedListener onOrderAddedListener;
    /**
     * Set to true only by a successful add_morder response, and read in onDismiss.
     */
    private boolean isOrderAdded = false;

    /**
     * Must be called after the sheet is created and before it can be dismissed, or the result is
     * not delivered.
     */
    public void setOnOrderAddedListener(OnOrderAddedListener onOrderAddedListener) {
        this.onOrderAddedListener = onOrderAddedListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // This runs on every dismissal, including back, "No arguments", balance errors and no
        // network, so listeners must handle false. A sheet the system recreated has no listener.
        if (onOrderAddedListener != null) onOrderAddedListener.onOrderAdded(isOrderAdded);
        super.onDismiss(dialog);
    }

    public interface OnOrderAddedListener {
        /**
         * Receives true only when the order request returned OK; every other dismissal passes
         * false.
         */
        void onOrderAdded(boolean orderAdded);
    }
}
