package com.prirador.tesseract

/**
 * SecureAnalysisFpRequest is used to run SecureAnalysis, when fp service is to be used
 * @param apiKey: used by SDK to call the fp endpoint
 * @param endPointUrl: the url of the fp endpoint called to fetch required data for SecureAnalysis
 * @param linkedId: a unique user ID, to uniquely identify the end user's device
 */
data class SecureAnalysisFpRequest(
    val apiKey: String,
    val endPointUrl: String,
    val linkedId: String,
    val region: String? = null
): SecureAnalysisRequest()
