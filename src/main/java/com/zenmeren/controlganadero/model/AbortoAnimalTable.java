/*
 * Table access for AbortoAnimal rows. Each new instance registers itself as the shared current
 * table, and the lookups build their criteria from that instance. Rows come back either by primary
 * key or as every row of one animal, newest date first.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.Collection;

public class AbortoAnimalTable extends BaseAbortoAnimalTable {
    private static AbortoAnimalTable CURRENT;

    @SuppressWarnings("unused")
    public static AbortoAnimalTable getCurrent() {
        return AbortoAnimalTable.CURRENT;
    }

    /**
     * A later instance replaces this one as the value getCurrent returns.
     */
    public AbortoAnimalTable() {
        AbortoAnimalTable.CURRENT = this;
    }

    @SuppressWarnings("unused")
    public AbortoAnimal findOneById(long oid) {
        return (AbortoAnimal) findOneByPk(oid);
    }

    public Collection<?> findAllForAnimal(Long animalOid) {
        // Columns come from getCurrent(), not this, so they are those of the latest instance
        // built.
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animalOid);
        criteria.setOrderBy(getCurrent().columnFecha, false);
        Collection<?> entidades = findWithCriteria(criteria);
        return entidades;
    }
}
