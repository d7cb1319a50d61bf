package com.zenmeren.controlganadero.utils

import android.app.Activity
import com.zenmeren.controlganadero.R
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity
import com.zenmeren.controlganadero.legacy.model.AnimalTable
import com.zenmeren.controlganadero.uicore.utils.showMessageDialog
import com.zenmeren.controlganadero.wrapper.Translation

object ActivityUtils {

    /**
     * Busca, en el listado de animales de la base de datos, un animal según su código
     * Si lo encuentra, lo abre.
     * @param activity Actividad desde la que abre el animal
     * @param animalCode Código del animal
     */
    @JvmStatic
    fun searchAndStartAnimalActivity(activity: Activity, animalCode: String) {

        // Busca al animal según su código
        val animal = AnimalTable.searchUniqueCodeReference(animalCode)

        // Si no lo encuentra, muestra mensaje de error
        if (animal == null) {
            // The description is built with String.format, so the translated text needs exactly
            // one placeholder for the code read, such as %s; a missing argument throws at format
            // time.
            activity.showMessageDialog(
                Translation.get(R.string.TR_MESSAGE_ANIMAL_NOT_FOUND_BY_CODE_READ),
                String.format(
                    Translation.get(R.string.TR_MESSAGE_ANIMAL_NOT_FOUND_BY_CODE_READ_DESCRIPTION),
                    animalCode
                ),
                Translation.get(R.string.TR_ACEPTAR)
            )
        }

        // Si lo encuentra, abre la actividad
        else {
            // The details screen is opened by the animal's oid, not by the code read, and is
            // started from the application context rather than the calling activity.
            AnimalDetailsActivity.start(activity.applicationContext, animal.oid)
        }
    }
}
