/*
 * Looks up an animal's vaccination records and turns vaccination lists into four-column tables of
 * date, vaccine, disease and a notes icon. The constructor stores each new instance in a static
 * field, and the lookup reaches the database through getCurrent(), so an instance must be
 * constructed before it runs. Both table builders share the same columns, headers and cell styles.
 * The second builder also pads or cuts the table to a fixed row count. A row click passes the
 * clicked item and its index to an optional listener.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.model.table.ColumnStyle;
import com.zenmeren.controlganadero.legacy.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.model.table.TableCell;
import com.zenmeren.controlganadero.legacy.model.table.TableColumn;
import com.zenmeren.controlganadero.legacy.model.table.TableHeader;
import com.zenmeren.controlganadero.legacy.model.table.TableRow;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.List;

public class VacunaAnimalTable extends BaseVacunaAnimalTable {

    /**
     * Holds the most recently constructed instance; getCurrent returns null until a constructor
     * has run.
     */
    private static VacunaAnimalTable CURRENT;

    public static VacunaAnimalTable getCurrent(){
        return CURRENT;
    }

    public VacunaAnimalTable(){
        // Each new instance replaces the stored one, so queries routed through getCurrent() use
        // the latest table built.
        CURRENT = this;
    }

    /**
     * Sorts an animal's vaccinations by date using the false flag, the same setting
     * findLastSaleDate relies on to get the newest record first; a null animal returns an empty
     * list without querying.
     */
    public ArrayList<VacunaAnimal> findLastVacunas(Animal ai, Integer maxElements){
        if(ai!=null){
            Criteria crit = new Criteria(VacunaAnimalTable.getCurrent());
            crit.addWhereEquals(VacunaAnimalTable.getCurrent().columnAnimalId , ai.getOid());
            crit.setOrderBy(VacunaAnimalTable.getCurrent().columnFecha, false);
            // A null or non-positive maxElements adds no limit, so 0 returns every matching record
            // while 3 caps the result at three.
            if(maxElements!=null && maxElements > 0) {
                crit.addLimit(maxElements);
            }
            return VacunaAnimalTable.getCurrent().findWithCriteria(crit);
        }
        return new ArrayList<>();
    }

    /**
     * Builds one clickable row for each element of vals, in list order; vals must not be null.
     */
    public static Table generateTableAnimalVaccines(List<VacunaAnimal> vals, final OnSelectedTableItemListener<VacunaAnimal> listener){
        // The note icon is loaded once, and the same Drawable goes into every row that has notes.
        Drawable dr = ControlGanaderoApplication.getCurrent().getResources().getDrawable(R.drawable.ic_note_black_24px);
        Table t  = new Table();
        t.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        //Añadir las columnas
        t.addTableColumn(new TableColumn(1, new ColumnStyle()));
        t.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        t.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        t.addTableColumn(new TableColumn(.3f, new ColumnStyle()));
        //Añadir las cabeceras de las columnas
        t.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        t.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_VACUNA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        t.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ENFERMEDAD), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        // The blank fourth header sits over the narrow column that holds only the notes icon or an
        // empty cell.
        t.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        for(int i = 0;i<vals.size(); i++){
            final VacunaAnimal vac = vals.get(i);
            TableRow row = new TableRow();
            row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC.format(vac.getFecha()) , DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(vac.getVacuna() , DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
            row.addCell(new TableCell(vac.getEnfermedad() , DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

            // Any non-null notes show the icon, even when the text is empty; otherwise an empty
            // text cell keeps the row at four cells to match the four columns.
            if(vac.getNotas()!=null){
                row.addCell(new TableCell(dr , DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            }
            else{
                row.addCell(new TableCell("" , DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            }

            // The index is copied into a final local so the anonymous listener can capture it; the
            // listener receives the item and its position in vals.
            final int finalI = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked when the click happens, so a null listener just
                    // makes clicks do nothing.
                    if(listener!=null) {
                        listener.selectedItem(vac, finalI);
                    }
                }
            });
            t.addTableRow(row);
        }
        return t;
    }

    /**
     * A positive rowsToExhibit fixes the row count: with 2 vaccinations and rowsToExhibit 5 there
     * are 2 data rows and 3 blank rows, and with 10 vaccinations and 3 only the first 3 appear.
     */
    public static Table generateTableAnimalShowVacunas(List<VacunaAnimal> vacunasAnimal, int rowsToExhibit, final OnSelectedTableItemListener<VacunaAnimal> listener){
        Drawable dr = ControlGanaderoApplication.getCurrent().getResources().getDrawable(R.drawable.ic_note_black_24px);
        Table t  = new Table();
        t.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        //Añadir las columnas
        t.addTableColumn(new TableColumn(1, new ColumnStyle()));
        t.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        t.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        t.addTableColumn(new TableColumn(.3f, new ColumnStyle()));
        //Añadir las cabeceras de las columnas
        t.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        t.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_VACUNA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        t.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ENFERMEDAD), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        t.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        // Zero or negative shows every vaccination, one row each.
        if(rowsToExhibit <= 0){
            rowsToExhibit = vacunasAnimal.size();
        }

        for(int i = 0;i<rowsToExhibit; i++){
            TableRow row = new TableRow();
            // Rows past the end of the list get four empty cells and no click listener.
            if(vacunasAnimal.size()>i) {
                final VacunaAnimal vac = vacunasAnimal.get(i);
                row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC.format(vac.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell(vac.getVacuna(), DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
                row.addCell(new TableCell(vac.getEnfermedad(), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

                if (vac.getNotas() != null) {
                    row.addCell(new TableCell(dr, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                } else {
                    row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                }

                final int finalI = i;
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.selectedItem(vac, finalI);
                        }
                    }
                });
            }
            else{
                for(int k=0; k< 4; k++){
                    row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                }
            }
            t.addTableRow(row);
        }
        return t;
    }
}
