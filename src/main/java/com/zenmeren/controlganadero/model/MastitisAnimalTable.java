/*
 * Queries MastitisAnimal records and builds Table views of them. getLastMastitis and the findAll
 * override build a Criteria over the instance held in CURRENT and run it through findWithCriteria.
 * findAll restricts results to animals of the farm returned by FincaTable.getSelectedFarm().
 * generateTableAnimalShowMastitis renders a per-animal list with a fixed or full row count, while
 * generateTableForm renders one row per record that includes the animal code. In both builders a
 * row click passes the record and its row index to the selection listener, if that listener is not
 * null.
 */
package com.zenmeren.controlganadero.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.model.table.ColumnStyle;
import com.zenmeren.controlganadero.model.table.DefaultTableStyles;
import com.zenmeren.controlganadero.model.table.OnRemoveTableItemListener;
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

public class MastitisAnimalTable extends BaseMastitisAnimalTable {

    /**
     * Holds the last constructed instance. Each constructor replaces it, and it stays null until
     * the first construction.
     */
    private static MastitisAnimalTable CURRENT;

    public static MastitisAnimalTable getCurrent() {
        return CURRENT;
    }

    public MastitisAnimalTable() {
        super();
        CURRENT = this;
    }

    /**
     * Returns the animal's records ordered on columnFecha with the flag false. A null animal
     * returns a new empty list without querying. A null or non-positive limit adds no limit, so a
     * limit of 0 returns every record.
     */
    public ArrayList<MastitisAnimal> getLastMastitis(Animal animal, Integer limit) {
        if (animal != null) {
            Criteria criteria = new Criteria(MastitisAnimalTable.getCurrent());
            criteria.addWhereEquals(MastitisAnimalTable.getCurrent().columnAnimalId,
                    animal.getOid());
            criteria.setOrderBy(MastitisAnimalTable.getCurrent().columnFecha, false);
            if (limit != null && limit.intValue() > 0) {
                criteria.addLimit(limit);
            }
            return (MastitisAnimalTable.getCurrent().findWithCriteria(criteria));
        }
        return new ArrayList<MastitisAnimal>();
    }


