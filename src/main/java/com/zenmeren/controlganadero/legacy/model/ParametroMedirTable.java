/*
 * Lists the measurable parameters linked through parametrosMedirParametrosMedirPadreRelationship
 * and, for one parameter, the getParametroMedirHijo side of its links. Both helpers are static and
 * rely on the CURRENT instance set by the constructor.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.LinkedList;
import java.util.List;

public class ParametroMedirTable extends BaseParametroMedirTable {
	
	private static ParametroMedirTable CURRENT;
	
	public static ParametroMedirTable getCurrent() {
		return CURRENT;
	}
	
	public ParametroMedirTable() {
		CURRENT = this;
	}
	
	
	/**
	 * The inner join drops parameters that have no link row, and setDistinct stops a parameter
	 * with several links from appearing more than once.
	 */
	public static List<ParametroMedir> getAvailableParameters() {
		Criteria criteria = new Criteria(ParametroMedirTable.getCurrent());
		criteria.addInnerJoin(ParametroMedirTable.getCurrent().parametrosMedirParametrosMedirPadreRelationship);
		criteria.setDistinct();
		return ParametroMedirTable.getCurrent().findWithCriteria(criteria);
	}


	/**
	 * Keeps the order of the parameter's link collection; a parameter with no links gives an empty
	 * list.
	 */
	public static List<ParametroMedir> getSecondaryParametersFor(ParametroMedir mainParameter) {
		List<ParametroMedir> secondaryParameters = new LinkedList<ParametroMedir>();
		for (ParametroMedirParametroMedir relationshipParameter : mainParameter.getParametrosMedirParametrosMedirPadre()) {
			secondaryParameters.add(relationshipParameter.getParametroMedirHijo());
		}
		return secondaryParameters;
	}

}
