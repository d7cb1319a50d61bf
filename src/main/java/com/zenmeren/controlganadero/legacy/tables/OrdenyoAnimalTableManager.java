/*
 * Builds a six-column table model for one day's milkings: six column weights, a black header row
 * of titles, a grey totals row when the list is not empty, and then one content row per milking
 * ending in a delete button. Headers are added in groups of six, one per column, and each content
 * row carries six cells, so any new column needs a weight, a title header, a totals header and a
 * row cell together. Row and delete clicks hand the milking and its list index to the optional
 * listeners.
 */
package com.zenmeren.controlganadero.legacy.tables;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.model.table.ColumnStyle;
import com.zenmeren.controlganadero.legacy.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.legacy.model.table.OnRemoveTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.model.table.TableCell;
import com.zenmeren.controlganadero.legacy.model.table.TableColumn;
import com.zenmeren.controlganadero.legacy.model.table.TableHeader;
import com.zenmeren.controlganadero.legacy.model.table.TableRow;

import java.util.List;

/**
 * Generator del modelo de la {@link Table} para presentar los datos de las ordeñas de un día.
 */
public class OrdenyoAnimalTableManager {

    /**
     * Crea una instancia de la table basada en la lista de ordeñas de un día
     * @param ordenyoAnimales Listado de ordeñas
     * @param onSelectedTableItemListener Listener para saber la ordeñaAnimal cuando una fila de la tabla es seleccionada
     * @param onRemoveTableItem Listener para "borrar" el item de la tabla
     * @return Devuelve una instancia de modelo de datos de la tabla generada
     */
    public static Table generateTableAddMilk(List<OrdenyoAnimal> ordenyoAnimales, final OnSelectedTableItemListener<OrdenyoAnimal> onSelectedTableItemListener, final OnRemoveTableItemListener<OrdenyoAnimal> onRemoveTableItem) {
        // Loaded once and passed to every row's delete cell, so all rows share this one Drawable
        // instance.
        Drawable deleteButtonDrawable = AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_close_black_24dp);
        Table tableAddMilk = new Table();

        tableAddMilk.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

        //pesos para cada columna de la tabla
        tableAddMilk.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        tableAddMilk.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        tableAddMilk.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        tableAddMilk.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        tableAddMilk.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        // This last, narrow column holds only the delete icon cell that each content row adds at
        // the end.
        tableAddMilk.addTableColumn(new TableColumn(0.5f, new ColumnStyle()));

        //Generación de las cabeceras
        tableAddMilk.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_VACA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAddMilk.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_MANYANA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAddMilk.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TARDE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAddMilk.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_LECHE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        tableAddMilk.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CONCENTRADO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        // Empty title over the delete column, keeping this header group at six entries.
        tableAddMilk.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        //Cabecera de totales de la tabla
        if(ordenyoAnimales.size() > 0){
            // Reached only for a non-empty list, so an empty list yields just the title headers
            // and no rows. Example: milkings of 12.5 and 8.0 litres give litrosTotales 20.5, shown
            // as "20.5".
            float litrosTotales = 0f;
            int totalConcentrado = 0;
            for (OrdenyoAnimal ordenyoAnimal : ordenyoAnimales) {
                totalConcentrado += ordenyoAnimal.getTotalConcentrado();
                litrosTotales += ordenyoAnimal.getLitrosTotal();
            }
            // The first totals cell holds the animal count filled into a translated format string.
            // The morning and afternoon totals cells are left blank.
            tableAddMilk.addTableHeader(new TableHeader(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ANIMALES_PLACEHOLDER), ordenyoAnimales.size()), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            tableAddMilk.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            tableAddMilk.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            // String.format without a Locale uses the device default, so the decimal separator
            // follows it, for example "20,5" under a Spanish locale.
            tableAddMilk.addTableHeader(new TableHeader(String.format("%.1f",litrosTotales), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            tableAddMilk.addTableHeader(new TableHeader(String.valueOf(totalConcentrado), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            tableAddMilk.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
        }

        //Filas de contenido de la tabla
        for (int i = 0; i < ordenyoAnimales.size(); i++) {
            // Copied into final locals so the click lambdas capture them. The index handed to
            // listeners is the position in the list at the time the table was built.
            final OrdenyoAnimal rowItem = ordenyoAnimales.get(i);
            final int finalI = i;

            TableRow tableRow = new TableRow();
            tableRow.addCell(new TableCell(rowItem.getAnimal().getCodigo(), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            // A null morning value is shown as "0". Otherwise the raw value is printed with no
            // rounding, unlike the one-decimal total column.
            tableRow.addCell(new TableCell(rowItem.getLitrosManyana() != null ? String.valueOf(rowItem.getLitrosManyana()) : "0", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            tableRow.addCell(new TableCell(rowItem.getLitrosTarde() != null ? String.valueOf(rowItem.getLitrosTarde()) : "0", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            tableRow.addCell(new TableCell(String.format("%.1f", rowItem.getLitrosTotal()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            tableRow.addCell(new TableCell(String.valueOf(rowItem.getTotalConcentrado()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));

            // This cell is built from the drawable instead of text.
            TableCell tableCellDeleteColumnButton = new TableCell(deleteButtonDrawable, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold());
            // With no remove listener the delete icon does nothing when clicked.
            tableCellDeleteColumnButton.setOnClickListener(v -> {
                if (onRemoveTableItem != null){
                    onRemoveTableItem.removeItem(rowItem, finalI);
                }
            });
            tableRow.addCell(tableCellDeleteColumnButton);

            // A click on the row reports selection of this milking. A null listener makes the
            // click a no-op.
            tableRow.setOnClickListener(v -> {
                if(onSelectedTableItemListener != null){
                    onSelectedTableItemListener.selectedItem(rowItem, finalI);
                }
            });
            tableAddMilk.addTableRow(tableRow);
        }

        return tableAddMilk;
    }
}
