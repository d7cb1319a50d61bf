/*
 * Exposes the lot repository's suspending calls to Java callers as static methods that report
 * through callbacks. Each call builds its own IO-dispatched scope and launches one coroutine that
 * awaits the repository. That coroutine routes a Success to onSuccess and a Failure to onFailure
 * of the supplied WrapperResult, so callbacks run on an IO worker thread rather than the caller's
 * thread. When the coroutine ends, its scope is cancelled. Calls return at once and are not
 * ordered relative to each other.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.domain.models.Lot
import com.zenmeren.controlganadero.datacore.domain.repository.LotRepository
import com.zenmeren.controlganadero.uicore.config.UICoreContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object LotRepositoryWrapper {

    /**
     * Resolved once, when the object is first touched, and shared by every method.
     */
    private val lotRepository: LotRepository =
        UICoreContainer.lotRepository

    @JvmStatic
    fun getLots(farmId: Long, wrapperResult: WrapperResult<List<Lot>>) {
        // A Job() stays active after its child finishes, so the invokeOnCompletion below cancels
        // it explicitly. farmId.toInt() keeps only the low 32 bits, so 4294967297 becomes 1.
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope
            .launch {
                val resultData: DataResult<List<Lot>> = lotRepository.getLots(farmId.toInt())
                when (resultData) {
                    is DataResult.Success -> {
                        wrapperResult.onSuccess(resultData.data)
                    }

                    is DataResult.Failure -> {
                        wrapperResult.onFailure(resultData.exception)
                    }
                }
            }.invokeOnCompletion {
                scope.cancel()
            }
    }

    @JvmStatic
    fun getLotById(farmId: Long, lotId: Int, wrapperResult: WrapperResult<Lot>) {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope
            .launch {
                val resultData: DataResult<Lot> =
                    lotRepository.getLotById(farmId.toInt(), lotId)
                when (resultData) {
                    is DataResult.Success -> {
                        wrapperResult.onSuccess(resultData.data)
                    }

                    is DataResult.Failure -> {
                        wrapperResult.onFailure(resultData.exception)
                    }
                }
            }.invokeOnCompletion {
                scope.cancel()
            }
    }

    @JvmStatic
    fun getLotByAnimalId(farmId: Long, animalId: Long, wrapperResult: WrapperResult<Lot>) {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope
            .launch {
                val resultData: DataResult<Lot> =
                    lotRepository.getLotByAnimalId(farmId.toInt(), animalId.toInt())
                when (resultData) {
                    is DataResult.Success -> {
                        wrapperResult.onSuccess(resultData.data)
                    }

                    is DataResult.Failure -> {
                        wrapperResult.onFailure(resultData.exception)
                    }
                }
            }.invokeOnCompletion {
                scope.cancel()
            }
    }

    /**
     * Fire-and-forget: there is no callback, so the caller cannot tell when the update finishes or
     * whether it failed.
     */
    @JvmStatic
    fun updateAnimalsCountByLotId(farmId: Long, lotId: Int) {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope
            .launch {
                lotRepository.updateAnimalsCountByLotId(farmId.toInt(), lotId)
            }.invokeOnCompletion {
                scope.cancel()
            }
    }
}
