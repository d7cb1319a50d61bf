/*
 * Builds an in-memory table model (title, style, columns, headers, rows and footers) from a JSON
 * object and exposes it through getters, setters and append methods. fromJson hands each section
 * to the matching element class's fromJson, one entry per array element, so every list keeps the
 * JSON order. The lists are mutable LinkedLists shared by reference with callers.
 */
package com.zenmeren.controlganadero.model.table;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Table {

    /**
     * The lists start empty so the add methods work on a table built with new; the setters replace
     * them with the caller's list without copying it.
     */
    List<TableHeader> mTableHeaderList = new LinkedList<>();
    List<TableColumn> mTableColumnList = new LinkedList<>();
    List<TableRow> mTableRowList = new LinkedList<>();
    List<TableFooter> mTableFooterList = new LinkedList<>();
    TableStyle mTableStyle;
    String mTitle = "";

    /**
     * pTableJson must not be null because it is dereferenced directly; a missing "rows",
     * "columns", "headers" or "footers" array becomes an empty list, a missing "style" passes null
     * to TableStyle.fromJson, and a missing "title" gives an empty string from optString.
     */
    public static Table fromJson(final JSONObject pTableJson) {
        final Table table = new Table();

        table.setTableRowList(parseRows(pTableJson.optJSONArray("rows")));
        table.setTableStyle(TableStyle.fromJson(pTableJson.optJSONObject("style")));
        table.setTableColumnList(parseColumns(pTableJson.optJSONArray("columns")));
        table.setTableHeaderList(parseHeaders(pTableJson.optJSONArray("headers")));
        table.setTableFooterList(parseFooters(pTableJson.optJSONArray("footers")));
        table.setTitle(pTableJson.optString("title"));

        return table;
    }

    /**
     * optJSONObject returns null for an element that is not an object, and TableColumn.fromJson
     * turns that into a column with no width or style, so the list size always equals the array
     * length.
     */
    private static List<TableColumn> parseColumns(final JSONArray pJsonArray) {
        final List<TableColumn> columnList = new LinkedList<>();

        if (pJsonArray == null) {
            return columnList;
        }

        for (int i = 0; i < pJsonArray.length(); i++) {
            columnList.add(TableColumn.fromJson(pJsonArray.optJSONObject(i)));
        }

        return columnList;
    }

    private static List<TableHeader> parseHeaders(final JSONArray pJsonArray) {
        final List<TableHeader> headerList = new LinkedList<>();

        if (pJsonArray == null) {
            return headerList;
        }

        for (int i = 0; i < pJsonArray.length(); i++) {
            headerList.add(TableHeader.fromJson(pJsonArray.optJSONObject(i)));
        }

        return headerList;
    }


    /**
     * Follows the same pattern as parseColumns: each array element, object or not, yields exactly
     * one TableRow, because TableRow.fromJson returns an empty row for null.
     */
    private static List<TableRow> parseRows(final JSONArray pJsonArray) {
        final List<TableRow> rowList = new LinkedList<>();

        if (pJsonArray == null) {
            return rowList;
        }

        for (int i = 0; i < pJsonArray.length(); i++) {
            rowList.add(TableRow.fromJson(pJsonArray.optJSONObject(i)));
        }
        return rowList;
    }

    private static List<TableFooter> parseFooters(final JSONArray pJsonArray) {
        final List<TableFooter> footerList = new LinkedList<>();

        if (pJsonArray == null) {
            return footerList;
        }

        for (int i = 0; i < pJsonArray.length(); i++) {
            footerList.add(TableFooter.fromJson(pJsonArray.optJSONObject(i)));
        }

        return footerList;
    }

    public List<TableColumn> getTableColumnList() {
        return mTableColumnList;
    }

    public void setTableColumnList(List<TableColumn> pTableColumnList) {
        mTableColumnList = pTableColumnList;
    }

    public List<TableHeader> getTableHeaderList() {
        return mTableHeaderList;
    }

    public void setTableHeaderList(List<TableHeader> pTableHeaderList) {
        mTableHeaderList = pTableHeaderList;
    }

    public List<TableRow> getTableRowList() {
        return mTableRowList;
    }

    public void setTableRowList(List<TableRow> pTableRowList) {
        mTableRowList = pTableRowList;
    }

    public List<TableFooter> getTableFooterList() {
        return mTableFooterList;
    }

    public void setTableFooterList(List<TableFooter> pTableFooterList) {
        mTableFooterList = pTableFooterList;
    }

    public TableStyle getTableStyle() {
        return mTableStyle;
    }

    public void setTableStyle(TableStyle pTableStyle) {
        mTableStyle = pTableStyle;
    }

    /**
     * The add methods append to whichever list is current, including one installed by a setter or
     * built by fromJson.
     */
    public void addTableHeader(final TableHeader pTableHeader) {
        mTableHeaderList.add(pTableHeader);
    }

    public void addTableRow(final TableRow pTableRow) {
        mTableRowList.add(pTableRow);
    }

    public void addTableColumn(final TableColumn pTableColumn) {
        mTableColumnList.add(pTableColumn);
    }

    public void addTableFooter(final TableFooter pTableFooter) {
        mTableFooterList.add(pTableFooter);
    }

    public void setTitle(final String pTitle) {
        mTitle = pTitle;
    }

    public String getTitle() {
        return mTitle;
    }
}
