package com.zenmeren.mdf.sync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeren.commons.utils.IOUtils;
import com.zenmeren.commons.xml.SimpleXMLSerializer;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.BaseTableXMLSerializerHelper;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.MDFResult;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncChangesRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Exchanges the database's rows with the web service. Every call is a form POST to the base URL
 * plus a path, with the user's credentials (user_id, password: the MD5 hash), answered in JSON
 * {"code":"SUCCESS"|"ERROR"|"AUTH_ERROR",...}:
 * <ul>
 * <li>/sync/timestamp: the server time.</li>
 * <li>/sync/upload (last_sync, changes): the rows changed on the device since the last sync, as the
 * XML that BaseTableXMLSerializerHelper writes (one element per row, inside &lt;changes&gt;).
 * Rows made on the device carry negative keys; the answer gives their server keys
 * ("ids":[{table,old,new}]) and the changes it refused ("conflicts":[{table,id,reason}]).</li>
 * <li>/sync/changes (since): the rows of every table that changed on the server since then
 * ("tables":{sqlTable:[{syncName:value}]}, dates in epoch seconds as uploaded), and the server
 * time ("timestamp"), which becomes the last sync.</li>
 * <li>/sync/partial (modules, since): the rows of a module's tables, same shape; it needs no
 * credentials, as it runs before anyone logs in.</li>
 * </ul>
 */
public class DatabaseSyncManager {

	/** The server refused the user's credentials. */
	public static class AuthException extends Exception {
		public AuthException(String message) {
			super(message);
		}
	}

	/** What a data synchronisation did. */
	public static class DataSyncResult {
		public int sent;
		public int received;
		public final ArrayList<SyncConflict> conflicts = new ArrayList<>();
	}

	private static final int TIMEOUT_MILLIS = 60000;

	private final BaseDatabase database;
	private final String webserviceBaseUrl;
	private final Handler handler;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public DatabaseSyncManager(BaseDatabase database, String webserviceBaseUrl, Handler handler) {
		this.database = database;
		this.webserviceBaseUrl = webserviceBaseUrl;
		this.handler = handler;
	}

	public String getWebserviceBaseUrl() {
		return webserviceBaseUrl;
	}

	/** Brings down the request's modules in the background; the listener hears on the handler. */
	public void startPartialSync(final PartialSyncChangesRequest request, final IDatabasePartialSyncManagerListener listener) {
		executor.execute(() -> {
			handler.post(listener::partialDataSyncStarted);
			try {
				final int received = partialSync(request);
				handler.post(() -> listener.partialDataSyncSuccess(0, received));
			} catch (AuthException e) {
				handler.post(listener::partialDataSyncAuthError);
			} catch (Exception e) {
				handler.post(() -> listener.partialDataSyncError(String.valueOf(e.getMessage())));
			}
		});
	}

	/** Applies the rows of each module changed since its last partial sync; returns how many. */
	public int partialSync(PartialSyncChangesRequest request) throws Exception {
		int received = 0;
		for (String module : request.getModuleIds()) {
			Map<String, String> params = new LinkedHashMap<>();
			if (database.getUserId() != null) params.putAll(credentials());
			params.put("modules", module);
			Long since = database.getLastSyncPartialSync(module);
			params.put("since", String.valueOf(since == null ? 0 : since));
			JsonObject answer = call("/sync/partial", params);
			received += applyRows(answer.getAsJsonObject("tables"), null);
			database.setLastSyncPartialSync(module, answer.get("timestamp").getAsLong());
		}
		return received;
	}

	/** The server time; fails when the server can't be reached or refuses the credentials. */
	public long retrieveSyncTimestamp() throws Exception {
		return call("/sync/timestamp", credentials()).get("timestamp").getAsLong();
	}

	/**
	 * Uploads the local changes of the read/write tables, gives the rows made on the device their
	 * server keys, applies what changed on the server since the last sync and records the sync time.
	 */
	public DataSyncResult synchronizeData() throws Exception {
		DataSyncResult result = new DataSyncResult();
		Long lastSync = database.getLastSync();
		// Rows saved while this sync runs are newer than the time their changes were picked.
		Long lastUpload = database.getLastUpload() == null ? lastSync : database.getLastUpload();
		long picked = System.currentTimeMillis();
		makeLocalKeysUnique();
		SimpleXMLSerializer serializer = new SimpleXMLSerializer();
		serializer.startNode("changes");
		for (BaseTable table : database.getTables()) {
			if (table.getSyncMode() != TableSyncMode.TableSyncModeReadWrite) continue;
			BaseTableXMLSerializerHelper helper = new BaseTableXMLSerializerHelper(table);
			Cursor cursor = table.selectLocalChanges(lastUpload);
			try {
				while (cursor.moveToNext()) {
					helper.createNodeInSerializerWithCursor(serializer, cursor);
					result.sent++;
				}
			} finally {
				cursor.close();
			}
		}
		serializer.closeNode();
		if (result.sent > 0) {
			Map<String, String> params = credentials();
			params.put("last_sync", String.valueOf(lastSync == null ? 0 : lastSync));
			params.put("changes", serializer.toString());
			JsonObject answer = call("/sync/upload", params);
			inTransaction(() -> {
				for (JsonElement pair : answer.getAsJsonArray("ids")) {
					JsonObject ids = pair.getAsJsonObject();
					BaseTable table = database.getTableWithName(ids.get("table").getAsString());
					if (ids.get("old").isJsonNull() || table == null) continue;
					check(table.replacePrimaryKey(ids.get("old").getAsLong(), ids.get("new").getAsLong()));
				}
			});
			for (JsonElement element : answer.getAsJsonArray("conflicts")) {
				JsonObject conflict = element.getAsJsonObject();
				result.conflicts.add(new SyncConflict(conflict.get("table").getAsString(),
						conflict.get("id").isJsonNull() ? null : conflict.get("id").getAsLong(), conflict.get("reason").getAsString()));
			}
		}
		Map<String, String> params = credentials();
		params.put("since", String.valueOf(lastSync == null ? 0 : lastSync));
		JsonObject answer = call("/sync/changes", params);
		result.received = applyRows(answer.getAsJsonObject("tables"), picked);
		database.setLastSync(answer.get("timestamp").getAsLong());
		database.setLastUpload(picked);
		return result;
	}

