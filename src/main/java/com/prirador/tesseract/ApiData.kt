/*
 * Wraps an API call's outcome as either a value or an ApiException.
 */
package com.prirador.tesseract

sealed class ApiData<T> {
    data class Success<T>(val data: T) : ApiData<T>()
    data class Error<T>(val throwable: ApiException) : ApiData<T>()
}
