/*
 * Connects an Activity to the WhatsApp OTP SDK for one-tap and zero-tap code delivery, reporting
 * each outcome as an OtpResult through one stored callback. initOneTap or initZeroTap stores the
 * callback and sends the handshake intent. Codes then return either through processOneTapIntent,
 * with an intent the host passes in, or through PriradorZeroTapReceiver, which finds this instance
 * via the weak reference set in initZeroTap. Both paths end in onOtpReceived or onOtpError, which
 * push an event and invoke the callback.
 */
package com.prirador.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.prirador.utils.OtpResult
import com.prirador.utils.Utility
import com.whatsapp.otp.android.sdk.WhatsAppOtpHandler
import com.whatsapp.otp.android.sdk.WhatsAppOtpIncomingIntentHandler
import com.whatsapp.otp.android.sdk.enums.WhatsAppOtpError
import java.lang.ref.WeakReference
import org.json.JSONObject

class WhatsappOtpReaderImpl(private val activity: Activity) : WhatsappOtpReader {
    private val whatsAppOtpHandler = WhatsAppOtpHandler()
    /**
     * Null until the first isWhatsAppHandshakeSupported call, which caches the SDK's answer for
     * the life of this instance.
     */
    private var isHandshakeSupported: Boolean? = null
    /**
     * Each init call replaces this, so only the latest caller receives results.
     */
    private var callback: ((OtpResult) -> Unit)? = null
    internal val incomingIntentHandler by lazy { WhatsAppOtpIncomingIntentHandler() }

    override fun isAutoReadIntent(intent: Intent?): Boolean {
        intent ?: return false
        return incomingIntentHandler.isIntentFromWhatsApp(intent)
    }

    override fun initOneTap(callback: (OtpResult) -> Unit) {
        debugLog("handshaking with whatsapp for onetap otp read")
        this.callback = callback
        whatsAppOtpHandler.sendOtpIntentToWhatsApp(activity)
    }

    override fun processOneTapIntent(intent: Intent) {
        incomingIntentHandler.processOtpCode(
            intent,
            ::onOtpReceived,
            ::onOtpError
        )
    }

    override fun initZeroTap(callback: (OtpResult) -> Unit): Boolean {
        debugLog("handshaking with whatsapp for zerotap otp read")
        this.callback = callback
        whatsAppOtpHandler.sendOtpIntentToWhatsApp(activity)
        // This registers this instance as the target of PriradorZeroTapReceiver, replacing any
        // earlier reader.
        PriradorZeroTapReceiver.otpReaderImpl = WeakReference(this)
        return true
    }

    override fun isWhatsAppHandshakeSupported(context: Context): Boolean {
        if (isHandshakeSupported == null) isHandshakeSupported = whatsAppOtpHandler.isWhatsAppOtpHandshakeSupported(context)
        return isHandshakeSupported!!
    }

    /**
     * internal so it can be accessed by any broadcast reciever
     */
    internal fun onOtpReceived(otp: String) {
        debugLog("whatsapp otp received: $otp")
        Utility.pushEvent("native_whatsapp_otp_autoread_success")
        // If no init call has stored a callback, the result is dropped after the event is pushed.
        callback?.invoke(OtpResult(true, otp, null))

    }

    /**
     * internal so it can be accessed by any broadcast reciever
     */
    internal fun onOtpError(error: WhatsAppOtpError?, exception: Exception?) {
        // Puts the error name, then a newline, then the exception message; a null error with
        // message "timeout" gives "timeout", and both null give an empty message.
        val msg = buildString {
            error?.let {
                append(it.name)
                append('\n')
            }
            exception?.message?.let { append(it) }
        }

        debugLog("whatsapp otp error: $msg")
        Utility.pushEvent("native_whatsapp_otp_autoread_error", JSONObject().apply { put("errorMessage", msg) })
        callback?.invoke(OtpResult(false, null, msg).addStatusCode(0))
    }

    private fun debugLog(message: String) = Utility.debugLog(message)
}
