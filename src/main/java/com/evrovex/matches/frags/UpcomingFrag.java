/*
 * Shows all matches requested with status 0, fetched in one request with no paging. Each load
 * replaces the list contents. onCreateView creates the list and its adapter once, then calls
 * getItems, whose response fills that same list and notifies the adapter. onResume closes the
 * screen when offline. Otherwise it writes a Match saved in Prefs into its row, then clears the
 * saved value.
 */
package com.evrovex.matches.frags;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.databinding.FragUpcomingBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.matches.adptrs.MatchAdapter;
import com.evrovex.matches.models.Match;
import com.evrovex.model.User;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Visibility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingFrag extends Fragment {
    private Context ctx;
    private FragUpcomingBinding binding;
    private User user;

    private MatchAdapter adptr;
    private ArrayList<Match> items;

    public UpcomingFrag() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        this.ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a lost connection closes the screen when it comes back into
        // view.
        if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }
        // The saved match gives its own row through getPos. It is applied only when the list
        // already has rows, so on the first resume, before the response arrives, it is dropped.
        Match match = new Prefs(ctx).getMatchItem();
        if (match != null && adptr != null && items != null && !items.isEmpty()) {
            items.set(match.getPos(), match);
            adptr.notifyDataSetChanged();
        }
        // Cleared in every case, so a saved match is applied at most once.
        new Prefs(ctx).saveMatchItem(null);//Clear match item
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragUpcomingBinding.inflate(inflater, container, false);
        user = new Prefs(ctx).getUser();
        binding.listItems.setLayoutManager(new LinearLayoutManager(ctx));
        // The adapter is bound to this list once; later loads only change the list's contents.
        items = new ArrayList<>();
        adptr = new MatchAdapter(items, true);
        binding.listItems.setAdapter(adptr);
        getItems();
        return binding.getRoot();
    }

    /*
     * This method contacts server to get data from server
     */
    private void getItems() {
        // Offline, the screen closes rather than showing an empty list.
        if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            ActivityUtils.close(ctx);
            return;
        }

        // Also empties the list, so old rows don't stay on screen while a reload is pending.
        showProgress(true);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {
                    showProgress(false);

                    Print.d(ctx, response, "getItems");

                    try {
                        JSONObject respObj = new JSONObject(response);

                        if (Network.responseCode(respObj) == Api.OK) {
                            ArrayList<Match> newMatches = new Gson()
                                    .fromJson(Network.data(respObj),
                                            new TypeToken<List<Match>>() {
                                            }.getType());

                            // Only a null result shows the no-data layout; an empty list leaves
                            // the list empty with that layout hidden.
                            if (newMatches != null) {
                                // Clearing first makes each response replace the rows instead of
                                // appending to them.
                                items.clear();
                                items.addAll(newMatches);
                                Print.d(ctx, "items.size() = " + items.size());
                                adptr.notifyDataSetChanged();
                            } else {
                                showNoData(true);
                            }
                        } else {
                            showError(Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage());
                        Alerts.toast(ctx, e.getMessage());
                    }
                }, error -> {
            Print.volleyError(ctx, error, "getItems", true);
            showError(null);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = Api.formData(ctx, "matches");

                // Unlike the paged lists, no start_index, data_limit or user_id is sent.
                params.put("status", "0");
                Print.d(ctx, "params = " + params, "getItems");
                return params;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    /**
     * A null message, as sent on Volley errors, skips the toast but still finishes the hosting
     * Activity.
     */
    private void showError(String msg) {
        if (msg != null) {
            Alerts.toast(ctx, msg);
        }
        ((Activity) ctx).finish();
        Anims.fadeIn(ctx);
    }

    /**
     * showNoData(false) only hides its layout, and showNoData(true) calls this with false, so the
     * two never recurse into each other.
     */
    private void showProgress(boolean show) {
        Visibility.show(show, binding.mProgBar);
        if (show) {
            showNoData(false);
            clearAdapterAndList();
        }
    }

    private void showNoData(boolean show) {
        Visibility.show(show, binding.laytNoData);
        if (show) {
            showProgress(false);
            clearAdapterAndList();
        }
    }

    /**
     * Empties the shared list in place and refreshes the adapter so its row count matches.
     */
    private void clearAdapterAndList() {
        if (items != null) {
            items.clear();
        }
        if (adptr != null) {
            adptr.notifyDataSetChanged();
        }
    }
}
