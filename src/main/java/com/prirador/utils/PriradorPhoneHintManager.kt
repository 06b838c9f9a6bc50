package com.prirador.utils

import android.app.Activity
import android.content.Intent
import com.prirador.dto.Tuple

/**
 * Picks one of the device's phone numbers through the phone number hint picker.
 */
interface PriradorPhoneHintManager {
    fun register(activity: Activity, isInOnCreate: Boolean)
    fun showPhoneNumberHint(fallback: Boolean, callback: (Tuple<String, Exception?>) -> Unit)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
