/*
 * Builds an inventory snapshot for one farm, splitting animals into registered and pending both
 * farm-wide and per lot. getStatistics stamps the farm id and the current time, then calls
 * getLotInfo for each lot of the farm, which reads that lot's animals from the animal-lot DAO.
 */
package com.zenmeren.controlganadero.datacore.domain.repository

import com.zenmeren.controlganadero.datacore.domain.models.Lot
import com.zenmeren.controlganadero.datacore.persistence.dao.AnimalLotDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.LotDAO
import com.zenmeren.controlganadero.datacore.persistence.entity.toDomain

class InventoryRegistryRepository(private val lotDAO: LotDAO, private val animalLotDAO: AnimalLotDAO) {
    fun getStatistics(farmId: Long, registry: ArrayList<Int>, allAnimals: ArrayList<Int>) : InventoryStatisticsDTO {
        val lots = lotDAO.getLotsByFarmId(farmId.toInt())
        val result = InventoryStatisticsDTO().apply {
            this.farmId = farmId.toInt()
            this.date = System.currentTimeMillis()
            this.inventory = InventoryStatisticsDTO.AnimalInventory()
            this.lotsInfo = ArrayList()
            this.inventory!!.animalsRegistered = registry
        }
        lots.forEach {
            val statistics = getLotInfo(it.toDomain(), registry)
            result.lotsInfo!!.add(statistics)
        }
        // Farm-wide pending is allAnimals minus registry: with allAnimals [1,2,3] and registry
        // [2,5], pending is [1,3] and animalCount is 3, while animalsRegistered still lists 5.
        val pending = allAnimals.filterNot { animal -> registry.any { it == animal } }
        result.inventory!!.animalCount = allAnimals.size
        result.inventory!!.animalsPending = pending
        return result
    }

    private fun getLotInfo(lot: Lot, registeredAnimalIds: ArrayList<Int>) : InventoryStatisticsDTO.LotInfo {
        val animals = animalLotDAO.getAnimalsByLot(lot.id)
        // Registered ids keep the order of registeredAnimalIds and pending ids keep the lot's
        // order; with lot animals 4 and 7 and registry [7,9], registered is [7] and pending is
        // [4].
        val registered = registeredAnimalIds.filter { id -> animals.any { it.animalId == id } }
        val pending = animals.filterNot { animalLot -> registeredAnimalIds.any { it == animalLot.animalId } }
        return InventoryStatisticsDTO.LotInfo().apply {
            this.lotName = lot.name
            this.inventory = InventoryStatisticsDTO.AnimalInventory().apply {
                animalCount = animals.count()
                animalsRegistered = registered
                animalsPending = pending.map { it.animalId }
            }
        }
    }
}