	/**
	 * Rows made on the device get keys below every stored key of their own table only, so two tables
	 * may hold the same negative key; the server maps the keys of one upload by value, so each must be
	 * unique across tables. A repeated one moves (with the foreign keys naming it) below all of them.
	 */
	private void makeLocalKeysUnique() throws Exception {
		inTransaction(() -> {
			Map<Long, BaseTable> owners = new LinkedHashMap<>();
			long lowest = 0;
			ArrayList<Object[]> repeated = new ArrayList<>();
			for (BaseTable table : database.getTables()) {
				if (table.getSyncMode() != TableSyncMode.TableSyncModeReadWrite) continue;
				String pk = table.getPrimaryKeysColumns().get(0).getSqlName();
				Cursor cursor = database.executeSelect("SELECT " + pk + " FROM " + table.getSqlTableName() + " WHERE " + pk + " < 0");
				try {
					while (cursor.moveToNext()) {
						long key = cursor.getLong(0);
						lowest = Math.min(lowest, key);
						if (owners.containsKey(key)) repeated.add(new Object[]{table, key});
						else owners.put(key, table);
					}
				} finally {
					cursor.close();
				}
			}
			for (Object[] row : repeated) check(((BaseTable) row[0]).replacePrimaryKey((Long) row[1], --lowest));
		});
	}

	/** Writes the server's rows ({sqlTable:[{syncName:value}]}) into their tables, but not over rows changed on the device after picked; returns how many. */
	private int applyRows(final JsonObject tables, final Long picked) throws Exception {
		final int[] count = {0};
		inTransaction(() -> {
			for (Map.Entry<String, JsonElement> entry : tables.entrySet()) {
				BaseTable table = database.getTableWithName(entry.getKey());
				if (table == null || table.getSyncMode() == TableSyncMode.TableSyncModeNone) continue;
				for (JsonElement element : entry.getValue().getAsJsonArray()) {
					BaseTableObject row = table.createNewObject();
					for (Map.Entry<String, JsonElement> cell : element.getAsJsonObject().entrySet()) {
						DatabaseColumn column = table.getColumnWithSyncName(cell.getKey());
						if (column == null || !column.isSync()) continue;
						Object value = cell.getValue().isJsonNull() ? null : cell.getValue().getAsString();
						// Dates travel in epoch seconds (as BaseTableXMLSerializerHelper sends them), rows keep milliseconds.
						if (value != null && !value.toString().isEmpty() && (column.dbType == DatabaseColumnType.Date || column.dbType == DatabaseColumnType.DateTime))
							value = Math.round(Double.parseDouble(value.toString()) * 1000);
						row.setSqlValueForColumn(column, value);
					}
					check(table.applyRemoteObject(row, picked));
					count[0]++;
				}
			}
		});
		return count[0];
	}

	private interface Work {
		void run() throws Exception;
	}

	private void inTransaction(Work work) throws Exception {
		SQLiteDatabase sqlite = database.getSQLiteDatabase();
		sqlite.beginTransaction();
		try {
			work.run();
			sqlite.setTransactionSuccessful();
		} finally {
			sqlite.endTransaction();
		}
	}

	private static void check(MDFResult result) throws Exception {
		if (!result.isSuccess()) throw result.getError() != null ? result.getError() : new IOException("No se pudo guardar");
	}

	/** user_id and password (MD5) of the user set on the database; AuthException when none is. */
	public Map<String, String> credentials() throws AuthException {
		if (database.getUserId() == null || database.getUserPasswordProtected() == null) throw new AuthException("Sin usuario");
		Map<String, String> params = new LinkedHashMap<>();
		params.put("user_id", String.valueOf(database.getUserId()));
		params.put("password", database.getUserPasswordProtected());
		return params;
	}

	private JsonObject call(String path, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (body.length() > 0) body.append('&');
			body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(webserviceBaseUrl + path).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode());
			JsonObject answer;
			try (InputStream in = connection.getInputStream()) {
				answer = JsonParser.parseString(new String(IOUtils.getByteArray(in), StandardCharsets.UTF_8)).getAsJsonObject();
			}
			String code = answer.has("code") ? answer.get("code").getAsString() : "";
			String message = answer.has("errorMessage") ? answer.get("errorMessage").getAsString() : code;
			if ("AUTH_ERROR".equals(code)) throw new AuthException(message);
			if (!"SUCCESS".equals(code)) throw new IOException(message);
			return answer;
		} finally {
			connection.disconnect();
		}
	}
}
