/*
 * Shows matches requested with status 1 for the saved user, loaded from the server in pages of
 * DATA_LIMIT as the user scrolls. onCreateView resets the paging state and asks for the first
 * page. After that, the scroll listener advances startIndex and calls getItems for each later
 * page. getItems posts a Volley request and merges the returned matches into items without
 * duplicates. It builds the adapter on the first page and only refreshes it afterwards.
 * startIndex, isFirstTimeLoading, isDataAvailable and requestInProgress are shared by the listener
 * and the response handler, and together they decide whether another page is asked for.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.databinding.FragOnGoingBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.matches.adptrs.MatchAdapter;
import com.evrovex.matches.models.Match;
import com.evrovex.model.User;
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

public class OnGoingFrag extends Fragment {
    /**
     * Page size sent as data_limit and the step by which startIndex moves; a total list size that
     * is not a multiple of it marks the end of the data.
     */
    private static final int DATA_LIMIT = 6;

    private FragOnGoingBinding binding;
    private Context ctx;
    private User user;

    private MatchAdapter adptr;
    private ArrayList<Match> items;

    /**
     * True until the first non-empty page builds the adapter; picks the full progress bar over the
     * load-more indicator, and decides whether a page creates the adapter or only refreshes it.
     */
    private boolean isFirstTimeLoading = true;
    /**
     * Cleared once a response shows nothing more to fetch; while false, scrolling only hides the
     * load-more indicator.
     */
    private boolean isDataAvailable = true;
    /**
     * Set when a request is sent and cleared when its response arrives, so scrolling can't send a
     * second page request meanwhile.
     */
    private boolean requestInProgress = false;
    /**
     * Offset of the page being requested: 0 for the first page, then 6, 12 and so on.
     */
    private int startIndex;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;

    public OnGoingFrag() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        // Kept for the Prefs, network, toast and Activity calls made later, which all run with
        // this context.
        this.ctx = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragOnGoingBinding.inflate(inflater, container, false);

        // Supplies the user_id sent with every page request.
        user = new Prefs(ctx).getUser();

        binding.listItems.setHasFixedSize(true);

        // Use a linear layout manager.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        binding.listItems.setLayoutManager(layoutManager);

        // Asks for the next page when a downward scroll brings the end of the list into view.
        binding.listItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) { //check for scroll down
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    Print.d(ctx, "isDataAvailable = " + isDataAvailable, "onScrolled");
                    if (isDataAvailable) {
                        // With 5 rows on screen starting at position 7 and 12 items loaded, 5 + 7
                        // >= 12, so the last item is visible.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // The index moves forward before the call because the request
                            // parameters are built from it.
                            if (!requestInProgress) {
                                //Do server call
                                startIndex += DATA_LIMIT;
                                Print.d(ctx, "startIndex = " + startIndex, "onScrolled");
                                getItems();
                            } else {
                                Print.e(ctx, "A request is already in progress");
                            }
                        }
                    } else {
                        // Hides any load-more indicator still showing once no more data is
                        // expected.
                        showLoadMoreProgress(false);
                    }
                }
            }
        });

        // Resets paging before the first request so it asks for index 0 into a fresh list.
        resetIndexForDataLoading();
        getItems();

        return binding.getRoot();
    }

    private void setAdapterItemClickListeners() {
    }

    /*
     * Set the index to the beginning for data loading
     */
    private void resetIndexForDataLoading() {
        startIndex = 0;
        isFirstTimeLoading = true;
        isDataAvailable = true;
        items = new ArrayList<>();
        Visibility.show(binding.listItems);
    }

    /*
     * This method contacts server to get data from server
     */
    private void getItems() {
        // With no connection nothing is sent and requestInProgress stays false, so a later scroll
        // can try again.
        if (Network.isConnected(ctx)) {
            requestInProgress = true;

            // The first page shows the full progress bar; later pages show the load-more indicator
            // at the bottom instead.
            showProgress(isFirstTimeLoading);
            showLoadMoreProgress(!isFirstTimeLoading);

            Print.d(ctx, "startIndex = " + startIndex, "getItems");
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    new Api(ctx).adminApi(),
                    response -> {
                        // Cleared before parsing, so a malformed response still lets the next
                        // scroll send a request.
                        requestInProgress = false;
                        showProgress(false);

                        Print.d(ctx, response, "getItems");

                        try {
                            JSONObject respObj = new JSONObject(response);

                            if (Network.responseCode(respObj) == Api.OK) {
                                ArrayList<Match> newItems = new Gson()
                                        .fromJson(Network.data(respObj),
                                                new TypeToken<List<Match>>() {
                                                }.getType());

                                // contains compares with Match.equals, so a match already loaded
                                // by an earlier page is not added again.
                                if (newItems != null && newItems.size() > 0) {
                                    for (int i = 0; i < newItems.size(); i++) {
                                        if (!items.contains(newItems.get(i))) {// skip items already in the list
                                            items.add(newItems.get(i));
                                        }
                                    }
                                    // Only the first non-empty page creates the adapter; later
                                    // pages grow the same items list and notify it.
                                    if (isFirstTimeLoading) {
                                        isFirstTimeLoading = false;
                                        adptr = new MatchAdapter(items, true);
                                        setAdapterItemClickListeners();
                                        binding.listItems.setAdapter(adptr);
                                    } else {
                                        adptr.notifyDataSetChanged();
                                    }
                                    int listSize = items.size();
                                    Print.d(ctx, "listSize = " + listSize, "getItems");
                                    // Full pages keep the size a multiple of DATA_LIMIT: pages of
                                    // 6, 6 and 4 give 16, and 16 % 6 = 4 stops further requests. A
                                    // duplicate skipped above also leaves a remainder. An exact
                                    // multiple causes one more request, whose empty result ends
                                    // paging.
                                    if (listSize % DATA_LIMIT != 0) {
                                        isDataAvailable = false;
                                    }
                                } else {
                                    isDataAvailable = false;
                                    // Only an empty first load switches to the no-data layout; on
                                    // a later page the loaded rows stay and the layout is just
                                    // hidden.
                                    showNoData(isFirstTimeLoading);
                                }
                                showLoadMoreProgress(false);
                            } else {
                                // A non-OK response code closes the screen through showError.
                                showError(Network.responseMessage(respObj));
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage());
                            // Steps back to the page that failed so the next scroll asks for it
                            // again; the first page stays at 0.
                            if (startIndex > 0) {
                                startIndex -= DATA_LIMIT;
                            }
                            Alerts.toast(ctx, e.getMessage());
                        }
                    }, error -> {
                Print.volleyError(ctx, error, "getItems", true);
                // Passes no message to showError, which still finishes the hosting Activity.
                showError(null);
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls getParams when it builds the POST body, so startIndex is read
                    // then rather than when the request object is created.
                    Map<String, String> params = Api.formData(ctx, "matches");

                    params.put("user_id", user.getId());
                    params.put("status", "1");
                    params.put("start_index", String.valueOf(startIndex));
                    params.put("data_limit", String.valueOf(DATA_LIMIT));
                    Print.d(ctx, "params = " + params, "getItems");
                    return params;
                }
            };

            Network.addRequest(ctx, stringRequest);
        } else {
            // Undoes the step made by the scroll listener so the same page is requested next time.
            if (startIndex > 0) {
                startIndex -= DATA_LIMIT;
            }
            Alerts.toast(ctx, "No internet!");
        }
    }

    /**
     * Toasts the message, finishes the Activity hosting this fragment (ctx must be one) and
     * applies a fade transition.
     */
    private void showError(String msg) {
        Alerts.toast(ctx, msg);
        ((Activity) ctx).finish();
        Anims.fadeIn(ctx);
    }

    /**
     * Showing the bar also hides the no-data layout; hiding it touches nothing else, so showNoData
     * can call this without looping back.
     */
    private void showProgress(boolean show) {
        Visibility.show(show, binding.mProgBar);
        if (show) {
            showNoData(false);
        }
    }

    /**
     * With true, empties the list, swaps in a new adapter if one exists, returns paging to its
     * first-load values and shows the no-data layout in place of the list.
     */
    private void showNoData(boolean show) {
        if (show) {
            if (items != null && !items.isEmpty()) {
                items.clear();
            }
            if (adptr != null) {
                adptr = new MatchAdapter(items, true);
                setAdapterItemClickListeners();
                binding.listItems.setAdapter(adptr);
            }
            resetIndexForDataLoading();
            showProgress(false);
            // Must follow resetIndexForDataLoading, which makes the list visible again.
            binding.listItems.setVisibility(View.GONE);
            Visibility.show(binding.laytNoData);
        } else {
            Visibility.hide(binding.laytNoData);
        }
    }

    private void showLoadMoreProgress(boolean show) {
        Visibility.show(binding.layoutLoadMoreProgress, show);
    }
}
