/*
 * Queries PartoAnimal birth records for an animal and builds the empty header layout of the table
 * that lists them. Each constructor call makes the new instance the one getCurrent returns. The
 * query methods mix this instance's columns with those reached through getCurrent, and these match
 * while a single instance exists. The latest record is found by sorting on fecha in descending
 * order. Day lookups use a window from DateUtils.getStartDayDate, inclusive, up to getEndDayDate,
 * exclusive.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.table.ColumnStyle;
import com.zenmeren.controlganadero.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.model.table.TableColumn;
import com.zenmeren.controlganadero.model.table.TableHeader;
import com.zenmeren.controlganadero.utils.DateUtils;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class PartoAnimalTable extends BasePartoAnimalTable {


	/**
	 * Shared by every caller; set by the latest constructor call.
	 */
	private static PartoAnimalTable CURRENT;

	public static PartoAnimalTable getCurrent(){
	   return CURRENT;
	}

	public PartoAnimalTable(){
	   CURRENT = this;
	}

	 /**
     * Método para obtener la cabecera de la tabla de partos
     * @return
     */
    public static Table buildPartosOfAnimalTable(){
    	// Returns a new table on each call that holds headers and column settings but no rows;
    	// callers add the rows.
    	Table table=new Table();
    	table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground()); 
    	
    	table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    	table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ESTADO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
		table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_PARTOS), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
		table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GENERO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
		table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CRIA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
		// The sixth header is blank and sits over the narrow last column.
		table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

		// The six columns match the six headers above by position, so adding a header needs a
		// matching column here.
		table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
		table.addTableColumn(new TableColumn(1, new ColumnStyle()));
		table.addTableColumn(new TableColumn(1, new ColumnStyle()));
		table.addTableColumn(new TableColumn(1, new ColumnStyle()));
		table.addTableColumn(new TableColumn(1, new ColumnStyle()));
		table.addTableColumn(new TableColumn(0.2f, new ColumnStyle()));

		return table;
    }
	
	/**
	 * Method that finds the last PartoAnimal with the oid of the animal.
	 * @param animalOid
	 * @return
	 */
	public PartoAnimal findLastWithAnimalOid(Long animalOid){
		Criteria criteria = new Criteria(PartoAnimalTable.getCurrent());
		// Descending fecha puts the most recent birth at index 0, which is the one returned below.
		criteria.setOrderBy(columnFecha, false);
		criteria.addInnerJoin(animalRelationship);
		criteria.addWhereEquals(PartoAnimalTable.getCurrent().columnAnimalId, animalOid);
		ArrayList<PartoAnimal> list = findWithCriteria(criteria);
		// A null or empty result gives null, so callers must handle an animal with no births.
		if(list!=null && !list.isEmpty()){
			return list.get(0);
		}else return null;
	}
	
	/**
	 * Method that finds all the PartoAnimal instances of the animal. 
	 * @param animalOid
	 * @return
	 */
	public Collection<?> findAllForAnimal(Long animalOid){
		Criteria criteria = new Criteria(PartoAnimalTable.getCurrent());
		criteria.addInnerJoin(PartoAnimalTable.getCurrent().animalRelationship);
		criteria.setDistinct();
		// Drops rows whose columnUseralta equals null; setDistinct removes duplicates the join to
		// animal could add.
		criteria.addWhereNotEquals(PartoAnimalTable.getCurrent().columnUseralta, null);
		criteria.addWhereEquals(PartoAnimalTable.getCurrent().columnAnimalId, animalOid);
		return findWithCriteria(criteria);
	}

	/**
	 * Method that finds the latest PartoAnimal of the mother Animal on a particular date.
	 */
	public PartoAnimal findPartoAnimalMadreEnFecha(Animal madre, Date fecha) {
		// No join to animal here; the filter is on the columnAnimalId foreign key alone.
		// Descending order makes the latest birth of that day the first match for
		// findOneWithCriteria.
		Criteria criteria = new Criteria(PartoAnimalTable.getCurrent());
		criteria.setOrderBy(columnFecha, false);
		criteria.addWhereEquals(PartoAnimalTable.getCurrent().columnAnimalId, madre.getOid());
		// Inicio del día.
		criteria.addWhereGreatEqualsThan(PartoAnimalTable.getCurrent().columnFecha, DateUtils.getStartDayDate(fecha));
		// Final del día.
		criteria.addWhereLessThan(PartoAnimalTable.getCurrent().columnFecha, DateUtils.getEndDayDate(fecha));

		return findOneWithCriteria(criteria);
	}
}
