package com.prirador.utils

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.credentials.Credential
import com.prirador.dto.Tuple
import com.prirador.network.PriradorRepository
import com.prirador.tesseract.ApiData
import org.json.JSONObject

/**
 * SDK-wide helpers: debug logging, event reporting and reading the Credentials hint picker result.
 */
object Utility {
    /** Logs go to Logcat only while this is on. */
    var debugLogging = false

    fun debugLog(message: Any?) {
        if (debugLogging) Log.d("Prirador", message.toString())
    }

    /**
     * Sends the event to the push-event server through PriradorRepository: its name under
     * "eventName", and each param as a field of its own.
     */
    fun pushEvent(name: String, params: JSONObject = JSONObject()) {
        val map = mutableMapOf("eventName" to name)
        params.keys().forEach { map[it] = params.optString(it) }
        PriradorRepository.pushEventAsync(map) { if (it is ApiData.Error) debugLog(it.throwable) }
    }

    /**
     * The number is the id of the Credential the picker returns; a cancel or a result without one
     * gives the error instead.
     */
    @Suppress("DEPRECATION")
    fun parsePhoneNumberFromCredentialHintResult(result: ActivityResult): Tuple<String, Exception?> {
        if (result.resultCode != Activity.RESULT_OK)
            return Tuple(null, Exception("User cancelled the hint selection"))
        val credential = result.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            ?: return Tuple(null, Exception("No phone number data found in intent"))
        return Tuple(credential.id, null)
    }
}
