package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The stand-in service's data, shared by every area: rows per SQL table (keyed by "id", columns
 * by their sync names, as the app uploads them), each stamped with the server time of its last
 * change; users are the rows of table "user" ("password" holds the MD5 hash). Rows belong to a
 * user and farm through their finca_id, animal_id, informe_id or user_id columns; tables with
 * none of these are catalogues that everyone reads. Deleted rows stay, with status "D", so that
 * other devices learn of the delete. All methods are synchronized on the store.
 */
public class Store {

    public static final String USER = "user";
    public static final String FINCA = "finca";
    public static final String TRABAJADOR_FINCA = "trabajador_finca";

    /** One stored row: its columns and the server time of its last change. */
    public static class Row {
        public final Map<String, Object> values = new LinkedHashMap<>();
        public long modified;

        public Long id() {
            return asLong(values.get("id"));
        }

        public boolean deleted() {
            return "D".equals(values.get("status"));
        }
    }

    private final Map<String, Map<Long, Row>> tables = new TreeMap<>();
    /** Module id (as in PartialSyncChangesRequest) -> the tables it sends whole. */
    private final Map<String, List<String>> modules = new LinkedHashMap<>();
    /** Tables that the app only reads: uploads into them are refused. */
    private final Set<String> readOnly = new HashSet<>();
    private final Map<String, Long> counters = new TreeMap<>();
    private long clock;

