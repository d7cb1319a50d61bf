/*
 * Builds the on-screen check-up table for an animal and queries check-up rows from the database.
 * generateChequeosTable turns a list of ChequeoAnimal into a three-column Table of date, loaded or
 * empty state, and a note icon, padding it with blank rows to a requested height; the Animal
 * overload passes that animal's check-ups through. The finders build Criteria against the instance
 * held in CURRENT, so a ChequeoAnimalTable must have been constructed before they or getCurrent
 * are used.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.graphics.drawable.Drawable;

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

public class ChequeoAnimalTable extends BaseChequeoAnimalTable {

    /**
     * Holds the most recently constructed instance; each constructor call replaces it.
     */
    private static ChequeoAnimalTable CURRENT;
    public static ChequeoAnimalTable getCurrent() { return CURRENT; }

    public ChequeoAnimalTable() {
        super();
        CURRENT = this;
    }

    public static Table generateChequeosTable(List<ChequeoAnimal> chequeos, Integer numeroFilas, final OnSelectedTableItemListener<ChequeoAnimal> onSelectedListener) {
        // One drawable is loaded per call and shared by every note cell, and loading it needs the
        // application instance to be available.
        Drawable notaDrawable = ContextCompat.getDrawable(ControlGanaderoApplication.getCurrent().getApplicationContext(), R.drawable.ic_note);
        TableHeaderStyle headerStyle = DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText();
        TableCellStyle cellStyle = DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular();
        ColumnStyle columnStyle = new ColumnStyle();

        Table table = new Table();
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), headerStyle));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ESTADO), headerStyle));
        // The third header is blank because its column shows only the note icon.
        table.addTableHeader(new TableHeader("", headerStyle));
        // Columns are added in the same order as the headers above, so the three header and column
        // pairs must stay aligned.
        table.addTableColumn(new TableColumn(1.5f, columnStyle));
        table.addTableColumn(new TableColumn(3.0f, columnStyle));
        table.addTableColumn(new TableColumn(0.5f, columnStyle));

        // A null or non-positive numeroFilas gives one row per check-up; otherwise the count is
        // exact, so numeroFilas 5 with 2 check-ups fills rows 0 and 1 and leaves rows 2 to 4
        // blank, while numeroFilas 1 with 3 check-ups shows only the first.
        int numeroTotalFilas = numeroFilas != null && numeroFilas > 0 ? numeroFilas : chequeos.size();
        for (int i = 0; i < numeroTotalFilas; i++) {
            TableRow row = new TableRow();
            if (chequeos.size() > i) {
                final ChequeoAnimal chequeoAnimal = chequeos.get(i);
                row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(chequeoAnimal.getFecha()), cellStyle));
                // A null cargada leaves the state cell blank rather than labelling the animal
                // empty.
                String estado = chequeoAnimal.getCargada() == null ? "" : I18nUtils.getTranslatedResource(chequeoAnimal.getCargada() ? R.string.TR_CARGADA : R.string.TR_VACIA);
                row.addCell(new TableCell(estado, DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
                if (!StringUtils.isEmpty(chequeoAnimal.getNota())) { row.addCell(new TableCell(notaDrawable, cellStyle)); } else { row.addCell(new TableCell("", cellStyle)); }
                // Copies the loop index into a final local so the click lambda reports this row's
                // own position.
                final int position = i;
                row.setOnClickListener(v -> {
                    if (onSelectedListener != null) { onSelectedListener.selectedItem(chequeoAnimal, position); }

                });
            } else {
                // Padding rows get three empty cells and no click listener.
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
                row.addCell(new TableCell("", cellStyle));
            }
            table.addTableRow(row);
        }
        return table;
    }

    public static Table generateChequeosTable(Animal animal, Integer numeroFilas, final OnSelectedTableItemListener<ChequeoAnimal> onSelectedListener) {
        return generateChequeosTable(animal.getChequeosAnimal(), numeroFilas, onSelectedListener);
    }

    public ChequeoAnimal findOneById(long oid) {
        return (ChequeoAnimal) findOneByPk(oid);
    }

    public ArrayList<ChequeoAnimal> findAllForAnimal(Long animalId) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animalId);
        // The false flag picks whichever sort direction the Criteria API defines for it on the
        // fecha column.
        criteria.setOrderBy(getCurrent().columnFecha, false);
        return findWithCriteria(criteria);
    }

    public ChequeoAnimal findLastChequeo(long animalId) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animalId);
        criteria.setOrderBy(getCurrent().columnFecha, false);
        // Uses the same filter and ordering as findAllForAnimal and returns the single row
        // findOneWithCriteria takes from that ordered result.
        ChequeoAnimal chequeoAnimal = findOneWithCriteria(criteria);
        return chequeoAnimal;
    }
}
