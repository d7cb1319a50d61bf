/*
 * Exposes animal-lot repository operations to Java callers as fire-and-forget calls, each running
 * on a fresh IO coroutine scope that is cancelled once its job completes. Results reach callers
 * through WrapperResult callbacks, which run on an IO dispatcher thread rather than the caller's
 * thread. findAndDeleteAnimalInLot chains getAnimalLotByAnimalId into deleteAnimalInLot.
 * createAnimalInLot chains the create into a count refresh.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.datacore.commons.DataResult
import com.zenmeren.controlganadero.datacore.domain.models.AnimalLot
import com.zenmeren.controlganadero.datacore.domain.repository.AnimalLotRepository
import com.zenmeren.controlganadero.datacore.domain.repository.LotRepository
import com.zenmeren.controlganadero.uicore.config.UICoreContainer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object AnimalLotRepositoryWrapper {

    private val animalLotRepository: AnimalLotRepository = UICoreContainer.animalLotRepository
    private val lotRepository: LotRepository = UICoreContainer.lotRepository

    /**
     * farmId and animalId are narrowed with toInt, so values outside the Int range wrap before
     * reaching the repository.
     */
    @JvmStatic
    fun createAnimalInLot(farmId: Long, animalId: Number, lotId: Int) {
        // Each call owns its scope; cancelling it from invokeOnCompletion releases the scope once
        // the single job ends, whatever the outcome.
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope.launch {
            // The lot's animal count is refreshed only after the relation is created. A failure is
            // recorded to Crashlytics.
            when (val result = animalLotRepository.createAnimalInLot(farmId.toInt(), lotId, animalId.toInt())) {
                is DataResult.Success -> lotRepository.updateAnimalsCountByLotId(farmId.toInt(), lotId)
                is DataResult.Failure -> FirebaseCrashlytics.getInstance().recordException(result.exception)
            }
        }.also {
            it.invokeOnCompletion {
                scope.cancel()
            }
        }
    }

    @JvmStatic
    fun findAndDeleteAnimalInLot(animalId: Long) {
        getAnimalLotByAnimalId(animalId, object : WrapperResult<AnimalLot?> {
            override fun onSuccess(result: AnimalLot?) {
                // A null result means no relation was found, and then nothing is deleted.
                result?.let { it ->
                    deleteAnimalInLot(it.lotId, it.id)
                }
            }

            override fun onFailure(e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        })
    }

    @JvmStatic
    fun deleteAnimalInLot(lotId: Int, relationId: Int) {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope.launch {
            // The returned value is not inspected, so a failed delete is not reported anywhere.
            animalLotRepository.deleteAnimalInLot(lotId, relationId)
        }.also { it.invokeOnCompletion { scope.cancel() } }
    }

    @JvmStatic
    fun getAnimalsByLot(farmId: Long, lotId: Int, wrapperResult: WrapperResult<List<AnimalLot>>) {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        scope.launch {
            when (val result = animalLotRepository.getAnimalsByLot(farmId.toInt(), lotId)) {
                is DataResult.Success -> {
                    // Both callbacks are invoked on the IO dispatcher, so a caller that touches UI
                    // must switch threads itself.
                    wrapperResult.onSuccess(result.data)
                }

                is DataResult.Failure -> wrapperResult.onFailure(result.exception)
            }
        }.also {
            it.invokeOnCompletion {
                scope.cancel()
            }
        }
    }

    @JvmStatic
    fun getAnimalLotByAnimalId(animalId: Long, result: WrapperResult<AnimalLot?>) {
        // The empty exception handler keeps an exception thrown in the block from going to the
        // default handler. The failure is delivered through the completion cause instead.
        val scope = CoroutineScope(Dispatchers.IO + Job() + CoroutineExceptionHandler { _, _ -> })
        scope.launch {
            val animalLot = animalLotRepository.getIdByAnimalId(animalId.toInt())
            // If onSuccess itself throws, the job completes with that exception, and onFailure is
            // then called as well.
            result.onSuccess(animalLot)
        }.also {
            it.invokeOnCompletion {
                // The cause is null on normal completion, so onFailure runs only when the block
                // threw or the job was cancelled.
                it?.let {
                    result.onFailure(it)
                }
                scope.cancel()
            }
        }
    }
}
