/*
 * Carries an API failure as a message or a cause, plus a status code and optional response JSON.
 * The status code defaults to 0, and toString appends the JSON only when it is present.
 */
package com.prirador.tesseract

import org.json.JSONObject

class ApiException : Throwable {
    val statusCode: Int
    val responseJson: JSONObject?

    constructor(message: String, statusCode: Int = 0, responseJson: JSONObject? = null) : super(message) {
        this.statusCode = statusCode
        this.responseJson = responseJson
    }

    constructor(cause: Throwable, statusCode: Int = 0, responseJson: JSONObject? = null) : super(cause) {
        this.statusCode = statusCode
        this.responseJson = responseJson
    }

    override fun toString(): String {
        return "message: $message\nstatusCode: $statusCode" + (if (responseJson != null) "\n$responseJson" else "")
    }
}
