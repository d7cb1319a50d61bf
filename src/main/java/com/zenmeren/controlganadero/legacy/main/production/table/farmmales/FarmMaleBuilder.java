/*
 * Builds a time series of the current farm's male herd make-up, newest first, using the same steps
 * as FarmFemaleBuilder. It takes one date per distinct birth day among the selected males, plus
 * now. At each date it looks up every male's reproductive state and counts TERNERO, NOVILLO and
 * TORO. Null or other states are not counted.
 */
package com.zenmeren.controlganadero.legacy.main.production.table.farmmales;

import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivo;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivoTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FarmMaleBuilder {


    public static List<FarmMale> buildFarmMaleData() {
        List<FarmMale> farm = new ArrayList<FarmMale>();
        List<Date> dates = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        // The day-only pattern dedups birth dates, so males born on the same calendar day add just
        // one date, keeping the first one's timestamp.
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
        List<Animal> allAnimalsFromCurrentFarmThatAreMale = AnimalTable.getAllAnimalsFromCurrentFarmThatAreMale(true, false);
        for (Animal animal : allAnimalsFromCurrentFarmThatAreMale) {
            if (!strings.contains(dateFormat.format(animal.getFechaNacimiento()))) {
                strings.add(dateFormat.format(animal.getFechaNacimiento()));
                dates.add(animal.getFechaNacimiento());
            }
        }
        // Now is always added, so the first row shows the present herd even when no males are
        // returned.
        dates.add(new Date());
        Collections.sort(dates);
        // Reversing the ascending sort gives newest-first order, matching the female table.
        Collections.reverse(dates);
        for (Date date : dates) {
            int terneros = 0;
            int novillos = 0;
            int toros = 0;
            for (Animal animal : allAnimalsFromCurrentFarmThatAreMale) {
                // The reproductive state is taken as of the row's date, so one animal can count as
                // a calf in an old row and as a bull in a newer one.
                EstadoReproductivo currentEstadoReproductivo = AnimalManager.getInstance().getCurrentEstadoReproductivo(animal, EstadoReproductivoTable.getCurrent().findAll(), date, false);
                if (currentEstadoReproductivo != null) {
                    if (currentEstadoReproductivo.getOid().equals(EstadoReproductivo.TERNERO)) {
                        terneros++;
                    } else if (currentEstadoReproductivo.getOid().equals(EstadoReproductivo.NOVILLO)) {
                        novillos++;
                    } else if (currentEstadoReproductivo.getOid().equals(EstadoReproductivo.TORO)) {
                        toros++;
                    }

                }
            }

            // One row per date, with zero counts kept.
            farm.add(new FarmMale(date, terneros, novillos, toros));
        }

        return farm;
    }


}
