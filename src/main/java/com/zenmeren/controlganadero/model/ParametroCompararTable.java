/*
 * Looks up ParametroComparar rows by a list of oids and joins their names into one display string.
 * Both static helpers go through the instance registered by the latest constructor call.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class ParametroCompararTable extends BaseParametroCompararTable {


	private static ParametroCompararTable CURRENT;
	
	public static ParametroCompararTable getCurrent(){
	   return CURRENT;
	}
	
	public ParametroCompararTable(){
	   CURRENT = this;
	}

	/**
	 * One IN-list query on the oid column; rows come back in the order findWithCriteria gives, not
	 * the order of oids.
	 */
	public static List<ParametroComparar> getParametersForIds(ArrayList<Long> oids){
		Criteria criteria = new Criteria(ParametroCompararTable.getCurrent());
		criteria.addWhereInListLong(ParametroCompararTable.getCurrent().columnOid, oids);
		return ParametroCompararTable.getCurrent().findWithCriteria(criteria);
	}

	public static String getNamesSeparatedBySemicolon(ArrayList<Long> oids){
		// An empty list returns at once, so no query is run with an empty IN list.
		if(oids.isEmpty()){
			return "";
		}
		List<ParametroComparar> parametros = getParametersForIds(oids);

		StringBuilder builder = new StringBuilder();
		for(ParametroComparar parametroComparar: parametros){
			builder.append(parametroComparar.getNombre());
			builder.append("; ");
		}
		// Cuts the trailing "; " after the last name, so names A and B give "A; B"; if no rows
		// match, the result is empty.
		return builder.length() == 0 ? "" : builder.toString().substring(0, builder.length()-2);
	}

}
