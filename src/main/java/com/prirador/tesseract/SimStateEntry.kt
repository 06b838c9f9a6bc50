package com.prirador.tesseract

/**
 * One SIM state change: the state extra of the broadcast and when it was received (ms).
 */
data class SimStateEntry(val state: String, val transactionTime: Long)
