package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.datacore.domain.models.AnimalLotPending
import com.zenmeren.controlganadero.uicore.config.UICoreContainer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AnimalLotPendingRepositoryWrapper {

    private val animalLotPendingRepository = UICoreContainer.animalLotPendingRepository

    /**
     * Añade un animal al listado de animales con posible lote pendiente
     * @param animalTemporalId Id temporal del animal
     * @param animalCode Código del animal
     * @param lotId Id del lote en la base de datos
     * @param farmId Id de la granja en la base de datos
     */
    @JvmStatic
    fun addAnimalPending(animalTemporalId: Long, animalCode: String, lotId: Long, farmId: Long) {
        // Each call builds its own scope with a fresh Job, so nothing cancels the insert when the
        // caller goes away, and a failure is not reported back.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            // toInt() keeps only the low 32 bits, so 2147483648 becomes -2147483648.
            animalLotPendingRepository.add(
                AnimalLotPending(animalTemporalId.toInt(), animalCode, lotId.toInt(), farmId.toInt())
            )
        }
    }

    /**
     * Obtiene todos los animales con lote pendiente
     * @param result Resultado con el listado de animales con lote pendiente
     */
    @JvmStatic
    fun getAllPending(
        result: WrapperResult<List<AnimalLotPending>>
    ) {
        CoroutineScope(Dispatchers.IO + Job() + CoroutineExceptionHandler { _, _ -> }).launch {
            result.onSuccess(animalLotPendingRepository.getAll())
        }.invokeOnCompletion {
            it?.let { e -> result.onFailure(e) }
        }
    }

    /**
     * Elimina un animal del listado de animales con lote pendiente
     * @param animalTemporalId Id temporal del animal
     * @param farmId Id de la granja en la base de datos
     */
    @JvmStatic
    fun deleteAnimalPending(animalTemporalId: Long, farmId: Long) {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            animalLotPendingRepository.delete(animalTemporalId.toInt(), farmId.toInt())
        }
    }
}
