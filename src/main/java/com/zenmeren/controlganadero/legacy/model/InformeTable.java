/*
 * Registers the latest instance as CURRENT for getCurrent and adds a single-report query.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;

public class InformeTable extends BaseInformeTable {

	private static InformeTable CURRENT;
	
	public static InformeTable getCurrent() {
		return CURRENT;
	}
	
	public InformeTable() {
		super(); 
		CURRENT = this;
	}
	
	/**
	 * Returns the first report when ordered by fecha with the order flag false.
	 */
	public static Informe getLastReport() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addOrderBy(getCurrent().columnFecha, false);
		return getCurrent().findOneWithCriteria(criteria);
	}
}
