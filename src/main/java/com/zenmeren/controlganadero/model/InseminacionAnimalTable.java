/*
 * Queries an animal's inseminations and turns them into a display table. The Animal overload loads
 * records through findAllForAnimal, ordered by columnFecha with the false flag, and passes them to
 * the list overload. That overload lays out four headed columns (date, type, bull, note icon) and
 * adds one row per record; each row, when clicked, hands its record and index to an optional
 * listener. The static methods rely on getCurrent, so an instance must be constructed first.
 */
package com.zenmeren.controlganadero.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.table.ColumnStyle;
import com.zenmeren.controlganadero.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.model.table.TableCell;
import com.zenmeren.controlganadero.model.table.TableCellStyle;
import com.zenmeren.controlganadero.model.table.TableColumn;
import com.zenmeren.controlganadero.model.table.TableHeader;
import com.zenmeren.controlganadero.model.table.TableHeaderStyle;
import com.zenmeren.controlganadero.model.table.TableRow;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class InseminacionAnimalTable extends BaseInseminacionAnimalTable {

	/**
	 * Last constructed instance, set in the constructor; null until one exists.
	 */
	private static InseminacionAnimalTable CURRENT;

	public InseminacionAnimalTable() {
        CURRENT = this;
	}

	public static InseminacionAnimalTable getCurrent() {
		return CURRENT;
	}

    public static Table generateInseminacionesTable(List<InseminacionAnimal> ins, Integer number, OnSelectedTableItemListener<InseminacionAnimal> listener) {

        Context context = ControlGanaderoApplication.getCurrent().getApplicationContext();

        // Loaded once here and shared by every row that has a note.
        Drawable icNote = ContextCompat.getDrawable(context, R.drawable.ic_note);

        TableHeaderStyle headerStyle = DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText();
        TableCellStyle defaultCellStyle = DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular();
        ColumnStyle columnStyle = new ColumnStyle();

        Table table = new Table();
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), headerStyle));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TIPO), headerStyle));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TORO), headerStyle));
        // The fourth column has a blank header because it holds only the note icon.
        table.addTableHeader(new TableHeader("",headerStyle));
        // One column per header, in the same order. The weights sum to 5, with the note column
        // given the smallest share.
        table.addTableColumn(new TableColumn(1.5f, columnStyle));
        table.addTableColumn(new TableColumn(1.5f, columnStyle));
        table.addTableColumn(new TableColumn(1.5f, columnStyle));
        table.addTableColumn(new TableColumn(.5f, columnStyle));

        // A positive number fixes the row count, padding with empty rows
        int loops = number != null && number > 0 ? number : ins.size();
        // With number 5 and 3 records, rows 0 to 2 are filled and rows 3 to 4 are blank. With
        // number 2 and 3 records, only the first two records appear. A null or non-positive number
        // gives one row per record.
        for (int i = 0; i < loops; i++) {
            TableRow row = new TableRow();
            if (ins.size() > i) {
                final InseminacionAnimal insemi = ins.get(i);

                row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(insemi.getFecha()), defaultCellStyle));
                // A missing fecundation type leaves the cell empty; this cell uses the green-text
                // style.
                row.addCell(new TableCell(insemi.getTipoFecundacion() != null ? insemi.getTipoFecundacion().getNombre() : "", DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
                StringBuilder sb = new StringBuilder();
                // With name "Rex" and code "A12" the cell reads "Rex · A12". With only a code it
                // reads "A12", and with no bull it is empty.
                if (insemi.getToro() != null) {
                    if (!StringUtils.isEmpty(insemi.getToro().getNombre())) {
                        sb.append(insemi.getToro().getNombre());
                        sb.append(" \u00b7 ");
                    }
                    if (!StringUtils.isEmpty(insemi.getToro().getCodigo())) {
                        sb.append(insemi.getToro().getCodigo());
                    }
                }

                row.addCell(new TableCell(sb.toString(), defaultCellStyle));
                // Either branch adds exactly one cell, so every row keeps four cells to match the
                // four columns.
                if (!StringUtils.isEmpty(insemi.getNota())) {
                    row.addCell(new TableCell(icNote, defaultCellStyle));
                } else {
                    row.addCell(new TableCell("", defaultCellStyle));
                }

                // Copies the loop counter into a final local so the lambda can capture it; the
                // value is the record's position in the list.
                final int index = i;
                row.setOnClickListener(v -> {
                    // A null listener is allowed, and the click then does nothing.
                    if (listener != null) {
                        listener.selectedItem(insemi, index);
                    }
                });

            } else {
                // Padding rows get four empty cells and no click listener.
                row.addCell(new TableCell("", defaultCellStyle));
                row.addCell(new TableCell("", defaultCellStyle));
                row.addCell(new TableCell("", defaultCellStyle));
                row.addCell(new TableCell("", defaultCellStyle));
            }

            table.addTableRow(row);

        }

        return table;
    }

    public static Table generateInseminacionesTable(Animal animal, Integer number, OnSelectedTableItemListener<InseminacionAnimal> listener) {

        InseminacionAnimalTable table = getCurrent();
        // animal must be non-null because its oid is read directly.
        List<InseminacionAnimal> ins = table.findAllForAnimal(animal.getOid());

        return generateInseminacionesTable(ins, number, listener);
    }

    public InseminacionAnimal findOneById(long id) {
        return (InseminacionAnimal) findOneByPk(id);
    }

    /**
     * Filters by animal id and orders by columnFecha with the false flag, the same criteria
     * findLastInseminacionAnimal uses for its single row.
     */
    public ArrayList<InseminacionAnimal> findAllForAnimal(Long animalId) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animalId);
        criteria.setOrderBy(getCurrent().columnFecha, false);
        return findWithCriteria(criteria);
    }

    /**
     * Search the last created InseminacionAnimal (current) for the given animal
     *
     * @param animalId the identifier of the animal to look for
     * @return the current InseminacionAnimal for the given animal
     */
    public InseminacionAnimal findLastInseminacionAnimal(long animalId) {

        Criteria crit = new Criteria(getCurrent());

        crit.addWhereEquals(getCurrent().columnAnimalId, animalId);
        crit.setOrderBy(getCurrent().columnFecha, false);

        InseminacionAnimal insemi = findOneWithCriteria(crit);

        return insemi;

    }

}
