package com.zenmeren.controlganadero.wrapper

/**
 * Callback pair through which an asynchronous result or its error is delivered.
 */
interface WrapperResult<T> {
    fun onSuccess(data: T)
    fun onFailure(e: Throwable)
}
