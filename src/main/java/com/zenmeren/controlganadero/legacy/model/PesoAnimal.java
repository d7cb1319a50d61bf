/*
 * A weight record of an animal that can work out its gain against an earlier weighing of the same
 * animal.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;

public class PesoAnimal extends BasePesoAnimal {

    public PesoAnimal() {
    }

    public Float getGananciaAnimalTotal() {
        PesoAnimalTable t = PesoAnimalTable.getCurrent();
        Criteria c = new Criteria(t);
        c.addWhereEquals(t.columnAnimalId, getAnimalId());
        // An unsaved record has no oid, so the self-exclusion is skipped, and only strictly
        // earlier dates qualify. Example: 480 now minus 400 matched gives 80; no match gives null.
        if (getOid() != null)
            c.addWhereNotEquals(t.columnOid, getOid());
        c.addWhereLessThan(t.columnFecha, getFecha());
        c.addOrderBy(t.columnFecha, true);
        PesoAnimal ultimoPeso = t.findOneWithCriteria(c);
        if (ultimoPeso == null)
            return null;
        return getPeso() - ultimoPeso.getPeso();
    }

}
