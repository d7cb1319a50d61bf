/*
 * Builds display-ready Table models for three animal screens: a purchase list with weights and
 * costs, a sales list, and a birth and abortion history for one animal. Each builder creates a
 * Table, applies the shared odd/even row style, then adds columns and headers in the same
 * left-to-right order that each row later adds its cells, so the column, header and cell counts
 * must stay equal. Rows get click lambdas that capture the item and its index and pass them to
 * listeners, which may be null. The history table can be padded with blank rows up to a forced row
 * count.
 */
package com.zenmeren.controlganadero.tables;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.AbortoAnimal;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.PartoAnimal;
import com.zenmeren.controlganadero.model.table.ColumnStyle;
import com.zenmeren.controlganadero.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.model.table.OnRemoveTableItemListener;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.model.table.TableCell;
import com.zenmeren.controlganadero.model.table.TableCellStyle;
import com.zenmeren.controlganadero.model.table.TableColumn;
import com.zenmeren.controlganadero.model.table.TableFooter;
import com.zenmeren.controlganadero.model.table.TableHeader;
import com.zenmeren.controlganadero.model.table.TableHeaderStyle;
import com.zenmeren.controlganadero.model.table.TableRow;
import com.zenmeren.controlganadero.utils.StaticResources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stateless static builders; every call fetches its styles from the DefaultTableStyles singleton
 * and returns a new Table.
 */
public class AnimalTableManager {

    /**
     * Six columns: code, breed, lot, weight, cost and a delete icon. The cost cell is the purchase
     * weight multiplied by importe, so a weight of 350 with importe 2 shows "700.00".
     */
    public static Table generateTableBuyCattle(List<Animal> items, int importe, final OnSelectedTableItemListener<Animal> listener, final OnRemoveTableItemListener<Animal> removeListener) {
        // One drawable instance is reused by every delete cell in this table.
        Drawable iconoEliminar = AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_close_black_24dp);

        Table table = new Table();

        //Estilo
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

        //Columnas
        table.addTableColumn(new TableColumn(1.0f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.0f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.0f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.0f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.0f, new ColumnStyle()));
        // The narrower last column holds only the delete icon; six columns here match the six
        // headers and the six cells added per row.
        table.addTableColumn(new TableColumn(0.5f, new ColumnStyle()));

