package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The REST API of the app's Kotlin data layer for lots and animals (replies {"status":code,
 * "result":...}; a missing thing is a 404). Lots are rows of table "lot" {finca_id, name}, an
 * animal's place in a lot rows of "animal_lot" {lot_id, animal_id}; an animal is in one lot at
 * most. Deletes leave rows with status "D".
 * <ul>
 * <li>{@code GET /v1/lots?farm_id=F}: [{id, name, count_animals}]; {@code POST /v1/lots}
 * {farm_id, name}; {@code PUT /v1/lots/{id}} {name}; {@code DELETE /v1/lots/{id}} (its animals
 * leave it).</li>
 * <li>{@code GET /v1/lots/{lot}/animals}: [{id, lot_id, animal_id}]; {@code POST} {animal_id} puts
 * the animal in the lot (out of any other); {@code DELETE /v1/lots/{lot}/animals/{id}}.</li>
 * <li>{@code GET /v1/animal/{id}/lot}: the animal's lot.</li>
 * <li>{@code PATCH /v1/animal/{id}/{attr}} {value}: sets estado_reproductivo_id or
 * etapa_desarrollo_id of the animal row. Its change time is kept, so the app's own upload of the
 * same change is no conflict.</li>
 * </ul>
 */
public class LotsArea {

    static final String LOT = "lot", ANIMAL_LOT = "animal_lot";

    public static void install(Backend backend) {
        Store store = backend.store();
        backend.register("/v1/lots", exchange -> {
            String method = exchange.getRequestMethod();
            String lotId = WorkersArea.segment(exchange, 2), relation = WorkersArea.segment(exchange, 4);
            boolean animals = "animals".equals(WorkersArea.segment(exchange, 3));
            synchronized (store) {
                Store.Row lot = lotId == null ? null : live(store, LOT, lotId);
                if (lotId == null && "GET".equals(method)) {
                    Long farm = Store.asLong(Http.first(Http.params(exchange), "farm_id"));
                    JsonArray lots = new JsonArray();
                    for (Store.Row row : NotificationsArea.live(store, LOT))
                        if (row.values.get("finca_id").equals(farm)) lots.add(lot(store, row));
                    Http.rest(exchange, 200, lots);
                } else if (lotId == null && "POST".equals(method)) {
                    JsonObject body = Http.json(exchange);
                    Store.Row farm = store.get(Store.FINCA, Store.asLong(Http.str(body, "farm_id")));
                    String name = Http.str(body, "name");
                    if (farm == null || farm.deleted() || name == null || name.isBlank()) {
                        Http.rest(exchange, farm == null || farm.deleted() ? 404 : 422, null);
                        return;
                    }
                    Map<String, Object> values = new LinkedHashMap<>();
                    values.put("finca_id", farm.id());
                    values.put("name", name.trim());
                    values.put("status", "A");
                    Http.rest(exchange, 200, lot(store, store.put(LOT, values)));
                } else if (lot == null) {
                    Http.rest(exchange, 404, null);
                } else if (!animals && "PUT".equals(method)) {
                    String name = Http.str(Http.json(exchange), "name");
                    if (name == null || name.isBlank()) {
                        Http.rest(exchange, 422, null);
                        return;
                    }
                    Http.rest(exchange, 200, lot(store, change(store, LOT, lot, "name", name.trim())));
                } else if (!animals && "DELETE".equals(method)) {
                    for (Store.Row row : members(store, lot)) change(store, ANIMAL_LOT, row, "status", "D");
                    change(store, LOT, lot, "status", "D");
                    Http.rest(exchange, 200, new JsonPrimitive("OK"));
                } else if (animals && relation == null && "GET".equals(method)) {
                    JsonArray rows = new JsonArray();
                    for (Store.Row row : members(store, lot)) rows.add(relation(row));
                    Http.rest(exchange, 200, rows);
                } else if (animals && relation == null && "POST".equals(method)) {
                    Store.Row animal = store.get("animal", Store.asLong(Http.str(Http.json(exchange), "animal_id")));
                    if (animal == null || animal.deleted()) {
                        Http.rest(exchange, 404, null);
                        return;
                    }
                    Store.Row current = lotOf(store, animal.id());
                    if (current != null && current.values.get("lot_id").equals(lot.id())) {
                        Http.rest(exchange, 200, relation(current));
                        return;
                    }
                    if (current != null) change(store, ANIMAL_LOT, current, "status", "D");
                    Map<String, Object> values = new LinkedHashMap<>();
                    values.put("lot_id", lot.id());
                    values.put("animal_id", animal.id());
                    values.put("status", "A");
                    Http.rest(exchange, 200, relation(store.put(ANIMAL_LOT, values)));
                } else if (animals && "DELETE".equals(method)) {
                    Store.Row row = live(store, ANIMAL_LOT, relation);
                    if (row == null || !row.values.get("lot_id").equals(lot.id())) {
                        Http.rest(exchange, 404, null);
                        return;
                    }
                    change(store, ANIMAL_LOT, row, "status", "D");
                    Http.rest(exchange, 200, new JsonPrimitive("OK"));
                } else {
                    Http.rest(exchange, 405, null);
                }
            }
        });
        backend.register("/v1/animal/", exchange -> {
            String attr = WorkersArea.segment(exchange, 3);
            synchronized (store) {
                Store.Row animal = live(store, "animal", WorkersArea.segment(exchange, 2));
                if (animal != null && "GET".equals(exchange.getRequestMethod()) && "lot".equals(attr)) {
                    Store.Row relation = lotOf(store, animal.id());
                    Store.Row lot = relation == null ? null : store.get(LOT, Store.asLong(relation.values.get("lot_id")));
                    Http.rest(exchange, lot == null ? 404 : 200, lot == null ? null : lot(store, lot));
                } else if (animal != null && "PATCH".equals(exchange.getRequestMethod())
                        && List.of("estado_reproductivo_id", "etapa_desarrollo_id").contains(attr)) {
                    Long value = Store.asLong(Http.str(Http.json(exchange), "value"));
                    String catalogue = attr.substring(0, attr.length() - 3);
                    if (value != null && store.get(catalogue, value) == null) {
                        Http.rest(exchange, 422, null);
                        return;
                    }
                    animal.values.put(attr, value);
                    Http.rest(exchange, 200, new JsonPrimitive("OK"));
                } else {
                    Http.rest(exchange, 404, null);
                }
            }
        });
    }

