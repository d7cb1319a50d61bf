package com.zenmeren.codroidaccount;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CODAccountObject;
import com.zenmeren.mdf.DatabaseColumn;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an account record into the JSON the account service sends, and the JSON it answers into a
 * new record of the same table. Keys are the columns' sync names (as the data synchronisation
 * sends rows), values their SQL form; the synchronised columns and the password travel.
 */
public class CODAccountSerializer {

    public static final String PASSWORD = "password";

    public JSONObject serialize(CODAccountObject account) throws JSONException {
        JSONObject json = new JSONObject();
        for (DatabaseColumn column : account.getTable().getColumns()) {
            if (column.isSync() || PASSWORD.equals(column.getSyncName())) {
                Object value = account.getSqlValueForColumn(column);
                if (value != null) {
                    json.put(column.getSyncName(), value);
                }
            }
        }
        return json;
    }

    /** A new record of the table (not yet stored on the device), filled with the JSON's values. */
    public CODAccountObject deserialize(JSONObject json, BaseTable table) {
        CODAccountObject account = (CODAccountObject) table.createNewObject();
        for (DatabaseColumn column : table.getColumns()) {
            Object value = json.opt(column.getSyncName());
            if (value != null && value != JSONObject.NULL) {
                account.setSqlValueForColumn(column, value instanceof Boolean ? ((Boolean) value ? 1L : 0L) : value);
            }
        }
        return account;
    }
}
