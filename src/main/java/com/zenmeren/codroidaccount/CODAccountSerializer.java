package com.zenmeren.codroidaccount;

import android.database.MatrixCursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.CODAccountObject;
import com.zenmeren.mdf.DatabaseColumn;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an account record into the JSON the account service sends and the JSON it answers into a
 * new record of the same table. Keys are the columns' property names; the synchronised columns and
 * the password travel.
 */
public class CODAccountSerializer {

    static final String PASSWORD = "password";

    public JSONObject serialize(CODAccountObject account) throws JSONException {
        JSONObject json = new JSONObject();
        for (DatabaseColumn column : account.getTable().getColumns()) {
            if (column.isSync() || PASSWORD.equals(column.getPropertyName())) {
                String value = account.getStringValue(column);
                if (value != null) {
                    json.put(column.getPropertyName(), value);
                }
            }
        }
        return json;
    }

    /** A new record of the table, filled with the JSON's values; null without a primary key. */
    public CODAccountObject deserialize(JSONObject json, BaseTable table) {
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (DatabaseColumn column : table.getColumns()) {
            Object value = json.opt(column.getPropertyName());
            if (value == null || value == JSONObject.NULL) {
                continue;
            }
            names.add(column.getSqlName());
            values.add(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
        }
        MatrixCursor cursor = new MatrixCursor(names.toArray(new String[0]), 1);
        cursor.addRow(values.toArray());
        cursor.moveToFirst();
        try {
            BaseTableObject record = table.buildObjectFromNativeQueryCursor(cursor);
            return (CODAccountObject) record;
        } finally {
            cursor.close();
        }
    }
}
