package com.evrovex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evrovex.api.Api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley request queue, connectivity checks and readers of the server's response envelope
 * {"code": int, "message": string, "data": array|object, "data2": object}.
 */
public class Network {

    // One queue for the whole app, bound to the application context so no activity is kept.
    private static RequestQueue requestQueue;

    public static synchronized void addRequest(Context ctx, StringRequest request) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        requestQueue.add(request);
    }

    public static boolean isConnected(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isNotConnected(Context ctx) {
        return !isConnected(ctx);
    }

    /**
     * Without a connection, toasts and finishes the page; ctx must then be an Activity.
     */
    public static void closePageIfNoInternet(Context ctx) {
        if (isNotConnected(ctx))
            Alerts.showErrorAndClose(ctx, "No internet connection. Please check your network.");
    }

    public static int responseCode(JSONObject resp) throws JSONException {
        return resp.getInt(Api.KEY_CODE);
    }

    public static String responseMessage(JSONObject resp) throws JSONException {
        return resp.getString(Api.KEY_MSG);
    }

    /**
     * The "data" array as JSON text, for Gson.
     */
    public static String data(JSONObject resp) throws JSONException {
        return resp.getJSONArray(Api.ARRAY_DATA).toString();
    }

    /**
     * "data" when it is an object rather than an array.
     */
    public static JSONObject dataObj(JSONObject resp) throws JSONException {
        return resp.getJSONObject(Api.ARRAY_DATA);
    }

    public static JSONObject dataObject2(JSONObject resp) throws JSONException {
        return resp.getJSONObject(Api.ARRAY_DATA2);
    }

    /**
     * data[0]; throws JSONException when the array is missing or empty.
     */
    public static JSONObject firstObjFromDataArr(JSONObject resp) throws JSONException {
        return resp.getJSONArray(Api.ARRAY_DATA).getJSONObject(0);
    }
}
