package com.evrovex.payments.sabpaisa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evrovex.activities.databinding.ActSabPaisaPayBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.User;
import com.evrovex.payments.sabpaisa.utils.Memory;
import com.evrovex.payments.sabpaisa.utils.SabPaisaDecryptor;
import com.evrovex.payments.sabpaisa.utils.SabPaisaEncryptor;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;

import java.net.URLEncoder;

/**
 * Pays a SabPaisa deposit on the outside SabPaisa gateway page, opened in a WebView. Extras in:
 * "amount", "client_txn_id". The gateway's redirect to the callback URL carries the encrypted
 * result, returned as "payment_status" and "sabpaisa_txn_id" with RESULT_OK. A gateway that cannot
 * be reached returns payment_status "FAILED"; back, or a redirect without a result, returns
 * RESULT_CANCELED and leaves the txn id for MainAct's status enquiry.
 */
public class SabPaisaPayAct extends AppCompatActivity {

    private static final String GATEWAY_URL = "https://securepay.sabpaisa.in/SabPaisa/sabPaisaInit?v=1";
    // Same placeholder client code as MainAct's status enquiry.
    private static final String CLIENT_CODE = "YOUR_CLIENT_CODE";

    private final Context ctx = this;
    private String callbackUrl;
    private boolean isGatewayReached;
    private boolean isDone;

    /**
     * A client txn id unique per deposit: user id plus the current time in milliseconds.
     */
    public static String generateClientTxnId(Context ctx) {
        return "SP" + new Prefs(ctx).getUser().getId() + TimeUtils.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActSabPaisaPayBinding b = ActSabPaisaPayBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        String amount = getIntent().getStringExtra("amount");
        String clientTxnId = getIntent().getStringExtra("client_txn_id");
        callbackUrl = new Api(ctx).baseUrl() + "/sabpaisa/callback";

        if (Network.isNotConnected(ctx)) {
            returnResult("FAILED", "");
            return;
        }
        String postData;
        try {
            User user = new Prefs(ctx).getUser();
            String params = "payerName=" + user.getName() + "&payerEmail=" + user.getEmail()
                    + "&payerMobile=" + user.getMobile() + "&clientTxnId=" + clientTxnId
                    + "&amount=" + amount + "&clientCode=" + CLIENT_CODE
                    + "&callbackUrl=" + callbackUrl;
            postData = "encData=" + URLEncoder.encode(SabPaisaEncryptor.encrypt(params), "UTF-8")
                    + "&clientCode=" + CLIENT_CODE;
        } catch (Exception e) {
            Print.e(ctx, e.getMessage(), "onCreate");
            returnResult("FAILED", "");
            return;
        }
        // Saved before the gateway opens, so MainAct can settle the deposit if this screen dies.
        Memory.saveLastTxnId(ctx, clientTxnId);

        WebView webView = new WebView(ctx);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleCallback(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (handleCallback(url)) view.stopLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                isGatewayReached = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a gateway that never loaded is a sure failure; later errors may follow a
                // payment, which MainAct's enquiry settles.
                if (request.isForMainFrame() && !isGatewayReached) {
                    Print.e(ctx, String.valueOf(error.getDescription()), "onReceivedError");
                    returnResult("FAILED", "");
                }
            }
        });
        b.laytParent.addView(webView);
        webView.postUrl(GATEWAY_URL, postData.getBytes());
    }

    /**
     * The redirect to callbackUrl holds "encResponse"; decrypted it is "key=value&..." with
     * "status" and "sabpaisaTxnId", as in MainAct's enquiry answer.
     */
    private boolean handleCallback(String url) {
        if (url == null || !url.startsWith(callbackUrl)) return false;
        String encResponse = Uri.parse(url).getQueryParameter("encResponse");
        String status = null;
        String sabpaisaTxnId = "";
        try {
            String decrypted = encResponse != null ? SabPaisaDecryptor.decrypt(encResponse) : "";
            for (String pair : decrypted.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length != 2) continue;
                if (keyValue[0].equalsIgnoreCase("status")) status = keyValue[1];
                else if (keyValue[0].equalsIgnoreCase("sabpaisaTxnId")) sabpaisaTxnId = keyValue[1];
            }
        } catch (Exception e) {
            Print.e(ctx, e.getMessage(), "handleCallback");
        }
        if (status == null) {
            cancel();
        } else {
            returnResult(status, sabpaisaTxnId);
        }
        return true;
    }

    private void returnResult(String status, String sabpaisaTxnId) {
        if (isDone) return;
        isDone = true;
        ActivityUtils.setResultOk(ctx, new Intent()
                .putExtra("payment_status", status)
                .putExtra("sabpaisa_txn_id", sabpaisaTxnId));
    }

    private void cancel() {
        if (isDone) return;
        isDone = true;
        ActivityUtils.setResultCancelled(ctx);
    }

    @Override
    public void onBackPressed() {
        cancel();
    }
}
