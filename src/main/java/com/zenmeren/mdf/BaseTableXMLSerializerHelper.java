/*
 * Writes one cursor row as an XML element for synchronization. It opens a node named after the
 * table's SQL name and adds an action attribute (insert, update or delete), taken from the row's
 * status and creation time compared with the database's last sync. It then writes one child node
 * for each sync column whose value is not null, converting the value by column type, and closes
 * the node. The cursor must already be on a row and must hold the table's status and created-at
 * columns.
 */
package com.zenmeren.mdf;

import android.database.Cursor;

import com.zenmeren.commons.xml.SimpleXMLSerializer;

public class BaseTableXMLSerializerHelper {

	private BaseTable table;

	public BaseTableXMLSerializerHelper(BaseTable table){
		this.table = table;
	}

	public void createNodeInSerializerWithCursor(SimpleXMLSerializer serializer, Cursor cursor){
		serializer.startNode(this.table.getSqlTableName());
		this.includeActionInNode(serializer, cursor, this.table.getDatabase().getLastSync());
		for(DatabaseColumn column : this.table.getColumns()){
			// Only columns marked for sync that have a non-null value in this row produce a child
			// node; a null value writes no node at all rather than an empty one.
			int columnIdx = cursor.getColumnIndex(column.getSqlName());
			if(!column.isSync()) continue;
			if(cursor.isNull(columnIdx)) continue;
			switch(column.dbType){
		       	case Boolean:
		       		// Booleans are stored as integers: only 1 becomes true, and any other number
		       		// becomes false.
		       		serializer.createNode(column.getSyncName(), cursor.getInt(columnIdx) == 1);
		       		break;
		       	case Integer:
		       	case Time:
		       		serializer.createNode(column.getSyncName(), cursor.getInt(columnIdx));
		       		break;
		       	case PKInteger:
		       		// Primary keys are read as long so that values beyond the int range keep their
		       		// full value; Integer and Time columns are read as int.
		       		serializer.createNode(column.getSyncName(), cursor.getLong(columnIdx));
		       		break;
	        	case Float:
	        		serializer.createNode(column.getSyncName(), cursor.getFloat(columnIdx));
	        		break;
		       	case Double:
		       		serializer.createNode(column.getSyncName(), cursor.getDouble(columnIdx));
		       		break;
		       	case Text:
		    	case Html:
		    		// Text and Html values are written as CDATA so that markup inside them is kept
		    		// as text.
		    		serializer.createCDATANode(column.getSyncName(), cursor.getString(columnIdx));
		    		break;
		       	case Varchar:
		       	case Dictionary:
		       	case Phone:
		    	case Url:
		    	case Email:
		    	case Color:
		    	case Password:
		    		serializer.createNode(column.getSyncName(), cursor.getString(columnIdx));
		    		break;
		    	case Date:
	        	case Real:
		       		// The stored value is taken as milliseconds and floored to whole seconds:
		       		// 1234567 gives 1234, and -1500 gives floor(-1.5) = -2.
		       		Long realValue = cursor.getLong(columnIdx);
		       		if(realValue != null)
		       			serializer.createNode(column.getSyncName(), (long) Math.floor(realValue / 1000.0));
		       		break;
	        	case DateTime:
		    		// Same millisecond-to-second conversion as Date and Real, e.g. 2999 gives 2.
		    		Long dateTimeValue = cursor.getLong(columnIdx);
		    		if(dateTimeValue != null)
		    			serializer.createNode(column.getSyncName(), (long) Math.floor(dateTimeValue / 1000.0));
		    		break;
		    	case Image:
            	case File:
            	case LocalFile:
            	case Location:
            	case Audio:
            	case Char:
            	case Blob:
		    		// Media, location, char and blob columns are all sent as the cursor's string
		    		// value, without CDATA.
		    		serializer.createNode(column.getSyncName(), cursor.getString(columnIdx));
		    		break;
			}
		}
		serializer.closeNode();
	}
	
	/**
	 * Returns null for null input, otherwise the value wrapped as-is between CDATA markers.
	 */
	private String createCDataString(String value) {
        if (value == null)
        	return null;
        return  String.format("<![CDATA[%s]]>", value);
    }

	/**
	 * Attribute name and values written on each row node by includeActionInNode.
	 */
	public static final String ACTION_ATTRIBUTE = "act";
	public static final String ACTION_INSERT = "insert";
	public static final String ACTION_UPDATE = "update";
	public static final String ACTION_DELETE = "delete";
	
	private void includeActionInNode(SimpleXMLSerializer serializer, Cursor cursor, Long lastSync){
		serializer.addAttribute(ACTION_ATTRIBUTE, this.getActionForRow(cursor, lastSync));
	}
	
	/**
	 * Maps the row status to an action: inserted gives insert and deleted gives delete. Modified
	 * gives insert when there is no last sync or the row was created after it, and update
	 * otherwise. Any other status falls back to insert. The status column must not be null,
	 * because equals is called on it.
	 */
	private String getActionForRow(Cursor cursor, Long lastSync){
		String action;
		String status = cursor.getString(cursor.getColumnIndex(this.table.getStatusColumn().getSqlName()));
		if(status.equals(BaseTable.STATUS_INSERTED))
			action = ACTION_INSERT;
		else
		if(status.equals(BaseTable.STATUS_MODIFIED)){
			// Rows created after the last sync (or before the first one) are still unknown to the server
			Long createdAt = cursor.getLong(cursor.getColumnIndex(this.table.getCreatedAtColumn().getSqlName()));
			// The test is strictly greater: with lastSync 100, createdAt 150 gives insert, but
			// createdAt 100 gives update.
			if(lastSync == null || createdAt > lastSync)
				action = ACTION_INSERT;
			else
				action = ACTION_UPDATE;
		} else
		if(status.equals(BaseTable.STATUS_DELETED))
			action = ACTION_DELETE;
		else
			action = ACTION_INSERT;
		
		return action;
	}
}
