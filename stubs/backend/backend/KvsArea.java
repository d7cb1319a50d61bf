package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The key-value store of a farm (REST, replies {"status":code,"result":...}), kept as rows of table
 * "kvs" {finca_id, key, value (JSON text)}:
 * <ul>
 * <li>{@code GET /v1/farms/{farm}/kvs/{key}}: the value; 404 while the key does not exist.</li>
 * <li>{@code POST /v1/farms/{farm}/kvs} {key, value}: creates the key (409 when it exists).</li>
 * <li>{@code PUT /v1/farms/{farm}/kvs/{key}} (body: the value): replaces the value (404 when the
 * key does not exist).</li>
 * </ul>
 */
public class KvsArea {

    public static void install(Backend backend) {
        Store store = backend.store();
        backend.register("/v1/farms/", exchange -> {
            String method = exchange.getRequestMethod(), key = WorkersArea.segment(exchange, 4);
            Store.Row farm = store.get(Store.FINCA, Store.asLong(WorkersArea.segment(exchange, 2)));
            String text = new String(Http.body(exchange), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
            synchronized (store) {
                if (farm == null || farm.deleted() || !"kvs".equals(WorkersArea.segment(exchange, 3))) {
                    Http.rest(exchange, 404, null);
                    return;
                }
                if (key == null && "POST".equals(method) && body != null && body.isJsonObject()) {
                    JsonObject request = body.getAsJsonObject();
                    key = Http.str(request, "key");
                    body = request.get("value");
                }
                Store.Row row = null;
                for (Store.Row candidate : NotificationsArea.live(store, "kvs"))
                    if (farm.id().equals(candidate.values.get("finca_id")) && candidate.values.get("key").equals(key)) row = candidate;
                if (key == null || body == null && !"GET".equals(method)) {
                    Http.rest(exchange, 422, null);
                } else if ("GET".equals(method) || "PUT".equals(method)) {
                    if (row == null) {
                        Http.rest(exchange, 404, null);
                        return;
                    }
                    if ("PUT".equals(method)) row = store.put("kvs", Map.of("id", row.id(), "value", body.toString()));
                    Http.rest(exchange, 200, JsonParser.parseString(row.values.get("value").toString()));
                } else if ("POST".equals(method)) {
                    if (row != null) {
                        Http.rest(exchange, 409, null);
                        return;
                    }
                    Map<String, Object> values = new LinkedHashMap<>();
                    values.put("finca_id", farm.id());
                    values.put("key", key);
                    values.put("value", body.toString());
                    values.put("status", "A");
                    store.put("kvs", values);
                    Http.rest(exchange, 200, body);
                } else {
                    Http.rest(exchange, 405, null);
                }
            }
        });
    }
}
