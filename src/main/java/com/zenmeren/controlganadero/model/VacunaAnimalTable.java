/*
 * Queries VacunaAnimal rows per animal and turns lists of them into clickable display tables.
 * findLastVacunas supplies the sorted list. The two static builders lay it out in the same four
 * columns: date, vaccine, disease and a notes marker. The second builder differs only in forcing a
 * fixed row count, either padding with blank rows or cutting the list. Both builders need the
 * application instance and DefaultTableStyles to be available, and they report clicks through an
 * optional listener with the item and its list position.
 */
package com.zenmeren.controlganadero.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.table.ColumnStyle;
import com.zenmeren.controlganadero.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.model.table.TableCell;
import com.zenmeren.controlganadero.model.table.TableColumn;
import com.zenmeren.controlganadero.model.table.TableHeader;
import com.zenmeren.controlganadero.model.table.TableRow;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class VacunaAnimalTable extends BaseVacunaAnimalTable {

	/**
	 * Set by the constructor; the last constructed instance wins, and findLastVacunas queries
	 * through it rather than through this.
	 */
	private static VacunaAnimalTable CURRENT;

	public static VacunaAnimalTable getCurrent(){ return CURRENT; }

	public VacunaAnimalTable(){
        CURRENT = this;
    }

    /**
     * A null animal yields a new empty list without querying. Rows are filtered by the animal's
     * oid and sorted on fecha. A positive maxRows caps the result, so maxRows 3 returns at most
     * three rows, while null or 0 returns all rows.
     */
    public ArrayList<VacunaAnimal> findLastVacunas(Animal animal, Integer maxRows){
        if(animal != null) {
            Criteria criteria = new Criteria(getCurrent());
            criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
            criteria.setOrderBy(getCurrent().columnFecha, false);
            if(maxRows != null && maxRows > 0) criteria.addLimit(maxRows);
            return getCurrent().findWithCriteria(criteria);
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * Generar table con todas las vacunas del animal
     */
    public static Table generateTableAnimalVaccines(List<VacunaAnimal> vacunaAnimalList,
                                                    final OnSelectedTableItemListener<VacunaAnimal> onSelectedTableItemListener){

        // Loaded once and shared by every row that has notes.
        Drawable drawableNotas = ControlGanaderoApplication.getCurrent().getResources().getDrawable(R.drawable.ic_note_black_24px);
        Table tableVaccines = new Table();
        tableVaccines.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        // Four columns, whose count must match the four headers and the four cells added to each
        // row below.
        tableVaccines.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        tableVaccines.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        tableVaccines.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        tableVaccines.addTableColumn(new TableColumn(0.3f, new ColumnStyle()));

        // Header Table
        tableVaccines.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableVaccines.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_VACUNA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableVaccines.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ENFERMEDAD), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        // Blank header over the notes-icon column.
        tableVaccines.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        // Rows
        for (int i = 0; i < vacunaAnimalList.size(); i++) {
            final VacunaAnimal vacunaAnimal = vacunaAnimalList.get(i);
            // Copied into a final local so the click listener captures this row's position.
            final int selectedIndex = i;
            TableRow tableRow = new TableRow();

            tableRow.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC.format(vacunaAnimal.getFecha()),
                    DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

            tableRow.addCell(new TableCell(vacunaAnimal.getVacuna(),
                    DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));

            tableRow.addCell(new TableCell(vacunaAnimal.getEnfermedad(),
                    DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

            // Column for notes
            if(vacunaAnimal.getNotas() != null){
                tableRow.addCell(new TableCell(drawableNotas,
                    DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            } else {
                tableRow.addCell(new TableCell("",
                    DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            }

            // Add OnClickListener for this row
            tableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the click then does nothing.
                    if(onSelectedTableItemListener != null) {
                        onSelectedTableItemListener.selectedItem(vacunaAnimal, selectedIndex);
                    }
                }
            });

            // Add row to the table
            tableVaccines.addTableRow(tableRow);
        }

        return tableVaccines;
    }

    /**
     * Generar table con las vacunas del animal mostrando 'maxRows' filas, rellenando con filas vacias
     * si no hay suficientes
     */
    public static Table generateTableAnimalShowVacunas(List<VacunaAnimal> vacunaAnimalList, int maxRows,
                                                       final OnSelectedTableItemListener<VacunaAnimal> onSelectedTableItemListener){

        // Same column, header and cell layout as generateTableAnimalVaccines.
        Drawable drawableNotas = ControlGanaderoApplication.getCurrent().getResources().getDrawable(R.drawable.ic_note_black_24px);
        Table tableVacunas = new Table();
        tableVacunas.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        tableVacunas.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        tableVacunas.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        tableVacunas.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        tableVacunas.addTableColumn(new TableColumn(0.3f, new ColumnStyle()));

        // Header Table
        tableVacunas.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableVacunas.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_VACUNA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableVacunas.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ENFERMEDAD), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableVacunas.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        // Rows
        maxRows = (maxRows > 0) ? maxRows: vacunaAnimalList.size();
        for (int i = 0; i < maxRows; i++) {
            TableRow tableRow = new TableRow();
            // Positions past the end of the list fall through to the blank branch.
            if(vacunaAnimalList.size() > i) {
                final VacunaAnimal vacunaAnimal = vacunaAnimalList.get(i);
                final int selectedIndex = i;

                tableRow.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC.format(vacunaAnimal.getFecha()),
                        DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

                tableRow.addCell(new TableCell(vacunaAnimal.getVacuna(),
                        DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));

                tableRow.addCell(new TableCell(vacunaAnimal.getEnfermedad(),
                        DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

                // Column for notes
                if(vacunaAnimal.getNotas() != null){
                    tableRow.addCell(new TableCell(drawableNotas,
                            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                } else {
                    tableRow.addCell(new TableCell("",
                            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                }

                // Add OnClickListener for this row
                tableRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onSelectedTableItemListener != null) {
                            onSelectedTableItemListener.selectedItem(vacunaAnimal, selectedIndex);
                        }
                    }
                });
            } else {
                // Padding rows get four empty cells and no click listener, so tapping them never
                // reaches onSelectedTableItemListener.
                tableRow.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                tableRow.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                tableRow.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                tableRow.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            }


            // Add row to the table
            tableVacunas.addTableRow(tableRow);
        }


        return tableVacunas;
    }
}
