/*
 * Runs GET requests on a shared thread pool and hands each result to a callback as an ApiData
 * success or error. Event pushes and SNA requests build a URI, append any non-empty query pairs,
 * and pass it to the single-URI getResponse. That method returns 200/201/202 bodies as text and
 * follows 301/302 itself after reporting the new host. Other statuses and IO failures become
 * ApiException errors. requestSnaAsync parses the body as JSON, and warmupSna fetches several URLs
 * at once and then stores a completion time in shared preferences.
 */
package com.prirador.network

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.prirador.tesseract.ApiData
import com.prirador.tesseract.ApiException
import com.prirador.utils.Utility
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject

internal object PriradorRepository {

    /**
     * A cached pool creates threads on demand and reuses idle ones, so every async call and every
     * warmup URL gets a worker with no fixed cap.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * The response body is dropped, so callers only learn whether the GET succeeded or why it
     * failed.
     */
    private fun pushEvent(map: Map<String, String>): ApiData<Void?> {
        val uri = Uri.parse(PUSH_EVENT_URL)
        return when (val response = getResponse(uri, map)) {
            is ApiData.Success -> {
                ApiData.Success(null)
            }
            is ApiData.Error -> {
                ApiData.Error(response.throwable)
            }
        }
    }

    /**
     * The callback runs on the pool thread, not on the caller's thread.
     */
    fun pushEventAsync(map: Map<String, String>, apiCallback: (ApiData<Void?>) -> Unit) {
        executor.execute {
            val response = pushEvent(map)
            apiCallback.invoke(response)
        }
    }

    /**
     * The event map is built on the worker thread, so gathering the event fields also happens off
     * the caller's thread.
     */
    fun pushEventAsync(callback: () -> Map<String, String>, apiCallback: (ApiData<Void?>) -> Unit) {
        executor.execute {
            val eventMap = callback()
            val response = pushEvent(eventMap)
            apiCallback.invoke(response)
        }
    }

    fun requestSnaAsync(url: String, callback: (ApiData<JSONObject>) -> Unit) {
        executor.execute {
            val uri = Uri.parse(url)
            val response = getResponse(uri)

            // A 2xx body that is not valid JSON becomes an error. An error response is rebuilt
            // keeping its status code and response JSON, with a fallback text when the message is
            // null.
            val data = when (response) {
                is ApiData.Success -> {
                    try {
                        ApiData.Success(JSONObject(response.data))
                    } catch (e: JSONException) {
                        ApiData.Error(ApiException(e))
                    }
                }
                is ApiData.Error -> {
                    ApiData.Error(
                        ApiException(
                            response.throwable.message ?: "Something went wrong",
                            response.throwable.statusCode,
                            response.throwable.responseJson
                        )
                    )
                }
            }
            callback.invoke(data)
        }
    }

    fun warmupSna(urls: Array<String>, sharedPref: SharedPreferences) {
        executor.execute {
            val t1 = System.currentTimeMillis()
            // hit all urls in parallel, then wait for every result
            val futures = urls.map { url ->
                executor.submit(Callable {
                    val uri = Uri.parse(url)
                    getResponse(uri)
                })
            }
            val responses = futures.map {
                try {
                    it.get()
                } catch (e: Exception) {
                    ApiData.Error(ApiException(e))
                }
            }
            val edit = sharedPref.edit()
            // This is written only after every future has finished, whether it succeeded or
            // failed.
            edit.putLong("prirador_url_cache_complete_time", System.currentTimeMillis())
            edit.apply()
            if (Utility.debugLogging) {
                val delta = System.currentTimeMillis() - t1
                Utility.debugLog("warmup url diff: $delta")
                responses.forEach { res ->
                    when (res) {
                        is ApiData.Success -> Utility.debugLog(res.data)
                        is ApiData.Error -> Utility.debugLog(res.throwable)
                    }
                }
            }
        }
    }

    /**
     * Entries with an empty key or an empty value are skipped, and optString turns non-string
     * values into text.
     */
    private fun getResponse(uri: Uri, queryData: JSONObject?): ApiData<String> {
        val uriBuilder = uri.buildUpon()
        queryData?.also { jDat ->
            jDat.keys().forEach { key ->
                if (key.isNotEmpty()) {
                    val value = jDat.optString(key)
                    if (value.isNotEmpty()) {
                        uriBuilder.appendQueryParameter(key, value)
                    }
                }
            }
        }
        return getResponse(uriBuilder.build())
    }

    /**
     * Pairs with an empty key or value are left out of the query.
     */
    private fun getResponse(uri: Uri, queryMap: Map<String, String>?): ApiData<String> {
        val uriBuilder = uri.buildUpon()
        queryMap?.forEach { (key, value) ->
            if (key.isNotEmpty()) {
                if (value.isNotEmpty()) {
                    uriBuilder.appendQueryParameter(key, value)
                }
            }
        }
        return getResponse(uriBuilder.build())
    }

    private fun getResponse(uri: Uri): ApiData<String> {
        try {
            // The https branch only changes the cast, and both connection types get the same
            // settings.
            val conn: HttpURLConnection = if (uri.scheme == "https") {
                URL(uri.toString()).openConnection() as HttpsURLConnection
            } else {
                URL(uri.toString()).openConnection() as HttpURLConnection
            }

            conn.requestMethod = "GET"

            conn.doInput = true
            conn.setRequestProperty("Accept", "application/json")
            // Redirects are followed by hand below so each hop can be logged and reported as an
            // event.
            conn.instanceFollowRedirects = false
            conn.readTimeout = 30000
            conn.connectTimeout = 30000
            when (conn.responseCode) {
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_ACCEPTED -> {

                    val inputStream = conn.inputStream
                    val s = readToString(inputStream)
                    return ApiData.Success(s)
                }
                HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_MOVED_TEMP -> {
                    val newUrl = URL(conn.url, conn.getHeaderField("Location")).toString()
                    Utility.debugLog("redirecting: $newUrl")
                    val newUri = Uri.parse(newUrl)

                    val extra = JSONObject()
                    extra.put("host", newUri.host)
                    Utility.pushEvent("sna_redirect", extra)

                    // Each hop recurses with a new connection, and any query parameters are
                    // already part of the target URI.
                    return getResponse(newUri)
                }
                else -> {
                    val errorStream = conn.errorStream
                    // When there is no error stream the body is "", and JSONObject("") throws, so
                    // control falls to the branch that keeps the raw text.
                    val errorStr = errorStream?.let { readToString(it) } ?: ""
                    var e: ApiException
                    val errorMessage: String
                    try {
                        val errorJson = JSONObject(errorStr)
                        errorMessage = errorJson.optString("errorMessage") ?: "Err::No error message"
                        e = ApiException(
                            errorMessage,
                            conn.responseCode,
                            errorJson
                        )

                    } catch (exception: Exception) {
                        e = ApiException(
                            errorStr,
                            conn.responseCode,
                            null
                        )
                    }
                    return ApiData.Error(e)
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here, which includes the 30-second connect and read
            // timeouts.
            return ApiData.Error(ApiException(e))
        }
    }

    private fun readToString(stream: InputStream): String {
        // use closes the reader and its stream even if reading fails.
        return stream.bufferedReader().use { it.readText() }
    }

    fun isCellularDataEnabled(context: Context): Boolean {
        val cellularInfo =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // From API 26, isDataEnabled reflects the user's mobile-data setting. Older versions
        // instead check whether a data connection is currently up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return cellularInfo.isDataEnabled
        }
        return cellularInfo.dataState == TelephonyManager.DATA_CONNECTED
    }
}
