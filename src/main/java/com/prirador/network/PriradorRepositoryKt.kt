/*
 * Holds the endpoint that event pushes send their GET requests to.
 */
package com.prirador.network

internal const val PUSH_EVENT_URL = "https://push-events.example"
