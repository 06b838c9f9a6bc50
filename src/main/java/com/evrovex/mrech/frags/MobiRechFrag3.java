/*
 * A bottom sheet that loads the active circles from the server into a searchable list and returns
 * the chosen circle's name. Unlike the operator sheet, the list and CircleAdptr are created empty
 * in onCreateView and filled in place when the response arrives, so the search field and the
 * adapter's match callback work on one shared list. A pick stores the name and dismisses.
 * onDismiss passes that name to the OnCircleSelected listener, or null if nothing was picked or
 * loading failed.
 */
package com.evrovex.mrech.frags;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.mrech.adptrs.CircleAdptr;
import com.evrovex.mrech.models.Circle;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MobiRechFrag3 extends BottomSheetDialogFragment {

    private Context ctx;
    private LinearLayout layoutProgress;
    private TextView txtNoData;
    /**
     * Owned here and shared with adptr by reference. getData appends to this list and then
     * notifies the adapter.
     */
    private ArrayList<Circle> items;
    private CircleAdptr adptr;
    private OnCircleSelected onCircleSelected;

    /**
     * Null until a row is tapped, and read only by onDismiss.
     */
    private String circle = null;

    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View iv = inflater.inflate(R.layout.frag_mobi_rech3, container, false);

        iv.findViewById(R.id.btnBack).setOnClickListener(v -> dismiss());

        layoutProgress = iv.findViewById(R.id.layoutProgress);
        showProgress(false);
        txtNoData = iv.findViewById(R.id.txtNoData);
        showNoData(false);
        RecyclerView listItems = iv.findViewById(R.id.listItems);
        listItems.setLayoutManager(new LinearLayoutManager(ctx));
        items = new ArrayList<>();
        adptr = new CircleAdptr(items);
        listItems.setAdapter(adptr);
        // The listener is set before any data arrives, so every row the adapter binds later
        // reports through it.
        adptr.setOnSelectedListener(item -> {
            circle = item.getName();
            dismiss();
        });
        // After each search the adapter reports whether anything matched. No match shows the
        // no-data text, which also hides progress.
        adptr.setOnCirclesFoundListener(isFound -> showNoData(!isFound));

        TextInputEditText fieldSearchCircles = iv.findViewById(R.id.fieldSearchCircles);
        fieldSearchCircles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Each text change runs the adapter's filter with the full current text of the
                // field.
                adptr.getFilter().filter(s);
            }
        });

        // Runs once per view creation. items is new each time, so a rebuilt view fetches again
        // into an empty list.
        getData();

        return iv;
    }

    private void getData(){
        showProgress(true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "getData");
                    try{
                        showProgress(false);
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK){
                            ArrayList<Circle> newItems =
                                    new Gson().fromJson(Network.data(respObj),
                                            new TypeToken<List<Circle>>(){}.getType());
                            if (newItems != null && newItems.size() > 0){
                                // The new circles are added to the shared list instead of
                                // replacing the adapter, and notifyDataSetChanged then redraws
                                // every row. A second response would add its circles after the
                                // first ones.
                                items.addAll(newItems);
                                Print.d(ctx, "items.size() = " + items.size());
                                adptr.notifyDataSetChanged();
                            }else {
                                // Empty or null data leaves the list empty and shows the no-data
                                // text, with the sheet left open.
                                showNoData(true);
                            }
                        }else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            // A non-OK code, a parse failure or a network error each close the
                            // sheet, so the listener receives null.
                            dismiss();
                        }
                    }catch (JSONException e){
                        Print.e(ctx, e.getMessage(), "getData",true);
                        dismiss();
                    }
                }, error -> {
            Print.volleyError(ctx, error, "getData", true);
            dismiss();
        })
        {
            @Override
            protected Map<String, String> getParams() {
                // The request has the same shape as the operator request, with action get_circles
                // and status "1" on top of the common Api.formData fields.
                HashMap<String, String> formData = Api.formData(ctx, "get_circles");
                formData.put("status", "1");
                Print.d(ctx, "formData = " + formData, "getData");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    private void showProgress(boolean show){
        Visibility.show(layoutProgress, show);
        if (show)showNoData(false);
    }

    /**
     * Showing no-data hides progress, and showProgress(true) hides no-data. The nested call always
     * passes false, so it stops after one step.
     */
    private void showNoData(boolean show){
        Visibility.show(txtNoData, show);
        if (show)showProgress(false);
    }

    public void setOnCircleSelected(OnCircleSelected onCircleSelected) {
        this.onCircleSelected = onCircleSelected;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Called on every dismissal, whether or not a circle was picked, so the listener must
        // accept null. A sheet the system recreated has no listener.
        if (onCircleSelected != null) onCircleSelected.onSelected(circle);
        super.onDismiss(dialog);
    }

    public interface OnCircleSelected{
        void onSelected(String name);
    }

}
