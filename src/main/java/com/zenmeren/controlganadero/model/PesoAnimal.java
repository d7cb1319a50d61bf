/*
 * Computes the weight change between this weighing and one earlier weighing of the same animal,
 * which it finds with a query on the current PesoAnimalTable.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;

public class PesoAnimal extends BasePesoAnimal {

    public Float getGananciaAnimalTotal(){
        final PesoAnimalTable table = PesoAnimalTable.getCurrent();
        final Criteria criteria = new Criteria(table);
        criteria.addWhereEquals(table.columnAnimalId, getAnimalId());
        // Once this record has an oid, it is excluded so that it cannot be matched as its own
        // predecessor.
        if(getOid() != null) {
            criteria.addWhereNotEquals(table.columnOid, getOid());
        }
        criteria.addWhereLessThan(table.columnFecha, getFecha());
        criteria.addOrderBy(table.columnFecha, true);
        final PesoAnimal anterior = table.findOneWithCriteria(criteria);
        if(anterior == null){
            return null;
        }
        final Float peso = getPeso();
        final Float anteriorPeso = anterior.getPeso();
        // With 320 now and 300 before, the result is 20. It is null when no weighing dated
        // strictly earlier exists.
        return peso - anteriorPeso;

    }
}
