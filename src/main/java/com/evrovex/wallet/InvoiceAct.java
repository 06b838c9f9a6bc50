/*
 * Renders an invoice for one transaction and can save it as a PDF in the public Documents folder.
 * onCreate fills the layout from the Tran JSON in the "data" extra plus the stored User and Data,
 * and schedules downloadInvoice when a "download" extra is present. downloadInvoice checks the
 * read permissions for the SDK level and either calls createPdfFromLayout directly or requests
 * them; on a grant, onRequestPermissionsResult finishes the save. createPdfFromLayout draws
 * layoutParent onto a single PDF page, writes it under Documents/DIR_NAME and shows a dialog
 * naming that path.
 */
package com.evrovex.wallet;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.evrovex.activities.databinding.ActInvoiceBinding;
import com.evrovex.debug.Print;
import com.evrovex.model.Data;
import com.evrovex.model.User;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Permissions;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.wallet.models.Tran;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import in.staria.R;

public class InvoiceAct extends AppCompatActivity {

    private final Context ctx = this;
    /**
     * Used both for the folder on disk and in the dialog's location text, so the two match only
     * through this constant.
     */
    private static final String DIR_NAME = "Staria";
    /**
     * These request codes let onRequestPermissionsResult tell the download request (10) apart from
     * the write request made on open (12).
     */
    private static final int RC_RW_EXTERNAL_STORAGE = 10;
    private static final int RC_WRITE_EXTERNAL_STORAGE = 12;
    /**
     * Null until the first successful save, which is why onBackPressed checks it before
     * dismissing.
     */
    private Dialog diaSuccess;
    /**
     * Set in onCreate and reused as the PDF file name, so it must be assigned before any save.
     */
    private String invoiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActInvoiceBinding binding = ActInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Tran tran = new Gson().fromJson(getIntent().getStringExtra("data"), Tran.class);
        User user = new Prefs(ctx).getUser();
        Data data = new Prefs(ctx).getData();

        binding.txtCompany.setText(data.getInvCompany());
        binding.txtPhone.setText(data.getInvPhone());
        binding.txtWebsite.setText(data.getInvWebsite());

        String gstin = data.getInvGstin();
        // The GSTIN and registration lines are shown only when Vars.isValid accepts them, and
        // hidden otherwise.
        if (Vars.isValid(gstin)){
            Visibility.show(binding.txtGstin);
            binding.txtGstin.setText(gstin);
        } else Visibility.hide(binding.txtGstin);

        String registration = data.getInvRegistration();
        if (Vars.isValid(registration)){
            Visibility.show(binding.txtRegistration);
            binding.txtRegistration.setText(registration);
        } else Visibility.hide(binding.txtRegistration);

        // Prefixes the transaction id, so id 42 gives INV42 and later the file INV42.pdf.
        invoiceId = "INV" + tran.getId();

        binding.txtInvoiceId.setText(invoiceId);
        binding.txtInvoiceDate.setText(TimeUtils.getDateTimeForInvoice(tran.getCreatedAt()));

        binding.txtOrderId.setText(tran.getId());
        binding.txtOrderDate.setText(TimeUtils.getDateTimeForInvoice(tran.getCreatedAt()));

        binding.txtCustomerName.setText(Vars.isValid(user.getName()) ? user.getName() : "Not provided");
        // Falls back to a fixed number when the user has no valid mobile.
        binding.txtCustomerPhone.setText(Vars.isValid(user.getMobile()) ? user.getMobile() : "9876543210");

        binding.txtProductName.setText(data.getInvProdCustomTitle());
        // Deposit and total show the same formatted amount, because nothing is added to it here.
        binding.txtDepoAmnt.setText(com.evrovex.utils.System.formatToINRStyle(tran.getAmount(),true));
        binding.txtTotalAmnt.setText(com.evrovex.utils.System.formatToINRStyle(tran.getAmount(),true));

        // Only the presence of the extra matters, not its value. Posting downloadInvoice one
        // second later lets layout run first, since the PDF page takes its size from
        // layoutParent's width and height.
        if (getIntent().hasExtra("download")){
            Alerts.toast(ctx,"Downloading...");
            new Handler(getMainLooper()).postDelayed(this::downloadInvoice, 1000);
        }

