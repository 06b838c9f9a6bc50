/*
 * Builds the home screen. It shows saved settings and wallet shortcuts, loads product categories
 * from the admin API into a two-column grid, and refreshes settings and balance each time it
 * resumes. onCreateView wires every click handler and starts the category request. onResume
 * schedules getSettings one second later, and any settings response schedules getBalance a second
 * after that, so the balance labels fill only after settings have answered. The mobile recharge
 * flow chains dialogs whose callbacks fill the shared mrOrder step by step, then hands it as JSON
 * to the plans screen.
 */
package com.evrovex.frags;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.evrovex.activities.MainAct;
import com.evrovex.activities.NoInternetActivity;
import com.evrovex.activities.databinding.FragHomeBinding;
import com.evrovex.activities.recharge.MyOrdersActivity;
import com.evrovex.activities.recharge.ProdsAct;
import com.evrovex.adapter.CatAdptr;
import com.evrovex.api.Api;
import com.evrovex.coins.acts.CoinsWalletAct;
import com.evrovex.coins.acts.PlayProdsAct;
import com.evrovex.debug.Print;
import com.evrovex.game.acts.GameAct;
import com.evrovex.matches.acts.AllMatchesAct;
import com.evrovex.model.PlanCat;
import com.evrovex.model.Setting;
import com.evrovex.model.User;
import com.evrovex.mrech.acts.MrPlansAct;
import com.evrovex.mrech.frags.MobiRechFrag1;
import com.evrovex.mrech.frags.MobiRechFrag2;
import com.evrovex.mrech.frags.MobiRechFrag3;
import com.evrovex.mrech.models.MrOrder;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.wallet.WalletAct;
import com.evrovex.wallet.utils.WalletUtils;

