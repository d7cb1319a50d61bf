/*
 * Builds a newest-first census of male animals on the current farm. It gathers each distinct
 * calendar day on which a selected animal was born and adds the current moment. For each of those
 * dates it asks AnimalManager for every animal's reproductive state on that date and tallies
 * TERNERO, NOVILLO and TORO. Animals with no state or any other state are not counted.
 */
package com.zenmeren.controlganadero.main.production.table.farmmales;

import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.EstadoReproductivo;
import com.zenmeren.controlganadero.model.EstadoReproductivoTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FarmMaleBuilder {

  public static List<FarmMale> buildFarmMaleData() {
    List<FarmMale> result = new ArrayList<>();
    List<Date> birthdays = new ArrayList<>();
    List<String> birthdaysFormatted = new ArrayList<>();
    SimpleDateFormat ddMMyyyySDF = new SimpleDateFormat("ddMMyyyy");
    // The same animal list supplies both the candidate dates and the animals counted for each
    // date.
    List<Animal> calves = AnimalTable.getAllAnimalsFromCurrentFarmThatAreMale(true, false);
    for (Animal calf : calves) {
      // Dates are deduplicated by their ddMMyyyy text, so two births on one day keep only the
      // first timestamp seen. For example, births at 08:00 and 17:00 on the same day yield one
      // date, at 08:00.
      if (!birthdaysFormatted.contains(ddMMyyyySDF.format(calf.getFechaNacimiento()))) {
        birthdaysFormatted.add(ddMMyyyySDF.format(calf.getFechaNacimiento()));
        birthdays.add(calf.getFechaNacimiento());
      }
    }
    // The current moment is always added, so the result has at least one row even when no animals
    // match.
    birthdays.add(new Date());
    Collections.sort(birthdays);
    // Sorting ascending and then reversing gives descending order, newest date first.
    Collections.reverse(birthdays);
    for (Date date : birthdays) {
      int terneros = 0;
      int novillos = 0;
      int toros = 0;
      for (Animal animal : calves) {
        EstadoReproductivo currentEstadoReproductivo = AnimalManager.getInstance().getCurrentEstadoReproductivo(
          animal, EstadoReproductivoTable.getCurrent().findAll(), date, false);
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
      result.add(new FarmMale(date, terneros, novillos, toros));
    }
    return result;
  }
}