    //**********************************************************************************************
    // GESTIÓN DE TABLA EN SHOW ANIMAL
    //**********************************************************************************************
    /**
     * Genera la tabla de mastitis de un animal; si rows es menor o igual que 0 se muestran todas
     */
    public static Table generateTableAnimalShowMastitis(List<MastitisAnimal> mastitisList, int rows,
                                                        OnSelectedTableItemListener<MastitisAnimal> onSelectedTableItemListener) {
        // The drawable is loaded once per call, and the same Drawable object is placed in every
        // row that has treatment text.
        Drawable drawTrat = ControlGanaderoApplication.getCurrent().getResources().getDrawable(R.drawable.ic_note_black_24px);

        Table table = new Table();
        table.setTableStyle(
                DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

        // The four columns, in header order, are date, getInfectadas text, getDiasTratamiento and
        // a narrow 0.3 icon column.
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(0.3f, new ColumnStyle()));

        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA),
                DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(
                I18nUtils.getTranslatedResource(R.string.TR_INFECTADAS),
                DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(
                I18nUtils.getTranslatedResource(R.string.TR_DIAS_TRATAMIENTO),
                DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader("",
                DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        // A positive rows value fixes the row count exactly. With rows 3 and five records only the
        // first three appear; with rows 3 and one record, two blank rows are added.
        if(rows<=0) rows=mastitisList.size();

        for (int i = 0; i < rows; i++) {
            TableRow tableRow = new TableRow();

            // Positions beyond the list produce four empty cells and no click listener, so padded
            // rows stay inert.
            if (mastitisList.size() > i) {
                MastitisAnimal unaMastitisAnimal = mastitisList.get(i);
                // This uses DATE_FORMAT_NUMERIC, unlike the DATE_FORMAT_NUMERIC_TODAY used by the
                // OrdenyoAnimal tables.
                tableRow.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC.format(unaMastitisAnimal.getFecha()),
                        DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                tableRow.addCell(new TableCell(unaMastitisAnimal.getInfectadas(),
                        DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                // A null getDiasTratamiento shows as 0 rather than as empty text.
                tableRow.addCell(new TableCell(
                        (unaMastitisAnimal.getDiasTratamiento() != null ? String.valueOf(unaMastitisAnimal.getDiasTratamiento()) : "0"),
                        DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                // Any non-null getDescripcionTratamiento, even an empty string, shows the icon;
                // otherwise the fourth cell is empty text.
                if(unaMastitisAnimal.getDescripcionTratamiento()!=null) {
                    tableRow.addCell(new TableCell(drawTrat,
                            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
                }
                else{
                    tableRow.addCell(new TableCell("",
                            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                }

                // i is the loop variable, so it is copied for the anonymous listener. The index
                // handed over equals the record's position in mastitisList.
                final int finalI = i;
                tableRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectedTableItemListener != null) {
                            onSelectedTableItemListener.selectedItem(unaMastitisAnimal, finalI);
                        }
                    }
                });

            } else {
                    tableRow.addCell(new TableCell("",
                        DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                    tableRow.addCell(new TableCell("",
                            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                    tableRow.addCell(new TableCell("",
                            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
                    tableRow.addCell(new TableCell("",
                            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            }
            table.addTableRow(tableRow);

        }
        return table;

    }


    @Override
    public ArrayList<MastitisAnimal> findAll() {
        // Overrides the lookup so it returns only records whose animal belongs to the currently
        // selected farm.
        Finca finca = FincaTable.getSelectedFarm();

        if (finca == null) {
            // Sin finca seleccionada no se muestran mastitis
            return (new ArrayList<MastitisAnimal>());
        }

        Criteria criteria = new Criteria(MastitisAnimalTable.getCurrent());

        // The join on the animal relationship is what lets the where clause below filter on
        // AnimalTable's columnFincaId.
        criteria.addInnerJoin(MastitisAnimalTable.getCurrent().getAnimalRelationship());
        criteria.addWhereEquals(AnimalTable.getCurrent().columnFincaId, finca.getOid());

        return MastitisAnimalTable.getCurrent().findWithCriteria(criteria);

    }

    //**********************************************************************************************
    // GESTIÓN DE TABLA EN FORM
    //**********************************************************************************************


    /**
     * Genera la tabla de mastitis con listener de selección
     */
    public Table generateTableForm(List<MastitisAnimal> mastitisList,
                                   OnSelectedTableItemListener<MastitisAnimal> onSelectedTableItemListener,
                                   OnRemoveTableItemListener<MastitisAnimal> onRemoveTableItemListener) {
        AppCompatResources.getDrawable(ControlGanaderoApplication.getInstance(), R.drawable.ic_close_black_24dp);
        // Builds one row per record in list order with no padding, so an empty list gives a table
        // of headers only.
        Table table = new Table();
        table.setTableStyle(DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

        //////////////////////////
        /// Definición columnas
        //////////////////////////
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        // There are four equal columns, matching the headers that follow: animal code, date,
        // getInfectadas text and getDiasTratamiento.
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
        table.addTableColumn(new TableColumn(1f, new ColumnStyle()));

        //////////////////////////
        /// Definición de la cabecera
        //////////////////////////
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_ANIMAL),
                DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA),
                DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(
                I18nUtils.getTranslatedResource(R.string.TR_INFECTADAS),
                DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
        table.addTableHeader(new TableHeader(
                I18nUtils.getTranslatedResource(R.string.TR_DIAS_TRATAMIENTO),
                DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));

        //////////////////////////
        // TableRow :
        //////////////////////////
        int i = 0;
        // One formatter with the pattern dd/MM/yyyy is created per call and reused for every row.
        final TodaySimpleDateFormat todaySimpleDateFormat =
                new TodaySimpleDateFormat("dd/MM/yyyy");
        for (MastitisAnimal mastitisAnimal : mastitisList) {
            TableRow tableRow = new TableRow();

            // getAnimal() must return non-null, because getCodigo() is called on it before the
            // null-safe conversion.
            tableRow.addCell(new TableCell(StringUtils.getStringNullSafe(mastitisAnimal.getAnimal().getCodigo()),
                    DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
            tableRow.addCell(new TableCell(StringUtils.getStringNullSafe(
                    todaySimpleDateFormat.format(mastitisAnimal.getFecha())),
                    DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

            // The getInfectadas text is drawn in green. Unlike generateTableAnimalShowMastitis, a
            // null getDiasTratamiento goes through getStringNullSafe instead of becoming 0.
            tableRow.addCell(new TableCell(
                    StringUtils.getStringNullSafe(mastitisAnimal.getInfectadas()),
                    DefaultTableStyles.getInstance().getCellStyleRobotoRegularGreenText()));
            tableRow.addCell(new TableCell(
                    StringUtils.getStringNullSafe(mastitisAnimal.getDiasTratamiento()),
                    DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));

            // i counts rows alongside the for-each loop and is copied for the listener, so the
            // index passed equals the record's position in mastitisList.
            final int finalI = i;
            tableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectedTableItemListener != null) {
                        onSelectedTableItemListener.selectedItem(mastitisAnimal, finalI);
                    }
                }
            });

            table.addTableRow(tableRow);
            i++;
        }

        return table;
    }
}
