package com.prirador.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.prirador.utils.Utility
import java.lang.ref.WeakReference

/**
 * The purpose of this class is basically to hold the internal class implementation of whatsapp otp
 * reader impl. Whenever user initializes zerotap using this impl we save a weakreference to this impl
 * so we can obtain the same instance across activities.
 */
internal class PriradorZeroTapReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Utility.debugLog("received zerotap broadcast from whatsapp")

        //fetch the otpReader instance
        val otpReader = otpReaderImpl.get() ?: run {
            Utility.debugLog("weak callback reference expired")
            return
        }

        //now we are going to process the otp code received from whatsapp
        otpReader.incomingIntentHandler.processOtpCode(
            intent,
            otpReader::onOtpReceived,
            otpReader::onOtpError
        )
    }

    companion object {
        /**
         * This is empty until initZeroTap sets it. Only one reader is held, so the latest
         * initialisation wins.
         */
        internal var otpReaderImpl: WeakReference<WhatsappOtpReaderImpl> = WeakReference(null)
    }
}