    private static JsonObject lot(Store store, Store.Row lot) {
        JsonObject json = new JsonObject();
        json.addProperty("id", lot.id());
        json.addProperty("name", NotificationsArea.text(lot, "name"));
        json.addProperty("count_animals", members(store, lot).size());
        return json;
    }

    private static JsonElement relation(Store.Row row) {
        JsonObject json = new JsonObject();
        json.addProperty("id", row.id());
        json.addProperty("lot_id", Store.asLong(row.values.get("lot_id")));
        json.addProperty("animal_id", Store.asLong(row.values.get("animal_id")));
        return json;
    }

    /** The live animal_lot rows of the lot. */
    static List<Store.Row> members(Store store, Store.Row lot) {
        List<Store.Row> rows = NotificationsArea.live(store, ANIMAL_LOT);
        rows.removeIf(row -> !row.values.get("lot_id").equals(lot.id()));
        return rows;
    }

    /** The animal's live animal_lot row, or null. */
    static Store.Row lotOf(Store store, Long animal) {
        for (Store.Row row : NotificationsArea.live(store, ANIMAL_LOT))
            if (row.values.get("animal_id").equals(animal)) return row;
        return null;
    }

    private static Store.Row live(Store store, String table, String id) {
        Long key;
        try {
            key = Store.asLong(id);
        } catch (NumberFormatException e) {
            return null;
        }
        Store.Row row = store.get(table, key);
        return row == null || row.deleted() ? null : row;
    }

    private static Store.Row change(Store store, String table, Store.Row row, String column, Object value) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("id", row.id());
        values.put(column, value);
        return store.put(table, values);
    }
}
