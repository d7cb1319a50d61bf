package backend;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Files of the rows' file columns (photos).
 * <ul>
 * <li>{@code POST /upload-image/} (optional query {@code user_id}, {@code password}): the multipart
 * form of the app's UploadFileCallable: {@code file}, {@code idfields}/{@code idvalues} (key
 * property names and values, paired by position), {@code tablename} (the table's name, e.g.
 * "Animal"), {@code pathfield} (the file column's property name), {@code checkrecordexistence}.
 * Keeps the file, stores its URL in that column of the row, and answers the URL as plain text,
 * or {@code ERROR}. The row's change time is kept, so the app's own later upload of the URL is no
 * conflict.</li>
 * <li>{@code GET /files/<name>}: the file.</li>
 * </ul>
 */
public class FilesArea {

    public static void install(Backend backend) {
        Store store = backend.store();
        backend.register("/upload-image/", exchange -> {
            Map<String, List<String>> query = Http.params(exchange);
            if (Http.first(query, "user_id") != null
                    && store.authenticate(Http.first(query, "user_id"), Http.first(query, "password")) == null) {
                Http.text(exchange, 200, "ERROR");
                return;
            }
            Map<String, List<String>> fields = new LinkedHashMap<>();
            Http.Part file = null;
            for (Http.Part part : Http.multipart(exchange)) {
                if ("file".equals(part.name)) file = part;
                else fields.computeIfAbsent(part.name, k -> new ArrayList<>()).add(part.text());
            }
            String table = Http.first(fields, "tablename");
            String column = Http.first(fields, "pathfield");
            List<String> keys = fields.getOrDefault("idfields", List.of());
            List<String> values = fields.getOrDefault("idvalues", List.of());
            if (file == null || table == null || column == null || keys.size() != values.size()) {
                Http.text(exchange, 200, "ERROR");
                return;
            }
            table = sqlName(table);
            Long id = null;
            for (int i = 0; i < keys.size(); i++) if (sqlColumn(keys.get(i)).equals("id")) id = Store.asLong(values.get(i));
            synchronized (store) {
                Store.Row row = store.get(table, id);
                if (row == null && "true".equals(Http.first(fields, "checkrecordexistence"))) {
                    Http.text(exchange, 200, "ERROR");
                    return;
                }
                String original = file.fileName == null ? "" : file.fileName;
                String name = table + "_" + id + "_" + store.now() + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
                Files.write(new File(backend.filesDir(), name).toPath(), file.data);
                String url = backend.url() + "/files/" + name;
                if (row != null) row.values.put(sqlColumn(column), url);
                Http.text(exchange, 200, url);
            }
        });
        backend.register("/files/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/files/".length());
            File file = new File(backend.filesDir(), name);
            if (name.contains("/") || name.contains("..") || !file.isFile()) Http.text(exchange, 404, "No encontrado");
            else Http.send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        });
    }

    /** "TrabajadorFinca" -> "trabajador_finca": the SQL name of a table's name. */
    static String sqlName(String tableName) {
        return tableName.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    /** Property name -> sync column name: the key property "oid" is column "id"; the rest are equal. */
    static String sqlColumn(String property) {
        return "oid".equals(property) ? "id" : property;
    }
}
