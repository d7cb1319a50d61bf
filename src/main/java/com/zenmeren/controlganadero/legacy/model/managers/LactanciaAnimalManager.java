/*
 * Creates and looks up stored LactanciaAnimal records for an animal through one shared instance.
 * createLactancia saves each new record immediately. The lookup methods query LactanciaAnimalTable
 * either through its own finder methods or through a Criteria filtered by the animal's id and
 * ordered on the date column. getLactanciaToDateOrCreateNew combines the two, creating a record
 * only when the lookup finds none.
 */
package com.zenmeren.controlganadero.legacy.model.managers;

import com.zenmeren.controlganadero.legacy.model.AbortoAnimal;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.LactanciaAnimal;
import com.zenmeren.controlganadero.legacy.model.LactanciaAnimalTable;
import com.zenmeren.controlganadero.legacy.model.PartoAnimal;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LactanciaAnimalManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static LactanciaAnimalManager ourInstance = new LactanciaAnimalManager();

    public static LactanciaAnimalManager getInstance() {
        return ourInstance;
    }

    private LactanciaAnimalManager() {
    }

    public LactanciaAnimal createLactancia(Animal animal, Date date, PartoAnimal partoAnimal) {
        LactanciaAnimal lactancia = new LactanciaAnimal();
        // A null date stamps the record with the current moment.
        lactancia.setFecha((date == null) ? new Date() : date);
        lactancia.setAnimal(animal);
        lactancia.setPartoAnimal(partoAnimal);
        lactancia.save();
        return lactancia;
    }

    public LactanciaAnimal createLactancia(AbortoAnimal abortoAnimal) {
        // A lactation started from an aborto has no linked parto record, hence the null.
        return createLactancia(abortoAnimal.getAnimal(), abortoAnimal.getFecha(), null);
    }

    public LactanciaAnimal getLactanciaToDateOrCreateNew(Animal animal, Date date) {
        List<LactanciaAnimal> lactancias = LactanciaAnimalTable.getCurrent().findAnimalLactanciaRecentFirst(animal, date);
        if (lactancias.size() > 0) {
            // Devolvemos la lactancia mas reciente anterior a la fecha puesta
            return lactancias.get(0);
        } else {
            // Creamos nueva lactancia en esa fecha
            return createLactancia(animal, date, null);
        }
    }

    public LactanciaAnimal getLastLactation(Animal animal) {
        Criteria criteria = new Criteria(LactanciaAnimalTable.getCurrent());
        criteria.addWhereEquals(LactanciaAnimalTable.getCurrent().columnAnimalId, animal.getOid());
        criteria.addOrderBy(LactanciaAnimalTable.getCurrent().columnFecha, false);
        // findOneWithCriteria yields a single row from the ordered query; getLactations runs the
        // identical query and returns every row.
        return LactanciaAnimalTable.getCurrent().findOneWithCriteria(criteria);
    }

    public List<LactanciaAnimal> getLactations(Animal animal) {
        Criteria criteria = new Criteria(LactanciaAnimalTable.getCurrent());
        criteria.addWhereEquals(LactanciaAnimalTable.getCurrent().columnAnimalId, animal.getOid());
        criteria.addOrderBy(LactanciaAnimalTable.getCurrent().columnFecha, false);
        return LactanciaAnimalTable.getCurrent().findWithCriteria(criteria);
    }

    public ArrayList<LactanciaAnimal> getLactanciasOldFirst(Animal animal) {
        return LactanciaAnimalTable.getCurrent().findAnimalLactanciasOldFirst(animal);
    }

    public LactanciaAnimal getLactationOfDate(Animal animal, Date fecha) {
        Criteria criteria = new Criteria(LactanciaAnimalTable.getCurrent());
        criteria.addWhereEquals(LactanciaAnimalTable.getCurrent().columnAnimalId, animal.getOid());
        // The stored date must equal the argument exactly, so a Date with another time on the same
        // calendar day does not match.
        criteria.addWhereEquals(LactanciaAnimalTable.getCurrent().columnFecha, fecha);
        criteria.addOrderBy(LactanciaAnimalTable.getCurrent().columnFecha, false);
        return LactanciaAnimalTable.getCurrent().findOneWithCriteria(criteria);
    }
}