import in.staria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFrag extends Fragment {

    /**
     * View binding inflated in onCreateView; setShopStatus and the network callbacks read it
     * later, so those paths assume the view is still created.
     */
    private FragHomeBinding b;
    /**
     * Host context captured in onAttach; noInternet casts it to Activity, so this fragment must be
     * hosted by an activity.
     */
    private Context ctx;
    private CatAdptr catAdptr;
    /**
     * Backing list shared with catAdptr; the click handler indexes it by adapter position, and
     * getCategories appends to it before notifying the adapter.
     */
    private ArrayList<PlanCat> planCats;
    /**
     * Recharge order under construction: selectMobile creates it on a valid number, and
     * selectOperator and selectCircle write into it, so they rely on that step having run first.
     */
    private MrOrder mrOrder;

    public HomeFrag() {
    }

    @Override public void onAttach(@NonNull Context context) {
        // Kept for later callbacks; onCreateView and every request below use this reference rather
        // than asking the fragment again.
        ctx = context;
        super.onAttach(context);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root view itself.
        b = FragHomeBinding.inflate(inflater, container, false);

        // MDH PLAY
        Visibility.hide(b.btnMdhPurchase);
        // The play-purchase button stays hidden and gets no listener unless the saved prefs flag
        // says the user is registered for it.
        if (new Prefs(ctx).isRegisteredForMdhPlayPurchase()) {
            Visibility.show(b.btnMdhPurchase);
            b.btnMdhPurchase.setOnClickListener(
                    view -> ActivityUtils.open(ctx, new Intent(ctx, PlayProdsAct.class)));
        }

        // On RESULT_OK with non-null data, the returned "wp_num" extra is shown in a toast marked
        // as verified; other results are ignored.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Get data from the intent
                Intent data = result.getData();
                if (data != null) {
                    // Retrieve string or other values
                    String wpNum = data.getStringExtra("wp_num");
                    Alerts.toast(ctx, "wpNum: " + wpNum + " (Verified)");
                }
            }
        });

        // set image
        String bannerImgUrl = "https://app-files.example/files/img_home_top_banner.jpeg";
        // The colour placeholder shows until the remote banner image finishes loading.
        Picasso.get().load(bannerImgUrl).placeholder(R.color.color_fg_5).into(b.imgBanner);
        // Returning false leaves the long press unconsumed, so the view may still go on to handle
        // it as a normal click.
        b.imgBanner.setOnLongClickListener(view -> {
            Alerts.toast(ctx, ctx.getString(R.string.app_name));
            return false;
        });

        b.imgLogo.setOnClickListener(view -> {
        });

        // One listener is shared by the icon and its label so tapping either opens the same
        // wallet.
        View.OnClickListener openInrWallet = view -> ActivityUtils.open(ctx, WalletAct.class);
        b.btnInrWallet.setOnClickListener(openInrWallet);
        b.txtInrWallet.setOnClickListener(openInrWallet);

        View.OnClickListener openCoinsWallet = view -> ActivityUtils.open(ctx, CoinsWalletAct.class);
        b.btnCoinsWallet.setOnClickListener(openCoinsWallet);
        b.txtCoinsWallet.setOnClickListener(openCoinsWallet);

        // Draws the open/closed state from the settings already saved in prefs; getSettings calls
        // it again once fresh settings are stored.
        setShopStatus();

        b.listPlanCats.setLayoutManager(new GridLayoutManager(ctx, 2));
        planCats = new ArrayList<>();
        catAdptr = new CatAdptr(planCats);
        b.listPlanCats.setAdapter(catAdptr);
        // Status "1" opens the category's products. If its name matches the saved player-id
        // category and the user's pid-topup flag is "0", a dialog blocks it instead. Any other
        // status shows the closed-category dialog.
        catAdptr.setOnItemClickListener(pos -> {
            PlanCat planCat = planCats.get(pos);
            if (planCat.getStatus().equals("1")) {
                // PRODUCT CATEGORY IS ENABLED
                // CHECK IF USER IS ALLOWED PLAYER ID TOPUP OR NOT
                if (planCat.getName().equals(new Prefs(ctx).getData().getPidCatName())) {
                    if (new Prefs(ctx).getUser().getIsPidTopUpEnabled().equals("0")) {
                        // User is NOT ALLOWED PLAYER ID TOP UP
                        Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_alert_no_title);
                        dialog.show();
                        TextView textMessage = dialog.findViewById(R.id.textMessage);
                        String msg = "Sorry, Player Id topup is disabled on your account.";
                        textMessage.setText(msg);
                        dialog.findViewById(R.id.btnOk).setOnClickListener(v -> dialog.dismiss());
                        return;
                    }
                }
                // Clears any previously saved player id, then sends the whole category as JSON
                // under the "data" extra.
                new Prefs(ctx).savePid("");
                startActivity(new Intent(ctx, ProdsAct.class).putExtra("data",
                        new Gson().toJson(planCat)));
                Anims.fadeIn(ctx);
            } else {
                Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_plan_cat_closed, false);
                dialog.show();
                // The closed dialog offers only OK, which dismisses it without opening anything.
                dialog.findViewById(R.id.btnOk).setOnClickListener(view2 -> dialog.dismiss());
            }
        });
        getCategories();

        b.btnMobileRecharge.setOnClickListener(v -> selectMobile());
        Visibility.hide(b.btnMobileRecharge);

        // Tournaments are only offered to users with a positive wallet balance
        Visibility.show(b.btnTournaments,
                Double.parseDouble(new Prefs(ctx).getUser().getWalletBalance()) > 0);
        b.btnTournaments.setOnClickListener(view -> ActivityUtils.open(ctx, AllMatchesAct.class));
        b.btnPlayGame.setOnClickListener(view -> ActivityUtils.open(ctx, GameAct.class));

        b.btnMyOrders.setOnClickListener(v -> ActivityUtils.open(ctx, MyOrdersActivity.class));

        return b.getRoot();
    }

    // --------------------------- MOBILE RECHARGE START ---------------------------------------- //

    private void selectMobile() {
        // First recharge step. A valid number starts a fresh MrOrder, a blank contact name becomes
        // "Unknown", and an invalid number just toasts "Cancelled" and ends the flow.
        MobiRechFrag1 mobiRechFrag1 = new MobiRechFrag1();
        mobiRechFrag1.show(getChildFragmentManager(), ctx.getString(R.string.enter_mobi_no));
        mobiRechFrag1.setOnMobileNumberSelected((number, contactName) -> {
            if (Vars.isValid(number)) {
                mrOrder = new MrOrder();
                mrOrder.setMobile(number);
                if (Vars.isValid(contactName)) {
                    mrOrder.setContactName(contactName);
                } else {
                    mrOrder.setContactName("Unknown");
                }
                selectOperator();
            } else {
                Alerts.toast(ctx, "Cancelled");
            }
        });
    }

    /**
     * Second step: stores operator id, name and logo, presets the circle to "All Circle", then
     * opens the plans screen; an invalid operator ends the flow with a toast.
     */
    private void selectOperator() {
        MobiRechFrag2 mobiRechFrag2 = new MobiRechFrag2();
        mobiRechFrag2.show(getChildFragmentManager(), ctx.getString(R.string.select_your_operator));
        mobiRechFrag2.setOnOperatorSelected((operatorId, operator, operatorLogo) -> {
            if (Vars.isValid(operator)) {
                mrOrder.setOperatorId(operatorId);
                mrOrder.setOperator(operator);
                mrOrder.setOperatorLogo(operatorLogo);
                mrOrder.setCircle("All Circle");
                showMobileRechargePlans();
            } else {
                Alerts.toast(ctx, "Cancelled");
            }
        });
    }

    /**
     * Replaces the preset circle on the existing order with the chosen one and reopens the plans
     * screen; an invalid circle only toasts "Cancelled".
     */
    private void selectCircle() {
        MobiRechFrag3 mobiRechFrag3 = new MobiRechFrag3();
        mobiRechFrag3.show(getChildFragmentManager(), ctx.getString(R.string.select_your_circle));
        mobiRechFrag3.setOnCircleSelected(circle -> {
            if (Vars.isValid(circle)) {
                mrOrder.setCircle(circle);
                showMobileRechargePlans();
            } else {
                Alerts.toast(ctx, "Cancelled");
            }
        });
    }

    /**
     * The whole order travels as JSON in "data", so the plans screen receives the mobile, contact
     * name, operator and circle gathered above.
     */
    private void showMobileRechargePlans() {
        ActivityUtils.open(ctx,
                new Intent(ctx, MrPlansAct.class).putExtra("data", new Gson().toJson(mrOrder)));
    }

    private void setShopStatus() {
        // Both labels are hidden first so exactly one ends up visible; any value other than "1"
        // counts as closed.
        Visibility.hide(b.txtShopOpen, b.txtShopClosed);
        Setting setting = new Prefs(ctx).getSetting();
        if (setting.getRechargeOpen().equals("1")) {
            Visibility.show(b.txtShopOpen);
        } else {
            Visibility.show(b.txtShopClosed);
        }
        // The notes are trimmed, upper-cased and repeated three times with " | " between them. For
        // example, "open now" becomes "OPEN NOW | OPEN NOW | OPEN NOW". Selecting the view lets a
        // marquee-ellipsized TextView start scrolling.
        String headlineStr = setting.getRechargeNotes().trim().toUpperCase();
        headlineStr = headlineStr + " | " + headlineStr + " | " + headlineStr;
        b.txtShopOpenNotes.setText(headlineStr);
        b.txtShopOpenNotes.setSelected(true);
    }

    @Override public void onResume() {
        super.onResume();
        // Refresh settings (and then the balance) shortly after the screen is shown
        new Handler(Looper.getMainLooper()).postDelayed(this::getSettings, 1000);
    }

    private void getCategories() {
        // Offline leaves the screen through noInternet instead of showing an empty grid.
        if (!Network.isConnected(ctx)) {
            noInternet();
            return;
        }
        // The progress overlay stays up until either the response or the error listener hides it.
        showProgressCategory(true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                new Api(ctx).adminApi(), response -> {
            showProgressCategory(false);
            Print.d(ctx, response, HomeFrag.class.getSimpleName() + " * getCategories * ");
            try {
                JSONObject respObj = new JSONObject(response);
                if (Network.responseCode(respObj) == Api.OK) {
                    // The "data" part is parsed as a list of PlanCat; requireNonNull turns a null
                    // parse result into a NullPointerException.
                    ArrayList<PlanCat> newPlanCats = Objects.requireNonNull(new Gson()
                            .fromJson(Network.data(respObj),
                                    new TypeToken<List<PlanCat>>() {}.getType()));
                    if (newPlanCats.size() > 0) {
                        planCats.addAll(newPlanCats);
                        catAdptr.notifyDataSetChanged();

                        // Categories of type "1" are saved as the double plan category and type
                        // "2" as the not-double one; when several share a type, each later match
                        // is saved after the earlier ones.
                        for (int i = 0; i < planCats.size(); i++) {
                            PlanCat planCat = planCats.get(i);
                            if (planCat.getType().equals("1")) {
                                new Prefs(ctx).saveDoublePlanCat(planCat);
                            }
                            if (planCat.getType().equals("2")) {
                                new Prefs(ctx).saveNotDoublePlanCat(planCat);
                            }
                        }
                    } else {
                        Alerts.toast(ctx, "No categories found");
                    }
                } else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getCategories", true);
            }

        }, error -> {
            showProgressCategory(false);
            Print.volleyError(ctx, error, "getCategories", true);
        }) {
            @Override protected Map<String, String> getParams() {
                // The body is the base form for action "plan_cats" plus the saved user's type.
                HashMap<String, String> formData = Api.formData(ctx, "plan_cats");
                formData.put("user_type", new Prefs(ctx).getUser().getUserType());
                Print.d(ctx, formData.toString(), "getCategories");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    private void showProgressCategory(boolean show) {
        // Shows or hides the progress overlay included in the home layout.
        Visibility.show(b.layoutProgress.layoutProgress, show);
    }

    private void getSettings() {
        if (!Network.isConnected(ctx)) {
            noInternet();
            return;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    // Scheduled before parsing, so the balance refresh runs one second later
                    // whether or not the settings body turns out valid.
                    new Handler(Looper.getMainLooper()).postDelayed(this::getBalance, 1000);

                    Print.d(ctx, response, HomeFrag.class.getSimpleName() + " * getSettings * ");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        int respCode = Network.responseCode(respObj);
                        String respMsg = Network.responseMessage(respObj);
                        if (respCode == Api.OK) {
                            // Only the first element of the data array is read as the Setting.
                            JSONArray dataArr = respObj.getJSONArray("data");
                            if (dataArr.length() > 0) {
                                Setting setting = new Gson().fromJson(
                                        dataArr.getJSONObject(0).toString(), Setting.class);
                                // The Paytm MID from the new settings is copied into the saved API
                                // config, then the settings are saved and the shop state redrawn
                                // from them.
                                com.evrovex.api.model.Api api = new Api(ctx).get();
                                api.setGetPaytmMid(setting.getPaytmMid());
                                new Api(ctx).set(api);
                                new Prefs(ctx).saveSetting(setting);
                                setShopStatus();
                            } else {
                                com.evrovex.utils.System.showError(ctx, "Settings not found");
                            }
                        } else {
                            com.evrovex.utils.System.showError(ctx, respMsg);
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getSettings", true);
                        com.evrovex.utils.System.showError(ctx, e.getMessage());
                    }
                }, error -> {
            Print.volleyError(ctx, error, "getSettings", true);
            com.evrovex.utils.System.showError(ctx, error.getMessage());
        }) {
            @Override protected Map<String, String> getParams() {
                // The settings request sends only the base form for action "app_setting".
                HashMap<String, String> formData = Api.formData(ctx, "app_setting");
                Print.d(ctx, "formData = " + formData, "getSettings");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    private void getBalance() {
        // Unlike the other two requests, an offline check here just returns and stays on the
        // screen.
        if (Network.isNotConnected(ctx)) {
            return;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, HomeFrag.class.getSimpleName() + " * getBalance * ");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            // Only coins are read from this response; the INR label is drawn from
                            // the wallet balance already stored on the user.
                            JSONObject jo = Network.firstObjFromDataArr(respObj);
                            User user = new Prefs(ctx).getUser();
                            user.setCoins(jo.getString("coins"));
                            // The updated user is written back to prefs before the labels are set
                            // from it.
                            new Prefs(ctx).saveUser(user);
                            b.txtInrBal.setText(
                                    WalletUtils.setInrBalanceAmountText(user.getWalletBalance()));
                            b.txtCoinsBal.setText(
                                    WalletUtils.setCoinsBalanceAmountText(user.getCoins()));
                        } else {
                            // A non-OK code, a parse failure and a network error all end in
                            // showErrorAndClose with the relevant message.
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
        }) {
            @Override protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "get_balance");
                // The balance is requested for the id of the user saved in prefs.
                formData.put("user_id", new Prefs(ctx).getUser().getId());
                Print.d(ctx, "formData = " + formData, "addDeposit");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Opens the no-internet screen with MainAct's simple name as "data", then finishes the hosting
     * activity and plays the fade-in transition.
     */
    private void noInternet() {
        startActivity(new Intent(ctx, NoInternetActivity.class).putExtra("data",
                MainAct.class.getSimpleName()));
        ((Activity) ctx).finish();
        Anims.fadeIn(ctx);
    }
}
