package com.evrovex.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.evrovex.utils.Alerts;

import in.staria.R;

/**
 * The app's progress dialog: layout layout_progress_dialog with its message in textMsg.
 */
public class ProgressDialog {

    private final Dialog dialog;

    public ProgressDialog(Context ctx) {
        dialog = Alerts.setDialog(ctx, R.layout.layout_progress_dialog);
    }

    public void setMessage(String msg) {
        ((TextView) dialog.findViewById(R.id.textMsg)).setText(msg);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Safe to call when the dialog is not showing.
     */
    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