    /** Loads seed.json: {"modules":{id:[tables]}, "readOnly":[tables], "tables":{table:[rows]}}. */
    synchronized void load(File seed, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8).replace("{BASE}", baseUrl);
        JsonObject root = new Gson().fromJson(text, JsonObject.class);
        for (Map.Entry<String, JsonElement> module : root.getAsJsonObject("modules").entrySet()) {
            List<String> names = new ArrayList<>();
            for (JsonElement name : module.getValue().getAsJsonArray()) names.add(name.getAsString());
            modules.put(module.getKey(), names);
        }
        for (JsonElement name : root.getAsJsonArray("readOnly")) readOnly.add(name.getAsString());
        for (Map.Entry<String, JsonElement> table : root.getAsJsonObject("tables").entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                Map<String, Object> values = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> cell : row.getAsJsonObject().entrySet())
                    values.put(cell.getKey(), plain(cell.getValue()));
                put(table.getKey(), values);
            }
        }
    }

    private static Object plain(JsonElement value) {
        if (value.isJsonNull()) return null;
        if (value.getAsJsonPrimitive().isBoolean()) return value.getAsBoolean();
        if (value.getAsJsonPrimitive().isNumber()) {
            double d = value.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) value.getAsLong() : (Object) d;
        }
        return value.getAsString();
    }

    /** A strictly increasing server time in milliseconds. */
    public synchronized long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    public synchronized Map<Long, Row> table(String name) {
        return tables.computeIfAbsent(name, k -> new TreeMap<>());
    }

    /** The names of the tables that hold rows (or were asked for). */
    public synchronized List<String> tableNames() {
        return new ArrayList<>(tables.keySet());
    }

    public synchronized Row get(String table, Long id) {
        return id == null ? null : table(table).get(id);
    }

    /** Inserts or replaces the given columns of a row (a new id is given when it has none). */
    public synchronized Row put(String table, Map<String, Object> values) {
        Long id = asLong(values.get("id"));
        if (id == null) id = nextId(table);
        Row row = table(table).computeIfAbsent(id, k -> new Row());
        row.values.putAll(values);
        row.values.put("id", id);
        row.modified = now();
        return row;
    }

    /** A new id for the table, never given before. */
    public synchronized long nextId(String table) {
        TreeMap<Long, Row> rows = (TreeMap<Long, Row>) table(table);
        long id = Math.max(rows.isEmpty() ? 1 : rows.lastKey() + 1, counters.getOrDefault(table, 1L));
        counters.put(table, id + 1);
        return id;
    }

    public synchronized List<String> module(String id) {
        return modules.get(id);
    }

    public synchronized boolean isReadOnly(String table) {
        return readOnly.contains(table);
    }

    // ---- users ----

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a user (password as typed; stored as its MD5 hash) and returns its row. */
    public synchronized Row addUser(String email, String password, String name, String lastName) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("username", email);
        values.put("email", email);
        values.put("password", md5(password));
        values.put("name", name);
        values.put("last_name", lastName);
        values.put("status", "A");
        return put(USER, values);
    }

    public synchronized Row findUserByEmail(String email) {
        for (Row row : table(USER).values())
            if (!row.deleted() && email != null && email.equalsIgnoreCase(String.valueOf(row.values.get("email"))))
                return row;
        return null;
    }

    /** The user whose id and MD5 password hash these are, or null. */
    public synchronized Row authenticate(String userId, String passwordMd5) {
        Row user = get(USER, asLong(userId));
        if (user == null || user.deleted() || passwordMd5 == null) return null;
        return passwordMd5.equalsIgnoreCase(String.valueOf(user.values.get("password"))) ? user : null;
    }

    // ---- ownership ----

    /** Farms the user owns or works in. */
    public synchronized Set<Long> farmsOf(Long userId) {
        Set<Long> farms = new LinkedHashSet<>();
        for (Row farm : table(FINCA).values())
            if (!farm.deleted() && userId.equals(asLong(farm.values.get("user_id")))) farms.add(farm.id());
        for (Row worker : table(TRABAJADOR_FINCA).values())
            if (!worker.deleted() && userId.equals(asLong(worker.values.get("user_id"))))
                farms.add(asLong(worker.values.get("finca_id")));
        return farms;
    }

    /**
     * The farm a row belongs to (through finca_id, its animal or its report), or null when it has
     * none of these.
     */
    public synchronized Long farmOf(String table, Row row) {
        if (FINCA.equals(table)) return row.id();
        Long farm = asLong(row.values.get("finca_id"));
        if (farm != null) return farm;
        Row animal = get("animal", asLong(row.values.get("animal_id")));
        if (animal != null) return asLong(animal.values.get("finca_id"));
        Row report = get("informe", asLong(row.values.get("informe_id")));
        return report != null ? farmOf("informe", report) : null;
    }

    /** Whether the user may read (and write) the row. */
    public synchronized boolean visible(String table, Row row, Long userId, Set<Long> farms) {
        if (USER.equals(table)) {
            if (userId.equals(row.id())) return true;
            for (Long farm : farmsOf(row.id())) if (farms.contains(farm)) return true;
            return false;
        }
        Long farm = farmOf(table, row);
        if (farm != null) return farms.contains(farm)
                || FINCA.equals(table) && userId.equals(asLong(row.values.get("user_id")));
        if (row.values.containsKey("user_id") && row.values.get("user_id") != null)
            return userId.equals(asLong(row.values.get("user_id")));
        return !row.values.containsKey("animal_id") && !row.values.containsKey("informe_id");
    }

    /**
     * Rows of every table that the user sees and that changed after the time (deleted ones
     * included), as JSON {table: [row...]}. Rows of a farm that the user joined after that time
     * come whole.
     */
    public synchronized JsonObject changesSince(Long userId, long since) {
        Set<Long> farms = farmsOf(userId);
        Set<Long> joined = new HashSet<>();
        for (String link : new String[]{FINCA, TRABAJADOR_FINCA})
            for (Row row : table(link).values())
                if (row.modified > since && !row.deleted() && visible(link, row, userId, farms))
                    joined.add(farmOf(link, row));
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Map<Long, Row>> table : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (Row row : table.getValue().values()) {
                boolean changed = row.modified > since || (joined.contains(farmOf(table.getKey(), row)) && !row.deleted());
                if (changed && visible(table.getKey(), row, userId, farms)) rows.add(toJson(row));
            }
            if (rows.size() > 0) out.add(table.getKey(), rows);
        }
        return out;
    }

    /**
     * Rows of the given tables changed after the time, deleted ones included; with time 0 every
     * live row. As JSON {table: [row...]}.
     */
    public synchronized JsonObject whole(List<String> names, long since) {
        JsonObject out = new JsonObject();
        for (String name : names) {
            JsonArray rows = new JsonArray();
            for (Row row : table(name).values())
                if (since > 0 ? row.modified > since : !row.deleted()) rows.add(toJson(row));
            out.add(name, rows);
        }
        return out;
    }

    public static JsonObject toJson(Row row) {
        return new Gson().toJsonTree(row.values).getAsJsonObject();
    }

    public static Long asLong(Object value) {
        if (value == null) return null;
        if (value instanceof Number) return ((Number) value).longValue();
        String text = value.toString().trim();
        if (text.isEmpty()) return null;
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(text);
        }
    }
}
