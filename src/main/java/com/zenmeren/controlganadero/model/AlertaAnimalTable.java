/*
 * Queries an animal's active alerts and derives flags from them. findAllByAnimalOid is the core:
 * it loads alerts with no end date or an end date still in the future, newest first. As a side
 * effect, it closes and saves any open mastitis alert whose animal's health state is no longer
 * mastitis, and leaves it out of the result. hasAlerts and lastOneIsHealthyAlert build on that
 * list, so calling them can also write to the store, while getAlertasAnimal applies none of this
 * filtering.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.mdf.criteria.Criterion;
import com.zenmeren.mdf.criteria.CriterionOperator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlertaAnimalTable extends BaseAlertaAnimalTable {
    private static AlertaAnimalTable CURRENT;

    public static AlertaAnimalTable getCurrent() {
        return AlertaAnimalTable.CURRENT;
    }

    public AlertaAnimalTable() {
        AlertaAnimalTable.CURRENT = this;
    }

    public ArrayList<AlertaAnimal> findAllByAnimalOid(Long animalOid) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.setOrderBy(getCurrent().columnFecha, false);
        criteria.addWhereEquals(getCurrent().columnAnimalId, animalOid);
        //Solo queremos las activas
        Criterion fechaCriterion = new Criterion();
        // OR group: a null end date means the alert is open-ended, and a later end date means it
        // has not ended yet.
        fechaCriterion.setOperator(CriterionOperator.OR);
        fechaCriterion.addOperandIsNull(getCurrent().columnFechaFin);
        fechaCriterion.addOperandGreatThan(getCurrent().columnFechaFin, new Date());
        criteria.addWhere(fechaCriterion);
        ArrayList<AlertaAnimal> alertaAnimals = findWithCriteria(criteria);

        ArrayList<AlertaAnimal> result = new ArrayList<>();

        // An alert that matches the check below gets today's end date and is saved, so a repeat
        // call no longer returns it. Every other active alert is kept, in the descending date
        // order.
        for (AlertaAnimal alertaAnimal : alertaAnimals) {
            if (alertaAnimal.getTipoAlertaAnimal() != null && alertaAnimal.getTipoAlertaAnimal().getOid().equals(AlertaAnimal.MASTITIS)
                    && alertaAnimal.getFechaFin() == null && alertaAnimal.getAnimal() != null && alertaAnimal.getAnimal().getEstadoSalud() != null &&
                    !alertaAnimal.getAnimal().getEstadoSalud().getOid().equals(EstadoSalud.MASTITIS)) {
                alertaAnimal.setFechaFin(new Date());
                alertaAnimal.save();
            } else {
                result.add(alertaAnimal);
            }

        }

        return result;
    }


    public boolean hasAlerts(Long animalOid) {
        return (findAllByAnimalOid(animalOid).size() > 0);
    }


    public boolean lastOneIsHealthyAlert(Long animalOid) {
        ArrayList<AlertaAnimal> alertaAnimals = AlertaAnimalTable.getCurrent().findAllByAnimalOid(animalOid);

        if (alertaAnimals != null && !alertaAnimals.isEmpty()) {
            // Index 0 is the newest active alert because the query sorts dates descending.
            AlertaAnimal alertaAnimal = alertaAnimals.get(0);

            // A null isAlertaSalud counts as not being a health alert.
            if (alertaAnimal.getTipoAlertaAnimal() != null && alertaAnimal.getTipoAlertaAnimal().getIsAlertaSalud() != null && alertaAnimal.getTipoAlertaAnimal().getIsAlertaSalud()) {
                return true;
            }
        }
        return false;
    }

    public List<AlertaAnimal> getAlertasAnimal(Animal animal) {
        Criteria criteria = new Criteria(getCurrent());
        // Returns ended alerts too, with no ordering set and no mastitis cleanup.
        criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
        return getCurrent().findWithCriteria(criteria);
    }
}
