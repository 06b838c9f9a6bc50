// Stand-in for WhatsApp's OTP Android SDK (com.whatsapp.otp:whatsapp-otp-android-sdk), which no registry here serves.
package com.whatsapp.otp.android.sdk;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcelable;

import com.whatsapp.otp.android.sdk.enums.WhatsAppOtpError;
import com.whatsapp.otp.android.sdk.exceptions.InvalidWhatsAppOtpIntentException;

import java.util.Arrays;

/**
 * Reads the OTP code from the intent WhatsApp sends back after the handshake (activity intent for
 * one-tap, broadcast for zero-tap).
 */
public class WhatsAppOtpIncomingIntentHandler {

    private static final String EXTRA_CODE = "code";

    /**
     * The intent is WhatsApp's when its caller-info PendingIntent was created by a WhatsApp package
     * (the creator package cannot be forged by the sender).
     */
    public boolean isIntentFromWhatsApp(Intent intent) {
        Parcelable callerInfo = intent.getParcelableExtra(WhatsAppOtpHandler.EXTRA_CALLER_INFO);
        return callerInfo instanceof PendingIntent && Arrays.asList(WhatsAppOtpHandler.WHATSAPP_PACKAGES)
                .contains(((PendingIntent) callerInfo).getCreatorPackage());
    }

    /**
     * Hands the code to onOtp, or the reason there is none to onError.
     */
    public void processOtpCode(Intent intent, OnOtpListener onOtp, OnErrorListener onError) {
        if (!isIntentFromWhatsApp(intent)) {
            onError.onError(WhatsAppOtpError.INVALID_CALLER,
                    new InvalidWhatsAppOtpIntentException("Intent was not sent by WhatsApp"));
            return;
        }
        String code = intent.getStringExtra(EXTRA_CODE);
        if (code == null || code.isEmpty())
            onError.onError(WhatsAppOtpError.NULL_OTP_CODE,
                    new InvalidWhatsAppOtpIntentException("Intent has no OTP code"));
        else
            onOtp.onOtp(code);
    }

    public interface OnOtpListener {
        void onOtp(String code);
    }

    public interface OnErrorListener {
        void onError(WhatsAppOtpError error, Exception exception);
    }
}
