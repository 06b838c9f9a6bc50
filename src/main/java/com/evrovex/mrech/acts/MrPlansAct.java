/*
 * Lets the user choose a recharge plan for an order passed in as JSON in the "data" extra.
 * onCreate shows the order's contact, number, operator and circle, and sets up the plan list,
 * search filter and tab listener. It then calls getCats, which loads the operator's plan
 * categories as tabs. Selecting a tab stores planCatId, and getPlans then loads that category into
 * the plans list shared with the adapter. Picking a plan opens RechConfirmFrag with the order and
 * plan as JSON; once it reports an added order, MrRechSuccessAct opens. Changing the operator
 * reloads the categories, while changing the circle only updates the order.
 */
package com.evrovex.mrech.acts;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.mrech.adptrs.MrPlanAdptr;
import com.evrovex.mrech.frags.MobiRechFrag2;
import com.evrovex.mrech.frags.MobiRechFrag3;
import com.evrovex.mrech.frags.RechConfirmFrag;
import com.evrovex.mrech.models.MrOrder;
import com.evrovex.mrech.models.MrPlan;
import com.evrovex.mrech.models.MrPlanCat;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import de.hdodenhof.circleimageview.CircleImageView;

import in.staria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MrPlansAct extends AppCompatActivity {
    private final Context ctx = this;
    private MrOrder mrOrder;
    /**
     * Replaced on each successful getCats; tab positions index into it, so tabs are added in list
     * order.
     */
    private ArrayList<MrPlanCat> planCats;
    private CircleImageView imgOperator;
    private TextView txtOperator, txtCircle;
    private TabLayout tabPlanCats;
    /**
     * Set when a tab is selected and sent by getPlans as "cat_id".
     */
    private String planCatId;
    /**
     * This same list instance is handed to the adapter, so getPlans clears and refills it instead
     * of assigning a new list.
     */
    private ArrayList<MrPlan> plans;
    private RecyclerView listPlans;
    private MrPlanAdptr planAdptr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mr_plans);

        findViewById(R.id.btnBack).setOnClickListener(e -> onBackPressed());
        TextView textToolbarTitle = findViewById(R.id.textToolbarTitle);
        textToolbarTitle.setText(getString(R.string.recharge_plans));

        // This object is edited later by selectOperator and selectCircle and is serialized again
        // when a plan is chosen, so those changes reach the confirmation dialog.
        mrOrder = new Gson().fromJson(getIntent().getStringExtra("data"), MrOrder.class);

        TextView txtContactName = findViewById(R.id.txtContactName);
        // Falls back to "Unknown" when the contact name fails Vars.isValid.
        txtContactName.setText(Vars.isValid(mrOrder.getContactName()) ? mrOrder.getContactName() : "Unknown");

        imgOperator = findViewById(R.id.imgOperator);
        String imgUrl = new Api(ctx).getImgUrl(mrOrder.getOperatorLogo());
        Print.d(ctx, "imgUrl = " + imgUrl, "imgOperator");
        Picasso.get().load(imgUrl).into(imgOperator);

        TextView txtNumber = findViewById(R.id.txtNumber);
        txtNumber.setText(mrOrder.getMobile());

        txtOperator = findViewById(R.id.txtOperator);
        txtCircle = findViewById(R.id.txtCircle);
        txtOperator.setText(mrOrder.getOperator());
        txtCircle.setText(mrOrder.getCircle());
        findViewById(R.id.btnChangeOperator).setOnClickListener(view -> selectOperator());
        LinearLayout btnChangeCircle = findViewById(R.id.btnChangeCircle);
        // The circle button is hidden unless the saved setting is "1". INVISIBLE keeps its space
        // in the layout, and the click listener is still attached below.
        if (!new Prefs(ctx).getData().getIsCircleSelectionRequired().equals("1")) btnChangeCircle.setVisibility(View.INVISIBLE);
        btnChangeCircle.setOnClickListener(view -> selectCircle());

        listPlans = findViewById(R.id.listPlans);
        listPlans.setLayoutManager(new LinearLayoutManager(ctx));
        plans = new ArrayList<>();
        planAdptr = new MrPlanAdptr(plans);
        listPlans.setAdapter(planAdptr);
        // On plan selection, the current order and the chosen plan go to the confirmation dialog
        // as JSON strings under "mr_order" and "mr_plan".
        planAdptr.setOnSelectedListener(plan -> {
            Bundle bundle = new Bundle();
            bundle.putString("mr_order", new Gson().toJson(mrOrder));
            bundle.putString("mr_plan", new Gson().toJson(plan));
            RechConfirmFrag rechConfirmFrag = new RechConfirmFrag();
            rechConfirmFrag.setArguments(bundle);
            rechConfirmFrag.show(getSupportFragmentManager(), ctx.getString(R.string.recharge_confirmation));
            // The listener is set after show(); only a true result moves on to the success screen,
            // and a false one leaves the user on this list.
            rechConfirmFrag.setOnOrderAddedListener(isOrderAdded -> {
                if (isOrderAdded) {
                    ActivityUtils.open(ctx, MrRechSuccessAct.class, true);
                }
            });
        });
        // The adapter reports whether its current, possibly filtered, contents are empty, and this
        // toggles the no-data message.
        planAdptr.setOnPlansFoundListener(isFound -> showNoPlansLayout(!isFound));

        TextInputEditText fieldSearchPlans = findViewById(R.id.fieldSearchPlans);
        fieldSearchPlans.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-runs the adapter's filter with the whole current text, so clearing
                // the field filters with empty text.
                planAdptr.getFilter().filter(editable);
            }
        });

        tabPlanCats = findViewById(R.id.tabPlanCats);
        // The listener is registered before getCats adds tabs. When tabs are added to an empty
        // TabLayout, the first one is selected and fires onTabSelected, which loads that
        // category's plans without a tap.
        setListenerOnTabPlanCats();

        getCats();
    }

    /**
     * Only a valid operator name is applied. The new operator id is then used by getCats, so
     * categories, and through tab selection the plans, are reloaded for it.
     */
    private void selectOperator() {
        MobiRechFrag2 mobiRechFrag2 = new MobiRechFrag2();
        mobiRechFrag2.show(getSupportFragmentManager(), ctx.getString(R.string.select_your_operator));
        mobiRechFrag2.setOnOperatorSelected((operatorId, operator, operatorLogo) -> {
            if (Vars.isValid(operator)) {
                mrOrder.setOperatorId(operatorId);
                mrOrder.setOperator(operator);
                mrOrder.setOperatorLogo(operatorLogo);
                txtOperator.setText(mrOrder.getOperator());
                String imgUrl = new Api(ctx).getImgUrl(mrOrder.getOperatorLogo());
                Print.d(ctx, "imgUrl = " + imgUrl, "imgOperator");
                Picasso.get().load(imgUrl).into(imgOperator);
                getCats();
            }
        });
    }

    /**
     * The circle only updates the order and its label; categories and plans are not reloaded.
     */
    private void selectCircle() {
        MobiRechFrag3 mobiRechFrag3 = new MobiRechFrag3();
        mobiRechFrag3.show(getSupportFragmentManager(), ctx.getString(R.string.select_your_circle));
        mobiRechFrag3.setOnCircleSelected(circle -> {
            if (Vars.isValid(circle)) {
                mrOrder.setCircle(circle);
                txtCircle.setText(mrOrder.getCircle());
            }
        });
    }

    private void setListenerOnTabPlanCats() {
        tabPlanCats.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position maps straight to planCats because the tabs were built from that
                // list in the same order.
                planCatId = planCats.get(tab.getPosition()).getId();
                Print.d(ctx, "planCatId = " + planCatId, "onTabSelected");
                String catName = planCats.get(tab.getPosition()).getName();
                Print.d(ctx, "catName = " + catName, "onTabSelected");
                getPlans();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    /**
     * Posts "get_mplan_cats" with status "1" and the order's operator id. An empty list, an error
     * code, a JSON error or a Volley error all show the no-data state with the tabs hidden.
     */
    private void getCats() {
        if (Network.isConnected(ctx)) {
            showCatsLoadingProgress(true);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                showCatsLoadingProgress(false);

                Print.d(ctx, response, "getCats");
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (Network.responseCode(respObj) == Api.OK) {
                        // The old category list is dropped before parsing, so a failed reload does
                        // not leave stale categories behind the tabs.
                        if (planCats != null) {
                            planCats.clear();
                            planCats = null;
                        }
                        planCats = new Gson().fromJson(Network.data(respObj), new TypeToken<List<MrPlanCat>>(){}.getType());

                        if (planCats != null && planCats.size() > 0) {
                            Print.d(ctx, "planCats.size() = " + planCats.size());

                            // Existing tabs are removed before adding, so reloading after an
                            // operator change does not append duplicates; re-adding then selects
                            // the first tab again.
                            tabPlanCats.removeAllTabs();
                            for (int i = 0; i < planCats.size(); i ++) {
                                MrPlanCat item = planCats.get(i);
                                String catId = item.getId();
                                String catName = item.getName();
                                Print.d(ctx, "catId = " + catId, "onTabSelected");
                                Print.d(ctx, "catName = " + catName, "onTabSelected");

                                tabPlanCats.addTab(tabPlanCats.newTab().setText(catName));
                            }
                        } else {
                            showNoPlanCatsLayout(true);
                        }
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                        showNoPlanCatsLayout(true);
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "getCats", true);
                    showNoPlanCatsLayout(true);
                }
            }, error -> {
                Print.volleyError(ctx, error, "getCats", true);
                showNoPlanCatsLayout(true);
            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> formData = Api.formData(ctx, "get_mplan_cats");
                    formData.put("status", "1");
                    formData.put("operator_id", mrOrder.getOperatorId());
                    Print.d(ctx, "formData = " + formData, "getCats");
                    return formData;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else {
            Alerts.toast(ctx, "No internet!");
            // Unlike a failed request, a missing connection closes the screen.
            onBackPressed();
        }
    }

    /**
     * The tabs stay hidden while categories load and reappear when loading ends.
     */
    private void showCatsLoadingProgress(boolean show) {
        showProgress(show);
        Visibility.show(tabPlanCats, !show);
        if (show) showNoPlanCatsLayout(false);
    }

    /**
     * Showing this state also shows the no-plans message, empties and hides the tabs, and stops
     * the spinner.
     */
    private void showNoPlanCatsLayout(boolean show) {
        showNoPlansLayout(show);
        if (show) {

            Visibility.hide(tabPlanCats);
            tabPlanCats.removeAllTabs();

            showProgress(false);
        }
    }

    /**
     * Posts "get_mplans" with status "1" and the selected planCatId; it is triggered only from tab
     * selection.
     */
    private void getPlans() {
        if (Network.isConnected(ctx)) {
            showPlansLoadingProgress(true);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                showPlansLoadingProgress(false);

                Print.d(ctx, response, "getPlans");
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (Network.responseCode(respObj) == Api.OK) {
                        // The list is cleared on every OK response before parsing, so the new
                        // results replace the previous tab's plans instead of joining them.
                        plans.clear();
                        ArrayList<MrPlan> newPlans = new Gson().fromJson(Network.data(respObj), new TypeToken<List<MrPlan>>(){}.getType());

                        if (newPlans != null && newPlans.size() > 0) {
                            plans.addAll(newPlans);
                            Print.d(ctx, "plans.size() = " + plans.size());
                            // The adapter works on the shared list, so it has to be told after the
                            // in-place refill, and the list is then made visible again.
                            planAdptr.notifyDataSetChanged();
                            Visibility.show(listPlans);
                        } else {
                            showNoPlansLayout(true);
                        }
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                        showNoPlansLayout(true);
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "getPlans", true);
                    showNoPlansLayout(true);
                }
            }, error -> {
                Print.volleyError(ctx, error, "getPlans", true);
                showNoPlansLayout(true);
            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> formData = Api.formData(ctx, "get_mplans");
                    formData.put("status", "1");
                    formData.put("cat_id", planCatId);
                    Print.d(ctx, "formData = " + formData, "getPlans");
                    return formData;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else {
            Alerts.toast(ctx, "No internet!");
            // As in getCats, a missing connection closes the screen.
            onBackPressed();
        }
    }

    /**
     * showPlansLoadingProgress and showNoPlansLayout call each other only when showing. Showing
     * the no-plans message stops the spinner, and starting a load hides the message, with no loop.
     */
    private void showPlansLoadingProgress(boolean show) {
        showProgress(show);
        if (show) showNoPlansLayout(false);
    }

    private void showNoPlansLayout(boolean show) {
        Visibility.show(findViewById(R.id.txtNoData), show);
        if (show) showPlansLoadingProgress(false);
    }

    /**
     * The spinner hides the plan list when shown but does not reveal it when hidden; getPlans
     * shows the list only after plans arrive.
     */
    private void showProgress(boolean show) {
        Visibility.show(findViewById(R.id.progressPlans), show);
        if (show) Visibility.hide(listPlans);
    }

    @Override
    public void onBackPressed() {
        // The screen finishes first, then the fade-out transition is applied.
        finish();
        Anims.fadeOut(ctx);
    }
}
