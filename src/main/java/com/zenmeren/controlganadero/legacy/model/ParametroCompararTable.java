/*
 * Looks up comparison parameters by id and joins their names into one display string. Both helpers
 * are static and reach the table through the CURRENT instance that the constructor sets, so an
 * instance must exist before either helper is called.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class ParametroCompararTable extends BaseParametroCompararTable {
	
	private static ParametroCompararTable CURRENT;
	
	public static ParametroCompararTable getCurrent() {
		return CURRENT;
	}
	
	public ParametroCompararTable() {
		CURRENT = this;
	}
	
	
	/**
	 * Returns the rows whose oid is in the list; the criteria sets no ordering, so the result need
	 * not follow the order of the ids.
	 */
	public static List<ParametroComparar> getParametersForIds(ArrayList<Long> parametersToCompareIds) {
		Criteria criteria = new Criteria(ParametroCompararTable.getCurrent());
		criteria.addWhereInListLong(ParametroCompararTable.getCurrent().columnOid, parametersToCompareIds);
		return ParametroCompararTable.getCurrent().findWithCriteria(criteria);
	}
	
	
	/**
	 * El formato de la String devuelta es: "<nombre parametro1>; <nombre parametro2>..."
	 */
	public static String getNamesSeparatedBySemicolon(ArrayList<Long> parametersToCompareIds) {
		// An empty id list returns early without running a query. Each name is followed by "; "
		// and the last two characters are cut off: names A and B build "A; B; " and return "A; B".
		// When no rows match, the result is an empty string.
		if (parametersToCompareIds.isEmpty()) return "";
		List<ParametroComparar> parametersToCompare = getParametersForIds(parametersToCompareIds);
		StringBuilder sb = new StringBuilder();
		for (ParametroComparar parametroComparar : parametersToCompare) {
			sb.append(parametroComparar.getNombre());
			sb.append("; ");
		}
		String namesSeparated = sb.toString();
		//Eliminamos el último punto y coma y devolvemos la lista
		return namesSeparated.isEmpty() ? "" : namesSeparated.substring(0, namesSeparated.length()-2);
	}
	
	
}
