/*
 * Queries and an empty table layout for birth records (PartoAnimal) of animals. The query methods
 * pass the static CURRENT reference to Criteria and read columns from it. The last constructor
 * call sets that reference, so an instance must exist before any lookup runs. Each finder builds a
 * Criteria with filters, joins and date ordering, and hands it to the inherited findWithCriteria
 * or findOneWithCriteria. buildPartosOfAnimalTable only prepares a six-column table for callers to
 * fill.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.model.table.ColumnStyle;
import com.zenmeren.controlganadero.legacy.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.model.table.TableColumn;
import com.zenmeren.controlganadero.legacy.model.table.TableHeader;
import com.zenmeren.controlganadero.legacy.utils.DateUtils;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class PartoAnimalTable extends BasePartoAnimalTable {

    /**
     * Every constructor call overwrites it, so it names the latest instance; getCurrent() returns
     * null until the first one is created.
     */
    private static PartoAnimalTable CURRENT;

    public static PartoAnimalTable getCurrent() {
        return CURRENT;
    }

    public PartoAnimalTable() {
        CURRENT = this;
    }


    /**
     * Returns headers and columns but no rows. The six headers pair with the six columns in order,
     * and the last, untitled header gets the narrow 0.2 column. A header added here needs a
     * matching column.
     */
    public static Table buildPartosOfAnimalTable() {
        Table table = new Table();
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ESTADO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_PARTOS), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GENERO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CRIA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.2f, new ColumnStyle()));

        return table;
    }

    //devuelve el parto más reciente del animal
    public PartoAnimal findLastWithAnimalOid(Long animal_oid) {
        // Takes element 0 of the date-ordered list, and returns null rather than throwing when the
        // query yields null or no rows.
        Criteria criteria = new Criteria(getCurrent());
        criteria.setOrderBy(columnFecha, false);
        criteria.addInnerJoin(animalRelationship);
        criteria.addWhereEquals(getCurrent().columnAnimalId, animal_oid);
        ArrayList<PartoAnimal> list = findWithCriteria(criteria);
        if (list == null || list.isEmpty()) return null;
        return list.get(0);
    }

    /**
     * Joins animals and asks for distinct rows. Besides the animal filter, it adds a
     * not-equal-to-null condition on the useralta column, and returns the list from
     * findWithCriteria as is.
     */
    public Collection<?> findAllForAnimal(Long animalOid) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addInnerJoin(getCurrent().animalRelationship);
        criteria.setDistinct();
        criteria.addWhereNotEquals(getCurrent().columnUseralta, null);
        criteria.addWhereEquals(getCurrent().columnAnimalId, animalOid);
        return findWithCriteria(criteria);
    }

    /**
     * madre must be non-null because its oid is read directly. The date filter keeps births from
     * DateUtils' start of the birth day (inclusive) up to its end-of-day value (exclusive).
     * findOneWithCriteria then returns a single match from that window.
     */
    public PartoAnimal findPartoAnimalMadreEnFecha(Animal madre, Date fechaNacimiento) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.setOrderBy(columnFecha, false);
        criteria.addWhereEquals(getCurrent().columnAnimalId, madre.getOid());
        criteria.addWhereGreatEqualsThan(getCurrent().columnFecha, DateUtils.getStartDayDate(fechaNacimiento));
        criteria.addWhereLessThan(getCurrent().columnFecha, DateUtils.getEndDayDate(fechaNacimiento));
        return findOneWithCriteria(criteria);
    }

}
