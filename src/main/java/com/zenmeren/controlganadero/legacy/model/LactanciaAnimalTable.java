/*
 * Provides date-filtered queries over LactanciaAnimal records for one animal, plus two static
 * builders that turn a list of OrdenyoAnimal records into a Table. The constructor stores itself
 * in a static field. The queries read columns and run searches through getCurrent(), so an
 * instance must exist before either query is called. Both builders lay out the same six headers
 * and six columns, add six gray totals headers only for a non-empty list, and give each filled row
 * a click handler. The handler reports the record and its position to an optional listener. The
 * builders differ only in how many rows they emit.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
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
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class LactanciaAnimalTable extends BaseLactanciaAnimalTable {

    // Every constructor call overwrites this, so it holds the most recently built instance; it
    // stays null until the first one is constructed.
    private static LactanciaAnimalTable CURRENT;

    public static LactanciaAnimalTable getCurrent() {
        return CURRENT;
    }

    public LactanciaAnimalTable() {
        CURRENT = this;
    }

    // Builds the criteria on the shared instance: columnAnimalId must equal the animal's oid, and
    // columnFecha is bounded above by fecha. Results are ordered on columnFecha with the false
    // flag, the opposite of the true flag in findAnimalLactanciasOldFirst. animal must not be
    // null, since getOid is called on it.
    public List<LactanciaAnimal> findAnimalLactanciaRecentFirst(Animal animal, Date fecha) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
        criteria.addWhereLessEqualsThan(getCurrent().columnFecha, fecha);
        criteria.setOrderBy(getCurrent().columnFecha, false);
        return getCurrent().findWithCriteria(criteria);
    }

    // Same animal filter with no date bound, ordered on columnFecha with the true flag instead of
    // false.
    public ArrayList<LactanciaAnimal> findAnimalLactanciasOldFirst(Animal animal) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
        criteria.setOrderBy(getCurrent().columnFecha, true);
        return getCurrent().findWithCriteria(criteria);
    }

    /**
     * Genera una tabla de ordeños con tres filas fijas; las filas sin datos quedan vacías.
     */
    public static Table generateTableThreeResults(
            final List<OrdenyoAnimal> ordenyosAnimal,
            final OnSelectedTableItemListener<OrdenyoAnimal> onSelectedTableItemListener) {

        Table table = new Table();

        // Six headers, one per column added below: TR_FECHA, TR_MANYANA, TR_TARDE,
        // TR_CONSUMO_CONCENTRADO, TR_TOTAL_LECHE and a blank one over the narrow last column.
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_MANYANA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TARDE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CONCENTRADO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_LECHE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        // Totals are computed only for a non-empty list and sum every record, not just the three
        // rows shown, with milk kept in a float and concentrate in an int. Example: five records
        // of 10.4 litres each give a header of 52.0 while only three rows appear.
        if (ordenyosAnimal.size() > 0) {
            float litrosTotales = 0;
            int consumoTotales = 0;
            for (OrdenyoAnimal anOrdenyosAnimal : ordenyosAnimal) {
                litrosTotales += anOrdenyosAnimal.getLitrosTotal();
                consumoTotales += anOrdenyosAnimal.getTotalConcentrado();
            }
            // Six gray headers line up by position with the six black ones: the TR_TOTAL label,
            // two blanks for the two per-milking columns, the concentrate sum, the milk sum and a
            // final blank.
            table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TOTAL), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            table.addTableHeader(new TableHeader(String.valueOf(consumoTotales), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            // %.1f without a locale uses the default one, so the decimal separator may be a comma,
            // and it rounds to one decimal: a sum near 22.66 shows as 22.7.
            table.addTableHeader(new TableHeader(String.format("%.1f", litrosTotales), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
        }

        // One column per header, in header order; the first argument is 1.4 for the date column, 1
        // for each of the four figure columns and 0.2 for the trailing blank column.
        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.2f, new ColumnStyle()));

        // The bound is fixed at three, so with five records only the first three get rows, and
        // records 3 and 4 count only towards the totals above.
        for (int i = 0; i < 3; i++) {

            TableRow row = new TableRow();

            if (ordenyosAnimal.size() > i) {

                final OrdenyoAnimal ordenyoAnimal = ordenyosAnimal.get(i);

                row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(ordenyoAnimal.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                // getLitrosManyana and getLitrosTarde may be null and then show as an empty cell;
                // concentrate and total are printed as returned, in the bold style.
                row.addCell(new TableCell(ordenyoAnimal.getLitrosManyana() != null ? String.valueOf(ordenyoAnimal.getLitrosManyana()) : "", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell(ordenyoAnimal.getLitrosTarde() != null ? String.valueOf(ordenyoAnimal.getLitrosTarde()) : "", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell(String.valueOf(ordenyoAnimal.getTotalConcentrado()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                row.addCell(new TableCell(String.format("%.1f", ordenyoAnimal.getLitrosTotal()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));

                // Copied into a final local because the lambda can only capture effectively final
                // variables. The listener is checked for null on each click, so passing null
                // leaves the rows inert.
                final int index = i;
                row.setOnClickListener(v -> {
                    if (onSelectedTableItemListener != null) {
                        onSelectedTableItemListener.selectedItem(ordenyoAnimal, index);
                    }
                });

            } else {
                // Padding rows get six empty regular-style cells and no click handler, so tapping
                // them reports nothing.
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            }

            table.addTableRow(row);
        }
        return table;
    }

    // Same headers, totals and columns as generateTableThreeResults, but one row per record in
    // list order with no padding or cap. An empty list yields only the six black headers and no
    // rows.
    public static Table generateTableOrdenyosAnimalList(
            final List<OrdenyoAnimal> ordenyosAnimal,
            final OnSelectedTableItemListener<OrdenyoAnimal> onSelectedTableItemListener) {

        Table table = new Table();

        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_MANYANA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TARDE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CONCENTRADO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_LECHE), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        if (ordenyosAnimal.size() > 0) {
            float litrosTotales = 0;
            int consumoTotales = 0;
            for (OrdenyoAnimal anOrdenyosAnimal : ordenyosAnimal) {
                litrosTotales += anOrdenyosAnimal.getLitrosTotal();
                consumoTotales += anOrdenyosAnimal.getTotalConcentrado();
            }
            table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TOTAL), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            table.addTableHeader(new TableHeader(String.valueOf(consumoTotales), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            table.addTableHeader(new TableHeader(String.format("%.1f", litrosTotales), DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
            table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
        }

        table.addTableColumn(new TableColumn(1.40f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.2f, new ColumnStyle()));

        for (int i = 0; i < ordenyosAnimal.size(); i++) {

            TableRow row = new TableRow();

            final OrdenyoAnimal ordenyoAnimal = ordenyosAnimal.get(i);

            row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(ordenyoAnimal.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(ordenyoAnimal.getLitrosManyana() != null ? String.valueOf(ordenyoAnimal.getLitrosManyana()) : "", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(ordenyoAnimal.getLitrosTarde() != null ? String.valueOf(ordenyoAnimal.getLitrosTarde()) : "", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(String.valueOf(ordenyoAnimal.getTotalConcentrado()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            row.addCell(new TableCell(String.format("%.1f", ordenyoAnimal.getLitrosTotal()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));

            // The index passed to the listener is the record's position in ordenyosAnimal,
            // matching the row's position in the table.
            final int index = i;
            row.setOnClickListener(v -> {
                if (onSelectedTableItemListener != null) {
                    onSelectedTableItemListener.selectedItem(ordenyoAnimal, index);
                }
            });

            table.addTableRow(row);

        }
        return table;
    }

}
