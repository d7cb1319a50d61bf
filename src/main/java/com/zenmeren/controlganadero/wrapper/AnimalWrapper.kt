/*
 * Exposes BaseAnimal extension functions as static methods so that Java code can call them without
 * the Kotlin extension syntax. Each method forwards to the extension of the same name.
 * getIntervalCalving is the exception: it turns a null from calculateIntervalCalving into 0. The
 * getters for getLastParto, getLastAborto and getMotherInseminationByEmbryoTransfer keep the
 * nullable return of their extensions.
 */
package com.zenmeren.controlganadero.wrapper

import com.zenmeren.controlganadero.extensions.calculateIntervalCalving
import com.zenmeren.controlganadero.extensions.getDateNextBirth
import com.zenmeren.controlganadero.extensions.getLastAborto
import com.zenmeren.controlganadero.extensions.getLastParto
import com.zenmeren.controlganadero.extensions.getMotherInseminationByEmbryoTransfer
import com.zenmeren.controlganadero.extensions.isLastInseminationIsByEmbryoTransfer
import com.zenmeren.controlganadero.legacy.model.AbortoAnimal
import com.zenmeren.controlganadero.legacy.model.Animal
import com.zenmeren.controlganadero.legacy.model.BaseAnimal
import com.zenmeren.controlganadero.legacy.model.PartoAnimal
import java.util.Date

object AnimalWrapper {

    @JvmStatic
    fun getLastParto(animal: BaseAnimal): PartoAnimal? {
        return animal.getLastParto()
    }

    @JvmStatic
    fun getLastAborto(animal: BaseAnimal): AbortoAnimal? {
        return animal.getLastAborto()
    }

    @JvmStatic
    fun isLastInseminationIsByEmbryoTransfer(animal: BaseAnimal): Boolean {
        return animal.isLastInseminationIsByEmbryoTransfer()
    }

    /**
     * Returns an Animal rather than a BaseAnimal, and returns null whenever the extension does.
     */
    @JvmStatic
    fun getMotherInseminationByEmbryoTransfer(animal: BaseAnimal): Animal? {
        return animal.getMotherInseminationByEmbryoTransfer()
    }

    /**
     * Callers get 0 both when calculateIntervalCalving returns null and when it returns 0, so the
     * two cases cannot be told apart from this result.
     */
    @JvmStatic
    fun getIntervalCalving(animal: BaseAnimal): Int {
        return animal.calculateIntervalCalving() ?: 0
    }

    @JvmStatic
    fun getDateNextBirth(animal: BaseAnimal): Date? {
        // May be null. The value comes straight from the getDateNextBirth extension.
        return animal.getDateNextBirth()
    }
}
