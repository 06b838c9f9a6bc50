package com.prirador.dto

/**
 * A pair of results, such as a phone number and the error that stopped reading it.
 */
data class Tuple<A, B>(val first: A?, val second: B)
