/*
 * Gets the user's phone number through the Google Identity phone number hint picker, and can fall
 * back to the older Credentials hint picker. register must run first, because it sets mActivity;
 * result launchers exist only when it runs in onCreate of a ComponentActivity. Without launchers,
 * pickers start through startIntentSenderForResult, and the host must forward its results to
 * onActivityResult here. Every result path reports through the shared hintResultCallback as
 * Tuple(number, null) on success or Tuple(null, exception) on failure.
 */
package com.prirador.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.prirador.dto.Tuple
import com.prirador.main.PhoneHintLauncherType

class PriradorPhoneHintManagerImpl : PriradorPhoneHintManager {
    /**
     * Both launchers stay null unless register ran under the right conditions, and their nullness
     * decides whether a picker is started by launcher or by request code.
     */
    private var phoneNumberHintIntentResultLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        null
    private var fallbackPhoneNumberHintIntentResultLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        null
    /**
     * Only the most recent showPhoneNumberHint callback is kept. A result arriving while this is
     * null is dropped.
     */
    private var hintResultCallback: ((Tuple<String, Exception?>) -> Unit)? = null
    private lateinit var mActivity: Activity
    /**
     * Throws UninitializedPropertyAccessException for a null launcher; callers check for null
     * before calling.
     */
    private fun getPhoneNumberHintLauncher(launcherType: PhoneHintLauncherType) =
        if (launcherType == PhoneHintLauncherType.GoogleIdentity) {
            phoneNumberHintIntentResultLauncher
                ?: throw UninitializedPropertyAccessException("phoneNumberHintIntentResultLauncher")
        } else {
            fallbackPhoneNumberHintIntentResultLauncher
                ?: throw UninitializedPropertyAccessException("fallbackPhoneNumberHintIntentResultLauncher")
        }

    /**
     * mActivity is assigned before the early return so that showPhoneNumberHint works even when no
     * launchers get registered. Limiting registration to onCreate respects the AndroidX rule that
     * registerForActivityResult must run before the activity is started.
     */
    override fun register(activity: Activity, isInOnCreate: Boolean) {
        mActivity = activity
        if (activity !is ComponentActivity || !isInOnCreate) return
        phoneNumberHintIntentResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            // handle the result of hint picker intent
            val phoneResult: Tuple<String, Exception?> = try {
                // Any exception while reading the number from the result intent becomes the error
                // half of the tuple, so the callback always receives something.
                val phoneNumberHint =
                    Identity.getSignInClient(activity)
                        .getPhoneNumberFromIntent(result.data)
                Tuple(phoneNumberHint, null)
            } catch (e: Exception) {
                Tuple(null, e)
            }

            hintResultCallback?.invoke(phoneResult)
        }
        fallbackPhoneNumberHintIntentResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            val extracted =
                Utility.parsePhoneNumberFromCredentialHintResult(result)
            // Parsing of the Credentials picker result is delegated, and its tuple is passed
            // through unchanged.
            hintResultCallback?.invoke(extracted)
        }
    }

    override fun showPhoneNumberHint(
        fallback: Boolean,
        callback: (Tuple<String, Exception?>) -> Unit
    ) {
        // The callback is stored before the asynchronous request so that results arriving later,
        // including through onActivityResult, can find it.
        hintResultCallback = callback
        // This lets callers invoke the method from any thread. Without an executor, the Task
        // listeners below run on the main thread.
        mActivity.runOnUiThread {
            val request = GetPhoneNumberHintIntentRequest.builder().build()
            // On success the picker is launched. On failure, a true fallback switches to the
            // Credentials picker; otherwise the failure goes to the callback.
            Identity.getSignInClient(mActivity)
                .getPhoneNumberHintIntent(request).addOnSuccessListener { result: PendingIntent ->
                    try {
                        if (phoneNumberHintIntentResultLauncher != null) {
                            getPhoneNumberHintLauncher(PhoneHintLauncherType.GoogleIdentity).launch(
                                IntentSenderRequest.Builder(result.intentSender).build()
                            )
                        } else {
                            // Without a registered launcher, the result comes back through
                            // onActivityResult under PRIRADOR_PHONE_HINT_REQUEST.
                            mActivity.startIntentSenderForResult(
                                result.intentSender,
                                PRIRADOR_PHONE_HINT_REQUEST,
                                null,
                                0,
                                0,
                                0
                            )
                        }
                    } catch (e: Exception) {
                        // A launch failure goes to the callback argument directly, which at this
                        // point is the same as hintResultCallback.
                        e.printStackTrace()
                        callback.invoke(Tuple(null, e))
                    }
                }
                .addOnFailureListener { e: Exception ->
                    if (fallback) showFallbackPhoneHint()
                    else callback.invoke(Tuple(null, e))
                }
        }
    }

    /**
     * Only NoClassDefFoundError is caught, covering a runtime without the Credentials API classes.
     * It reaches hintResultCallback as a generic exception.
     */
    private fun showFallbackPhoneHint() {
        try {
            val hintRequest = HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()
            val options = CredentialsOptions
                .Builder()
                .forceEnableSaveDialog()
                .build()
            val credentialsClient = Credentials.getClient(mActivity, options)
            val intent = credentialsClient.getHintPickerIntent(hintRequest)
            // Same choice as the primary picker, but with a separate request code so
            // onActivityResult can tell the results apart.
            if (fallbackPhoneNumberHintIntentResultLauncher != null) {
                getPhoneNumberHintLauncher(PhoneHintLauncherType.GoogleCredential).launch(
                    IntentSenderRequest.Builder(intent.intentSender).build()
                )
            } else {
                mActivity.startIntentSenderForResult(
                    intent.intentSender,
                    FALLBACK_PRIRADOR_PHONE_HINT_REQUEST,
                    null,
                    0,
                    0,
                    0
                )
            }
        } catch (e: NoClassDefFoundError) {
            hintResultCallback?.invoke(
                Tuple (
                    null,
                    Exception("fallback phone hint can not be opened")
                )
            )
        }
    }

    /**
     * Returns true only for this class's two request codes, so the caller knows the result was
     * consumed. Other codes return false untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            PRIRADOR_PHONE_HINT_REQUEST -> {
                // handle result of request code for phone hint
                val phoneResult: Tuple<String, Exception?> = if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val number = data.getStringExtra(
                            "phone_number_hint_result"
                        )
                        if (number != null) {
                            Tuple (number, null)
                        } else {
                            Tuple (
                                null,
                                Exception("No phone number data found in intent")
                            )
                        }
                    } else {
                        Tuple (
                            null,
                            Exception("No phone number data found in intent")
                        )
                    }
                } else {
                    Tuple (
                        null,
                        Exception("User cancelled the hint selection")
                    )
                }
                hintResultCallback?.invoke(phoneResult)
                true
            }
            FALLBACK_PRIRADOR_PHONE_HINT_REQUEST -> {
                // The raw code and intent are wrapped in an ActivityResult so the same parser as
                // the launcher path handles them.
                hintResultCallback?.invoke(
                    Utility.parsePhoneNumberFromCredentialHintResult(
                        ActivityResult(resultCode, data)
                    )
                )
                true
            }
            else -> false
        }
    }

    companion object {
        /**
         * These two distinct codes are what onActivityResult matches to route each picker's
         * result.
         */
        const val PRIRADOR_PHONE_HINT_REQUEST = 9767355
        const val FALLBACK_PRIRADOR_PHONE_HINT_REQUEST = 9767356
    }
}
