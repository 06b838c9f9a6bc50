/*
 * Gates entry to the chat screen. The chat device id stored for the user must equal this device's
 * id, and the user must then accept the terms dialog before ChatAct opens.
 */
package com.evrovex.chat_support.utils;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evrovex.chat_support.acts.ChatAct;
import com.evrovex.chat_support.frags.ChatSupportTermsFrag;
import com.evrovex.chat_support.storage.Memory;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;

public class FragmentsUtils {

    public static void openChatSupport(Context ctx, FragmentManager fragmentManager, View laytParent) {
        // Calls equals on the stored id, so that value must be non-null here. A mismatch shows an
        // error instead of the terms dialog.
        if (Memory.chatDeviceId(ctx).equals(com.evrovex.utils.System.deviceId(ctx))) {
            ChatSupportTermsFrag frag = new ChatSupportTermsFrag();
            frag.show(fragmentManager, "Important Notice!");
            frag.setOnCompletedListener(isTermsAccepted -> {
                // Accepting opens ChatAct. Declining keeps the user on the current screen and
                // shows the reason.
                if (isTermsAccepted) {
                    ActivityUtils.open(ctx, ChatAct.class);
                } else {
                    String errMsg = "Sorry, please accept the terms and conditions to continue.";
                    // A snackbar needs a parent view; when none is given, the same message falls
                    // back to a toast.
                    if (laytParent != null) {
                        Alerts.snackBar(laytParent, errMsg);
                    } else {
                        Alerts.toast(ctx, errMsg);
                    }
                }
            });
        } else {
            String errMsg = "Device mismatch! Please contact support team.";
            if (laytParent != null) {
                Alerts.snackBar(laytParent, errMsg);
            } else {
                Alerts.toast(ctx, errMsg);
            }
        }
    }
}
