/*
 * Wraps android.util.Log in static helpers. A Context overload takes its tag from the Context's
 * class, and a String overload uses the tag as given. Overloads that take a method name log
 * "method -> message", and those with a boolean flag can also show a toast through Alerts.toast.
 * volleyError sorts a Volley failure into a timeout, a lost connection, a missing response body,
 * or a body parsed as JSON whose "message" becomes the toast.
 */
package com.evrovex.debug;

import android.content.Context;
import android.util.Log;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Vars;

import org.json.JSONException;
import org.json.JSONObject;

public class Print {
	
	@SuppressWarnings("unused")
	private static final boolean 	isPrintErrors = true;
	
	public static void d(Context ctx, String Msg) {
		// getClsNm calls ctx.getClass(), so a null ctx throws NullPointerException before anything
		// is logged.
		Log.d(getClsNm(ctx), Msg);
	}
	
	public static void d(Context ctx, String Msg, boolean isShowToastMsg) {
		Log.d(getClsNm(ctx), Msg);
		if (isShowToastMsg)	Alerts.toast(ctx, Msg);
	}
	
	public static void d(Context ctx, String Msg, String funcToCallMthdNm) {
		Log.d(getClsNm(ctx), funcToCallMthdNm + " -> " + Msg);
	}
	
	public static void d(Context ctx, String Msg, String funcToCallMthdNm, boolean isShowToastMsg) {
		Log.d(getClsNm(ctx), funcToCallMthdNm + " -> " + Msg);
		if (isShowToastMsg)	Alerts.toast(ctx, funcToCallMthdNm + " ->" + Msg);
	}
	
	/**
	 * String-tag overloads use the tag as given, without the "ActName: " prefix, for callers that
	 * have no Context.
	 */
	public static void d(String clsNm, String Msg) {
		Log.d(clsNm, Msg);
	}
	
	public static void d(String clsNm, String Msg, String funcToCallMthdNm) {
		Log.d(clsNm, funcToCallMthdNm + " -> " + Msg);
	}
	
	public static void e(Context ctx, String Msg) {
			Log.e(getClsNm(ctx), Msg);
	}

	public static void e(String clsNm, String Msg) {
		Log.e(clsNm, Msg);
	}
	
	public static void e(Context ctx, String Msg, boolean isShowToastMsg) {
			Log.e(getClsNm(ctx), Msg);
			if (isShowToastMsg)	Alerts.toast(ctx, Msg);
	}
	
	public static void e(Context ctx, String Msg, String funcToCallMthdNm) {
			Log.e(getClsNm(ctx), funcToCallMthdNm + " -> " + Msg);
	}

	public static void e(String clsNm, String Msg, String funcToCallMthdNm) {
		Log.e(clsNm, funcToCallMthdNm + " -> " + Msg);
	}
	
	public static void e(Context ctx, String Msg, String funcToCallMthdNm, boolean isShowToastMsg) {
			Log.e(getClsNm(ctx), funcToCallMthdNm + " -> " + Msg);
			if (isShowToastMsg)	Alerts.toast(ctx, funcToCallMthdNm + " ->" + Msg);
	}

	public static String getClsNm(Context ctx) {
		// A Context whose class is MainActivity produces the tag "ActName: MainActivity";
		// anonymous classes give an empty simple name.
		return "ActName: " + ctx.getClass().getSimpleName();
	}

	public static void volleyError(Context ctx, VolleyError error, String funcToCallMthdNm) {
		// Defaults to showing a toast.
		volleyError(ctx, error, funcToCallMthdNm, true);
	}

	public static void volleyError(Context ctx, VolleyError error, String funcToCallMthdNm, boolean isShowToastMsg) {
		// The subclass checks come first, so a timeout or lost connection gets its own message
		// before the null-response test is reached.
		try {
			// Handle specific VolleyError types separately
			if (error instanceof TimeoutError) {
				Print.e(ctx, "TimeoutError: The request has timed out", funcToCallMthdNm);
				if (isShowToastMsg) {
					Alerts.toast(ctx, "Request timed out. Please try again.");
				}
			} else if (error instanceof NoConnectionError) {
				Print.e(ctx, "NoConnectionError: No internet connection", funcToCallMthdNm);
				if (isShowToastMsg) {
					Alerts.toast(ctx, "No internet connection. Please check your network.");
				}
			} else if (error.networkResponse == null || error.networkResponse.data == null) {
				Print.e(ctx, "Unknown error occurred or no response data", funcToCallMthdNm);
				if (isShowToastMsg) {
					Alerts.toast(ctx, "An unknown error occurred or no response received.");
				}
			} else {
				// Handle the error response
				String strJsonObj = new String(error.networkResponse.data);
				Print.e(ctx, "strJsonObj = " + strJsonObj, funcToCallMthdNm);
				// JSON is parsed only when toasting is on and Vars.isValid accepts the body, so
				// with isShowToastMsg false a non-JSON body is only logged.
				if (isShowToastMsg && Vars.isValid(strJsonObj)) {
					// getString throws JSONException if the body is not a JSON object or has no
					// "message" key; for {"message":"x"} the toast shows x.
					String msg = new JSONObject(strJsonObj).getString("message");
					Alerts.toast(ctx, msg);
				}
			}
		} catch (JSONException e) {
			// The parse error text is logged, and toasted if the flag is set, in place of the
			// server message; only JSONException is caught here.
			Print.e(ctx, e.getMessage(), funcToCallMthdNm);
			if (isShowToastMsg) {
				Alerts.toast(ctx, e.getMessage());
			}
		}
	}

}
