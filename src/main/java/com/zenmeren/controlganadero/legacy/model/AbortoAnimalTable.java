/*
 * Table access for AbortoAnimal records; each constructed instance replaces the static CURRENT,
 * which the queries use for their column references.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.Collection;

public class AbortoAnimalTable extends BaseAbortoAnimalTable {

	private static AbortoAnimalTable CURRENT;

	public static AbortoAnimalTable getCurrent() {
		return CURRENT;
	}

	public AbortoAnimalTable() {
		CURRENT = this;
	}

	public AbortoAnimal findOneById(long oid) {
		return (AbortoAnimal) findOneByPk(oid);
	}

	/**
	 * Returns rows whose animal id equals oid, sorted on columnFecha with setOrderBy's flag false.
	 * The criteria are built on getCurrent(), the most recently constructed table.
	 */
	public Collection<?> findAllForAnimal(Long oid) {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnAnimalId, oid);
		criteria.setOrderBy(getCurrent().columnFecha, false);
		return findWithCriteria(criteria);
	}
}
