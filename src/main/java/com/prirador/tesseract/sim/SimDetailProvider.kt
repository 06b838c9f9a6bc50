/*
 * Builds a JSON summary of the device's SIM cards and its current network transport.
 * getAvailableSimCardDetails is the entry point: with READ_PHONE_STATE granted it lists every
 * active subscription, and otherwise it hands off to getDefaultSimCardDetails, which reads only
 * the TelephonyManager's default SIM. Both paths produce the same shape: currentTransportType from
 * getNetworkType, and isSimInserted as the string "true" or "false". A SIM that is present also
 * adds a carriers array of per-SIM objects, plus isMobileNetworkEnabled on API 26 and later. No
 * state is kept beyond the Context.
 */
package com.prirador.tesseract.sim

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.ActivityCompat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SimDetailProvider(
    val context : Context
) {

    /**
     * The order of checks decides ties: a network that has both WiFi and cellular transports
     * reports "WiFi", and Ethernet wins over cellular. A missing active network or missing
     * capabilities gives "No internet connection", and any other transport gives "Unknown".
     */
    private fun getNetworkType(): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return "No internet connection"
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return "No internet connection"
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> "LoWPAN"
            else -> "Unknown"
        }
    }

    @Throws(JSONException ::class)
    fun getAvailableSimCardDetails(): JSONObject {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val subscriptionManager: SubscriptionManager =
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // The permission is checked before getActiveSubscriptionInfoList, which needs it, so a
        // denied permission still yields a result of the same shape.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // without phone state permission only the default sim details can be read
            return getDefaultSimCardDetails()
        }
        // A null list and an empty list are both treated below as no SIM inserted.
        val subscriptionInfoList: List<SubscriptionInfo>? =
            subscriptionManager.getActiveSubscriptionInfoList()
        val mainObject = JSONObject()
        mainObject.put(
            "currentTransportType",
            getNetworkType()
        )
        if (!subscriptionInfoList.isNullOrEmpty()) {
            mainObject.put("isSimInserted", "true")
            val simDetails = JSONArray()
            for (info in subscriptionInfoList) {
                // Null entries are skipped, so carriers can hold fewer objects than the
                // subscription list.
                if (info != null) {
                    val carrierName = info.carrierName
                    val countryCode = info.countryIso
                    // This is a device-wide flag, so each non-null subscription rewrites the same
                    // value. It is left out entirely when no non-null subscription is present.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mainObject.put(
                            "isMobileNetworkEnabled",
                            telephonyManager.isDataEnabled.toString()
                        )
                    }
                    val obj = JSONObject()
                    obj.put("carrierName", carrierName)
                    obj.put("isoCountryCode", countryCode)
                    // Before API 31, carrier objects carry only the name and country. Null codes
                    // are omitted rather than written.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val mnc = info.mncString
                        if (mnc != null) obj.put("mobileNetworkCode", mnc)
                        val mcc = info.mccString
                        if (mcc != null) obj.put("mobileCountryCode", mcc)
                    }
                    simDetails.put(obj)
                }
            }
            mainObject.put(
                "carriers",
                simDetails
            )
        } else {
            mainObject.put("isSimInserted", "false")
        }
        return mainObject
    }

    @Throws(JSONException ::class)
    private fun getDefaultSimCardDetails(): JSONObject {
        val mainObject = JSONObject()
        mainObject.put(
            "currentTransportType",
            getNetworkType()
        )
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only SIM_STATE_READY counts as inserted. Any other state, such as absent or locked,
        // gives isSimInserted "false" and no carriers key.
        if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            // Nulls become empty strings so that each JSON key is still written and the substring
            // calls below do not throw on null.
            var carrierName = telephonyManager.networkOperatorName
            if (carrierName == null) carrierName = ""
            var countryCode = telephonyManager.simCountryIso
            if (countryCode == null) countryCode = ""
            var networkOperator = telephonyManager.simOperator
            if (networkOperator == null) networkOperator = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mainObject.put(
                    "isMobileNetworkEnabled",
                    telephonyManager.isDataEnabled.toString()
                )
            }
            mainObject.put("isSimInserted", "true")
            val simDetails = JSONArray()
            // With simOperator "12345", mobileCountryCode is "123" and mobileNetworkCode is "45".
            // An operator shorter than three characters, such as "", makes substring throw. The
            // object is then never added, and carriers stays an empty array even though
            // isSimInserted is "true".
            try {
                val obj = JSONObject()
                obj.put("carrierName", carrierName)
                obj.put("isoCountryCode", countryCode)
                // sim operator is the mcc (first 3 digits) followed by the mnc
                obj.put("mobileNetworkCode", networkOperator.substring(3))
                obj.put("mobileCountryCode", networkOperator.substring(0, 3))
                simDetails.put(obj)
            } catch (e: Exception) {
                Log.d("TESSERACT", "Error while getting default sim state", e)
            }
            mainObject.put(
                "carriers",
                simDetails
            )
        } else {
            mainObject.put("isSimInserted", "false")
        }
        return mainObject
    }
}
