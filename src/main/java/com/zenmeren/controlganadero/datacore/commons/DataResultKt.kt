/*
 * Runs onSuccess or onFailure depending on the result's case, then onComplete in both; the branch
 * callbacks' R results are discarded, and fold returns Unit.
 */
@file:JvmName("DataResultKt")

package com.zenmeren.controlganadero.datacore.commons

suspend fun <R, T> DataResult<T>.fold(
    onSuccess: suspend (T) -> R,
    onFailure: suspend (Exception) -> R,
    onComplete: suspend () -> Unit = {}
) {
    when(this) {
        is DataResult.Success -> {
            onSuccess(data)
            onComplete()
        }
        is DataResult.Failure -> {
            onFailure(exception)
            onComplete()
        }
    }
}
