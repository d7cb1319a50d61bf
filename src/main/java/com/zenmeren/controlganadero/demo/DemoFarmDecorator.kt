/*
 * Decides whether the session is on the demo farm. If so, it swaps farm names for demo labels; it
 * also builds a demo farm object.
 */
package com.zenmeren.controlganadero.demo

import com.zenmeren.controlganadero.legacy.model.Finca
import com.zenmeren.controlganadero.legacy.model.FincaTable
import com.zenmeren.controlganadero.legacy.model.UserTable
import com.grupoarve.cganadero.R

object DemoFarmDecorator {

    @JvmStatic
    fun isCurrentDemo(): Boolean {
        // Demo needs both the selected farm id to equal FARM_ID and the current user id to equal
        // the demo user id. No selected farm or no user yields false.
        val currentFarm = FincaTable.getSelectedFarm()
        val isFarmDemo = currentFarm?.oid == DemoAttributes.FARM_ID
        return if (isFarmDemo) {
            val user = UserTable.getCurrentUser()
            user?.let {
                it.oid == DemoAttributes.userIdDemo
            } ?: false
        } else false
    }

    @JvmStatic
    fun getDisplayFarmName(name: String?): String {
        return if (isCurrentDemo()) {
            val context = CurrentAccountPersistent.context
            // Falls back to "Demo" when no context is stored; a null name outside the demo shows
            // as dashes.
            context?.resources?.getString(R.string.uiscore_attribute_demo_farm_name) ?: "Demo"
        } else name ?: "--------"
    }

    @JvmStatic
    fun getDisplayFarmAbbreviateName(name: String?): String? {
        // Unlike getDisplayFarmName, this uses a fixed label and passes a null name through.
        return if (isCurrentDemo()) "Demo" else name
    }

    @JvmStatic
    fun getDemoFarm(): Finca {
        val demoFarm = Finca()
        demoFarm.oid = DemoAttributes.FARM_ID
        val context = CurrentAccountPersistent.context
        demoFarm.nombre = context?.getString(R.string.uiscore_attribute_demo_farm_name)
        demoFarm.foto = DemoAttributes.FARM_IMAGE
        demoFarm.userId = UserTable.getCurrentUser().userId
        return demoFarm
    }

}
