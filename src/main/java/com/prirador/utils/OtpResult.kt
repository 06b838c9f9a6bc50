package com.prirador.utils

/**
 * Outcome of a WhatsApp OTP read: the code on success, else an error message and a status code.
 */
data class OtpResult(val success: Boolean, val otp: String?, val errorMessage: String?) {
    var statusCode: Int? = null
        private set

    fun addStatusCode(statusCode: Int): OtpResult {
        this.statusCode = statusCode
        return this
    }
}
