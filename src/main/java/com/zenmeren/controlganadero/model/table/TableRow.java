/*
 * Models one table row: its cells, an optional row style, and an optional link to a domain object
 * given by id and type, all built from JSON. Cells come from the "cells" array in order, one per
 * element. fromJson also attaches a click listener that reads the row's id and type when clicked.
 * For type "ANIMAL" the listener opens AnimalDetailsActivity with that id through the current
 * application instance.
 */
package com.zenmeren.controlganadero.model.table;

import android.util.Log;
import android.view.View;

import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.model.OrdenyoAnimalTable;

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
     * objectId defaults to 0 and objectType to null when the JSON has no link, and Long.MIN_VALUE
     * marks a link that failed to parse.
     */
    long objectId;
    String objectType;

    /**
     * Each array element yields one cell, because TableCell.fromJson returns an empty cell when an
     * element is not an object; a missing array gives an empty list.
     */
    private static List<TableCell> parseCells(final JSONArray pJsonArray) {
        final List<TableCell> cellList = new LinkedList<>();

        if (pJsonArray == null) {
            return cellList;
        }

        for (int i = 0; i < pJsonArray.length(); i++) {
            cellList.add(TableCell.fromJson(pJsonArray.optJSONObject(i)));
        }
        return cellList;
    }

    public List<TableCell> getTableCells() {
        return mTableCells;
    }

    public void setTableCells(List<TableCell> pTableCells) {
        mTableCells = pTableCells;
    }

    public TableRowStyle getTableRowStyle() {
        return mTableRowStyle;
    }

    public void setTableRowStyle(final TableRowStyle pTableRowStyle) {
        mTableRowStyle = pTableRowStyle;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(final View.OnClickListener pOnClickListener) {
        mOnClickListener = pOnClickListener;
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

    public static TableRow fromJson(final JSONObject pJsonObject) {
        final TableRow tableRow = new TableRow();

        if (pJsonObject == null) {
            return tableRow;
        }

        // The row style is read from the "jsonRow" key, not from "style".
        if (!pJsonObject.isNull("jsonRow")) {
            tableRow.setTableRowStyle(TableRowStyle.fromJson(pJsonObject.optJSONObject("jsonRow")));
        }

        tableRow.setTableCells(parseCells(pJsonObject.optJSONArray("cells")));

        // Both keys must be present; objectId is read as a string and then parsed, so "42" and 42
        // both give 42, while "4a" makes parseLong throw, and the row then gets Long.MIN_VALUE and
        // a null type.
        if(pJsonObject.has("objectId") && pJsonObject.has("objectType")) {
            try {
                tableRow.setObjectId(Long.parseLong(pJsonObject.getString("objectId")));
                tableRow.setObjectType(pJsonObject.getString("objectType"));
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
                tableRow.setObjectId(Long.MIN_VALUE);
                tableRow.setObjectType(null);
            }
        }

        // The listener reads the row only when clicked, so later setObjectId or setObjectType
        // calls change what a click does.
        final TableRow tableRow1 = tableRow;
        tableRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with no link (null type) or a failed parse do nothing; only the type
                // "ANIMAL", compared case-sensitively, starts an activity here.
                if(tableRow1.getObjectId() != Long.MIN_VALUE && tableRow1.getObjectType() != null) {
                    if (tableRow1.getObjectType().equals("ANIMAL")) {
                        Log.d("TableRow", "getObjectId "+tableRow1.getObjectId());
                        AnimalDetailsActivity.start(ControlGanaderoApplication.getCurrent(), tableRow1.getObjectId());
                    } else if (tableRow1.getObjectType().equals("COMPRA_GANADO")) {

                    } else if (tableRow1.getObjectType().equals("ORDENYO_ANIMAL")) {
                        OrdenyoAnimal ordenyoAnimal = (OrdenyoAnimal) OrdenyoAnimalTable.getCurrent().findOneByPk(tableRow1.getObjectId());
                    }
                }
            }
        });

        return tableRow;
    }

    /**
     * Appends to the current cell list, which after fromJson is the list built by parseCells.
     */
    public void addCell(final TableCell pTableCell) {
        mTableCells.add(pTableCell);
    }
}
