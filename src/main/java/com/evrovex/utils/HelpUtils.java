/*
 * Loads the saved Setting through Prefs and, when it holds a valid first number, fills and shows
 * the help dialog. Rows two and three are shown or hidden by their own validity, though setNum
 * still fills them either way.
 */
package com.evrovex.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.evrovex.model.Setting;

import in.staria.R;

/**
 * The help dialog: up to three support numbers from Setting (num1..num3), each with a call button
 * that opens the dialer.
 */
public class HelpUtils {

    public static void showHelpOptions(Context ctx) {
        Setting setting = new Prefs(ctx).getSetting();
        if (setting == null || !Vars.isValid(setting.getNum1())) {
            Alerts.toast(ctx, "Sorry, not available at this moment.");
            return;
        }
        Dialog d = Alerts.setDialog(ctx, R.layout.dialog_help, true);
        setNum(ctx, d, R.id.textNum1, R.id.btnCallNum1, setting.getNum1());
        // A false flag makes the row GONE, so an invalid second number leaves no empty gap in the
        // dialog.
        Visibility.show(d.findViewById(R.id.layoutNum2), Vars.isValid(setting.getNum2()));
        setNum(ctx, d, R.id.textNum2, R.id.btnCallNum2, setting.getNum2());
        Visibility.show(d.findViewById(R.id.layoutNum3), Vars.isValid(setting.getNum3()));
        setNum(ctx, d, R.id.textNum3, R.id.btnCallNum3, setting.getNum3());
        d.show();
    }

    private static void setNum(Context ctx, Dialog d, int textId, int btnId, String num) {
        ((TextView) d.findViewById(textId)).setText(num);
        // Each listener captures its own row's num, so the three buttons dial different numbers
        // although one method builds them.
        d.findViewById(btnId).setOnClickListener(v -> {
            d.dismiss();
            ActivityUtils.openDialer(ctx, num);
        });
    }
}
