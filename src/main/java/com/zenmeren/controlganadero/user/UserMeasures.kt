/*
 * Resolves the milk and weight units from the selected farm on first access and shares them
 * through one process-wide instance. Each instance reads the farm only once, so destroy() is
 * needed before the instance getter will read the farm again.
 */
package com.zenmeren.controlganadero.user

import com.zenmeren.controlganadero.legacy.model.Finca
import com.zenmeren.controlganadero.legacy.model.FincaTable
import com.zenmeren.controlganadero.measures.MilkMeasure
import com.zenmeren.controlganadero.measures.WeightMeasure

class UserMeasures {
    private val farmSelected: Finca? by lazy { FincaTable.getSelectedFarm() }

    val milk: MilkMeasure by lazy {
        // Falls back to litres here, and to kilos below, when no farm is selected or its unit id
        // is null.
        MilkMeasure.getById(farmSelected?.medidaLecheId?.toInt() ?: MilkMeasure.Liters.id)
    }
    val weight: WeightMeasure by lazy {
        WeightMeasure.getById(farmSelected?.medidaPesoId?.toInt() ?: WeightMeasure.Kilos.id)
    }


    companion object {
        private var Instance: UserMeasures? = null

        @JvmStatic
        val instance: UserMeasures
            get() {
                if (Instance == null) {
                    Instance = UserMeasures()
                }
                return Instance!!
            }

        @JvmStatic
        fun destroy() {
            Instance = null
        }
    }
}
