/*
 * Runs a Retrofit call that returns a ResultResponse and turns the outcome into a DataResult, so
 * subclasses never handle Response objects or exceptions themselves.
 */
package com.zenmeren.controlganadero.datacore.network.services

import android.util.Log
import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.network.data.ResultResponse
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base request to manage response calls as needed
 */
abstract class BaseService {
    suspend fun <T> doRequestResult(
        block: suspend () -> Response<ResultResponse<T>>
    ): DataResult<T> {
        // Built before the call so the exception and non-cancellation error paths return the same
        // failure.
        val defaultFailure = DataResult.Failure(Exception("Response success but happened an internal error"))
        return try {
            val response = block()

            val body = response.body()
            // All three checks must pass. An HTTP 200 whose body carries status 500 or a null
            // result still counts as a failure.
            if (response.isSuccessful && body?.result != null && body.status == 200) {
                try {
                    DataResult.Success(body.result!!)
                } catch (e: Throwable) {
                    defaultFailure
                }
            } else {
                // The failure message is only the HTTP code. A 404 gives "404", and a 200 with a
                // bad body status gives "200".
                DataResult.Failure(Exception(response.raw().code().toString()))
            }
        } catch (e: Throwable) {
            // Rethrowing lets coroutine cancellation propagate instead of being logged and
            // returned as a failure.
            if (e is CancellationException) throw e
            Log.e("SERVICE_ERROR", e.message ?: defaultFailure.exception.message ?: "Service error")
            defaultFailure
        }
    }
}
