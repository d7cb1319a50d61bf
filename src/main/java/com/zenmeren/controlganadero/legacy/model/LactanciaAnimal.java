/*
 * Adds derived figures to a lactation record. Its number comes from its position among the
 * animal's lactations as ordered by LactanciaAnimalManager, and its age in days from fecha. Milk
 * totals, averages and maxima come from SQL over ordenyo_animal rows whose lactancia_animal_id is
 * this oid. getOrdenyosAnimalOnePerDay merges the loaded milking records into one entry per date.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.controlganadero.legacy.model.managers.LactanciaAnimalManager;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class LactanciaAnimal extends BaseLactanciaAnimal {

    public LactanciaAnimal() {
        super();
    }

    /**
     * indexOf relies on equals; e.g. the second-oldest lactation gives 2, and a record missing
     * from the list gives -1 + 1 = 0.
     */
    public int getNumLactancia() {
        return LactanciaAnimalManager.getInstance().getLactanciasOldFirst(getAnimal()).indexOf(this) + 1;
    }

    /**
     * Whole days from fecha until now, truncated, so 36 hours back gives 1; a null fecha gives 0.
     */
    public long getDaysFromCurrent() {
        if(this.getFecha() == null) return 0;
        long hoy = System.currentTimeMillis();
        Long milis = hoy - this.getFecha().getTime();
        return TimeUnit.MILLISECONDS.toDays(milis);
    }

    /**
     * Morning and afternoon litres are summed separately and then added, with COALESCE turning
     * missing sessions into 0. Rows with status 'D' or NULL are left out, since NULL != 'D' is not
     * true in SQL. An exception or a null result leaves 0.
     */
    public long getTotalLeche() {
        Long retorno = 0L;
        ControlGanaderoDatabase db = ControlGanaderoDatabase.getCurrent();
        String sql = String.format("SELECT SUM(COALESCE(litros_manyana,0)) + SUM(COALESCE(litros_tarde,0)) FROM ordenyo_animal WHERE ordenyo_animal.status != 'D' AND ordenyo_animal.lactancia_animal_id = %d",this.getOid());
        try {
            Long totLeche = db.executeScalarAndGetLong(sql);
            if(totLeche!=null) retorno = totLeche;
        }catch (Exception e) {}
        return retorno;
    }

    /**
     * Averages each record's total of both sessions, so a record with one session missing still
     * counts, with that session as 0; an exception or null result gives 0.
     */
    public long getPromedioDiario() {
        Long retorno = 0L;
        ControlGanaderoDatabase db = ControlGanaderoDatabase.getCurrent();
        String sql = String.format("SELECT AVG(COALESCE(litros_manyana,0) + COALESCE(litros_tarde,0)) FROM ordenyo_animal WHERE ordenyo_animal.status != 'D' AND ordenyo_animal.lactancia_animal_id = %d",this.getOid());
        try {
            Long totLeche = db.executeScalarAndGetLong(sql);
            if(totLeche!=null) retorno = totLeche;
        }catch (Exception e) {}
        return retorno;
    }

    /**
     * Largest single-record total of both sessions under the same status filter; 0 when the query
     * throws or returns null.
     */
    public long getMaximaProduccion() {
        Long retorno = 0L;
        ControlGanaderoDatabase db = ControlGanaderoDatabase.getCurrent();
        String sql = String.format("SELECT MAX(COALESCE(litros_manyana,0) + COALESCE(litros_tarde,0)) FROM ordenyo_animal WHERE ordenyo_animal.status != 'D' AND ordenyo_animal.lactancia_animal_id = %d",this.getOid());
        try {
            Long totLeche = db.executeScalarAndGetLong(sql);
            if(totLeche!=null) retorno = totLeche;
        }catch (Exception e) {}
        return retorno;
    }

    /**
     * Only consecutive records with the same formatted date are merged, so the result depends on
     * getOrdenyosAnimal returning records grouped by date.
     */
    public List<OrdenyoAnimal> getOrdenyosAnimalOnePerDay() {

        List<OrdenyoAnimal> ordenyoAnimalList = getOrdenyosAnimal();

        Stack<OrdenyoAnimal> pilaVueltas = new Stack<OrdenyoAnimal>();

        String fechaAnterior = null;

        for (OrdenyoAnimal ordenyoAnimal : ordenyoAnimalList) {
            String fecha = StaticResources.DATE_FORMAT_NORMAL.format(ordenyoAnimal.getFecha());
            if( (fechaAnterior != null) && (fecha.equals(fechaAnterior))) {
                //Si el dia anterior es igual al nuevo, acumulamos la actividad.
                OrdenyoAnimal dia = pilaVueltas.pop();

                dia.setKilosManyana(dia.getKilosManyana().intValue() + ordenyoAnimal.getKilosManyana().intValue());
                dia.setLitrosManyana(dia.getLitrosManyana() + ordenyoAnimal.getLitrosManyana());
                dia.setKilosTarde(dia.getKilosTarde().intValue() + ordenyoAnimal.getKilosTarde().intValue());
                dia.setLitrosTarde(dia.getLitrosTarde() + ordenyoAnimal.getLitrosTarde());

                pilaVueltas.push(dia);
            } else {
                //Si han cambiado el dia, añadimos una nueva ordenyo. Esta se verá como un ordenyo diario
                pilaVueltas.push(ordenyoAnimal);
                fechaAnterior = fecha;
            }
        }

        // Sorts newest first by negating compareTo; the Stack is returned as a plain List.
        Collections.sort(pilaVueltas, (ordenyoAnimal, t1) -> ordenyoAnimal.getFecha().compareTo(t1.getFecha()) * -1);

        return pilaVueltas;
    }

}
