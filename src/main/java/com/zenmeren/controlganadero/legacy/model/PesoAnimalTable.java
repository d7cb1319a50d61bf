/*
 * Weight-record queries, herd statistics and on-screen tables for animal weighings. Queries go
 * through the static CURRENT instance set by the last constructor, and several filter on
 * FincaTable.getSelectedFarm(), so an instance must be built and a farm selected first. The two
 * table builders share one layout: date, weight, gain, daily gain, diet and a notes icon. In each
 * row the gain figures compare a weight with the next entry of the given list. getGananciaDiaria
 * turns such a pair into a per-day figure string.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PesoAnimalTable extends BasePesoAnimalTable {

    /**
     * Every constructor call replaces it; getCurrent() returns null until an instance exists.
     */
    private static PesoAnimalTable CURRENT;

    public static PesoAnimalTable getCurrent() {
        return CURRENT;
    }


    public PesoAnimalTable() {
        CURRENT = this;
    }

    /**
     * Counts male-animal weight records in the selected farm. The inner join lets the filters on
     * AnimalTable columns apply, and setDistinct asks for distinct rows.
     */
    public int countMale() {
        Criteria c = new Criteria(getCurrent());
        c.addInnerJoin(getCurrent().animalRelationship);
        c.setDistinct();
        c.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        c.addWhereEquals(AnimalTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        return getCurrent().countWithCriteria(c);
    }

    /**
     * Unlike the no-argument overload, this filters on male and reproductive state only, with no
     * farm condition.
     */
    public int countMale(long estadoReproductivoId) {
        Criteria c = new Criteria(getCurrent());
        c.setDistinct();
        c.addInnerJoin(getCurrent().animalRelationship);
        c.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        c.addWhereEquals(AnimalTable.getCurrent().columnEstadoReproductivoId, estadoReproductivoId);
        return getCurrent().countWithCriteria(c);
    }

    /**
     * For each male from findAllMalesInCurrentFarm(true), picks one weight record by date order
     * and averages its getGananciaAnimalTotal. Only animals that have such a value count; those
     * with no weights or no earlier weighing are skipped. Example: gains 10 and 20 give 15, and no
     * usable animal gives 0, which avoids a division by zero.
     */
    public double getAvgGainDaily() {
        int count = 0;
        float sumWeightDailyGain = 0;
        for (Animal animal : AnimalTable.getCurrent().findAllMalesInCurrentFarm(true)) {
            Criteria criteria = new Criteria(getCurrent());
            criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
            criteria.setOrderBy(getCurrent().columnFecha, false);
            PesoAnimal pesoAnimal = getCurrent().findOneWithCriteria(criteria);

            // getGananciaAnimalTotal runs a query on every call, so this condition and the sum
            // issue two queries per animal.
            if (pesoAnimal != null && pesoAnimal.getGananciaAnimalTotal() != null) {
                sumWeightDailyGain += pesoAnimal.getGananciaAnimalTotal();
                count++;
            }
        }
        if (count == 0) return 0;
        return sumWeightDailyGain / count;
    }

    /**
     * Formats as dd/MM/yyyy the date of one weight record, picked by date order among males in the
     * selected farm with columnInFinca true; returns "-" when nothing matches.
     */
    public String findLastWeightDate() {

        Criteria c = new Criteria(getCurrent());
        c.addInnerJoin(getCurrent().animalRelationship);
        c.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        c.addWhereEquals(AnimalTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        c.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        c.setOrderBy(getCurrent().columnFecha, false);
        PesoAnimal pesoAnimal = getCurrent().findOneWithCriteria(c);
        if (pesoAnimal != null) {
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            return df.format(pesoAnimal.getFecha());
        } else {
            return "-";
        }
    }

    /**
     * Reads getWeightDailyGain from the animals themselves: males in the selected farm with
     * columnInFinca true and the given reproductive state. Only positive values count, so zero or
     * negative gains neither add to the sum nor raise the divisor. Example: 0.8, 1.2 and 0 average
     * to 1.0, and no positive value gives 0.
     */
    public double getAvgGainDaily(long estadoReproductivoId) {

        int count = 0;
        float sumWeightDailyGain = 0;

        Criteria c = new Criteria(AnimalTable.getCurrent());
        c.addWhereEquals(AnimalTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        c.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        c.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        c.addWhereEquals(AnimalTable.getCurrent().columnEstadoReproductivoId, estadoReproductivoId);
        List<Animal> animalList = AnimalTable.getCurrent().findWithCriteria(c);
        for (Animal animal : animalList) {
            if (animal.getWeightDailyGain() > 0) {
                sumWeightDailyGain += animal.getWeightDailyGain();
                count++;
            }
        }

        if (count == 0) return 0;
        return sumWeightDailyGain / count;
    }

    /**
     * Yields exactly three rows whatever the list size. Entries past index 2 are ignored, and
     * missing entries become rows of six empty cells with no click handler. Example with two
     * weights: row 0 gets gain figures against entry 1, row 1 shows a blank gain because nothing
     * follows it, and row 2 is empty.
     */
    public static Table generateTableThreeResults(ArrayList<PesoAnimal> listaPesos, final OnSelectedTableItemListener<PesoAnimal> onSelectedTableItemListener) {
        // Loaded once and shared by every row that has notes.
        Drawable icon_sheet = AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_sheet_green);

        Table table = new Table();
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_PESO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GANANCIA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GANANCIA_DIARIA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_DIETA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        // Six columns for six headers and six cells per row; keep the three counts equal.
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.2f, new ColumnStyle()));

        for (int i = 0; i < 3; i++) {
            final TableRow row = new TableRow();

            if (listaPesos.size() > i) {
                final PesoAnimal pesoAnimal = listaPesos.get(i);
                row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(pesoAnimal.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell(String.format("%.0f", pesoAnimal.getPeso()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

                // The last real entry (i == size - 1) has no following weight, so it shows a
                // single space instead of calling computeGain.
                row.addCell(new TableCell(i >= listaPesos.size() - 1 ? " " : String.format("%.0f", AnimalTable.computeGain(pesoAnimal, listaPesos.get(i + 1))), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                // Passes null when no entry follows, which makes getGananciaDiaria return an empty
                // string.
                row.addCell(new TableCell(getGananciaDiaria(pesoAnimal, i + 1 < listaPesos.size() ? listaPesos.get(i + 1) : null), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));

                // A record with no diet shows the translated TR_NO text.
                row.addCell(new TableCell(pesoAnimal.getTipoDieta() == null ? I18nUtils.getTranslatedResource(R.string.TR_NO) : pesoAnimal.getTipoDieta().getNombre(), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                // A transparent drawable keeps the notes cell in place when there are no notes.
                row.addCell(new TableCell(StringUtils.isEmpty(pesoAnimal.getNotas()) ? new ColorDrawable(Color.TRANSPARENT) : icon_sheet, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));

                // Copied into a final local because the lambda cannot capture the changing loop
                // index.
                final int pos = i;
                row.setOnClickListener(v -> {
                    // A null listener is allowed; clicks then do nothing.
                    if (onSelectedTableItemListener != null) {
                        onSelectedTableItemListener.selectedItem(pesoAnimal, pos);
                    }
                });
            } else {
                //añadir celdas vacías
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

    /**
     * Builds one row per list entry, so an empty list gives a table with headers only. Each row is
     * clickable and reports its record and index to the listener.
     */
    public static Table generateTable(ArrayList<PesoAnimal> listaPesos, final OnSelectedTableItemListener<PesoAnimal> onSelectedTableItemListener) {

        Drawable icon_sheet = AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_sheet_green);

        Table table = new Table();
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_PESO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GANANCIA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GANANCIA_DIARIA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_DIETA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.2f, new ColumnStyle()));

        for (int i = 0; i < listaPesos.size(); i++) {
            final PesoAnimal pesoAnimal = listaPesos.get(i);
            final TableRow row = new TableRow();
            row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(pesoAnimal.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(String.format("%.0f", pesoAnimal.getPeso()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

            // The final entry has no following weight, so this cell is blank: an empty string
            // here, not the space used in the three-row table.
            row.addCell(new TableCell(i >= listaPesos.size() - 1 ? "" : String.format("%.0f", AnimalTable.computeGain(pesoAnimal, listaPesos.get(i + 1))), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            row.addCell(new TableCell(getGananciaDiaria(pesoAnimal, i + 1 < listaPesos.size() ? listaPesos.get(i + 1) : null), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));

            row.addCell(new TableCell(pesoAnimal.getTipoDieta() == null ? I18nUtils.getTranslatedResource(R.string.TR_NO) : pesoAnimal.getTipoDieta().getNombre(), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            // Shows the sheet icon only when the notes are non-null and non-empty.
            row.addCell(new TableCell(pesoAnimal.getNotas() == null || pesoAnimal.getNotas().isEmpty() ? new ColorDrawable(Color.TRANSPARENT) : icon_sheet, DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));

            final int pos = i;
            row.setOnClickListener(v -> {
                if (onSelectedTableItemListener != null) {
                    onSelectedTableItemListener.selectedItem(pesoAnimal, pos);
                }
            });

            table.addTableRow(row);
        }
        return table;
    }

    /**
     * Divides the weight difference by the whole days between the two dates, and TimeUnit.toDays
     * truncates, so 36 hours count as 1 day. Example: 450 and 420 ten days apart give 3.00. It
     * returns "" when there is no earlier record or the gap is under one day either way, which
     * keeps the divisor from being zero. A later pesoanterior gives a negative day count.
     */
    private static String getGananciaDiaria(PesoAnimal ultimoPesoObtenido, PesoAnimal pesoanterior) {
        if (pesoanterior == null)
            return "";
        Calendar dateActual = Calendar.getInstance();
        dateActual.setTime(ultimoPesoObtenido.getFecha());
        Calendar dateAnterior = Calendar.getInstance();
        dateAnterior.setTime(pesoanterior.getFecha());
        long days = TimeUnit.MILLISECONDS.toDays(dateActual.getTimeInMillis() - dateAnterior.getTimeInMillis());
        if (days == 0)
            return "";
        return String.format("%.2f", (ultimoPesoObtenido.getPeso() - pesoanterior.getPeso()) / days);
    }

    /**
     * No ordering is set, so rows come in whatever order findWithCriteria returns.
     */
    public List<PesoAnimal> findAllPesosAnimal(Animal animal) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
        return getCurrent().findWithCriteria(criteria);
    }

    /**
     * A maxR of zero or less means no limit, so every record of the animal is returned in date
     * order.
     */
    public List<PesoAnimal> findLastPesoAnimal(Animal animal, int maxR) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
        criteria.setOrderBy(getCurrent().columnFecha, false);
        if (maxR > 0)
            criteria.addLimit(maxR);
        return getCurrent().findWithCriteria(criteria);
    }

    /**
     * Uses a limit of one, and returns null when the animal has no weights.
     */
    public PesoAnimal findLastPesoAnimal(Animal animal) {
        List<PesoAnimal> pesoAnimalList = findLastPesoAnimal(animal, 1);
        return pesoAnimalList.size() > 0 ? pesoAnimalList.get(0) : null;
    }

    /**
     * The strict less-than excludes a weighing dated exactly at date. Among the earlier ones, the
     * same date ordering as the other lookups picks a single record.
     */
    public PesoAnimal findPesoAnimalInDate(com.zenmeren.controlganadero.legacy.model.Animal animal, Date date) {
        Criteria criteria = new Criteria(this);
        criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
        criteria.addWhereLessThan(getCurrent().columnFecha, date);
        criteria.setOrderBy(getCurrent().columnFecha, false);
        return findOneWithCriteria(criteria);
    }

}
