package com.prirador.main

import android.content.Context
import android.content.Intent
import com.prirador.utils.OtpResult

/**
 * Reads an OTP that WhatsApp hands back to the app, by one-tap (an activity intent) or zero-tap
 * (a broadcast).
 */
interface WhatsappOtpReader {
    fun isAutoReadIntent(intent: Intent?): Boolean
    fun initOneTap(callback: (OtpResult) -> Unit)
    fun processOneTapIntent(intent: Intent)
    fun initZeroTap(callback: (OtpResult) -> Unit): Boolean
    fun isWhatsAppHandshakeSupported(context: Context): Boolean
}
