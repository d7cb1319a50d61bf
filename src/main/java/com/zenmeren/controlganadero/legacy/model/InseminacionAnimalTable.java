/*
 * Builds the insemination history view and queries insemination rows by animal. The static builder
 * turns a list of InseminacionAnimal into a four-column Table of date, type, bull and mother. It
 * can pad the table to a fixed row count and wires each filled row to a selection listener. The
 * Animal overload loads rows through findAllForAnimal before delegating, so they follow that
 * query's fecha ordering. The constructor registers the instance as CURRENT for getCurrent.
 */
package com.zenmeren.controlganadero.legacy.model;

import androidx.core.content.ContextCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.model.table.ColumnStyle;
import com.zenmeren.controlganadero.legacy.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.model.table.TableCell;
import com.zenmeren.controlganadero.legacy.model.table.TableCellStyle;
import com.zenmeren.controlganadero.legacy.model.table.TableColumn;
import com.zenmeren.controlganadero.legacy.model.table.TableHeader;
import com.zenmeren.controlganadero.legacy.model.table.TableHeaderStyle;
import com.zenmeren.controlganadero.legacy.model.table.TableRow;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class InseminacionAnimalTable extends BaseInseminacionAnimalTable {

    private static InseminacionAnimalTable CURRENT;

    public static InseminacionAnimalTable getCurrent() {
        return CURRENT;
    }

    public InseminacionAnimalTable() {
        super();
        CURRENT = this;
    }

    /**
     * Row count is limit when it is positive, otherwise the list size. For example, limit 5 with 3
     * inseminations gives 3 filled rows and 2 blank ones, while limit 2 with 3 shows only the
     * first two.
     */
    public static Table generateInseminacionesTable(List<InseminacionAnimal> inseminaciones, Integer limit, final OnSelectedTableItemListener<InseminacionAnimal> listener) {
        //Generar una tabla con el historico de inseminaciones
        ContextCompat.getDrawable(ControlGanaderoApplication.getCurrent().getApplicationContext(), R.drawable.ic_note);

        TableHeaderStyle headerStyle = DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText();
        TableCellStyle cellStyle = DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular();
        ColumnStyle columnStyle = new ColumnStyle();

        Table table = new Table();
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), headerStyle));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TIPO), headerStyle));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TORO), headerStyle));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_MADRE), headerStyle));

        // Four columns with equal weight 1.5, one per header above; every row below adds exactly
        // four cells to stay aligned with them.
        table.addTableColumn(new TableColumn(1.5f, columnStyle));
        table.addTableColumn(new TableColumn(1.5f, columnStyle));
        table.addTableColumn(new TableColumn(1.5f, columnStyle));
        table.addTableColumn(new TableColumn(1.5f, columnStyle));

        int loops = limit != null && limit > 0 ? limit : inseminaciones.size();

        for (int i = 0; i < loops; i++) {
            TableRow row = new TableRow();
            // Rows past the end of the list occur only when limit exceeds its size; they get four
            // blank cells and no click handler.
            if (inseminaciones.size() > i) {
                final InseminacionAnimal inseminacion = inseminaciones.get(i);
                row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(inseminacion.getFecha()), cellStyle));
                // A missing fecundation type shows an empty cell; this cell uses the green text
                // style while the others use the regular one.
                row.addCell(new TableCell(inseminacion.getTipoFecundacion() != null ? inseminacion.getTipoFecundacion().getNombre() : "", DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
                // Bull text is the name, then " · ", then the code, e.g. "Max" and "T1" give "Max
                // · T1". An empty name leaves just the code, and an empty code leaves the name
                // followed by the separator.
                StringBuilder toro = new StringBuilder();
                if (inseminacion.getToro() != null) {
                    if (!StringUtils.isEmpty(inseminacion.getToro().getNombre())) {
                        toro.append(inseminacion.getToro().getNombre());
                        toro.append(" \u00B7 ");
                    }
                    if (!StringUtils.isEmpty(inseminacion.getToro().getCodigo())) {
                        toro.append(inseminacion.getToro().getCodigo());
                    }
                }
                row.addCell(new TableCell(toro.toString(), cellStyle));
                // The mother shows her name, or her code when the name is empty; no mother gives
                // an empty cell.
                if (inseminacion.getMadre() != null)
                    row.addCell(new TableCell(StringUtils.isEmpty(inseminacion.getMadre().getNombre()) ? inseminacion.getMadre().getCodigo() : inseminacion.getMadre().getNombre(), cellStyle));
                else
                    row.addCell(new TableCell("", cellStyle));

                // i is copied into a final local because the lambda can only capture effectively
                // final variables; the listener is checked at click time, so a null listener
                // leaves rows without action.
                final int jIterator = i;
                row.setOnClickListener(v -> {
                    if (listener != null)
                        listener.selectedItem(inseminacion, jIterator);
                });
            } else {
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
            }
            table.addTableRow(row);
        }
        return table;
    }

    /**
     * Reads animal.getOid() directly, so animal must be non-null; the list arrives in
     * findAllForAnimal's fecha order.
     */
    public static Table generateInseminacionesTable(Animal animal, Integer limit, final OnSelectedTableItemListener<InseminacionAnimal> listener) {
        //obtener el listado de inseminaciones para el animal
        List<InseminacionAnimal> inseminaciones = getCurrent().findAllForAnimal(animal.getOid());
        return generateInseminacionesTable(inseminaciones, limit, listener);
    }

    /**
     * Casts the result of findOneByPk to InseminacionAnimal.
     */
    public InseminacionAnimal findOneById(long id) {
        return (InseminacionAnimal) findOneByPk(id);
    }

    /**
     * Returns all inseminations for the animal, ordered on fecha with the order flag false.
     */
    public ArrayList<InseminacionAnimal> findAllForAnimal(Long animalId) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animalId);
        criteria.setOrderBy(getCurrent().columnFecha, false);
        return findWithCriteria(criteria);
    }

    /**
     * Same filter and ordering as findAllForAnimal but returns only the first row, matching
     * element 0 of that list.
     */
    public InseminacionAnimal findLastInseminacionAnimal(long animalId) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animalId);
        criteria.setOrderBy(getCurrent().columnFecha, false);
        return findOneWithCriteria(criteria);
    }

}
