/*
 * Builds an animal's lactation periods from the dates of its partos, its calves' birth dates and
 * its abortos. Dates are deduplicated by calendar day, sorted oldest first and numbered from 0,
 * and each period ends where the next begins, the last one ending now. An animal with none of
 * these dates gets one period starting at its own birth. The recent-first variant re-sorts that
 * list without renumbering it.
 */
package com.zenmeren.controlganadero.model.managers;

import com.zenmeren.controlganadero.model.AbortoAnimal;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.PartoAnimal;
import com.zenmeren.controlganadero.model.helpers.LactanciaHelperObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class AnimalesLactanciaManager{

   /**
    * Day-level key: events on the same calendar day give the same key whatever their time.
    */
   static private SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("ddMMyyyy");

   public static ArrayList<LactanciaHelperObject> getFechasLactanciasAnimalRecentFirst(Animal animal){
        ArrayList<LactanciaHelperObject> res = getFechasLactanciasAnimal(animal);
        Collections.sort(res, (lhs, rhs) -> {

            // Returns -1 when rhs starts before lhs, so later starts come first; numbers and end
            // dates keep the values set in getFechasLactanciasAnimal.
            if ((getDateInterval(lhs.getDate(), rhs.getDate())) < 0) {
                return -1;
            } else if ((getDateInterval(lhs.getDate(), rhs.getDate())) > 0) {
                return 1;
            } else {
                return 0;
            }
        });
        return res;
    }

    public static ArrayList<LactanciaHelperObject> getFechasLactanciasAnimal(Animal animal){

        ArrayList<LactanciaHelperObject> resWithDuplicates = new ArrayList<LactanciaHelperObject>();
        ArrayList<String> removeDuplicates = new ArrayList<String>();

        // Sources are scanned partos, then calves, then abortos, and the first event seen for a
        // day keeps its exact Date; a calf born on a recorded parto's day adds nothing.
        ArrayList<PartoAnimal> nacimientos = animal.getPartosAnimalesAnimal();
        for (PartoAnimal parto : nacimientos){
            String key = sSimpleDateFormat.format(parto.getFecha());
            if (!removeDuplicates.contains(key)){
                removeDuplicates.add(key);
                resWithDuplicates.add(new LactanciaHelperObject(animal, parto.getFecha()));
            }
        }

        ArrayList<Animal> crias = AnimalTable.getCurrent().findLastHijosMadreAnimal(animal.getOid());
        for (Animal baby : crias){
            String key = sSimpleDateFormat.format(baby.getFechaNacimiento());
            if (!removeDuplicates.contains(key)){
                removeDuplicates.add(key);
                resWithDuplicates.add(new LactanciaHelperObject(animal, baby.getFechaNacimiento()));
            }
        }

        for (AbortoAnimal aborto : animal.getAbortosAnimal()){
            String key = sSimpleDateFormat.format(aborto.getFecha());
            if (!removeDuplicates.contains(key)){
                removeDuplicates.add(key);
                resWithDuplicates.add(new LactanciaHelperObject(animal, aborto.getFecha()));
            }
        }


        Collections.sort(resWithDuplicates, (lhs, rhs) -> {

            // Returns 1 when lhs starts after rhs, leaving the list oldest first.
            if ((getDateInterval(lhs.getDate(), rhs.getDate())) < 0) {
                return 1;
            } else if ((getDateInterval(lhs.getDate(), rhs.getDate())) > 0){
                return -1;
            }else {
                return 0;
            }
        });

        // Starts A < B < C get numbers 0, 1, 2; A ends at B, B at C, and C at the current time.
        int i = 0;
        LactanciaHelperObject prev = null;
        for (LactanciaHelperObject l : resWithDuplicates){
            l.setNumLactancia(i);

            if (prev != null){
                prev.setEndDate(l.getDate());
            }
            prev = l;
            i++;
        }
        if (prev != null){
            prev.setEndDate(new Date());
        }

        // The fallback is numbered 1 and spans the animal's birth date to now.
        if (resWithDuplicates.isEmpty()){
            LactanciaHelperObject otherNew = new LactanciaHelperObject(animal, animal.getFechaNacimiento());
            otherNew.setEndDate(new Date());
            otherNew.setNumLactancia(1);
            resWithDuplicates.add(otherNew);
        }

        return resWithDuplicates;
    }

    /**
     * Milliseconds from fecha1 to fecha2, positive when fecha2 is later.
     */
    public static long getDateInterval(Date fecha1, Date fecha2){ return fecha2.getTime() - fecha1.getTime();}
}
