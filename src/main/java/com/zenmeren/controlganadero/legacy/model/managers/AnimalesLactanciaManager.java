/*
 * Builds an animal's lactation periods from its PartoAnimal dates, the birth dates of offspring
 * found by findLastHijosMadreAnimal, and its AbortoAnimal dates. Events on the same calendar day
 * collapse into one. The periods are then sorted oldest first and numbered from 1, and each ends
 * where the next starts, with the newest ending now. With no events, a single period runs from the
 * animal's birth to now.
 */
package com.zenmeren.controlganadero.legacy.model.managers;

import com.zenmeren.controlganadero.legacy.model.AbortoAnimal;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.PartoAnimal;
import com.zenmeren.controlganadero.legacy.model.helpers.LactanciaHelperObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class AnimalesLactanciaManager {

    private static SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("ddMMyyyy");

    public static ArrayList<LactanciaHelperObject> getFechasLactanciasAnimalRecentFirst(Animal animal) {
        ArrayList<LactanciaHelperObject> lactancias = getFechasLactanciasAnimal(animal);
        // Only reorders the list newest first; the numbers and end dates set by
        // getFechasLactanciasAnimal stay, so the first element carries the highest number.
        Collections.sort(lactancias, (o1, o2) -> {
            if (getDateInterval(o1.getDate(), o2.getDate()) < 0) {
                return -1;
            } else if (getDateInterval(o1.getDate(), o2.getDate()) > 0) {
                return 1;
            } else {
                return 0;
            }
        });

        return lactancias;
    }

    public static ArrayList<LactanciaHelperObject> getFechasLactanciasAnimal(Animal animal) {
        ArrayList<LactanciaHelperObject> lactancias = new ArrayList<>();
        // Keys are ddMMyyyy strings, and the first event on a given day wins, checked in the order
        // partos, offspring, abortos.
        ArrayList<String> usedDatesCache = new ArrayList<>();

        for (PartoAnimal partoAnimal : animal.getPartosAnimalesAnimal()) {
            String date = sSimpleDateFormat.format(partoAnimal.getFecha());
            if (!usedDatesCache.contains(date)) {
                usedDatesCache.add(date);
                lactancias.add(new LactanciaHelperObject(animal, partoAnimal.getFecha()));
            }
        }

        for (Animal hijo : AnimalTable.getCurrent().findLastHijosMadreAnimal(animal.getOid())) {
            String date = sSimpleDateFormat.format(hijo.getFechaNacimiento());
            if (!usedDatesCache.contains(date)) {
                usedDatesCache.add(date);
                lactancias.add(new LactanciaHelperObject(animal, hijo.getFechaNacimiento()));
            }
        }

        for (AbortoAnimal abortoAnimal : animal.getAbortosAnimal()) {
            String date = sSimpleDateFormat.format(abortoAnimal.getFecha());
            if (!usedDatesCache.contains(date)) {
                usedDatesCache.add(date);
                lactancias.add(new LactanciaHelperObject(animal, abortoAnimal.getFecha()));
            }
        }

        // The interval is negative when o1 is later, and returning 1 then puts o1 after o2, so 1
        // March sorts before 5 May.
        Collections.sort(lactancias, (o1, o2) -> {
            if (getDateInterval(o1.getDate(), o2.getDate()) < 0) {
                return 1;
            } else if (getDateInterval(o1.getDate(), o2.getDate()) > 0) {
                return -1;
            } else {
                return 0;
            }
        });

        int numLactancia = 1;
        LactanciaHelperObject lastLactancia = null;
        for (LactanciaHelperObject lactancia : lactancias) {
            // Numbering follows the sort, so 1 is the oldest period, the one LactanciaHelperObject
            // lets take earlier milkings too.
            lactancia.setNumLactancia(numLactancia);
            if (lastLactancia != null) {
                lastLactancia.setEndDate(lactancia.getDate());
            }
            numLactancia++;
            lastLactancia = lactancia;
        }

        if (lastLactancia != null) {
            // The newest period has no successor, so it stays open up to the moment of this call.
            lastLactancia.setEndDate(new Date());
        }

        if (lactancias.isEmpty()) {
            LactanciaHelperObject l = new LactanciaHelperObject(animal, animal.getFechaNacimiento());
            l.setEndDate(new Date());
            l.setNumLactancia(1);
            lactancias.add(l);
        }


        return lactancias;
    }

    /**
     * Milliseconds from oldDate to newDate, positive when newDate is later.
     */
    public static long getDateInterval(Date oldDate, Date newDate) {
        return newDate.getTime() - oldDate.getTime();
    }
}
