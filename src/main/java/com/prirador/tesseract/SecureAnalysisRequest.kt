package com.prirador.tesseract

/**
 * Base of the requests that run a SecureAnalysis.
 */
abstract class SecureAnalysisRequest
