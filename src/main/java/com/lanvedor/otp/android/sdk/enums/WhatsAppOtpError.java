package com.lanvedor.otp.android.sdk.enums;

/**
 * Why an incoming intent gave no OTP code.
 */
public enum WhatsAppOtpError {
    /** The intent was not sent by WhatsApp. */
    INVALID_CALLER,
    /** The intent came from WhatsApp but carries no code. */
    NULL_OTP_CODE
}
