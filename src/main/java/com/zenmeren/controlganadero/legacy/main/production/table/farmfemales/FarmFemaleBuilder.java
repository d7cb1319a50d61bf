/*
 * Builds a time series of the current farm's female herd make-up, newest first. It collects one
 * date for each distinct calendar day on which a female was born, plus the present moment. For
 * every such date it asks AnimalManager for each female's reproductive state at that date. It then
 * counts calves, heifers and adult cows into one FarmFemale. The work grows with dates times
 * animals, and each state lookup reloads every EstadoReproductivo through findAll.
 */
package com.zenmeren.controlganadero.legacy.main.production.table.farmfemales;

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

public class FarmFemaleBuilder {


    public static List<FarmFemale> buildFarmFemaleData() {
        List<FarmFemale> farm = new ArrayList<FarmFemale>();
        List<Date> dates = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        // The day-only pattern is a dedup key: two births on the same calendar day at different
        // hours give one key, and only the first animal's exact timestamp is kept.
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
        List<Animal> allAnimalsFromCurrentFarmThatAreFemale = AnimalTable.getAllAnimalsFromCurrentFarmThatAreFemale();
        for (Animal animal : allAnimalsFromCurrentFarmThatAreFemale) {
            if (!strings.contains(dateFormat.format(animal.getFechaNacimiento()))) {
                strings.add(dateFormat.format(animal.getFechaNacimiento()));
                dates.add(animal.getFechaNacimiento());
            }
        }
        // Adding now makes the first row the present herd. With no females on the farm, the result
        // is that single row with all counts at zero.
        dates.add(new Date());
        Collections.sort(dates);
        // Sorting ascending and then reversing puts the newest date first, with now ahead of every
        // birth date.
        Collections.reverse(dates);
        for (Date date : dates) {
            int terneros = 0;
            int novillos = 0;
            int adultas = 0;
            for (Animal animal : allAnimalsFromCurrentFarmThatAreFemale) {
                EstadoReproductivo currentEstadoReproductivo = AnimalManager.getInstance().getCurrentEstadoReproductivo(animal, EstadoReproductivoTable.getCurrent().findAll(), date, false);
                if (currentEstadoReproductivo != null) {
                    // Only the female states 1 (calf), 2 (heifer), 9 and 3 (adult cow) are counted.
                    // A null state or any other oid adds to no column.
                    if (currentEstadoReproductivo.getOid().equals(EstadoReproductivo.TERNERA)) {
                        terneros++;
                    } else if (currentEstadoReproductivo.getOid().equals(EstadoReproductivo.NOVILLA)) {
                        novillos++;
                    } else if (currentEstadoReproductivo.getOid().equals(EstadoReproductivo.VACIA) || currentEstadoReproductivo.getOid().equals(EstadoReproductivo.VACIA_ORRA)) {
                        adultas++;
                    }

                }
            }

            // A row is added for every date, even when all three counts are zero.
            farm.add(new FarmFemale(date, terneros, novillos, adultas));
        }

        return farm;
    }


}
