/*
 * Queries LactanciaAnimal records of one animal and builds display tables of OrdenyoAnimal
 * records. The two finders build a Criteria over the instance held in CURRENT, filter on the
 * animal's oid, order on columnFecha and hand the criteria to findWithCriteria. The two static
 * builders produce a Table with the same six-column layout. Each has a black header line, then a
 * gray totals line computed over the whole input list, and rows whose click passes the record and
 * its row index to the supplied listener. generateTableThreeResults always yields three rows,
 * padding with blanks, while generateTableOrdenyosAnimalList yields one row per record.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.commons.i18n.I18nUtils;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LactanciaAnimalTable extends BaseLactanciaAnimalTable {

  /**
   * Holds the most recently constructed instance. Each constructor call overwrites it, and it
   * stays null until one has been constructed. Every query below goes through it rather than
   * through this.
   */
  private static LactanciaAnimalTable CURRENT;

  public static LactanciaAnimalTable getCurrent() {
    return CURRENT;
  }

  public LactanciaAnimalTable() {
    super();
    // Registers this instance as the one getCurrent() returns, replacing any earlier one.
    CURRENT = this;
  }

  /**
   * Returns the animal's records whose columnFecha passes addWhereLessEqualsThan against date,
   * with the ordering flag false, the reverse of findAnimalLactanciasOldFirst. animal must be
   * non-null because getOid() is called on it directly.
   */
  public List<LactanciaAnimal> findAnimalLactanciaRecentFirst(Animal animal, Date date) {
    Criteria criteria = new Criteria(LactanciaAnimalTable.getCurrent());
    criteria.addWhereEquals(LactanciaAnimalTable.getCurrent().columnAnimalId, animal.getOid());
    criteria.addWhereLessEqualsThan(LactanciaAnimalTable.getCurrent().columnFecha, date);
    criteria.setOrderBy(LactanciaAnimalTable.getCurrent().columnFecha, false);
    return (LactanciaAnimalTable.getCurrent().findWithCriteria(criteria));
  }

  /**
   * Returns every record of the animal with no date bound, ordered on columnFecha with the flag
   * true. animal must be non-null for the same reason as above.
   */
  public ArrayList<LactanciaAnimal> findAnimalLactanciasOldFirst(Animal animal) {
    Criteria criteria = new Criteria(LactanciaAnimalTable.getCurrent());
    criteria.addWhereEquals(LactanciaAnimalTable.getCurrent().columnAnimalId, animal.getOid());
    criteria.setOrderBy(LactanciaAnimalTable.getCurrent().columnFecha, true);
    return (LactanciaAnimalTable.getCurrent().findWithCriteria(criteria));
  }

  /**
   * The result always has exactly three data rows, showing at most the first three entries of
   * listOrdenyoAnimal in list order. The list itself must be non-null because size() is read
   * unconditionally.
   */
  public static Table generateTableThreeResults(List<OrdenyoAnimal> listOrdenyoAnimal,
      OnSelectedTableItemListener<OrdenyoAnimal> onSelectedTableItemListener) {

    Table table = new Table();
    table.setTableStyle(
        DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

    // There are six black headers, one per column added below, and the last one is blank over the
    // narrow trailing column.
    table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA),
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_MANYANA),
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TARDE),
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    table.addTableHeader(new TableHeader(
        I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CONCENTRADO),
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_LECHE),
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    table.addTableHeader(new TableHeader("",
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    // The gray totals line is added only for a non-empty list, so an empty list yields just the
    // black headers and three blank rows.
    if (listOrdenyoAnimal.size() > 0) {
      float litrosTotal = 0;
      int totalConcentrado = 0;
      // Totals run over every entry, not only the three shown, so with four records the sums
      // include the fourth even though no row displays it. For example, litrosTotal values of 12.5
      // and 10.0 with concentrado values of 3 and 4 give 22.5 and 7.
      for (OrdenyoAnimal ordenyoAnimal : listOrdenyoAnimal) {
        litrosTotal = litrosTotal + ordenyoAnimal.getLitrosTotal();
        totalConcentrado = totalConcentrado + ordenyoAnimal.getTotalConcentrado();
      }
      // These six gray headers follow the same column order as the black ones. This puts the
      // concentrado sum under its column and the litros sum under the total column, with blanks
      // elsewhere.
      table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TOTAL),
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      table.addTableHeader(new TableHeader("",
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      table.addTableHeader(new TableHeader("",
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      table.addTableHeader(new TableHeader(String.valueOf(totalConcentrado),
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      // The %.1f format rounds to one decimal and uses the default locale, so the separator may be
      // a comma. A sum of 22.46 shows as 22.5.
      table.addTableHeader(new TableHeader(String.format("%.1f", litrosTotal),
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      table.addTableHeader(new TableHeader("",
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
    }

    // There are six columns, one per header. The date column gets 1.4, the four value columns get
    // 1, and the trailing blank column gets 0.2.
    table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
    table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
    table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
    table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
    table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
    table.addTableColumn(new TableColumn(0.2f, new ColumnStyle()));

    ////////////////////
    // TableRow :
    ////////////////////
    for (int i=0;i<3;i++) {
      // The loop always runs three times, whatever the list size.
      TableRow tableRow = new TableRow();
      // Indices past the end of the list produce a row of six empty cells with no click listener.
      // A list of one entry therefore gives one filled row and two blank, inert ones.
      if (listOrdenyoAnimal.size() > i){
        OrdenyoAnimal ordenyoAnimal = listOrdenyoAnimal.get(i);
        tableRow.addCell(new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(
            ordenyoAnimal.getFecha()),
            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
        // getLitrosManyana and getLitrosTarde may be null and then show as empty text. The
        // concentrado and total cells are always filled and drawn bold.
        tableRow.addCell(new TableCell((ordenyoAnimal.getLitrosManyana() != null
            ? String.valueOf(ordenyoAnimal.getLitrosManyana()) : ""),
            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
        tableRow.addCell(new TableCell((ordenyoAnimal.getLitrosTarde() != null
            ? String.valueOf(ordenyoAnimal.getLitrosTarde()) : ""),
            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
        tableRow.addCell(new TableCell(String.valueOf(ordenyoAnimal.getTotalConcentrado()),
            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
        tableRow.addCell(new TableCell(String.format("%.1f",ordenyoAnimal.getLitrosTotal()),
            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
        tableRow.addCell(new TableCell("",
            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
        // The loop variable changes on each pass, so it is copied into an effectively final local
        // for the lambda. The listener receives the record and its list index. A null listener is
        // checked at click time, which leaves rows inert rather than failing.
        final int finalI = i;
        tableRow.setOnClickListener(v -> {
          if (onSelectedTableItemListener != null)
            onSelectedTableItemListener.selectedItem(ordenyoAnimal, finalI);
        });
      }else{
        tableRow.addCell(new TableCell("",
            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
        tableRow.addCell(new TableCell("",
            DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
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

  /**
   * Uses the same headers, totals line and columns as generateTableThreeResults, but builds one
   * row per entry with no padding. An empty list gives only the black headers and no rows.
   */
  public static Table generateTableOrdenyosAnimalList(List<OrdenyoAnimal> listOrdenyoAnimal,
      OnSelectedTableItemListener<OrdenyoAnimal> onSelectedTableItemListener) {

    Table table = new Table();
    table.setTableStyle(
        DefaultTableStyles.getInstance().getTableStyleWhiteOddBackgroundGreyEvenBackground());

    table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_FECHA),
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_MANYANA),
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TARDE),
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    table.addTableHeader(new TableHeader(
        I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CONCENTRADO),
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_LECHE),
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    table.addTableHeader(new TableHeader("",
        DefaultTableStyles.getInstance().getHeaderStyleBlackWithWhiteText()));
    // As above, the totals cover every entry and are omitted for an empty list.
    if (listOrdenyoAnimal.size() > 0) {
      float litrosTotal = 0;
      int totalConcentrado = 0;
      for (OrdenyoAnimal ordenyoAnimal : listOrdenyoAnimal) {
        litrosTotal = litrosTotal + ordenyoAnimal.getLitrosTotal();
        totalConcentrado = totalConcentrado + ordenyoAnimal.getTotalConcentrado();
      }
      table.addTableHeader(new TableHeader(I18nUtils.getTranslatedResource(R.string.TR_TOTAL),
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      table.addTableHeader(new TableHeader("",
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      table.addTableHeader(new TableHeader("",
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      table.addTableHeader(new TableHeader(String.valueOf(totalConcentrado),
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      table.addTableHeader(new TableHeader(String.format("%.1f", litrosTotal),
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      table.addTableHeader(new TableHeader("",
          DefaultTableStyles.getInstance().getHeaderStyleGrayWithWhiteText()));
      
    }

    table.addTableColumn(new TableColumn(1.4f, new ColumnStyle()));
    table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
    table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
    table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
    table.addTableColumn(new TableColumn(1f, new ColumnStyle()));
    table.addTableColumn(new TableColumn(0.2f, new ColumnStyle()));

    ////////////////////
    // TableRow :
    ////////////////////
    for (int i = 0; i < listOrdenyoAnimal.size(); i++) {
      TableRow tableRow = new TableRow();
      OrdenyoAnimal ordenyoAnimal = listOrdenyoAnimal.get(i);
      // Cells and click handling mirror the filled rows of generateTableThreeResults, so
      // getLitrosManyana and getLitrosTarde still show empty text when null.
      tableRow.addCell(
          new TableCell(StaticResources.DATE_FORMAT_NUMERIC_TODAY.format(ordenyoAnimal.getFecha()),
              DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
      tableRow.addCell(new TableCell((ordenyoAnimal.getLitrosManyana() != null
          ? String.valueOf(ordenyoAnimal.getLitrosManyana())
          : ""), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
      tableRow.addCell(new TableCell((ordenyoAnimal.getLitrosTarde() != null
          ? String.valueOf(ordenyoAnimal.getLitrosTarde())
          : ""), DefaultTableStyles.getInstance().getDefaultCellStyleRobotoRegular()));
      tableRow.addCell(new TableCell(String.valueOf(ordenyoAnimal.getTotalConcentrado()),
          DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
      tableRow.addCell(new TableCell(String.format("%.1f",ordenyoAnimal.getLitrosTotal()),
          DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
      tableRow.addCell(
          new TableCell("", DefaultTableStyles.getInstance().getDefaultCellStyleRobotoBold()));
      // The index passed to the listener equals the record's position in listOrdenyoAnimal.
      final int finalI = i;
      tableRow.setOnClickListener(v -> {
        if (onSelectedTableItemListener != null)
          onSelectedTableItemListener.selectedItem(ordenyoAnimal, finalI);
      });
      table.addTableRow(tableRow);

    }
    return table;
  }
}
