/*
 * Queries TratamientoAnimal records for an animal and builds four-column display tables from lists
 * of them. The constructor stores the instance in a static field that getCurrent returns, and
 * findLastTratamientos runs its query through that instance rather than through this. Both static
 * builders use the same column weights, headers and cell layout per row: date, treatment text with
 * an optional days prefix, diagnosis, and a note icon. A row click passes the record and its list
 * index to an optional listener. generateTableAnimalShowTratamientos differs by honouring a row
 * count, padding with blank rows, and using another date format.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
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

public class TratamientoAnimalTable extends BaseTratamientoAnimalTable {

    /**
     * Holds the most recently constructed instance; each construction overwrites it, and static
     * code reaches the table only through it.
     */
    private static TratamientoAnimalTable CURRENT;

    public static TratamientoAnimalTable getCurrent() {
        return CURRENT;
    }

    public TratamientoAnimalTable() {
        CURRENT = this;
    }

    /**
     * Returns the animal's treatments sorted on columnFecha, with false passed as the order flag;
     * a null animal returns a new empty list without querying.
     */
    public ArrayList<TratamientoAnimal> findLastTratamientos(Animal animal, Integer limit) {
        if (animal != null) {
            // The criteria and the query use the shared static instance, so it must have been
            // constructed before this call.
            Criteria criteria = new Criteria(TratamientoAnimalTable.getCurrent());
            criteria.addWhereEquals(TratamientoAnimalTable.getCurrent().columnAnimalId, animal.getOid());
            criteria.setOrderBy(TratamientoAnimalTable.getCurrent().columnFecha,
                    false);
            // A null, zero or negative limit adds no limit, so every matching row comes back; for
            // example, limit 3 caps the result at three records.
            if (limit != null && limit>0) {
                criteria.addLimit(limit);
            }
            return TratamientoAnimalTable.getCurrent().findWithCriteria(criteria);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Builds one clickable row per entry in list order; the list must be non-null, while the
     * listener may be null.
     */
    public static Table generateTableAnimalTreatments(List<TratamientoAnimal> tratamientosAnimal, final OnSelectedTableItemListener<TratamientoAnimal> onSelectedTableItemListener) {
        // Loaded once and reused as the note icon in every row whose notes are not empty.
        Drawable description = ControlGanaderoApplication.getCurrent().getResources().getDrawable(R.drawable.ic_note_black_24px);


        Table table = new Table();
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        // The weights are relative: 1 + 1.4 + 1.4 + 0.3 = 4.1, so the date column gets about 24%
        // of the width and the narrow fourth column about 7%.
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.3f, new ColumnStyle()));

        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_DIAGNOSTICO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        // The blank header keeps four headers over the four columns, the last of which holds only
        // the icon.
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        for (int i = 0; i < tratamientosAnimal.size(); i++) {
            final TratamientoAnimal tratamientoAnimal = tratamientosAnimal.get(i);

            TableRow row = new TableRow();
            row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC.format(tratamientoAnimal.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

            StringBuilder tratamientoTexto = new StringBuilder();
            // When days are set the cell reads as the formatted days placeholder, then " - ", then
            // the treatment; with 5 days and treatment "X" that is the placeholder filled with 5
            // followed by " - X". Without days only the treatment shows, and a null treatment
            // becomes the null-safe string.
            if (tratamientoAnimal.getDiasTratamiento() != null && (tratamientoAnimal.getDiasTratamiento() != null)) {
                tratamientoTexto.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_PLACEHOLDER),tratamientoAnimal.getDiasTratamiento()));
                tratamientoTexto.append(" - ");
            }
            tratamientoTexto.append(StringUtils.getStringNullSafe(tratamientoAnimal.getTratamiento()));

            row.addCell(new TableCell(tratamientoTexto.toString(), DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
            row.addCell(new TableCell(StringUtils.getStringNullSafe(tratamientoAnimal.getDiagnostico()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));


            // Rows without notes get an empty text cell instead of the icon, so every row keeps
            // exactly four cells.
            if (!StringUtils.isEmpty(tratamientoAnimal.getNotas())) {
                row.addCell(new TableCell(description, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            } else {
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            }

            // The effectively final copy lets the anonymous listener capture the index, which is
            // the record's position in the input list.
            final int finalI = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, clicks are ignored.
                    if (onSelectedTableItemListener != null) {
                        onSelectedTableItemListener.selectedItem(tratamientoAnimal, finalI);
                    }
                }
            });

            table.addTableRow(row);
        }

        return table;
    }

    /**
     * A rowsToShow of zero or less means the list's size. A larger count pads with blank rows, and
     * a smaller one truncates: with 2 records, 5 gives 2 filled rows and 3 blank ones, and 1 shows
     * only the first record.
     */
    public static Table generateTableAnimalShowTratamientos(List<TratamientoAnimal> tratamientosAnimal, int rowsToShow, final OnSelectedTableItemListener<TratamientoAnimal> onSelectedTableItemListener) {
        Drawable description = ControlGanaderoApplication.getCurrent().getResources().getDrawable(R.drawable.ic_note_black_24px);


        Table table = new Table();
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.3f, new ColumnStyle()));

        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_DIAGNOSTICO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        if (rowsToShow <= 0) {
            rowsToShow = tratamientosAnimal.size();
        }

        for (int i = 0; i < rowsToShow; i++) {
            TableRow row = new TableRow();
            if (tratamientosAnimal.size() > i) {
                final TratamientoAnimal tratamientoAnimal = tratamientosAnimal.get(i);
                // Uses DATE_FORMAT_NUMERIC_TODAY where the other builder uses DATE_FORMAT_NUMERIC.
                row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(tratamientoAnimal.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

                StringBuilder tratamientoTexto = new StringBuilder();
                if (tratamientoAnimal.getDiasTratamiento() != null && (tratamientoAnimal.getDiasTratamiento() != null)) {
                    tratamientoTexto.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_PLACEHOLDER),tratamientoAnimal.getDiasTratamiento()));
                    tratamientoTexto.append(" - ");
                }
                tratamientoTexto.append(StringUtils.getStringNullSafe(tratamientoAnimal.getTratamiento()));

                row.addCell(new TableCell(tratamientoTexto.toString(), DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
                row.addCell(new TableCell(StringUtils.getStringNullSafe(tratamientoAnimal.getDiagnostico()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                if (!StringUtils.isEmpty(tratamientoAnimal.getNotas())) {
                    row.addCell(new TableCell(description, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                } else {
                    row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                }

                final int finalI = i;
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectedTableItemListener != null) {
                            onSelectedTableItemListener.selectedItem(tratamientoAnimal, finalI);
                        }
                    }
                });
            } else {
                // Padding rows get four empty cells to match the columns, and no click listener.
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            }

            table.addTableRow(row);
        }

        return table;
    }
}
