/*
 * Builds the milking table: one row per OrdenyoAnimal with the cow code, morning liters, evening
 * liters, total liters, concentrate and a delete icon. When the list is not empty, a second gray
 * header row shows the animal count and the liter and concentrate totals. Row and icon clicks
 * forward the item and its build-time index to the selection and removal listeners, and either
 * listener may be null.
 */
package com.zenmeren.controlganadero.tables;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.model.table.ColumnStyle;
import com.zenmeren.controlganadero.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.model.table.OnRemoveTableItemListener;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.model.table.TableCell;
import com.zenmeren.controlganadero.model.table.TableColumn;
import com.zenmeren.controlganadero.model.table.TableHeader;
import com.zenmeren.controlganadero.model.table.TableRow;

import java.util.List;

public class OrdenyoAnimalTableManager {

    /**
     * The six columns, the six black headers and the six cells per row are added in the same order
     * and must stay aligned.
     */
    public static Table generateTableAddMilk(List<OrdenyoAnimal> items, final OnSelectedTableItemListener<OrdenyoAnimal> listener, final OnRemoveTableItemListener<OrdenyoAnimal> removeListener) {

        // One delete drawable is shared by all rows.
        Drawable iconoEliminar = AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_close_black_24dp);

        Table table = new Table();

        //Estilo
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

        //Columnas
        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.0f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.0f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.0f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.0f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.5f, new ColumnStyle()));

        //Cabecera
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_VACA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_MANYANA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TARDE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_LECHE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CONCENTRADO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        // Totals are summed only when there are items; for example, two cows with 12.5 and 9.75
        // total liters give 22.25, which the summary shows as "22.3" through "%.1f".
        if(items.size() > 0){
            int totalConcentrado = 0;
            float totalLitros = 0;
            for (OrdenyoAnimal actual : items){
                totalConcentrado += actual.getTotalConcentrado();
                totalLitros += actual.getLitrosTotal();
            }
            //Animales
            table.addTableHeader(new TableHeader(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ANIMALES_PLACEHOLDER), items.size())  , DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            //Mañana
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            //Tarde
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            //Total Leche
            table.addTableHeader(new TableHeader(String.format("%.1f", totalLitros), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            //Concentrado
            table.addTableHeader(new TableHeader(String.valueOf(totalConcentrado) , DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            //Fondo Eliminar
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
        }

        for(int i=0; i<items.size(); i++){
            OrdenyoAnimal actual = items.get(i);
            TableRow row = new TableRow();
            row.addCell(new TableCell(actual.getAnimal().getCodigo(), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            // A null morning value is shown as "0"; otherwise String.valueOf prints the value as
            // is, without the one-decimal formatting used for the total.
            row.addCell(new TableCell(String.valueOf(actual.getLitrosManyana() != null ? actual.getLitrosManyana() : "0"), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(String.valueOf(actual.getLitrosTarde() != null ? actual.getLitrosTarde() : "0"), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            // The per-row total is formatted like the summary total, with one decimal.
            row.addCell(new TableCell(String.format("%.1f", actual.getLitrosTotal()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            row.addCell(new TableCell(String.valueOf(actual.getTotalConcentrado()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            //Eliminar
            TableCell cellEliminar = new TableCell(iconoEliminar, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold());
            // The index is copied for the lambda and matches the list only until the list changes
            // and the table is rebuilt.
            final int finalI1 = i;
            cellEliminar.setOnClickListener((view) -> {
                if (removeListener != null) {
                    removeListener.removeItem(actual, finalI1);
                }
            });
            row.addCell(cellEliminar);

            final int finalI = i;
            // A row click selects the entry, while the icon cell reports a removal; both checks
            // make a null listener do nothing.
            row.setOnClickListener((v) -> {
                if(listener != null) {
                    listener.selectedItem(actual, finalI);
                }
            });

            table.addTableRow(row);
        }

        return table;

    }
}
