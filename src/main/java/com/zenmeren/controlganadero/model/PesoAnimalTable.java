/*
 * Queries weighing records and turns them into display tables. Instance methods build Criteria on
 * the table reached through getCurrent(), joining to AnimalTable when they filter by sex, farm or
 * reproductive state. Several also read the oid of FincaTable.getSelectedFarm(). The two static
 * builders keep six headers, six weighted columns and six cells per row in the same order. They
 * pair each weighing with the next entry of the passed list to fill the gain and daily-gain cells,
 * and they route row taps to the listener. Both averages return 0 when no animal qualifies.
 */
package com.zenmeren.controlganadero.model;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PesoAnimalTable extends BasePesoAnimalTable {

    /**
     * Holds the last instance constructed, and the static lookups in the model read it through
     * getCurrent(). It stays null until the constructor has run, and each new instance replaces
     * it.
     */
    private static PesoAnimalTable CURRENT;

    public static PesoAnimalTable getCurrent() {
        return CURRENT;
    }

    public PesoAnimalTable() {
        super();
        CURRENT = this;
    }

    /**
     * Counts weighing rows joined to male animals of the selected farm, with distinct set on the
     * query. The selected farm's oid is read directly, so a selected farm is needed.
     */
    public int countMale(){
        Criteria criteria = new Criteria(getCurrent());
        criteria.addInnerJoin(getCurrent().animalRelationship);
        criteria.setDistinct();
        criteria.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        return getCurrent().countWithCriteria(criteria);
    }

    /**
     * Same count, but filtered on the animal's columnEstadoReproductivoId equal to the argument.
     * Unlike the overload above, it applies no farm filter.
     */
    public int countMale(long estadodietaId) {
        Criteria criteria = new Criteria(getCurrent());
        criteria.setDistinct();
        criteria.addInnerJoin(getCurrent().animalRelationship);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        criteria.addWhereEquals(AnimalTable.getCurrent().columnEstadoReproductivoId, estadodietaId);
        return getCurrent().countWithCriteria(criteria);
    }

    /**
     *
     * @return gananciaTotal / numeroDeAnimales
     */
    public double getAvgGainDaily(){
        // Averages, over the male animals of the current farm, the gain of each animal's picked
        // weighing against the weighing before it. Animals with no weighing, or with no earlier
        // one, are left out of both the sum and the count. For example, gains of 20 and 10, plus a
        // third animal weighed only once, give 15.
        List<Animal> todosMachos = AnimalTable.getCurrent().findAllMalesInCurrentFarm(true);
        float gananciaTotal = 0f;
        int numeroDeAnimales = 0;
        for(Animal a : todosMachos){
            Criteria criteria = new Criteria(getCurrent());
            criteria.addWhereEquals(getCurrent().columnAnimalId, a.getOid());
            // Uses the same ordering flag as findLastPesoAnimal, so the single row returned is
            // picked the same way as there.
            criteria.setOrderBy(getCurrent().columnFecha, false);
            PesoAnimal p = getCurrent().findOneWithCriteria(criteria);
            // getGananciaAnimalTotal runs its own query each time. Here it is called twice: once
            // to test for null and once to add.
            if(p != null && p.getGananciaAnimalTotal() != null){
                gananciaTotal+=p.getGananciaAnimalTotal();
                numeroDeAnimales++;
            }
        }

        // Returns 0 when no animal qualifies, avoiding 0/0, which gives NaN in float. The float
        // sum widens to double on return.
        return numeroDeAnimales == 0 ? 0 : gananciaTotal / numeroDeAnimales;
    }

    /**
     * @return fecha del último pesaje en formato dd/MM/yyyy, o "-" si no hay ninguno
     */
    public String findLastWeightDate(){
        // Looks only at weighings of male animals that belong to the selected farm and are flagged
        // as in the farm.
        Criteria c = new Criteria(getCurrent());
        c.addInnerJoin(getCurrent().animalRelationship);
        c.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        c.addWhereEquals(AnimalTable.getCurrent().columnFincaId,FincaTable.getSelectedFarm().getOid());
        c.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        c.setOrderBy(getCurrent().columnFecha, false);
        PesoAnimal aux = getCurrent().findOneWithCriteria(c);
        if(aux != null){
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            return format.format(aux.getFecha());
        }
        else{
            return "-";
        }
    }

/**
     * @param estadoDieta - media de todos los animales en el estado con id = estadoDieta
     * @return gananciaTotal / numeroTotalAnimales
     */
    public double getAvgGainDaily(long estadoDieta){
        // Queries AnimalTable rather than weighings, and averages each animal's own
        // getWeightDailyGain value.
        Criteria c = new Criteria(AnimalTable.getCurrent());
        c.addWhereEquals(AnimalTable.getCurrent().columnFincaId, FincaTable.getSelectedFarm().getOid());
        c.addWhereEquals(AnimalTable.getCurrent().columnMacho, true);
        c.addWhereEquals(AnimalTable.getCurrent().columnInFinca, true);
        c.addWhereEquals(AnimalTable.getCurrent().columnEstadoReproductivoId, estadoDieta);

        List<Animal> todosMachos = AnimalTable.getCurrent().findWithCriteria(c);
        float gananciaTotal = 0f;
        int numeroDeAnimales = 0;
        for(Animal a : todosMachos){
            // Only positive gains count, and zero or negative values are left out of both the sum
            // and the count. For example, 0.8, 1.2 and -0.3 average to 1.0, not 0.57.
            if(a.getWeightDailyGain() > 0){
                gananciaTotal += a.getWeightDailyGain();
                numeroDeAnimales++;
            }
        }
        return numeroDeAnimales == 0 ? 0 : gananciaTotal / numeroDeAnimales;
    }

    public static Table generateTableThreeResults(ArrayList<PesoAnimal> todosPesos, final OnSelectedTableItemListener<PesoAnimal> listener){
        // Loads the notes icon once and shares it with every row that has notes.
        Drawable icon = AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_sheet_green);

        Table table = new Table();

        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());
        //HEADER
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_PESO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GANANCIA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GANANCIA_DIARIA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_DIETA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));


        //COLUMNS
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        // This narrow last column holds only the notes icon. Header, column and per-row cell
        // counts all stay at six, in the same order, so adding a field means changing all three.
        table.addTableColumn(new TableColumn(.2f, new ColumnStyle()));

        // The loop is fixed at three rather than the list size so the table always has the same
        // height.
        for(int i = 0; i < 3; i++){
            TableRow row = new TableRow();
            if (todosPesos.size() > i) {
                final PesoAnimal p = todosPesos.get(i);
                row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(p.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                row.addCell(new TableCell(String.format("%.0f", p.getPeso()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                // The last list entry has no following weighing to compare with, so its gain cell
                // is a single space. Otherwise entry i + 1 is used even when it lies past the
                // three shown rows: with five weighings, row 2 compares against entry 3.
                if (i >= todosPesos.size() - 1) {
                    row.addCell(new TableCell(" ", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                } else {
                    row.addCell(new TableCell(String.format("%.0f", AnimalTable.computeGain(p, todosPesos.get(i + 1))), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                }
                // A null next entry makes getGananciaDiaria return an empty cell.
                PesoAnimal nextGain = i + 1 < todosPesos.size() ? todosPesos.get(i + 1) : null;
                row.addCell(new TableCell(getGananciaDiaria(p, nextGain), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                // Shows the diet name, or the translated TR_NO text when no diet is attached.
                row.addCell(new TableCell(p.getTipoDieta() == null ? I18nUtils.getTranslatedResource(R.string.TR_NO) : p.getTipoDieta().getNombre(), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                // A transparent drawable stands in for the icon when there are no notes, keeping
                // six cells in the row.
                row.addCell(new TableCell(!StringUtils.isEmpty(p.getNotas()) ? icon : new ColorDrawable(Color.TRANSPARENT), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                // The index is copied to a final local because the anonymous listener cannot
                // capture the changing loop variable.
                final int pos = i;
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.selectedItem(p, pos);
                        }
                    }
                });
            } else {
                // Filler row of six empty cells, with no click listener, for positions past the
                // end of the list.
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
     * Same layout as generateTableThreeResults, but with one row per entry and no padding, so an
     * empty list yields a header-only table.
     */
    public static Table generateTable(ArrayList<PesoAnimal> todosPesos, final OnSelectedTableItemListener<PesoAnimal> listener){

        Drawable iconGreen = AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_sheet_green);

        Table table = new Table();

        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

        //HEADER
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_PESO), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GANANCIA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_GANANCIA_DIARIA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_DIETA), DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("", DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));


        //COLUMNS
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.5f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(.2f, new ColumnStyle()));

        for (int i = 0; i < todosPesos.size(); i++) {
            final PesoAnimal p = todosPesos.get(i);
            TableRow row = new TableRow();
            row.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(p.getFecha()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            row.addCell(new TableCell(String.format("%.0f", p.getPeso()), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            // The last entry gets an empty string here, not the single space used by the three-row
            // version.
            if (i >= todosPesos.size() - 1) {
                row.addCell(new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            } else {
                row.addCell(new TableCell(String.format("%.0f", AnimalTable.computeGain(p, todosPesos.get(i + 1))), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            }
            final int pos = i;
            PesoAnimal nextGain = i + 1 < todosPesos.size() ? todosPesos.get(i + 1) : null;
            row.addCell(new TableCell(getGananciaDiaria(p, nextGain), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            row.addCell(new TableCell(p.getTipoDieta() == null ? I18nUtils.getTranslatedResource(R.string.TR_NO) : p.getTipoDieta().getNombre(), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            row.addCell(new TableCell(p.getNotas() != null && !p.getNotas().isEmpty() ? iconGreen : new ColorDrawable(Color.TRANSPARENT), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.selectedItem(p, pos);
                    }
                }
            });
            table.addTableRow(row);
        }
        return table;
    }

    /**
     * Returns the weight change per whole day between p1 and p2 as text with two decimals, or an
     * empty string when p2 is null. For example, 300 and 270 weighed 10 days apart give 3.00. Both
     * the weight difference and the day count are taken p1 minus p2, so the result is the per-day
     * slope whichever weighing is later.
     */
    private static String getGananciaDiaria(PesoAnimal p1, PesoAnimal p2){
        if(p2 == null)
            return "";
        // Calendar only converts each Date to epoch milliseconds for the subtraction.
        Calendar firstDate = Calendar.getInstance();
        firstDate.setTime(p1.getFecha());

        Calendar secondDate = Calendar.getInstance();
        secondDate.setTime(p2.getFecha());

        // toDays truncates, so weighings under 24 hours apart give 0 days and leave the cell empty.
        long differenceInDays = TimeUnit.MILLISECONDS.toDays(firstDate.getTimeInMillis() - secondDate.getTimeInMillis());
        if (differenceInDays == 0)
            return "";
        // String.format without a Locale uses the device default, so the decimal separator may be
        // a comma.
        return String.format("%.2f",(p1.getPeso() - p2.getPeso()) / differenceInDays);
    }

    /**
     * Returns every weighing of the animal in whatever order the store gives, since no sort is
     * set.
     */
    public List<PesoAnimal> findAllPesosAnimal(Animal animal) {
        final PesoAnimalTable table = PesoAnimalTable.getCurrent();
        final Criteria criteria = new Criteria(table);
        criteria.addWhereEquals(table.columnAnimalId, animal.getOid());
        return table.findWithCriteria(criteria);
    }

    public List<PesoAnimal> findLastPesoAnimal(Animal animal, int max) {
        final PesoAnimalTable table = PesoAnimalTable.getCurrent();
        final Criteria criteria = new Criteria(table);
        criteria.addWhereEquals(table.columnAnimalId, animal.getOid());
        criteria.setOrderBy(table.columnFecha, false);
        // A max of zero or less means no limit, so all weighings come back in the date ordering
        // set above.
        if (max > 0) {
            criteria.addLimit(max);
        }
        return table.findWithCriteria(criteria);
    }

    /**
     * Single-result form of the method above: it asks for at most one row and returns null when
     * the animal has no weighings.
     */
    public PesoAnimal findLastPesoAnimal(Animal animal) {
        List<PesoAnimal> pesoAnimals = findLastPesoAnimal(animal, 1);
        if (pesoAnimals.size() > 0) {
            return pesoAnimals.get(0);
        } else {
            return null;
        }
    }

    /**
     * Picks one of the animal's weighings dated strictly before date, using the same date
     * ordering. A weighing exactly at date is excluded, and null comes back when none is earlier.
     */
    public PesoAnimal findPesoAnimalInDate(Animal animal, Date date) {
        final Criteria criteria = new Criteria(this);
        criteria.addWhereEquals(getCurrent().columnAnimalId, animal.getOid());
        criteria.addWhereLessThan(getCurrent().columnFecha, date);
        criteria.setOrderBy(getCurrent().columnFecha, false);
        return findOneWithCriteria(criteria);
    }

}
