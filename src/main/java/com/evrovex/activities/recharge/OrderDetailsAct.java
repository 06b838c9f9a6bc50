package com.evrovex.activities.recharge;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.evrovex.activities.R;
import com.evrovex.activities.databinding.ActOrderDetailsBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.Req;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.HelpUtils;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.ViewUtils;
import com.evrovex.utils.Visibility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.evrovex.utils.Vars.isValid;

/**
 * Shows one shop order, given as Req JSON in the "data" extra: status, item, the details given at
 * checkout, error, redeem code and, while pending, the countdown of the pending window. Opened
 * from MainAct's cancelled-order popup (extra "KEY_UPDATE_POPUP_FLAG"), it marks the popup seen.
 */
public class OrderDetailsAct extends AppCompatActivity {

    private final Context ctx = this;
    private ActOrderDetailsBinding b;
    private long timeLeftInSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActOrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, b.layoutParent);

        b.textToolbarTitle.setText("Order Details");
        b.btnBack.setOnClickListener(v -> onBackPressed());
        b.btnHelp.setOnClickListener(v -> HelpUtils.showHelpOptions(ctx));
        Visibility.hide(b.txtRefreshing);

        Req item = new Gson().fromJson(getIntent().getStringExtra("data"), Req.class);
        setData(item);

        // The popup was left by tapping it, so this screen records it as seen, as its close
        // button does.
        if (getIntent().getBooleanExtra("KEY_UPDATE_POPUP_FLAG", false)) {
            updateOrderPopupFlag(item.getId());
        }
    }

    private void setData(Req item) {
        // Types "3" and "4" are titled items shown in layout2, like in the order list.
        String unitType = item.getUnitType();
        boolean isTitled = unitType.equals("3") || unitType.equals("4");
        Visibility.show(b.layout2, isTitled);
        Visibility.show(b.layout1, !isTitled);
        String unit = unitType.equals("1") ? getString(R.string.diamond) : unitType.equals("2") ? getString(R.string.uc) : "";
        b.textDiamond.setText(item.getDiamond() + " " + unit);
        b.txtTitle.setText(item.getTitle());
        String price = getString(R.string.amount_with_rupee, item.getPrice());
        b.textPrice.setText(price);
        b.txtPrice.setText(price);
        String[] datetime = TimeUtils.getFormattedDateFromSeconds(Long.parseLong(item.getCreatedAt()));
        String date = datetime[0] + " (" + datetime[1] + ")";
        b.textDate.setText(date);
        b.txtDate.setText(date);

        setStatus(item);

        Visibility.show(b.layoutPlanDetails, isValid(item.getDetails()));
        if (isValid(item.getDetails())) ViewUtils.setTextViewHTML(ctx, b.txtDetails, item.getDetails());

        // Details given at checkout; a row shows only when its value was given.
        b.textName.setText(item.getName());
        b.textMobile.setText(item.getMobile());
        b.textTxnId.setText(item.getTxnId());
        Visibility.show(b.textName, isValid(item.getName()));
        Visibility.show(b.textMobile, isValid(item.getMobile()));
        Visibility.show(b.textTxnId, isValid(item.getTxnId()));
        Visibility.show(b.layoutLoginDetails, isValid(item.getName()) || isValid(item.getMobile()) || isValid(item.getTxnId()));
        setRow(b.layoutProvidedPid, b.txtProvidedPid, item.getPid());
        setRow(b.layoutProvidedName, b.txtProvidedName, item.getProvidedName());
        setRow(b.layoutProvidedMobile, b.txtProvidedMobile, item.getProvidedMobile());
        setSocialLogin(item);
        setExtras(item.getExtraFields());

        // Error and its tutorial, as in the order list.
        if (isValid(item.getErr())) {
            Visibility.show(b.layoutErr);
            String errStr = "<font color='#808080'>Error</font> <font color='#FF6969'>" + item.getErr() + "</font> ";
            b.textErr.setText(Html.fromHtml(errStr), TextView.BufferType.SPANNABLE);
            b.txtErrorAction.setText(isValid(item.getErrBtnTitle()) ? item.getErrBtnTitle() : "How to solve this error?");
            Visibility.show(b.btnErrorTutorial, isValid(item.getErrTutLink()));
            b.btnErrorTutorial.setOnClickListener(v -> ActivityUtils.openLink(ctx, item.getErrTutLink()));
        } else {
            Visibility.hide(b.layoutErr);
        }

        // Redeem code delivered for the order, with copy buttons and the redeem tutorial link.
        Visibility.show(b.layoutRdmCode, isValid(item.getRedeemKey()));
        b.txtRedeemCode.setText(item.getRedeemKey());
        b.btnCopyRedeemCode.setOnClickListener(v -> com.evrovex.utils.System.copy(ctx, item.getRedeemKey(), "Redeem code copied"));
        Visibility.show(b.btnCopyPidRedeemCode, isValid(item.getPid()));
        b.btnCopyPidRedeemCode.setOnClickListener(v -> com.evrovex.utils.System.copy(ctx, item.getPid(), "Player ID copied"));
        String rdmTutLink = new Prefs(ctx).getData().getRdmTutLink();
        Visibility.show(b.layoutRdmTutLinks, isValid(rdmTutLink));
        b.btnRdmTutEnglish.setOnClickListener(v -> ActivityUtils.openLink(ctx, rdmTutLink));
        // Only one tutorial link is known (Data.rdm_tut_link), and no redeem page.
        Visibility.hide(b.btnRdmTutHindi, b.btnRdmTutBengali, b.btnRedeem);
    }

    /**
     * Same rules as the order list: processed wins unless successful; "0" is pending when paid
     * and failed when not; "2" and "3" are canceled. A canceled paid order shows the refund note.
     */
    private void setStatus(Req item) {
        String status = item.getStatus();
        boolean isPaid = item.getPaymentStatus().equals("1");
        String statusTxt = "";
        int color = R.color.colorBlue;
        boolean isPending = false;
        if (item.getProcessed().equals("1") && !status.equals("1")) {
            statusTxt = "Processed";
            isPending = true;
        } else if (status.equals("0")) {
            statusTxt = isPaid ? "Pending" : "Failed";
            color = isPaid ? R.color.color_amber : R.color.color_red;
            isPending = isPaid;
        } else if (status.equals("1")) {
            statusTxt = "Successful";
            color = R.color.color_green;
        } else if (status.equals("2") || status.equals("3")) {
            statusTxt = "Canceled";
            color = R.color.color_red;
        }
        b.textStatus.setText(statusTxt);
        b.textStatus.setTextColor(getResources().getColor(color));
        Visibility.show(b.lottieSuccess, status.equals("1"));
        Visibility.show(b.lottiePending, isPending);
        Visibility.show(b.lottieFailed, !isPending && !status.equals("1"));

        String refundNote = new Prefs(ctx).getSetting().getInstantRefundNote();
        boolean isRefund = isPaid && (status.equals("2") || status.equals("3")) && isValid(refundNote);
        Visibility.show(b.layoutRefundStatus, isRefund);
        if (isRefund) b.textRefundStatus.setText(refundNote);

        handleTimer(item, isPending);
    }

    /**
     * Social login given at checkout (fb_type "1" Google, "2" Facebook, "3" VK, "4" X); a password
     * no longer stored shows the deleted notes instead.
     */
    private void setSocialLogin(Req item) {
        String fbType = item.getFbType();
        boolean hasLogin = fbType != null && fbType.matches("[1-4]");
        Visibility.show(b.layoutSocialLoginDetails, hasLogin);
        Visibility.hide(b.textFbType, b.textFbEmail, b.textFbPass, b.textPid);
        if (!hasLogin) return;
        String[] accounts = {"Google", "Facebook", "VK", "X"};
        b.txtSocialLoginTitle.setText(accounts[Integer.parseInt(fbType) - 1] + " login");
        b.txtSocialLoginUsername.setText(item.getFbEmail());
        b.txtSocialLoginPass.setText(item.getFbPass());
        boolean isPassDeleted = !isValid(item.getFbPass());
        Visibility.show(b.txtSocialLoginPass, !isPassDeleted);
        Visibility.show(isPassDeleted, b.txtPassDeleted, b.txtPassDeleted2);
    }

    /**
     * extra_fields is the JSON array [{"title","value"}] that CheckoutAct sends; up to 4 rows.
     */
    private void setExtras(String extraFields) {
        LinearLayout[] rows = {b.laytExtras.layoutExtras1, b.laytExtras.layoutExtras2, b.laytExtras.layoutExtras3, b.laytExtras.layoutExtras4};
        TextView[] titles = {b.laytExtras.txtExtras1Title, b.laytExtras.txtExtras2Title, b.laytExtras.txtExtras3Title, b.laytExtras.txtExtras4Title};
        TextView[] values = {b.laytExtras.txtExtras1Value, b.laytExtras.txtExtras2Value, b.laytExtras.txtExtras3Value, b.laytExtras.txtExtras4Value};
        Visibility.hide(rows);
        if (!isValid(extraFields)) return;
        try {
            JSONArray arr = new JSONArray(extraFields);
            for (int i = 0; i < arr.length() && i < rows.length; i++) {
                JSONObject obj = arr.getJSONObject(i);
                titles[i].setText(obj.optString("title"));
                values[i].setText(obj.optString("value"));
                Visibility.show(rows[i]);
            }
        } catch (JSONException e) {
            Print.e(ctx, e.getMessage(), "setExtras");
        }
    }

    private void setRow(LinearLayout row, TextView text, String value) {
        Visibility.show(row, isValid(value));
        text.setText(value);
    }

    /**
     * Counts down what is left of the settings timer from the order's creation time, as
     * MrOrderDetailsAct does; hidden when the order is not pending or the window has passed.
     */
    private void handleTimer(Req item, boolean isPending) {
        long elapsed = TimeUtils.currentTimeSeconds() - Long.parseLong(item.getCreatedAt());
        int timerDuration = Integer.parseInt(new Prefs(ctx).getSetting().getTimerDuration());
        if (!isPending || elapsed >= timerDuration) {
            Visibility.hide(b.layoutTimer);
            return;
        }
        timeLeftInSeconds = timerDuration - elapsed;
        b.textTimer.setText(TimeUtils.convertSecondsToHMmSs(timeLeftInSeconds));
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeLeftInSeconds--;
                if (timeLeftInSeconds > 0) {
                    b.textTimer.setText(TimeUtils.convertSecondsToHMmSs(timeLeftInSeconds));
                    handler.postDelayed(this, 1000);
                } else {
                    Visibility.hide(b.layoutTimer);
                }
            }
        }, 1000);
    }

    /**
     * Same call as MainAct.updateOrderPopupFlag; the answer is only logged.
     */
    private void updateOrderPopupFlag(String orderId) {
        if (Network.isNotConnected(ctx)) return;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> Print.d(ctx, response, "updateOrderPopupFlag"),
                error -> Print.volleyError(ctx, error, "updateOrderPopupFlag", false)) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "update_order_popup_flag");
                formData.put(Api.PARAM_ITEM_ID, orderId);
                Print.d(ctx, formData.toString(), "updateOrderPopupFlag");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Alone in its task (order result of a titled item), back leads to the order history.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) ActivityUtils.open(ctx, MyOrdersActivity.class, true);
        else ActivityUtils.close(ctx);
    }
}
