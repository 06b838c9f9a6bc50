package com.evrovex.wallet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.evrovex.debug.Print;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.wallet.models.PayTerminal;
import com.evrovex.widgets.ProgressDialog;

import in.staria.R;

public class AddDepoQRAct extends AppCompatActivity {

    private final Context ctx = this;
    /**
     * Countdown in seconds. Each tick subtracts one before checking, so the first update shown
     * reads 299 and autoClose fires on the 300th tick.
     */
    private int timerDuration = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_depo_qr);

        ImageView imgQr = findViewById(R.id.imgQr);

        PayTerminal terminal = new Gson().fromJson(getIntent().getStringExtra("terminal"), PayTerminal.class);
        String amount = getIntent().getStringExtra("amount");
        String requestId = getIntent().getStringExtra("depo_id");
        String requestIdStr = "RID "+requestId;

        String accountName = terminal.getQrPn();
        String upiId = terminal.getQrUpi();
        String qrMode = terminal.getQrMode();
        String qrOrgId = terminal.getQrOrgId();
        String paytmQr = terminal.getPaytmQr();

        // The note field carries "RID " plus the deposit id, so id 57 gives tn=RID 57. All values
        // are joined into the link exactly as given.
        String url = "upi://pay?pa="+upiId+"&pn="+accountName+"&am="+amount+"&cu=INR&tn="+requestIdStr;
        // Optional terminal fields are added only when Vars.isValid accepts them. A terminal
        // without a mode, org id or extra QR value yields just the five base parameters.
        if (Vars.isValid(qrMode)) url += "&mode="+qrMode;
        if (Vars.isValid(qrOrgId)) url += "&orgid="+qrOrgId;
        if (Vars.isValid(paytmQr)) url += "&paytmqr="+paytmQr;

        Print.d(ctx,"url = " +url,"onCreate");

        TextView txtAmount = findViewById(R.id.txtAmount);
        txtAmount.setText(getString(R.string.amount_with_rupee,amount));

        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage("Loading...");
        pd.show();

        QRCodeWriter writer = new QRCodeWriter();
        try {
            // Encodes at 512 by 512. Each matrix cell then becomes one black or white pixel, so
            // the bitmap size follows the matrix dimensions.
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, 512, 512);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            imgQr.setImageBitmap(bmp);
            pd.dismiss();

            showTimer();

        } catch (WriterException e) {
            Print.e(ctx, e.getMessage(), "onCreate, QR Generation");
            Alerts.toast(ctx, e.getMessage());
            pd.dismiss();

            // Leaves through ActivityUtils.close rather than the setResultOk that autoClose uses
            // on the button and timer paths.
            markFailed();
        }

        findViewById(R.id.btnClose).setOnClickListener((v) -> autoClose());
    }

    private void showTimer(){
        TextView txtTimerNotes = findViewById(R.id.txtTimerNotes);
        Handler handler = new Handler(getMainLooper());
        // The runnable reposts itself every second while time remains. The note text is rebuilt on
        // each tick from the remaining seconds, formatted by TimeUtils.convertSecondsToMmSs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timerDuration = timerDuration - 1;
                if (timerDuration > 0){
                    String notes = "You can close this page manually after successful payment, or it will be closed automatically in next <font color='#018fed'>"+ TimeUtils.convertSecondsToMmSs(timerDuration) +"</font> minutes.";
                    txtTimerNotes.setText(Html.fromHtml(notes), TextView.BufferType.SPANNABLE);
                    handler.postDelayed(this, 1000);
                } else autoClose();
            }
        },1000);
    }

    private void autoClose(){
        ActivityUtils.setResultOk(ctx);
    }

    private void markFailed(){
        ActivityUtils.close(ctx);
    }

    // Back navigation is disabled while the payment QR is shown
    @Override
    public void onBackPressed() {
    }
}
