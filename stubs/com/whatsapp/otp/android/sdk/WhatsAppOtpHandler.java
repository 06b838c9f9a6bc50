// Stand-in for WhatsApp's OTP Android SDK (com.whatsapp.otp:whatsapp-otp-android-sdk), which no registry here serves.
package com.whatsapp.otp.android.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Sends WhatsApp's OTP handshake, so that WhatsApp hands the next authentication code sent to this
 * user back to this app (one-tap or zero-tap autofill).
 */
public class WhatsAppOtpHandler {

    /** WhatsApp and WhatsApp Business. */
    static final String[] WHATSAPP_PACKAGES = {"com.whatsapp", "com.whatsapp.w4b"};
    /** Extra holding a PendingIntent whose creator package tells who sent the intent. */
    static final String EXTRA_CALLER_INFO = "_ci_";
    private static final String ACTION_OTP_REQUESTED = "com.whatsapp.otp.OTP_REQUESTED";

    /**
     * Broadcasts OTP_REQUESTED to each WhatsApp package, carrying this app's PendingIntent so that
     * WhatsApp knows the asking app.
     */
    public void sendOtpIntentToWhatsApp(Context context) {
        Context appCtx = context.getApplicationContext();
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent callerInfo = PendingIntent.getActivity(appCtx, 0, new Intent(), flags);
        for (String pkg : WHATSAPP_PACKAGES)
            appCtx.sendBroadcast(otpRequest(pkg).putExtra(EXTRA_CALLER_INFO, callerInfo));
    }

    /**
     * True when an installed WhatsApp package has a receiver for the handshake.
     */
    public boolean isWhatsAppOtpHandshakeSupported(Context context) {
        for (String pkg : WHATSAPP_PACKAGES)
            if (!context.getPackageManager().queryBroadcastReceivers(otpRequest(pkg), 0).isEmpty())
                return true;
        return false;
    }

    private static Intent otpRequest(String pkg) {
        return new Intent(ACTION_OTP_REQUESTED).setPackage(pkg);
    }
}
