/*
 * Queries MastitisAnimal records and turns lists of them into Table objects for display. The
 * constructor stores the instance in a static field, and every query builds its Criteria and runs
 * findWithCriteria through getCurrent(). An instance must therefore exist before any query or any
 * call to generateTableForm. getLastMastitis and findAll return an empty list without querying
 * when the animal or the selected farm is null. Both table builders share the striped table style,
 * the black header style and a row click handler that reports the record and its list index to an
 * optional listener.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.legacy.model.table.ColumnStyle;
import com.zenmeren.controlganadero.legacy.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.legacy.model.table.OnRemoveTableItemListener;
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

/**
 * Tabla generada para los controles de mastitis
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class MastitisAnimalTable extends BaseMastitisAnimalTable {

    // Each construction overwrites this, so it holds the latest instance; it is null before the
    // first.
    private static MastitisAnimalTable CURRENT;

    public static MastitisAnimalTable getCurrent() {
        return CURRENT;
    }

    public MastitisAnimalTable() {
        CURRENT = this;
    }

    /**
     * Devolver una lista con los últimos controles mastitis
     * de un animal dado
     * @param animal - {Animal} Referencia al animal.
     * @return {MastitisanimalList} Array de datos ordenados por fecha.
     */
    public ArrayList<MastitisAnimal> getLastMastitis(Animal animal, Integer limite) {
        // A null animal short-circuits to a new empty list, so callers always get a non-null
        // result.
        if (animal != null) {
            Criteria criteria2 = new Criteria(getCurrent());
            criteria2.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
            // Ordered on columnFecha with the false flag; any limit then keeps the leading rows of
            // that order.
            criteria2.setOrderBy(getCurrent().columnFecha, false);

            // A null, zero or negative limite applies no limit; 3 keeps three rows.
            if(limite != null && limite > 0) {
                criteria2.addLimit(limite);
            }

            return getCurrent().findWithCriteria(criteria2);
        } else {
            return new ArrayList<>();
        }
    }

    public static Table generateTableAnimalShowMastitis(
            final List<MastitisAnimal> mastitisAnimal, int limit,
            final OnSelectedTableItemListener<MastitisAnimal> onSelectedTableItemListener) {

        // Loaded once per call and shared by every row whose record has a treatment description.
        final Drawable ITEM_HAS_DETAIL = ControlGanaderoApplication.getCurrent().getResources().getDrawable(R.drawable.ic_note_black_24px);
        Table table = new Table();

        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

        // Four columns with first arguments 1, 1.4, 1.4 and 0.3, matching the four headers added
        // next.
        table.addTableColumn(new TableColumn(1, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.3f, new ColumnStyle()));

        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_INFECTADAS), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_DIAS_TRATAMIENTO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        // A positive limit fixes the row count, padding with blank rows or dropping records; zero
        // or negative gives one row per record. Example: limit 5 with 2 records gives 2 filled and
        // 3 blank rows, and limit 2 with 5 records shows only the first 2.
        limit = limit > 0 ? limit : mastitisAnimal.size();

        for (int i = 0; i < limit; i++) {

            TableRow row = new TableRow();

            if (mastitisAnimal.size() > i) {

                final MastitisAnimal unaMastitisAnimal = mastitisAnimal.get(i);

                // Dates here use DATE_FORMAT_NUMERIC, not the DATE_FORMAT_NUMERIC_TODAY format
                // used for the milking tables.
                row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC.format(unaMastitisAnimal.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell(unaMastitisAnimal.getInfectadas(), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

                // A null treatment-day count is shown as 0 rather than left blank.
                row.addCell(new TableCell(unaMastitisAnimal.getDiasTratamiento() != null ? String.valueOf(unaMastitisAnimal.getDiasTratamiento()) : "0", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                // The icon cell appears for any non-null description, even an empty one; otherwise
                // the cell is blank text.
                if (unaMastitisAnimal.getDescripcionTratamiento() != null) {
                    row.addCell(new TableCell(ITEM_HAS_DETAIL, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                } else {
                    row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                }
                // Final copy for capture by the anonymous class; the listener null check runs at
                // click time, so a null listener makes rows inert.
                final int index = i;
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectedTableItemListener != null) {
                            onSelectedTableItemListener.selectedItem(unaMastitisAnimal, index);
                        }
                    }
                });

            } else {
                // Padding rows carry four empty cells and no click handler.
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            }
            table.addTableRow(row);
        }
        return table;
    }

    // Restricts findAll to records whose animal belongs to the selected farm. It joins the animal
    // relationship and filters on AnimalTable's columnFincaId, which is why that table's instance
    // supplies the column. With no selected farm it returns an empty list without querying.
    @Override
    public ArrayList<MastitisAnimal> findAll() {
        Finca finca = FincaTable.getSelectedFarm();
        if(finca == null) {
            return new ArrayList<>();
        }

        Criteria criteria = new Criteria(getCurrent());
        criteria.addInnerJoin(getCurrent().getAnimalRelationship());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnFincaId, finca.getOid());

        return getCurrent().findWithCriteria(criteria);
    }

    // Unlike the static builder, this adds an animal-code column and emits one row per record with
    // no limit or padding. All four columns get the same first argument, 1.
    public Table generateTableForm(final List<MastitisAnimal> mastitisAnimalList,
                                   final OnSelectedTableItemListener<MastitisAnimal> onSelectedTableItemListener,
                                   final OnRemoveTableItemListener<MastitisAnimal> onRemoveTableItem) {

        AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_close_black_24dp);

        Table table = new Table();

        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));

        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ANIMAL), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_INFECTADAS), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_DIAS_TRATAMIENTO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        // Created once per call and reused for every row's date, in day/month/year order.
        TodaySimpleDateFormat sdf = new TodaySimpleDateFormat("dd/MM/yyyy");

        for (int i = 0; i < mastitisAnimalList.size(); i++) {

            final MastitisAnimal mastitisAnimal = mastitisAnimalList.get(i);
            TableRow row = new TableRow();
            // Each record needs its animal set, since getCodigo is called on getAnimal() directly
            // and a null animal throws NullPointerException.
            row.addCell(new TableCell(StringUtils.getStringNullSafe(mastitisAnimal.getAnimal().getCodigo()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(StringUtils.getStringNullSafe(sdf.format(mastitisAnimal.getFecha())), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            // The getInfectadas summary, such as 1-0-0-2, is the only cell given the green text
            // style.
            row.addCell(new TableCell(StringUtils.getStringNullSafe(mastitisAnimal.getInfectadas()), DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));

            row.addCell(new TableCell(StringUtils.getStringNullSafe(mastitisAnimal.getDiasTratamiento()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

            final int index = i;
            // Only selection is wired to the row; it reports the record and its position in
            // mastitisAnimalList.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectedTableItemListener != null) {
                        onSelectedTableItemListener.selectedItem(mastitisAnimal, index);
                    }
                }
            });

            table.addTableRow(row);
        }
        return table;
    }

}
