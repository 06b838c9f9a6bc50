// Stand-in for WhatsApp's OTP Android SDK (com.whatsapp.otp:whatsapp-otp-android-sdk), which no registry here serves.
package com.whatsapp.otp.android.sdk.exceptions;

/**
 * Unchecked, so callers need not declare it; the message goes to RuntimeException.
 */
public class InvalidWhatsAppOtpIntentException extends RuntimeException {

    public InvalidWhatsAppOtpIntentException(String errorMessage) {
        super(errorMessage);
    }
}
