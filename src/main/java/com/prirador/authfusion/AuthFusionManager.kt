package com.prirador.authfusion

import android.util.Log
import org.json.JSONObject

abstract class AuthFusionManager {
    /**
     * This is a callback function that will be triggered when an event occurs on the fusion.
     * You can only have one callback at a time as it is intentionally not a collection so that the
     * client doesn't have to unsubscribe from callback, all it has to do is listen to specific events
     * and act accordingly.
     *
     * The callback function is intentionally ordered in eventName first and jsonObject later
     */
    var onEventReceivedCallback: ((eventName: String, jsonObject: JSONObject) -> Unit)? = null

    var isDebugLogging: Boolean = false

    fun pushEvent(eventName: String, eventParams: JSONObject = JSONObject()) {
        // Does nothing when no callback is set, so events pushed before a listener is attached are
        // dropped, not queued.
        onEventReceivedCallback?.invoke(eventName, eventParams)
    }

    /**
     * logger function that logs only when debug is enabled
     */
    fun log(callback: () -> String) {
        // The message is built only when debug logging is on, so callers pay nothing for string
        // building otherwise.
        if (isDebugLogging) Log.d("PriradorFusion", callback())
    }

    /**
     * logger function that logs exception only when debug is enabled
     */
    fun logException(callback: () -> Pair<String?, Throwable?>) {
        if (isDebugLogging) {
            val (message, throwable) = callback()
            // A null message falls back to a fixed default text.
            if (throwable != null) Log.d("PriradorFusion", message ?: "Auth Fusion Debug Log", throwable)
            else Log.d("PriradorFusion", message ?: "Auth Fusion Debug Log")
        }
    }
}
