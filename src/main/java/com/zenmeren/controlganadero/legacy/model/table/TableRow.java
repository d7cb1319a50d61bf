/*
 * Models one table row: its cells, an optional row style, a click listener and a link to a domain
 * object by id and type name. fromJson parses the cells and the style, reads the link, and
 * attaches a listener. On click, that listener reads the link and, for type "ANIMAL", opens the
 * animal details screen for the id. Rows built through setters alone get no listener unless one is
 * set explicitly.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import android.view.View;

import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableRow {
    List<TableCell> mTableCells = new LinkedList<>();
    TableRowStyle mTableRowStyle;
    View.OnClickListener mOnClickListener;
    /**
     * Stays 0 when the JSON carries no link. Long.MIN_VALUE marks a link whose parse failed.
     */
    long objectId;
    String objectType;

    public List<TableCell> getTableCells() {
        return mTableCells;
    }

    public void setTableCells(List<TableCell> tableCells) {
        this.mTableCells = tableCells;
    }

    public TableRowStyle getTableRowStyle() {
        return mTableRowStyle;
    }

    public void setTableRowStyle(TableRowStyle tableRowStyle) {
        this.mTableRowStyle = tableRowStyle;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener onRowSelected) {
        this.mOnClickListener = onRowSelected;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * An entry that is not an object becomes an empty cell through TableCell.fromJson(null), so
     * cell positions match the JSON array.
     */
    private static List<TableCell> parseCells(JSONArray cells){
        LinkedList<TableCell> result = new LinkedList<>();
        if (cells == null)
            return result;
        for(int i = 0; i < cells.length(); i += 1)
            result.add(TableCell.fromJson(cells.optJSONObject(i)));
        return result;
    }

    /**
     * A null object returns a bare row: no listener, id 0, no type. The row style is read from the
     * key "jsonRow", not "style".
     */
    public static TableRow fromJson(JSONObject jsonObject) {
        final TableRow tableRow = new TableRow();
        if (jsonObject == null)
            return tableRow;
        if (!jsonObject.isNull("jsonRow"))
            tableRow.setTableRowStyle(TableRowStyle.fromJson(jsonObject.optJSONObject("jsonRow")));
        tableRow.setTableCells(parseCells(jsonObject.optJSONArray("cells")));
        // Both keys must be present. The id is read as a string and parsed. A non-numeric id
        // falls back to the sentinel values below.
        if (jsonObject.has("objectId") && jsonObject.has("objectType")) {
            try {
                // getString turns a numeric JSON value into text, so 42 becomes "42" and then 42L.
                // A value such as "12a" throws NumberFormatException.
                tableRow.setObjectId(Long.parseLong(jsonObject.getString("objectId")));
                tableRow.setObjectType(jsonObject.getString("objectType"));
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
                tableRow.setObjectId(Long.MIN_VALUE);
                tableRow.setObjectType(null);
            }
        }
        // The listener captures the row and reads the id and type at click time, so later
        // setObjectId or setObjectType calls change what a click acts on.
        tableRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing for the failed-parse marker or a null type. A row with id 0
                // and a type set still passes this check.
                if (tableRow.getObjectId() != Long.MIN_VALUE && tableRow.getObjectType() != null) {
                    if (tableRow.getObjectType().equals("ANIMAL")) {
                        // Starts the screen with the context returned by
                        // ControlGanaderoApplication.getCurrent(), not with the clicked view's
                        // context.
                        AnimalDetailsActivity.start(ControlGanaderoApplication.getCurrent(), tableRow.getObjectId());
                    } else if (tableRow.getObjectType().equals("COMPRA_GANADO")) {

                    } else if (tableRow.getObjectType().equals("ORDENYO_ANIMAL")) {
                        OrdenyoAnimal pojo = (OrdenyoAnimal) OrdenyoAnimalTable.getCurrent().findOneByPk(tableRow.getObjectId());
                    }
                }
            }
        });
        return tableRow;
    }

    /**
     * Appends to the current cell list, which is the one passed to setTableCells if that was
     * called.
     */
    public void addCell(TableCell tableCell) {
        mTableCells.add(tableCell);
    }
}
