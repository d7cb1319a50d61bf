/*
 * Wraps an outcome as either non-null Success data or a Failure exception.
 */
package com.zenmeren.controlganadero.datacore.commons

sealed class DataResult<out T> {
    data class Success<T : Any>(val data: T): DataResult<T>()
    data class Failure(val exception: Exception): DataResult<Nothing>()
}
