/*
 * Pushes locally pending lot data for the configured farm and refreshes lot state. syncBatch runs
 * four steps in a fixed order: resolving pending animal-lot assignments through wrapper callbacks,
 * recounting animals per lot, synchronizing animal-lot data, and syncing pending inventory. The
 * recount and synchronize steps launch coroutines on new IO scopes and return at once. So
 * syncBatch does not wait for them, and their work may overlap with each other and with the
 * inventory step. Both of those steps read the farm id from UICoreConfigProvider and launch
 * nothing when it is null.
 */
package com.zenmeren.controlganadero.sync

import com.zenmeren.controlganadero.datacore.commons.fold
import com.zenmeren.controlganadero.datacore.domain.models.AnimalLotPending
import com.zenmeren.controlganadero.datacore.domain.repository.AnimalLotRepository
import com.zenmeren.controlganadero.datacore.domain.repository.LotRepository
import com.zenmeren.controlganadero.legacy.model.AnimalTable
import com.zenmeren.controlganadero.uicore.config.UICoreConfigProvider
import com.zenmeren.controlganadero.uicore.config.UICoreContainer
import com.zenmeren.controlganadero.wrapper.AnimalLotPendingRepositoryWrapper
import com.zenmeren.controlganadero.wrapper.AnimalLotRepositoryWrapper
import com.zenmeren.controlganadero.wrapper.InventoryPendingRepositoryWrapper
import com.zenmeren.controlganadero.wrapper.WrapperResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SynchronizationManagerV2 {

    private val lotRepository: LotRepository = UICoreContainer.lotRepository
    private val animalLotRepository: AnimalLotRepository = UICoreContainer.animalLotRepository

    @JvmStatic
    fun syncBatch() {
        syncAnimalLotPending()
        // This call and the next only start background work, so neither one has finished when
        // syncInventoryPending begins.
        syncAllAnimalsWithLots()
        synchronizeAnimalsLots()
        syncInventoryPending()
    }

    @JvmStatic
    fun syncAnimalLotPending() {
        AnimalLotPendingRepositoryWrapper.getAllPending(object : WrapperResult<List<AnimalLotPending>> {

            override fun onSuccess(data: List<AnimalLotPending>) {
                // An entry is resolved only when its animal code maps to a stored animal with a
                // positive oid. Any other entry stays pending for a later run.
                data.forEach { pending ->
                    val animal = AnimalTable.getByCode(pending.animalCode)
                    animal?.run {
                        if (this.oid > 0) {
                            val farmOid = pending.farmId.toLong()
                            AnimalLotRepositoryWrapper.createAnimalInLot(
                                farmOid,
                                this.oid,
                                pending.lotId
                            )
                            // The pending row is removed by its tempoId within the same farm,
                            // right after the lot assignment is requested.
                            AnimalLotPendingRepositoryWrapper.deleteAnimalPending(
                                pending.tempoId.toLong(),
                                farmOid
                            )
                        }
                    }
                }
            }

            // Entries are not retried here, so they wait for the next call.
            override fun onFailure(e: Throwable) {
                //do nothing
            }
        })
    }

    @JvmStatic
    fun syncInventoryPending() {
        InventoryPendingRepositoryWrapper.syncPending()
    }

    @JvmStatic
    fun syncAllAnimalsWithLots() {
        CoroutineScope(Dispatchers.IO + Job()).run {
            // This return leaves syncAllAnimalsWithLots itself, because run is inline, so nothing
            // is launched without a farm id.
            val farmId = UICoreConfigProvider.farmId?.toInt() ?: return
            launch {
                lotRepository.getLots(farmId).fold(
                    onSuccess = { lots ->
                        lots.forEach { lot ->
                            animalLotRepository.getAnimalsByLot(farmId, lot.id).fold(
                                onSuccess = {
                                    lotRepository.updateAnimalsCountByLotId(farmId, lot.id)
                                },
                                onFailure = {
                                    it.printStackTrace()
                                }
                            )
                        }
                    },
                    onFailure = {
                        it.printStackTrace()
                    }
                )
            }
        }
    }

    @JvmStatic
    fun synchronizeAnimalsLots() {
        // The integer farm id is passed as farmPathId, and a null farm id skips the launch.
        UICoreConfigProvider.farmId?.toInt()?.let { farmPathId ->
            CoroutineScope(Dispatchers.IO + Job()).run {
                launch {
                    animalLotRepository.synchronize(farmPathId)
                }
            }
        }
    }
}
