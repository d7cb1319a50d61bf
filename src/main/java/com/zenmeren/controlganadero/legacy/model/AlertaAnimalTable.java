/*
 * Query helpers for AlertaAnimal rows, each built through the static CURRENT instance set by the
 * latest constructor. findAllByAnimalOid loads an animal's open alerts sorted on fecha. As a side
 * effect, it closes and saves mastitis alerts whose animal no longer has a mastitis health state.
 * hasAlerts and lastOneIsHealthyAlert both run that query, so they can write too.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.mdf.criteria.Criterion;
import com.zenmeren.mdf.criteria.CriterionOperator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlertaAnimalTable extends BaseAlertaAnimalTable {
    private static AlertaAnimalTable CURRENT;

    public static AlertaAnimalTable getCurrent() {
        return CURRENT;
    }

    public AlertaAnimalTable() {
        CURRENT = this;
    }

    public ArrayList<AlertaAnimal> findAllByAnimalOid(Long animalOid) {

        Criteria criteria = new Criteria(getCurrent());

        criteria.setOrderBy(getCurrent().columnFecha, false);
        criteria.addWhereEquals(getCurrent().columnAnimalId, animalOid);

        // Open means fechaFin is null or later than now, combined with the animal filter. For
        // example, an alert whose fechaFin fell an hour ago is already excluded.
        Criterion c = new Criterion();
        c.setOperator(CriterionOperator.OR);
        c.addOperandIsNull(getCurrent().columnFechaFin);
        c.addOperandGreatThan(getCurrent().columnFechaFin, new Date());
        criteria.addWhere(c);

        ArrayList<AlertaAnimal> alertaAnimals = findWithCriteria(criteria);
        ArrayList<AlertaAnimal> result = new ArrayList<>();

        for (AlertaAnimal alertaAnimal : alertaAnimals) {
            // Closes an alert only if it is of mastitis type with no fechaFin and its animal has a
            // known health state other than EstadoSalud.MASTITIS; a missing type, animal or health
            // state keeps it in the result.
            if ((alertaAnimal.getTipoAlertaAnimal() != null && alertaAnimal.getTipoAlertaAnimal().getOid().equals(AlertaAnimal.MASTITIS)) && alertaAnimal.getFechaFin() == null && alertaAnimal.getAnimal() != null && alertaAnimal.getAnimal().getEstadoSalud() != null && !alertaAnimal.getAnimal().getEstadoSalud().getOid().equals(EstadoSalud.MASTITIS)) {
                // No tiene fecha de fin, el animal es mastitis pero en la ficha aparece como sano. Cerramos la alerta
                alertaAnimal.setFechaFin(new Date());
                // Saved at once and left out of the result; since fechaFin is now set to this
                // moment, later calls no longer load it.
                alertaAnimal.save();
            } else {
                result.add(alertaAnimal);
            }
        }

        return result;
    }

    /**
     * Runs the full query, including any saves it triggers, just to test for at least one open
     * alert.
     */
    public boolean hasAlerts(Long animalOid) {
        return findAllByAnimalOid(animalOid).size() > 0;
    }

    public boolean lastOneIsHealthyAlert(Long animalOid) {
        ArrayList<AlertaAnimal> alertaAnimals = AlertaAnimalTable.getCurrent().findAllByAnimalOid(animalOid);
        if (alertaAnimals != null && !alertaAnimals.isEmpty()) {
            // Index 0 counts as the latest only because of the fecha ordering set in
            // findAllByAnimalOid, and alerts closed by that call never count here.
            AlertaAnimal alertaAnimal = alertaAnimals.get(0); // Get last one
            if (alertaAnimal.getTipoAlertaAnimal() != null && alertaAnimal.getTipoAlertaAnimal().getIsAlertaSalud() != null && alertaAnimal.getTipoAlertaAnimal().getIsAlertaSalud()) {
                // La ultima alerta es de salud
                return true;
            }
        }
        return false;
    }


    /**
     * Unlike findAllByAnimalOid, this returns every alert for the animal, open or closed, with no
     * ordering set and no mastitis closing; animal must not be null.
     */
    public List<AlertaAnimal> getAlertasAnimal(Animal animal) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
        return getCurrent().findWithCriteria(criteria);
    }
}