        askWriteStoragePermission();
    }

    //Run time permission for api <= 28
    public void askWriteStoragePermission(){
        // Runs only on API 28 and lower. The result is just logged, and only a denial gets a
        // toast.
        if (Build.VERSION.SDK_INT <= 28) {
            String[] perms = {WRITE_EXTERNAL_STORAGE};
            if (!Permissions.hasPermissions(ctx, perms))
                ActivityCompat.requestPermissions((Activity) ctx, perms, RC_WRITE_EXTERNAL_STORAGE);
        }
    }

    private void downloadInvoice(){
        String[] perms = {READ_EXTERNAL_STORAGE};
        // Above API 32, the two media read permissions replace READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT > 32) {
            perms = new String[]{READ_MEDIA_IMAGES, READ_MEDIA_VIDEO};
        }

        if (Permissions.hasPermissions(ctx, perms)) {
            createPdfFromLayout();
        } else {
            ActivityCompat.requestPermissions((Activity) ctx, perms, RC_RW_EXTERNAL_STORAGE);
        }
    }

    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    private void createPdfFromLayout() {
        // Only the mounted state counts. In any other state the user sees "Permission required"
        // and no request is made.
        if (isExternalStorageWritable()){
            View layoutParent = findViewById(R.id.layoutParent);

            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            // Create the custom folder if it doesn't exist
            File customFolder = new File(path, DIR_NAME);
            // If mkdirs fails, the method returns after logging, so no file is written and no
            // dialog appears.
            if (!customFolder.exists()) {
                if (customFolder.mkdirs()) {
                    Print.d(ctx, "Custom folder created");
                } else {
                    Print.e(ctx, "Failed to create custom folder");
                    return;
                }
            }

            // The same transaction id gives the same path, so saving twice overwrites the earlier
            // file.
            File pdfFile = new File(customFolder, invoiceId + ".pdf");

            // Builds one page, numbered 1, sized in pixels to layoutParent. White is drawn first
            // so the page has a white background under the drawn view.
            try {
                // Create a new PdfDocument
                PdfDocument pdfDocument = new PdfDocument();

                // Create a PageInfo
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(layoutParent.getWidth(), layoutParent.getHeight(), 1).create();

                // Start a new page and get the Canvas
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                Canvas canvas = page.getCanvas();

                // Set the white background
                canvas.drawColor(android.graphics.Color.WHITE);

                // Draw the layout onto the canvas
                layoutParent.draw(canvas);

                // Finish the page
                pdfDocument.finishPage(page);

                // Write the PDF content to the file
                pdfDocument.writeTo(new FileOutputStream(pdfFile));

                // Close the document
                pdfDocument.close();

                // Reached only after writeTo and close both return without an IOException.
                showDownloadSuccessDialog();
            } catch (IOException e) {
                e.printStackTrace();
                Alerts.toast(ctx, "Error while downloading invoice");
            }
        } else Alerts.toast(ctx,"Permission required");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_RW_EXTERNAL_STORAGE) {
            // Only the first grant result is checked; for the two media permissions that is
            // READ_MEDIA_IMAGES.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                createPdfFromLayout();
            }
            else {
                Print.e(ctx,"Write External Storage permission denied.");
                Alerts.toast(ctx,"Permission denied");
            }
        } else if (requestCode == RC_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Print.d(ctx, "Permission granted", "onRequestPermissionsResult");
            } else {
                Print.e(ctx, "Permission denied", "onRequestPermissionsResult");
                Alerts.toast(ctx,"Permission denied");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (diaSuccess != null && diaSuccess.isShowing()) diaSuccess.dismiss();
        ActivityUtils.close(ctx);
    }

    private void showDownloadSuccessDialog(){
        diaSuccess = Alerts.setDialog(ctx, R.layout.dia_invoice_downloaded, false);
        diaSuccess.show();

        TextView txtDownloadLocation = diaSuccess.findViewById(R.id.txtDownloadLocation);
        // Names the same folder and file that createPdfFromLayout wrote to.
        String downloadLocation = "Download location: <b>Phone Memory (Internal Storage) > Documents > "+DIR_NAME+" > "+invoiceId + ".pdf <b>";
        txtDownloadLocation.setText(Html.fromHtml(downloadLocation));

        // Closing the dialog also closes the activity.
        diaSuccess.findViewById(R.id.btnClose).setOnClickListener((view) -> {
            diaSuccess.dismiss();
            ActivityUtils.close(ctx);
        });
    }
}
