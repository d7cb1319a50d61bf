/*
 * Creates and looks up an animal's persisted lactation records through the LactanciaAnimal table,
 * using one shared instance. Creation always saves the record before returning it, and
 * getLactanciaToDateOrCreateNew falls back to creation when the table query finds no lactation for
 * the given date.
 */
package com.zenmeren.controlganadero.model.managers;

import com.zenmeren.controlganadero.model.AbortoAnimal;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.LactanciaAnimal;
import com.zenmeren.controlganadero.model.LactanciaAnimalTable;
import com.zenmeren.controlganadero.model.PartoAnimal;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LactanciaAnimalManager {


    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static LactanciaAnimalManager ourInstance = new LactanciaAnimalManager();

    public static LactanciaAnimalManager getInstance() {
        return ourInstance;
    }

    private LactanciaAnimalManager() {
    }

    public LactanciaAnimal createLactancia(Animal animal, Date date, PartoAnimal partoAnimal) {
        LactanciaAnimal lactanciaAnimal = new LactanciaAnimal();

        // A null date stamps the record with the current time.
        lactanciaAnimal.setFecha(date == null ? new Date() : date);
        lactanciaAnimal.setAnimal(animal);
        lactanciaAnimal.setPartoAnimal(partoAnimal);

        lactanciaAnimal.save();

        return lactanciaAnimal;
    }

    /**
     * Uses the aborto's animal and date, with no parto linked.
     */
    public LactanciaAnimal createLactancia(AbortoAnimal abortoAnimal){
        return createLactancia(abortoAnimal.getAnimal(), abortoAnimal.getFecha(), null);
    }

    public LactanciaAnimal getLactanciaToDateOrCreateNew(Animal animal, Date fecha){
       // Takes the first record the table query returns; otherwise a new lactation dated fecha is
       // created and saved.
       List<LactanciaAnimal> lactanciaAnimal = LactanciaAnimalTable.getCurrent().findAnimalLactanciaRecentFirst(animal, fecha);
        if (lactanciaAnimal.size() > 0){
            return lactanciaAnimal.get(0);
        }else{
            return createLactancia(animal, fecha, null);
        }
    }

    public LactanciaAnimal getLastLactation(Animal animal) {

        // Filters by the animal's oid and orders by date with the flag false, as getLactations
        // does, then returns the one row findOneWithCriteria yields.
        Criteria lactancias = new Criteria(LactanciaAnimalTable.getCurrent());
        lactancias.addWhereEquals(LactanciaAnimalTable.getCurrent().columnAnimalId, animal.getOid());
        lactancias.addOrderBy(LactanciaAnimalTable.getCurrent().columnFecha, false);

        return LactanciaAnimalTable.getCurrent().findOneWithCriteria(lactancias);

    }

    public List<LactanciaAnimal> getLactations(Animal animal) {

        Criteria lactancias = new Criteria(LactanciaAnimalTable.getCurrent());
        lactancias.addWhereEquals(LactanciaAnimalTable.getCurrent().columnAnimalId, animal.getOid());
        lactancias.addOrderBy(LactanciaAnimalTable.getCurrent().columnFecha, false);

        return LactanciaAnimalTable.getCurrent().findWithCriteria(lactancias);

    }

    public ArrayList<LactanciaAnimal> getLactanciasOldFirst(Animal animal){
        return LactanciaAnimalTable.getCurrent().findAnimalLactanciasOldFirst(animal);
    }

    public LactanciaAnimal getLactationOfDate(Animal animal, Date date) {

        Criteria lactancias = new Criteria(LactanciaAnimalTable.getCurrent());
        lactancias.addWhereEquals(LactanciaAnimalTable.getCurrent().columnAnimalId, animal.getOid());
        // Matches the date column by equality, not by a range that contains the date.
        lactancias.addWhereEquals(LactanciaAnimalTable.getCurrent().columnFecha, date);
        lactancias.addOrderBy(LactanciaAnimalTable.getCurrent().columnFecha, false);

        return LactanciaAnimalTable.getCurrent().findOneWithCriteria(lactancias);
    }
}
