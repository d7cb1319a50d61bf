/*
 * Builds a whole table model from JSON (rows, table style, columns, headers, footers and title)
 * and holds it in lists that rendering code can read or extend. Each array goes through its own
 * parse helper, which delegates every element to that element type's fromJson. An absent array
 * becomes an empty list, so callers can iterate without null checks on the lists themselves.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Table {
    /**
     * Stays null until set, either by fromJson or by setTableStyle. The list fields start as empty
     * LinkedLists and the title starts as "".
     */
    TableStyle mTableStyle;
    List<TableHeader> mTableHeaderList = new LinkedList<>();
    List<TableColumn> mTableColumnList = new LinkedList<>();
    List<TableRow> mTableRowList = new LinkedList<>();
    List<TableFooter> mTableFooterList = new LinkedList<>();
    String mTitle = "";

    /**
     * json must not be null, because optJSONArray is called on it directly. The parse steps do not
     * depend on each other, so their order does not matter. A missing "title" yields "" through
     * optString.
     */
    public static Table fromJson(JSONObject json) {
        Table result = new Table();
        result.setTableRowList(parseRows(json.optJSONArray("rows")));
        result.setTableStyle(TableStyle.fromJson(json.optJSONObject("style")));
        result.setTableColumnList(parseColumns(json.optJSONArray("columns")));
        result.setTableHeaderList(parseHeaders(json.optJSONArray("headers")));
        result.setTableFooterList(parseFooters(json.optJSONArray("footers")));
        result.setTitle(json.optString("title"));
        return result;
    }

    /**
     * optJSONObject returns null for an entry that is not an object, and TableColumn.fromJson
     * turns null into an empty column. So the list always has as many entries as the array, and
     * positions stay aligned with the JSON. The three helpers below work the same way for their
     * own element types.
     */
    private static List<TableColumn> parseColumns(JSONArray columns){
        LinkedList<TableColumn> result = new LinkedList<>();
        if (columns == null)
            return result;
        for(int i = 0; i < columns.length(); i += 1)
            result.add(TableColumn.fromJson(columns.optJSONObject(i)));
        return result;
    }

    private static List<TableHeader> parseHeaders(JSONArray headers){
        LinkedList<TableHeader> result = new LinkedList<>();
        if (headers == null)
            return result;
        for(int i = 0; i < headers.length(); i += 1)
            result.add(TableHeader.fromJson(headers.optJSONObject(i)));
        return result;
    }

    private static List<TableRow> parseRows(JSONArray rows){
        LinkedList<TableRow> result = new LinkedList<>();
        if (rows == null)
            return result;
        for(int i = 0; i < rows.length(); i += 1)
            result.add(TableRow.fromJson(rows.optJSONObject(i)));
        return result;
    }

    private static List<TableFooter> parseFooters(JSONArray footers){
        LinkedList<TableFooter> result = new LinkedList<>();
        if (footers == null)
            return result;
        for(int i = 0; i < footers.length(); i += 1)
            result.add(TableFooter.fromJson(footers.optJSONObject(i)));
        return result;
    }

    /**
     * Getters return the live list, not a copy. Setters store the list they are given, and the add
     * methods append to whichever list is current at that moment.
     */
    public List<TableColumn> getTableColumnList() {
        return mTableColumnList;
    }

    public void setTableColumnList(List<TableColumn> tableColumnList) {
        this.mTableColumnList = tableColumnList;
    }

    public List<TableHeader> getTableHeaderList() {
        return mTableHeaderList;
    }

    public void setTableHeaderList(List<TableHeader> tableHeaderList) {
        this.mTableHeaderList = tableHeaderList;
    }

    public List<TableRow> getTableRowList() {
        return mTableRowList;
    }

    public void setTableRowList(List<TableRow> tableRowList) {
        this.mTableRowList = tableRowList;
    }

    public List<TableFooter> getTableFooterList() {
        return mTableFooterList;
    }

    public void setTableFooterList(List<TableFooter> tableFooterList) {
        this.mTableFooterList = tableFooterList;
    }

    public TableStyle getTableStyle() {
        return mTableStyle;
    }

    public void setTableStyle(TableStyle tableStyle) {
        this.mTableStyle = tableStyle;
    }

    public void addTableHeader(TableHeader tableHeader) {
        mTableHeaderList.add(tableHeader);
    }

    public void addTableRow(TableRow tableRow) {
        mTableRowList.add(tableRow);
    }

    public void addTableColumn(TableColumn tableColumn) {
        mTableColumnList.add(tableColumn);
    }

    public void addTableFooter(TableFooter tableFooter) {
        mTableFooterList.add(tableFooter);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
