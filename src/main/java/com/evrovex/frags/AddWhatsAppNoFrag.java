/*
 * Runs a bottom sheet that collects a 10-digit WhatsApp number, asks for it twice and posts it to
 * the admin API with update_whatsapp_number. On an OK reply the returned user is cached in Prefs
 * and the sheet switches from the input layout to the success layout. The back button closes the
 * sheet only when the cached user already has a WhatsApp number; the close button always closes
 * it. While a request runs, a progress bar takes the place of the Update button, and every failure
 * path swaps them back.
 */
package com.evrovex.frags;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.evrovex.activities.databinding.FragAddWhatsAppNoBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.User;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.ViewUtils;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWhatsAppNoFrag extends BottomSheetDialogFragment {

    private Context ctx;
    private FragAddWhatsAppNoBinding b;

    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the custom bottom-sheet
        // theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragAddWhatsAppNoBinding.inflate(inflater, container, false);

        b.btnBack.setOnClickListener(v -> {
            // Prefs is read at click time, so after a successful update the back button can
            // dismiss the sheet.
            if (Vars.isValid(new Prefs(ctx).getUser().getWhatsAppNo()))
                dismiss();
            else
                Alerts.toast(ctx, "You must provide your WhatsApp Number");
        });

        b.btnClose.setOnClickListener(view -> dismiss());

        // The confirm field stays hidden until a valid-length number has been entered once.
        Visibility.hide(b.tilConfirmNum);

        b.btnUpdate.setOnClickListener(view -> {
            String num = ViewUtils.getText(b.fieldNum);
            String confirmNum = ViewUtils.getText(b.fieldConfirmNum);

            // The check is on length alone. The first tap with 10 characters reveals the
            // still-empty confirm field without an error. A later tap with both fields as
            // 9876543210 calls update, and a non-empty mismatch marks the confirm field.
            if (num.length() == 10) {
                Visibility.show(b.tilConfirmNum);
                b.fieldConfirmNum.requestFocus();
                if (num.equals(confirmNum)) {
                    update(num);
                } else {
                    b.fieldConfirmNum.requestFocus();
                    if (!confirmNum.isEmpty())
                        b.fieldConfirmNum.setError("Confirm Number Is Not Matching");
                }
            } else {
                b.fieldNum.requestFocus();
                b.fieldNum.setError("Invalid Number");
            }
        });

        showUpdateProgress(false);
        showInputsLayout();

        return b.getRoot();
    }

    private void showInputsLayout() {
        Visibility.hide(b.layoutSuccess);
        Visibility.show(b.layoutInputs);
    }

    private void showSuccessLayout() {
        Visibility.show(b.layoutSuccess);
        Visibility.hide(b.layoutInputs);
    }

    /**
     * Passes the number to an OtpFrag shown as a child sheet. Its listener calls update with that
     * same number once verification succeeds, and shows a toast otherwise.
     */
    private void verifyOtp(String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        OtpFrag otpFrag = new OtpFrag();
        otpFrag.setArguments(bundle);
        otpFrag.show(getChildFragmentManager(), ctx.getString(R.string.otp_verification));

        otpFrag.setOnVerifiedListener(isVerified -> {
            if (isVerified)
                update(mobile);
            else
                Alerts.toast(ctx, "OTP verification failed");
        });
    }

    private void update(String whatsAppNo) {
        // Checked before the progress bar appears, so an offline tap never leaves the Update
        // button hidden.
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        showUpdateProgress(true);

        StringRequest request = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, "response = " + response, "update");
                    try {
                        JSONObject object = new JSONObject(response);
                        if (Network.responseCode(object) == Api.OK) {
                            JSONObject json = Network.firstObjFromDataArr(object);
                            User user = new Gson().fromJson(json.toString(), User.class);
                            new Prefs(ctx).saveUser(user);
                            showSuccessLayout();
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(object));
                            // The Update button is restored here and on the parse-error and
                            // network-error paths, so the user can retry after any failure.
                            showUpdateProgress(false);
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "update", true);
                        showUpdateProgress(false);
                    }
                },
                error -> {
                    Print.volleyError(ctx, error, "update", true);
                    showUpdateProgress(false);
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = Api.formData(ctx, "update_whatsapp_number");
                // The user id is read from Prefs when Volley builds the body.
                data.put("user_id", new Prefs(ctx).getUser().getId());
                data.put("wa_no", whatsAppNo);
                Print.d(ctx, "fromData = " + data, "update");
                return data;
            }
        };

        Network.addRequest(ctx, request);
    }

    private void showUpdateProgress(boolean show) {
        if (show) {
            Visibility.show(b.mProgressBar);
            Visibility.hide(b.btnUpdate);
        } else {
            Visibility.hide(b.mProgressBar);
            Visibility.show(b.btnUpdate);
        }
    }

}