        //Cabecera
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CODIGO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_RAZA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_LOTE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_PESO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_COSTO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        // The green footer is added only when there are items. Its weight total is an int, so each
        // += narrows the running sum and drops fractions: 200.6 then 150.7 gives 200 and then 350.
        if(items.size() > 0){
            int totalKilos = 0;
            for (Animal actual : items){
                totalKilos += actual.getPesoCompra();
            }
            //Codigo
            table.addTableFooter(new TableFooter("", DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
            //Raza
            table.addTableFooter(new TableFooter("", DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
            //Lote
            table.addTableFooter(new TableFooter("", DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
            //Kilos
            table.addTableFooter(new TableFooter(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_KILOS_0_DECIMALS_PLACEHOLDER), totalKilos) , DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
            //Importe
            table.addTableFooter(new TableFooter("", DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
            //Fondo
            table.addTableFooter(new TableFooter("", DefaultTableStyles.getInstance().getFooterStyleGreenWithWhiteText()));
        }

        // Cells are added in header order; row i corresponds to items.get(i).
        for(int i=0; i<items.size(); i++){
            Animal actual = items.get(i);
            TableRow row = new TableRow();
            row.addCell(new TableCell(String.valueOf(actual.getCodigo()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            // A missing breed falls back to an empty string before the null-safe conversion.
            row.addCell(new TableCell(StringUtils.getStringNullSafe(actual.getRaza() != null ? actual.getRaza().getNombre() : ""), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(StringUtils.getStringNullSafe(actual.getLote()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            // Weight is shown without decimals; "%.0f" needs a floating-point value, which
            // getPesoCompra provides.
            row.addCell(new TableCell(String.format("%.0f", actual.getPesoCompra()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            row.addCell(new TableCell(String.format("%.2f", (actual.getPesoCompra().floatValue() * importe)), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            //Eliminar
            TableCell cellEliminar = new TableCell(iconoEliminar, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold());
            // Lambdas need an effectively final copy of the loop index. The index is the item's
            // position at build time, so after a removal the table must be rebuilt for indexes to
            // match the list again.
            final int finalI1 = i;
            // Removal is reported only through this icon cell; a null removeListener makes the
            // icon inert.
            cellEliminar.setOnClickListener((view) -> {
                if (removeListener != null) {
                    removeListener.removeItem(actual, finalI1);
                }
            });
            row.addCell(cellEliminar);

            final int finalI = i;
            // Clicking anywhere on the row reports a selection; a null listener makes rows inert.
            row.setOnClickListener((v) -> {
                if(listener != null) {
                    listener.selectedItem(actual, finalI);
                }
            });

            table.addTableRow(row);
        }

        return table;

    }

    /**
     * Sales table with four columns (code, name, breed, delete icon) and no selection listener,
     * only removal.
     */
    public static Table generateTableSalesCattle(List<Animal> items, final OnRemoveTableItemListener<Animal> removeListener) {
        Drawable iconoEliminar = AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_close_black_24dp);

        Table table = new Table();

        //Estilo
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

        //Columnas
        table.addTableColumn(new TableColumn(1.0f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.5f, new ColumnStyle()));

        //Cabecera
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CODIGO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_NOMBRE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_RAZA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        // When there are items, a second gray header row is added whose first cell shows the item
        // count through the translated placeholder, for example 3 for a three-animal list; its
        // other three cells stay blank to keep four headers per row.
        if(items.size() > 0){
            //Animales
            table.addTableHeader(new TableHeader(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ANIMALES_PLACEHOLDER), items.size())  , DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            //Nombre
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            //Raza
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            //Fondo
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
        }

        for(int i=0; i<items.size(); i++){
            Animal actual = items.get(i);
            TableRow row = new TableRow();
            // Unlike the purchase table, the code goes through the null-safe conversion instead of
            // String.valueOf.
            row.addCell(new TableCell(StringUtils.getStringNullSafe(actual.getCodigo()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(StringUtils.getStringNullSafe(actual.getNombre()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(StringUtils.getStringNullSafe(actual.getRaza() != null ? actual.getRaza().getNombre() : ""), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            //Eliminar
            TableCell cellEliminar = new TableCell(iconoEliminar, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold());
            final int finalI1 = i;
            cellEliminar.setOnClickListener((view) -> {
                if (removeListener != null) {
                    removeListener.removeItem(actual, finalI1);
                }
            });
            row.addCell(cellEliminar);

            table.addTableRow(row);
        }

        return table;
    }

    /**
     * Uses the list returned by getPartosAbortosOrderedByDate on the animal and hands it to the
     * list-based overload.
     */
    public static Table generatePartosAbortosTable(final Animal animal, Integer elementosForzados, final OnSelectedTableItemListener<Object> listener) {

        List<Object> items = animal.getPartosAbortosOrderedByDate();

        return generatePartosAbortosTable(items, elementosForzados, listener);
    }

    /**
     * Adds six headers and six columns; one ColumnStyle instance is shared by all the columns.
     */
    private static void initAbortosPartosTableHeaderAndColumns(Table table) {
        TableHeaderStyle headerStyleBlackWithWhiteText = DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText();
        ColumnStyle fontSize = new ColumnStyle();

        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

        //Cabecera
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA),
                headerStyleBlackWithWhiteText));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ESTADO),
                headerStyleBlackWithWhiteText));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_PARTOS),
                headerStyleBlackWithWhiteText));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GENERO),
                headerStyleBlackWithWhiteText));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CRIA),
                headerStyleBlackWithWhiteText));
        table.addTableHeader(new TableHeader("", headerStyleBlackWithWhiteText));

        //Columnas
        table.addTableColumn(new TableColumn(1.5f, fontSize));
        table.addTableColumn(new TableColumn(1.0f, fontSize));
        table.addTableColumn(new TableColumn(1.0f, fontSize));
        table.addTableColumn(new TableColumn(1.5f, fontSize));
        table.addTableColumn(new TableColumn(1.5f, fontSize));
        table.addTableColumn(new TableColumn(0.25f, fontSize));

    }

    /**
     * Items may be PartoAnimal, AbortoAnimal or Animal; any other type reaches the Animal cast and
     * throws ClassCastException.
     */
    public static Table generatePartosAbortosTable(List<Object> items, Integer elementosForzados, final OnSelectedTableItemListener<Object> listener) {
        final Drawable iconoNotas = ContextCompat.getDrawable(ControlGanaderoApplication.getCurrent().getApplicationContext(), R.drawable.ic_note);
        TableCellStyle estiloNumero = DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular();

        Table table = new Table();

        initAbortosPartosTableHeaderAndColumns(table);

        // A positive elementosForzados fixes the row count: with 2 items and 5 forced, 2 filled
        // rows and 3 blank rows are produced; with 3 items and 1 forced, only the first item is
        // shown. A null or zero value uses items.size().
        int tamano = (elementosForzados != null && elementosForzados > 0)? elementosForzados : items.size();

        for(int i=0; i < tamano; i++){

            TableRow row = new TableRow();
            //Miramos si hay elemento para esta fila o hay que rellenarla vacía
            if(items.size() > i) {
                Date fecha;
                String tipo;
                String genero;
                String crias;
                String codigo;
                boolean addNotasIcon;

                // Every branch below assigns all six locals, so the cell code after it is shared
                // by the three item types.
                Object actual = items.get(i);
                if (actual instanceof PartoAnimal) {
                    Log.d("TableDebug", "generatePartosAbortosTable SI");
                    PartoAnimal partoAnimalActual = (PartoAnimal) actual;
                    ArrayList<Animal> partos = partoAnimalActual.getAnimalesParto();
                    // Only the first offspring is used; an empty offspring list leaves gender and
                    // code blank.
                    Animal cria = partos.isEmpty()?null:partos.get(0);
                    fecha = partoAnimalActual.getFecha();
                    tipo = I18nUtils.getTranslatedResource(R.string.TR_PARTO);
                    //TODO cuando cojamos varios partos
                    genero = cria!= null?(cria.getMacho()?I18nUtils.getTranslatedResource(R.string.TR_MACHO):I18nUtils.getTranslatedResource(R.string.TR_HEMBRA)):"";
                    // The partos branch never shows the notes icon.
                    codigo = cria!= null?cria.getCodigo():"";
                    crias = "1";
                    addNotasIcon = false;
                } else if (actual instanceof AbortoAnimal) {
                    AbortoAnimal abortoAnimalActual = (AbortoAnimal) actual;
                    fecha = abortoAnimalActual.getFecha();
                    tipo = I18nUtils.getTranslatedResource(R.string.TR_ABORTO);
                    // For an abortion, the gender comes from the aborted animal and the notes icon
                    // appears only when it has death notes.
                    genero = abortoAnimalActual.getAnimal().getMacho()?I18nUtils.getTranslatedResource(R.string.TR_MACHO):I18nUtils.getTranslatedResource(R.string.TR_HEMBRA);
                    crias = "1";
                    addNotasIcon = !StringUtils.isEmpty(abortoAnimalActual.getAnimal().getNotasFallecimiento());
                    // The code column shows the abortion record's oid rather than an animal code.
                    codigo = "" + abortoAnimalActual.getOid();
                } else {
                    // A plain Animal is shown as a birth dated by its own birth date, with its own
                    // gender and code.
                    Animal madre = (Animal) actual;
                    fecha = madre.getFechaNacimiento();
                    tipo = I18nUtils.getTranslatedResource(R.string.TR_PARTO);
                    //TODO cuando cojamos varios partos
                    genero = madre.getMacho()?I18nUtils.getTranslatedResource(R.string.TR_MACHO):I18nUtils.getTranslatedResource(R.string.TR_HEMBRA);
                    crias = "1";
                    codigo = madre.getCodigo();
                    addNotasIcon = !StringUtils.isEmpty(madre.getNotasFallecimiento());
                }

                //Fecha
                row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC.format(fecha), estiloNumero));

                //Tipo
                row.addCell(new TableCell(tipo, DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));

                //Partos
                row.addCell(new TableCell(crias, estiloNumero));

                //Genero
                row.addCell(new TableCell(genero, estiloNumero));

                //Codigo
                row.addCell(new TableCell(codigo, estiloNumero));

                //Notas
                if (addNotasIcon) {
                    // Without notes an empty text cell is added, so every row still has six cells.
                    row.addCell(new TableCell(iconoNotas, estiloNumero));
                }else{
                    row.addCell(new TableCell("", estiloNumero));
                }

                // Only rows backed by an item are clickable; padding rows get no listener.
                final int finalI = i;
                row.setOnClickListener((v) -> {
                    if (listener != null) {
                        listener.selectedItem(actual, finalI);
                    }
                });
            }else{
                //Fecha
                row.addCell(new TableCell("", estiloNumero));

                //Tipo
                row.addCell(new TableCell("", estiloNumero));

                //Partos
                row.addCell(new TableCell("", estiloNumero));

                //Genero
                row.addCell(new TableCell("", estiloNumero));

                //Codigo
                row.addCell(new TableCell("", estiloNumero));

                //Notas
                row.addCell(new TableCell("", estiloNumero));
            }

            // Filled and blank rows are added in loop order, so padding always follows the real
            // entries.
            table.addTableRow(row);
        }

        return table;
    }
}
