/*
 * User-facing feedback helpers built on Android toasts, Snackbars, AppCompat alert dialogs and
 * custom layout dialogs. The setDialog family builds untitled dialogs with a transparent window
 * background, either wrapping or filling the screen height, optionally non-cancelable. Callers
 * then show them and look up views from the layout. Fixed message and button text comes from
 * private constants at the end of the class. Two methods also close the current activity through
 * ActivityUtils, so their context must be an Activity.
 */
package com.evrovex.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import in.staria.R;

import java.util.Objects;

public class Alerts {

    /**
     * Uses this class's private MSG_ERROR, not the different Const.MSG_ERROR text.
     */
    public static void errorToast(Context ctx) {
        toast(ctx, MSG_ERROR);
    }

    public static void toast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The toast is queued before the activity finishes, so it stays visible after the screen
     * closes; showErrorNClose below does exactly the same.
     */
    public static void showErrorAndClose(Context ctx, String errMsg) {
        toast(ctx, errMsg);
        ActivityUtils.close(ctx);
    }

    public static void showErrorNClose(Context ctx, String errMsg) {
        toast(ctx, errMsg);
        ActivityUtils.close(ctx);
    }

    public static void snackBar(View v, String msg) {
        Snackbar.make(v, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The OK button only dismisses, so the dialog has no callback for the caller.
     */
    public static void dialog(Context ctx, String msg) {
        new AlertDialog.Builder(ctx)
                .setMessage(msg)
                .setPositiveButton(DIALOG_OK, (dialogInterface, i) -> dialogInterface.dismiss())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public static void noInternet(Context ctx) {
        new AlertDialog.Builder(ctx)
                .setTitle(TITLE_NO_INTERNET)
                .setMessage(MSG_NO_INTERNET)
                .setPositiveButton(DIALOG_OK, (dialogInterface, i) -> dialogInterface.dismiss())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public static void connectionFailure(Context ctx) {
        new AlertDialog.Builder(ctx)
                .setTitle(TITLE_CONNECTION_FAILURE)
                .setMessage(MSG_CONNECTION_FAILURE)
                .setPositiveButton(DIALOG_OK, (dialogInterface, i) -> dialogInterface.dismiss())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * The dialog is untitled, full width and as tall as its content. A transparent window
     * background lets the layout's own shapes and corners show. requestWindowFeature has to come
     * before setContentView, because Android rejects feature requests once content is added.
     */
    public static Dialog setDialog(Context ctx, int layout) {
        Dialog d = new Dialog(ctx);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(layout);
        // getWindow can return null, and requireNonNull turns that into an immediate
        // NullPointerException; the unchecked second call relies on this first check.
        Objects.requireNonNull(d.getWindow())
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return d;
    }

    /**
     * Same as the two-argument setDialog, plus control over whether back-press and outside taps
     * dismiss it.
     */
    public static Dialog setDialog(Context ctx, int layout, boolean isCancelable) {
        Dialog d = new Dialog(ctx);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(layout);
        Objects.requireNonNull(d.getWindow())
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCancelable(isCancelable);
        return d;
    }

    /**
     * Fills the screen in both directions, for layouts that need full-screen height.
     */
    public static Dialog setDialogMatchParent(Context ctx, int layout) {
        Dialog d = new Dialog(ctx);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(layout);
        Objects.requireNonNull(d.getWindow())
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return d;
    }

    /**
     * Full-screen variant of setDialog with a cancelable flag.
     */
    public static Dialog setDialogMatchParent(Context ctx, int layout, boolean isCancelable) {
        Dialog d = new Dialog(ctx);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(layout);
        Objects.requireNonNull(d.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCancelable(isCancelable);
        return d;
    }

    /**
     * The dialog is shown before its views are looked up. findViewById on a Dialog resolves
     * against the content set in setDialog, so the layout must contain txtMsg and btnClose.
     */
    public static void showGameAlertDialog(Context ctx, String msg) {
        Dialog d = setDialog(ctx, R.layout.dialog_game_alert);
        d.setCancelable(true);
        d.show();
        TextView txtMsg = d.findViewById(R.id.txtMsg);
        txtMsg.setText(msg);
        d.findViewById(R.id.btnClose).setOnClickListener(v1 -> d.dismiss());
    }

    /**
     * Fixed English text for the toasts and dialogs above; because these are private, callers pass
     * their own text for any other message.
     */
    private static final String TITLE_NO_INTERNET = "No internet";
    private static final String TITLE_CONNECTION_FAILURE = "Connection failure";
    private static final String MSG_NO_INTERNET = "No connection available, please check your internet connection";
    private static final String MSG_CONNECTION_FAILURE = "Connection failure, please check your internet connection and try again";
    private static final String MSG_ERROR = "An error occurred";
    private static final String DIALOG_CANCEL = "CANCEL";
    private static final String DIALOG_OK = "OK";
    private static final String DIALOG_YES = "YES";
    private static final String DIALOG_NO = "NO";
}
