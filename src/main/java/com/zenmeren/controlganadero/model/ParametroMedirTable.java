/*
 * Lists the ParametroMedir rows that act as parents in link rows, and the children linked under a
 * given parent.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.LinkedList;
import java.util.List;

public class ParametroMedirTable extends BaseParametroMedirTable {


	private static ParametroMedirTable CURRENT;
	
	public static ParametroMedirTable getCurrent(){
	   return CURRENT;
	}
	
	public ParametroMedirTable(){
	   CURRENT = this;
	}

	/**
	 * The inner join keeps only parameters with at least one parent-side link; setDistinct lists a
	 * parameter with several links once.
	 */
	public static List<ParametroMedir> getAvailableParameters(){
		Criteria criteria = new Criteria(ParametroMedirTable.getCurrent());
		criteria.addInnerJoin(ParametroMedirTable.getCurrent().parametrosMedirParametrosMedirPadreRelationship);
		criteria.setDistinct();
		return ParametroMedirTable.getCurrent().findWithCriteria(criteria);
	}

	/**
	 * Walks the parent's link rows in order and collects each link's child; a child linked twice
	 * appears twice.
	 */
	public static List<ParametroMedir> getSecondaryParametersFor(ParametroMedir padre){
		List<ParametroMedir>lista = new LinkedList<ParametroMedir>();
		for (ParametroMedirParametroMedir parametroHijo : padre.getParametrosMedirParametrosMedirPadre()) {
			lista.add(parametroHijo.getParametroMedirHijo());
		}
		return lista;
	}
}
