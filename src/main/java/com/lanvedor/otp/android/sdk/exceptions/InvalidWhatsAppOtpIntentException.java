package com.lanvedor.otp.android.sdk.exceptions;

/**
 * Unchecked, so callers need not declare it; the message goes to RuntimeException.
 */
public class InvalidWhatsAppOtpIntentException extends RuntimeException {

    public InvalidWhatsAppOtpIntentException(String errorMessage) {
        super(errorMessage);
    }
}
