/*
 * Lists the recharge products of a plan category, or of one offer when an offer id is passed. A
 * tap leads to checkout, to a nested list for the same offer, to a mobile number prompt, or to a
 * notice that recharge is closed. onCreate parses the PlanCat from the "data" extra, binds the
 * adapter to the shared items list and fetches products with getItems; for category types "1" to
 * "3" with no stored pid it also opens the pid dialog. A pid of valid length goes to
 * checkDoubleDiamondStatus, which may send the user to another stored category or close the
 * screen, saves the pid on an OK reply, and reopens the dialog on failure. onResume reloads the
 * user into Prefs, and all requests are Volley POSTs to the admin endpoint with an action from
 * Api.formData.
 */
package com.evrovex.activities.recharge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.NoInternetActivity;
import com.evrovex.activities.R;
import com.evrovex.activities.databinding.ActProdsBinding;
import com.evrovex.adapter.ProdAdptr;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.PlanCat;
import com.evrovex.model.Prod;
import com.evrovex.model.Setting;
import com.evrovex.model.User;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Inputs;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.System;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.widgets.ProgressDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ProdsAct extends AppCompatActivity {

    /**
     * The presence of this extra puts the screen in offer mode: products are fetched by offer, a
     * warning replaces the title, and the same-offer button is hidden.
     */
    public static final String KEY_OFFER_ID = "offer_id";

    /**
     * The activity as a Context for lambdas and anonymous request classes.
     */
    private final Context ctx = this;
    private ActProdsBinding b;
    /**
     * Shared with the adapter; getItems appends to it, and adapter positions index into it in the
     * click handlers.
     */
    private ArrayList<Prod> items;
    private ProdAdptr adapter;
    /**
     * Read from Prefs in onCreate and replaced after a mobile number is added, so later taps see
     * the number.
     */
    private User user;
    private PlanCat planCat;
    /**
     * Non-cancelable and shown only while the mobile update request is in flight.
     */
    private ProgressDialog progressMobile;

    /**
     * Stays null unless KEY_OFFER_ID was passed.
     */
    private String offerId;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through ViewPump so inflated views pass its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActProdsBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        System.setEdgeToEdgeEnforcement(ctx, this, b.layoutParent);

        user = new Prefs(ctx).getUser();
        progressMobile = new ProgressDialog(ctx);
        progressMobile.setCancelable(false);
        progressMobile.setMessage(getString(R.string.adding));

        // Name, type, tutorial link and id are all read from this PlanCat, so it is parsed before
        // any view uses it.
        planCat = new Gson().fromJson(getIntent().getStringExtra("data"), PlanCat.class);

        b.textToolbarTitle.setText(planCat.getName());

        if (getIntent().hasExtra(KEY_OFFER_ID)) {
            offerId = getIntent().getStringExtra(KEY_OFFER_ID);
            Visibility.show(b.laytSameOfferWarning);
            Visibility.hide(b.textToolbarTitle);
        } else {
            Visibility.hide(b.laytSameOfferWarning);
            Visibility.show(b.textToolbarTitle);
        }

        // The tutorial button appears only when Vars.isValid accepts the link.
        if (Vars.isValid(planCat.getTutLink())) {
            Visibility.show(b.btnTutLink);
            b.btnTutLink.setOnClickListener(v -> ActivityUtils.openLink(ctx, planCat.getTutLink()));
        } else {
            Visibility.hide(b.btnTutLink);
        }

        // Both are hidden at start; getItems shows the progress view once the request goes out.
        showProgress(false);
        showNoData(false);

        b.listItems.setLayoutManager(new LinearLayoutManager(ctx));
        items = new ArrayList<>();

        // Nested offer screens hide the same-offer button, so tapping can go at most one offer
        // level below a category.
        boolean showProductsWithSameOfferButton = !Vars.isValid(offerId);
        adapter = new ProdAdptr(items, showProductsWithSameOfferButton);
        b.listItems.setAdapter(adapter);
        // The checks run in order and only the first match acts: closed-recharge notice, missing
        // mobile, same-offer list, then checkout.
        adapter.setOnItemClickListener((pos, showProductsWithSameOffer) -> {
            Setting setting = new Prefs(ctx).getSetting();
            // The notice applies only to tester users, when settings exist, recharge is marked
            // "0", and the mobile is not the fixed number in the condition; the literal is the
            // receiver of equals, so a null mobile counts as different.
            if (User.isTesterUser(ctx) && setting != null && (setting.getRechargeOpen().equals("0") && !"9876543210".equals(user.getMobile()))) {
                Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_alert);
                dialog.show();

                TextView textMessage = dialog.findViewById(R.id.textMessage);
                // The message text is the recharge notes from the stored settings.
                textMessage.setText(new Prefs(ctx).getSetting().getRechargeNotes());

                TextView textTitle = dialog.findViewById(R.id.textTitle);
                textTitle.setText(ctx.getString(R.string.sorry_excl));

                dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
                    dialog.dismiss();
                });
            } else if (user.getMobile() == null || user.getMobile().isEmpty()) {
                // The tapped position is passed on so checkout can continue with that product once
                // the number is saved.
                addMobile(pos);
            } else if (showProductsWithSameOffer) {
                // Opens a new ProdsAct for the tapped product's offer with the same category; that
                // screen fetches by offer id instead of category id.
                startActivity(new Intent(ctx, ProdsAct.class)
                        .putExtra("data", new Gson().toJson(planCat))
                        .putExtra(KEY_OFFER_ID, items.get(pos).getOfferId()));
                Anims.fadeIn(ctx);
            } else {
                // Checkout receives the product as JSON plus the category id.
                startActivity(new Intent(ctx, CheckoutAct.class)
                        .putExtra("plan", new Gson().toJson(items.get(pos)))
                        .putExtra("plan_cat_id", planCat.getId()));
                Anims.fadeIn(ctx);
            }
        });

        getItems();

        // Only types "1", "2" and "3" need a pid, and the dialog opens only when none is stored,
        // so a saved pid skips it on later visits.
        if (
            (planCat.getType().equals("1")
                    || planCat.getType().equals("2")
                    || planCat.getType().equals("3"))
                        && new Prefs(ctx).getPid().isEmpty()) showPidDialog();
    }

    /**
     * Reset each time the pid dialog opens. A pid dialog reopened after a failed check therefore
     * still closes the screen when dismissed without a valid submit.
     */
    private boolean submitButtonClicked = false;

    private void showPidDialog() {
        submitButtonClicked = false;
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_pid);
        dialog.show();

        TextInputEditText fieldPid = dialog.findViewById(R.id.fieldPid);

        dialog.findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            // The text is not trimmed, so spaces count toward the length.
            String pid = Objects.requireNonNull(fieldPid.getText()).toString();
            // "123456" is rejected and "1234567" is accepted.
            if (pid.length() > 6) { // check if pid length is greater than 6
                // Set before the dismiss so the dismiss listener sees it and keeps the screen
                // open.
                submitButtonClicked = true;
                dialog.dismiss(); // remove pid dialog
                checkDoubleDiamondStatus(pid); // check if user already recharged a double diamond pack on this pid
            } else {
                fieldPid.requestFocus(); // focus pid field if invalid
                fieldPid.setError("Length must be greater than 6");
            }
        });

        // Closing the dialog without a valid submit leaves the screen through onBackPressed.
        dialog.setOnDismissListener(dialog1 -> {
            if (!submitButtonClicked) onBackPressed();

        });

        // A cancel follows the same rule as a dismiss.
        dialog.setOnCancelListener(
                dialog1 -> {
                    if (!submitButtonClicked) onBackPressed();
                }
        );
    }

    /**
     * Prompts for a mobile number and posts "update_mobile" with the user id and the number; on an
     * OK reply it stores the returned user and goes to checkout with the product at position.
     */
    private void addMobile(int position) {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_add_mobile);
        dialog.show();

        TextInputEditText fieldMobile = dialog.findViewById(R.id.fieldMobile);

        dialog.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // Trims the text and removes inner spaces, so "12 345 67890" is sent as "1234567890".
            String mobile = Objects.requireNonNull(fieldMobile.getText()).toString().trim().replace(" ", "");
            if (Inputs.validMobile(mobile)) {
                progressMobile.show();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                        response -> {
                            // Any reply closes both dialogs; on an error code only a toast remains
                            // and the input is gone.
                            dialog.dismiss();
                            progressMobile.dismiss();
                            Print.d(ctx, response, "addMobile");
                            try {
                                JSONObject respObj = new JSONObject(response);
                                int respCode = Network.responseCode(respObj);
                                String respMsg = Network.responseMessage(respObj);

                                if (respCode == Api.OK) {
                                    // The updated user is the first object of the reply's data
                                    // array, and assigning the field stops later taps from
                                    // prompting again.
                                    user = new Gson().fromJson(Network.firstObjFromDataArr(respObj).toString(), User.class);
                                    new Prefs(ctx).saveUser(user);
                                    Alerts.toast(ctx, "Added Successfully");
                                    startActivity(new Intent(ctx, CheckoutAct.class)
                                            .putExtra("plan", new Gson().toJson(items.get(position)))
                                            .putExtra("plan_cat_id", planCat.getId()));
                                    Anims.fadeIn(ctx);
                                } else {
                                    Alerts.toast(ctx, respMsg);
                                }
                            } catch (JSONException e) {
                                Print.e(ctx, e.getMessage(), "addMobile", true);
                            }
                        }, error -> {
                            // A network error closes only the progress, so the input dialog stays
                            // open for another try.
                            progressMobile.dismiss();
                            Print.volleyError(ctx, error, "addMobile", true);
                        }) {
                    @Override
                    protected Map<String, String> getParams() {
                        HashMap<String, String> formData = Api.formData(ctx, "update_mobile");
                        formData.put("id", user.getId());
                        formData.put("mobile", mobile);
                        Print.d(ctx, formData.toString(), "addMobile");
                        return formData;
                    }
                };
                Network.addRequest(ctx, stringRequest);
            } else {
                fieldMobile.requestFocus(); // focus mobile field if invalid
                // An empty entry and an entry that Inputs.validMobile rejects get different error
                // texts.
                fieldMobile.setError(mobile.isEmpty() ? "Enter mobile number" : "Invalid mobile number");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a connection the screen is replaced by NoInternetActivity; loadUser still runs
        // and shows its own toast then.
        if (!Network.isConnected(ctx)) {
            noInternet();
        }
        loadUser();
    }

    /**
     * Fetches the products and appends them to items instead of replacing them, then refreshes the
     * adapter.
     */
    private void getItems() {
        if (Network.isNotConnected(ctx)) {
            noInternet();
            return;
        }

        // showProgress also hides the no-data view.
        showProgress(true);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    showProgress(false);
                    Print.d(ctx, response, "getItems");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            // A null result shows the no-data view, while an empty list is
                            // appended and leaves that view hidden.
                            ArrayList<Prod> newItems = new Gson()
                                    .fromJson(
                                            Network.data(respObj),
                                            new TypeToken<List<Prod>>() {
                                            }.getType()
                                    );
                            if (newItems != null) {
                                items.addAll(newItems);
                                Print.d(ctx, "items.size() = " + items.size());
                                adapter.notifyDataSetChanged();
                            } else {
                                showNoData(true);
                            }
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            System.showError(ctx, Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getItems", true);
                        System.showError(ctx, e.getMessage());
                    }
                },
                error -> {
                    Print.volleyError(ctx, error, "getItems", true);
                    System.showError(ctx, error.getMessage());
                }) {
            @Override
            protected Map<String, String> getParams() {
                // for_user_app is always sent; a set offer id replaces cat_id as the filter.
                HashMap<String, String> formData = Api.formData(ctx, "recharge_plans");
                formData.put("for_user_app", "1");
                if (Vars.isValid(offerId)) {
                    formData.put("offer_id", offerId);
                } else {
                    formData.put("cat_id", planCat.getId());
                }
                Print.d(ctx, formData.toString(), "getItems");
                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Showing one of the progress and no-data views hides the other; the hide branches call
     * nothing, so the two methods never call each other in a loop.
     */
    private void showProgress(boolean show) {
        if (show) {
            showNoData(false);
            b.prog.layoutProgress.setVisibility(View.VISIBLE);
        } else {
            b.prog.layoutProgress.setVisibility(View.GONE);
        }
    }

    private void showNoData(boolean show) {
        if (show) {
            showProgress(false);
            b.layoutNoData.setVisibility(View.VISIBLE);
        } else {
            b.layoutNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the pid and acts on the returned "status": for type "1" a "1" shows a notice leading
     * to the stored non-double category, for type "3" a "1" shows a closing alert, and for the
     * remaining type "2" a "0" shows a notice leading to the stored double category. Error codes,
     * JSON errors and network errors reopen the pid dialog.
     */
    private void checkDoubleDiamondStatus(String pid) {
        if (Network.isConnected(ctx)) {
            showProgress(true);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                    response -> {
                        showProgress(false);
                        Print.d(ctx, response, "checkDoubleDiamondStatus");
                        try {
                            JSONObject respObj = new JSONObject(response);
                            if (Network.responseCode(respObj) == Api.OK) { // if response code is 200 (success)
                                // The status is read from the first object of the data array; if
                                // that key is missing, the JSONException catch reopens the pid
                                // dialog.
                                String status = Network.firstObjFromDataArr(respObj).getString("status");
                                if (planCat.getType().equals("1")) {
                                    if (status.equals("1")) { // if double diamond purchased, show dialog with ok
                                        // dismiss dialog and finish activity
                                        Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_double_diamond_problem, false);
                                        dialog.show();

                                        TextView textMessage = dialog.findViewById(R.id.textMessage);
                                        textMessage.setText(getString(R.string.double_diamond_already_issued));

                                        dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
                                            dialog.dismiss();
                                            // Opens the stored other category only when it exists
                                            // and its status is "1"; in both cases this screen
                                            // then finishes.
                                            if (new Prefs(ctx).getNotDoublePlanCat() != null && new Prefs(ctx).getNotDoublePlanCat().getStatus().equals("1")) {
                                                startActivity(new Intent(ctx, ProdsAct.class).putExtra("data", new Gson().toJson(new Prefs(ctx).getNotDoublePlanCat())));
                                            }
                                            finish();
                                            Anims.fadeOut(ctx);
                                        });
                                    }
                                } else if (planCat.getType().equals("3")) {
                                    // if a double diamond pack was already recharged on this pid, show dialog with close
                                    // dismiss dialog and finish activity
                                    if (status.equals("1")) {
                                        // A plain framework alert that cannot be cancelled, so
                                        // Close is the only way out.
                                        new AlertDialog.Builder(ctx)
                                                .setCancelable(false)
                                                .setTitle("Sorry!")
                                                .setMessage("We found that you already recharged a double diamond pack on this Player ID")
                                                .setPositiveButton("Close", (dialog, which) -> {
                                                    dialog.dismiss();
                                                    finish();
                                                    Anims.fadeOut(ctx);
                                                })
                                                .show();
                                    }
                                } else {
                                    // Unlike the other two types, this branch shows its notice on
                                    // status "0".
                                    if (status.equals("0")) {
                                        Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_double_diamond_problem, false);
                                        dialog.show();

                                        TextView textMessage = dialog.findViewById(R.id.textMessage);
                                        textMessage.setText(getString(R.string.op_double_diamond_already_issued));

                                        dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
                                            dialog.dismiss();
                                            if (new Prefs(ctx).getDoublePlanCat() != null && new Prefs(ctx).getDoublePlanCat().getStatus().equals("1")) {
                                                startActivity(new Intent(ctx, ProdsAct.class).putExtra("data", new Gson().toJson(new Prefs(ctx).getDoublePlanCat())));
                                            }
                                            finish();
                                            Anims.fadeOut(ctx);
                                        });
                                    }
                                }
                                // Saved on every OK reply, before any notice is tapped, so the pid
                                // dialog is skipped on the next visit.
                                new Prefs(ctx).savePid(pid);
                                if (items == null || items.size() < 1) {
                                    showNoData(true);
                                }
                            } else {
                                // A non-OK code shows the server message and asks for the pid
                                // again.
                                Alerts.toast(ctx, Network.responseMessage(respObj));
                                showPidDialog();
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "checkDoubleDiamondStatus", true);
                            showPidDialog();
                        }
                    }, error -> {
                showProgress(false);
                Print.volleyError(ctx, error, "checkDoubleDiamondStatus", true);
                showPidDialog();
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> formData;
                    // Type "3" uses its own status action, while types "1" and "2" share the
                    // other.
                    if (planCat.getType().equals("3"))
                        formData = Api.formData(ctx, "check_double_diamond_2_status");
                    else formData = Api.formData(ctx, "check_double_diamond_status");
                    formData.put("pid", pid);
                    Print.d(ctx, formData.toString(), "checkDoubleDiamondStatus");
                    return formData;
                }
            };

            Network.addRequest(ctx, stringRequest);
        } else {
            noInternet();
        }
    }

    /**
     * Fetches the current user with "get_user_by_id" and, on an OK reply, marks the login state,
     * stores the user in Prefs and calls showRiskyTxnDialog; failures are only toasted or logged.
     */
    private void loadUser() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "loadUser");

                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) { // if response code is 200 (success)
                            new Prefs(ctx).setLoggedIn(true); // add user login state to true
                            JSONObject userObj = Network.firstObjFromDataArr(respObj);
                            // This local user is stored in Prefs only; the field of the same name
                            // is left as it was.
                            User user = new Gson().fromJson(userObj.toString(), User.class);
                            new Prefs(ctx).saveUser(user); // save user
                            System.showRiskyTxnDialog(ctx, getSupportFragmentManager()); // show risky transaction dialog if needed
                        } else { // if response code is other than 200
                            Alerts.toast(ctx, Network.responseMessage(respObj)); // show alert with response message
                        }
                    } catch (JSONException e) { // if exception occurs
                        Print.e(ctx, e.getMessage(), "loadUser", true);
                    }
                }, error -> Print.volleyError(ctx, error, "loadUser", true)) {

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "get_user_by_id");
                Print.d(ctx, formData.toString(), "loadUser");
                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Routes the toolbar back button through onBackPressed so it gets the same fade-out.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Used by the back key, by the back button, and by the pid dialog when it closes without a
        // valid pid.
        finish();
        Anims.fadeOut(ctx);
    }

    private void noInternet() {
        // Passes this class's simple name under "data", then finishes this screen.
        startActivity(new Intent(ctx, NoInternetActivity.class).putExtra("data", ProdsAct.class.getSimpleName()));
        finish();
        Anims.fadeIn(ctx);
    }
}
