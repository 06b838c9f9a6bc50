/*
 * Bottom sheet that lets the user pick a withdrawal destination once the game settings have been
 * fetched from the admin API. Building the view hides the option buttons behind a progress layout
 * and starts loadGameSettings. A successful response is stored through Prefs, and only then are
 * the options shown; the two withdraw sheets in this document read their minimum and maximum
 * amounts from those saved settings. Tapping an option records its key and dismisses the sheet,
 * and onDismiss hands that key to the listener.
 */
package com.evrovex.game.frags;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.evrovex.activities.databinding.FragWithdrawOptsBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.game.models.GameSettings;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawOptsFrag extends BottomSheetDialogFragment {
    private Context ctx;
    private FragWithdrawOptsBinding b;
    /**
     * Holds "SHOP_WALLET" or "UPI_ID" once a button is tapped. It stays null when the sheet closes
     * any other way, so the listener receives null after back, no internet or an outside
     * dismissal.
     */
    private String selectedOption;
    private OnSelectedListener onSelectedListener;

    @Override
    public void onAttach(@NonNull Context context) {
        this.ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AddGameBalBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = FragWithdrawOptsBinding.inflate(inflater, container, false);

        // Options stay hidden until the settings arrive, so no choice can be made before the
        // limits used by the withdraw sheets are saved.
        showProgress(true);

        b.btnBack.setOnClickListener(vs -> dismiss());

        b.btnShopWallet.setOnClickListener(vs -> {
            selectedOption = "SHOP_WALLET";
            dismiss();
        });
        b.btnUpiId.setOnClickListener(vs -> {
            selectedOption = "UPI_ID";
            dismiss();
        });


        loadGameSettings();

        return b.getRoot();
    }

    /**
     * Posts the "get_game_settings" action. On a non-OK code or an unparseable body only a toast
     * appears, and the progress layout stays in place.
     */
    public void loadGameSettings() {
        if (!Network.isConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            // Closing here triggers onDismiss, which reports a null option.
            dismiss();
            return;
        }
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "loadGameSettings");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {

                            // Takes the first object of the response's data array and maps it onto
                            // GameSettings with Gson.
                            GameSettings item = new Gson().fromJson(Network.firstObjFromDataArr(respObj).toString(), GameSettings.class);
                            new Prefs(ctx).saveGameSettings(item);
                            // Reveals the options only after the settings have been saved.
                            showProgress(false);

                        } else Alerts.toast(ctx, Network.responseMessage(respObj));
                    } catch (JSONException e) {
                        Alerts.toast(ctx, e.getMessage());
                        Print.e(ctx, e.getMessage(), "loadSettings");
                    }
                },
                error -> Print.volleyError(ctx, error, "loadSettings", true)
        ) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "get_game_settings");

                Print.d(ctx, "formData = " + formData, "loadGameSettings");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    private void showProgress(boolean show) {
        if (show) {
            Visibility.show(b.layoutProgress);
            Visibility.hide(b.layoutData);
        } else {
            Visibility.hide(b.layoutProgress);
            Visibility.show(b.layoutData);
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal, including back, so the listener must handle a null option.
        if (onSelectedListener != null) onSelectedListener.onSelected(selectedOption);

        super.onDismiss(dialog);
    }


    public interface OnSelectedListener {
        void onSelected(String option);
    }

}
