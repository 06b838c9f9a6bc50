/*
 * A bottom sheet that loads the active operators from the server and lets the user pick one.
 * getData posts a get_operators request and builds an OperatorAdptr from the parsed list. A pick
 * stores the operator's id, name and image value and then dismisses. onDismiss passes those three
 * to the OnOperatorSelected listener, so a server error, a parse error or a back press delivers
 * all three as null.
 */
package com.evrovex.mrech.frags;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.mrech.adptrs.OperatorAdptr;
import com.evrovex.mrech.models.Operator;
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

public class MobiRechFrag2 extends BottomSheetDialogFragment {

    private Context ctx;
    private LinearLayout layoutProgress;
    private TextView txtNoData;
    private RecyclerView listItems;
    private OnOperatorSelected onOperatorSelected;

    /**
     * All three stay null until a row is tapped and are sent together from onDismiss.
     */
    private String operatorId = null, operator = null, operatorLogo = null;

    @Override
    public void onAttach(@NonNull Context context) {
        this.ctx = context;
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
        View iv = inflater.inflate(R.layout.frag_mobi_rech2, container, false);

        iv.findViewById(R.id.btnBack).setOnClickListener(v -> dismiss());

        layoutProgress = iv.findViewById(R.id.layoutProgress);
        // Both indicators start hidden, and getData then turns progress on.
        showProgress(false);
        txtNoData = iv.findViewById(R.id.txtNoData);
        showNoData(false);
        listItems = iv.findViewById(R.id.listItems);
        getData();

        return iv;
    }

    /**
     * The request is queued through Network and the reply arrives later in the Volley callbacks,
     * which Volley delivers on the main thread, so views are changed directly there. The list
     * stays empty until then.
     */
    private void getData(){
        showProgress(true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "getData");
                    try{
                        // Progress is hidden before parsing, so it is cleared on the success,
                        // empty and error-code paths. A JSONException from parsing is handled by
                        // dismissing.
                        showProgress(false);
                        JSONObject respObj = new JSONObject(response);
                        // A code other than Api.OK shows the server's message and closes the
                        // sheet, which reports null values to the listener.
                        if (Network.responseCode(respObj) == Api.OK){
                            ArrayList<Operator> items =
                                    new Gson().fromJson(Network.data(respObj),
                                            new TypeToken<List<Operator>>(){}.getType());
                            // A null or empty data list shows the no-data text and leaves the
                            // sheet open so the user can go back.
                            if (items != null && items.size() > 0){
                                Print.d(ctx, "items.size() = " + items.size());
                                // Each response sets a new adapter holding the parsed list; the
                                // list is not kept in a field.
                                listItems.setLayoutManager(new LinearLayoutManager(ctx));
                                OperatorAdptr adptr = new OperatorAdptr(items);
                                listItems.setAdapter(adptr);
                                adptr.setOnSelectedListener(item -> {
                                    operatorId = item.getId();
                                    operator = item.getName();
                                    operatorLogo = item.getImg();
                                    dismiss();
                                });
                            }else {
                                showNoData(true);
                            }
                        }else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            dismiss();
                        }
                    }catch (JSONException e){
                        Print.e(ctx, e.getMessage(), "getData",true);
                        // A malformed response and a Volley error are both logged and then close
                        // the sheet, so the caller sees the same nulls as for a cancel.
                        dismiss();
                    }
                }, error -> {
                    Print.volleyError(ctx, error, "getData", true);
                    dismiss();
                })
        {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "get_operators");
                formData.put("status", "1");
                Print.d(ctx, "formData = " + formData, "getData");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * showProgress and showNoData each hide the other when shown. They cannot loop, because the
     * inner call always passes false and false triggers nothing more. Example: showNoData(true)
     * shows the text, then showProgress(false) hides progress and stops.
     */
    private void showProgress(boolean show){
        Visibility.show(layoutProgress, show);
        if (show)showNoData(false);
    }

    private void showNoData(boolean show){
        Visibility.show(txtNoData, show);
        if (show)showProgress(false);
    }

    public void setOnOperatorSelected(OnOperatorSelected onOperatorSelected) {
        this.onOperatorSelected = onOperatorSelected;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal, so the listener must handle nulls. A sheet the system recreated
        // has no listener.
        if (onOperatorSelected != null) onOperatorSelected.onSelected(operatorId, operator, operatorLogo);
        super.onDismiss(dialog);
    }

    public interface OnOperatorSelected{
        void onSelected(String opId, String op, String logo);
    }

}
