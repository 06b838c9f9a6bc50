// Stand-in for WhatsApp's OTP Android SDK (com.whatsapp.otp:whatsapp-otp-android-sdk), which no registry here serves.
package com.whatsapp.otp.android.sdk.enums;

/**
 * Why an incoming intent gave no OTP code.
 */
public enum WhatsAppOtpError {
    /** The intent was not sent by WhatsApp. */
    INVALID_CALLER,
    /** The intent came from WhatsApp but carries no code. */
    NULL_OTP_CODE
}
