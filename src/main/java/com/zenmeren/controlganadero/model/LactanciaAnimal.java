package com.zenmeren.controlganadero.model;

import com.zenmeren.controlganadero.model.managers.LactanciaAnimalManager;
import com.zenmeren.controlganadero.utils.StaticResources;

import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class LactanciaAnimal extends BaseLactanciaAnimal {

    /**
     * 1-based position among the animal's lactancias, oldest first. Gives 0 when this lactancia is
     * not in that list.
     */
    public int getNumLactancia() {
        List<LactanciaAnimal> lactancias = LactanciaAnimalManager.getInstance().getLactanciasOldFirst(getAnimal());
        int idx = lactancias.indexOf(this);
        return idx + 1;
    }

    /**
     * Whole days since fecha, truncated, so 36 hours ago gives 1. A null fecha gives 0.
     */
    public long getDaysFromCurrent() {
        if (this.getFecha() == null) {
            return 0L;
        }

        long diff = System.currentTimeMillis() - this.getFecha().getTime();
        return TimeUnit.MILLISECONDS.toDays(diff);
    }

    /**
     * Gets the total of milk (mañana + tarde) for all the milkings of this lactancia
     * @return The total liters of milk milked during this lactancia
     */
    public long getTotalLeche() {
        // Rows with status 'D' are skipped, and null liters count as 0. A null result or any query
        // failure yields 0, the same as having no milkings.
        String queryStr = String.format("SELECT SUM(COALESCE(litros_manyana,0)) + SUM(COALESCE(litros_tarde,0)) FROM ordenyo_animal WHERE ordenyo_animal.status != 'D' AND ordenyo_animal.lactancia_animal_id = %d", this.getOid());
        long total = 0L;
        try {
            Long res = ControlGanaderoDatabase.getCurrent().executeScalarAndGetLong(queryStr);
            if (res != null) {
                total = res.longValue();
            }
        } catch (Exception e) {

        }
        return total;
    }

    /**
     * Gets the average production (mañana + tarde) per milking of this lactancia
     * @return Average value of production per milking of this lactancia
     */
    public long getPromedioDiario() {
        // Averages each milking's morning plus afternoon liters, with the same exclusions and 0
        // fallback as getTotalLeche.
        String queryStr = String.format("SELECT AVG(COALESCE(litros_manyana,0) + COALESCE(litros_tarde,0)) FROM ordenyo_animal WHERE ordenyo_animal.status != 'D' AND ordenyo_animal.lactancia_animal_id = %d", this.getOid());
        long total = 0L;
        try {
            Long res = ControlGanaderoDatabase.getCurrent().executeScalarAndGetLong(queryStr);
            if (res != null) {
                total = res.longValue();
            }
        } catch (Exception e) {

        }
        return total;
    }

    /**
     * Gets the maximum value of production (in one milking) of this lactancia
     * @return Max value of production per milking of this lactancia
     */
    public long getMaximaProduccion() {
        // Largest single-row sum, with the same exclusions and 0 fallback as getTotalLeche.
        String queryStr = String.format("SELECT MAX(COALESCE(litros_manyana,0) + COALESCE(litros_tarde,0)) FROM ordenyo_animal WHERE ordenyo_animal.status != 'D' AND ordenyo_animal.lactancia_animal_id = %d", this.getOid());
        long total = 0L;
        try {
            Long res = ControlGanaderoDatabase.getCurrent().executeScalarAndGetLong(queryStr);
            if (res != null) {
                total = res.longValue();
            }
        } catch (Exception e) {

        }
        return total;
    }

    /**
     * Returns the lactancia's ordenyo List with only one ordenyo per day
     * (if more than one exists in a day for his lactancia)
     *
     * @return For each day only returns the ordenyos existing in that day (also modifying the current ordenyo), adding their productions.
     */
    public List<OrdenyoAnimal> getOrdenyosAnimalOnePerDay() {
        // Only adjacent entries are merged, so getOrdenyosAnimal must return them grouped by day.
        // The day's first object is changed in place: 5 and 3 morning liters on one day leave one
        // entry holding 8.
        List<OrdenyoAnimal> list = this.getOrdenyosAnimal();

        Stack<OrdenyoAnimal> oneOrdenyoInDay = new Stack<>();

        String currentDay = null;

        for (OrdenyoAnimal op : list) {
            // Days are compared by their DATE_FORMAT_NORMAL text.
            String day = StaticResources.DATE_FORMAT_NORMAL.format(op.getFecha());
            if (currentDay != null && day.equals(currentDay)) {
                // Add production to the last one which is there
                OrdenyoAnimal current = oneOrdenyoInDay.pop();
                if (op.getKilosManyana() != null) {
                    current.setKilosManyana(current.getKilosManyana() == null ? op.getKilosManyana() : current.getKilosManyana() + op.getKilosManyana());
                }
                if (op.getLitrosManyana() != null) {
                    current.setLitrosManyana(current.getLitrosManyana() == null ? op.getLitrosManyana() : current.getLitrosManyana() + op.getLitrosManyana());
                }
                if (op.getKilosTarde() != null) {
                    current.setKilosTarde(current.getKilosTarde() == null ? op.getKilosTarde() : current.getKilosTarde() + op.getKilosTarde());
                }
                if (op.getLitrosTarde() != null) {
                    current.setLitrosTarde(current.getLitrosTarde() == null ? op.getLitrosTarde() : current.getLitrosTarde() + op.getLitrosTarde());
                }

                oneOrdenyoInDay.push(current); // Push the modified one
            } else {
                // First one of the day
                oneOrdenyoInDay.push(op);
                currentDay = day;
            }
        }

        // Finally sort them, newest first
        Collections.sort(oneOrdenyoInDay, (o1, o2) -> o1.getFecha().compareTo(o2.getFecha()) * -1);

        return oneOrdenyoInDay;

    }
}
