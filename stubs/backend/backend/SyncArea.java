package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The data synchronisation of the app's mdf library. Every call is a form POST with the user's
 * credentials {@code user_id} and {@code password} (MD5 hash); wrong ones get
 * {"code":"AUTH_ERROR"}. Times are server milliseconds.
 * <ul>
 * <li>{@code /sync/timestamp}: {"code":"SUCCESS","timestamp":T}</li>
 * <li>{@code /sync/changes} ({@code since}): the rows the user sees that changed after since,
 * {"code":"SUCCESS","timestamp":T,"tables":{table:[row...]}} (deleted rows have status "D").</li>
 * <li>{@code /sync/upload} ({@code last_sync}, {@code changes}: the XML the app's
 * BaseTableXMLSerializerHelper writes, one element per row named after its table, act
 * insert|update|delete): {"code":"SUCCESS","timestamp":T,"applied":n,"ids":[...],"conflicts":[{table,id,reason}]}.
 * New rows (negative ids) get server ids, listed in "ids":[{table,old,new}]. A row changed on the
 * server after last_sync, or not the user's, is not applied but reported.</li>
 * <li>{@code /sync/partial} ({@code modules}, repeated; {@code since}; credentials only when logged
 * in): the rows of the modules' tables changed since then (all live rows without since), same
 * shape as changes.</li>
 * </ul>
 */
public class SyncArea {

    public static void install(Backend backend) {
        Store store = backend.store();
        backend.register("/sync/timestamp", exchange -> {
            Map<String, List<String>> params = Http.params(exchange);
            if (user(exchange, store, params) == null) return;
            JsonObject out = Http.success();
            out.addProperty("timestamp", store.now());
            Http.json(exchange, out);
        });
        backend.register("/sync/changes", exchange -> {
            Map<String, List<String>> params = Http.params(exchange);
            Long user = user(exchange, store, params);
            if (user == null) return;
            String since = Http.first(params, "since");
            JsonObject out = Http.success();
            synchronized (store) {
                out.addProperty("timestamp", store.now());
                out.add("tables", store.changesSince(user, since == null || since.isEmpty() ? 0 : Long.parseLong(since)));
            }
            Http.json(exchange, out);
        });
        backend.register("/sync/upload", exchange -> {
            Map<String, List<String>> params = Http.params(exchange);
            Long user = user(exchange, store, params);
            if (user == null) return;
            String lastSync = Http.first(params, "last_sync");
            try {
                Http.json(exchange, upload(store, user, lastSync == null || lastSync.isEmpty() ? 0 : Long.parseLong(lastSync),
                        Http.first(params, "changes")));
            } catch (Exception e) {
                Http.json(exchange, Http.error("ERROR", "Cambios no válidos: " + e.getMessage()));
            }
        });
        backend.register("/sync/partial", exchange -> {
            Map<String, List<String>> params = Http.params(exchange);
            if (Http.first(params, "user_id") != null && user(exchange, store, params) == null) return;
            String since = Http.first(params, "since");
            JsonObject tables = new JsonObject();
            JsonObject out = Http.success();
            synchronized (store) {
                out.addProperty("timestamp", store.now());
                for (String module : params.getOrDefault("modules", List.of())) {
                    List<String> names = store.module(module);
                    if (names == null) {
                        Http.json(exchange, Http.error("ERROR", "Módulo desconocido: " + module));
                        return;
                    }
                    store.whole(names, since == null || since.isEmpty() ? 0 : Long.parseLong(since))
                            .entrySet().forEach(e -> tables.add(e.getKey(), e.getValue()));
                }
            }
            out.add("tables", tables);
            Http.json(exchange, out);
        });
    }

    /** The id of the user whose credentials the request carries; else answers AUTH_ERROR and returns null. */
    static Long user(HttpExchange exchange, Store store, Map<String, List<String>> params) throws java.io.IOException {
        Store.Row user = store.authenticate(Http.first(params, "user_id"), Http.first(params, "password"));
        if (user == null) Http.json(exchange, Http.error("AUTH_ERROR", "Usuario o contraseña incorrectos"));
        return user == null ? null : user.id();
    }

    /**
     * Applies the uploaded rows. New rows come with negative ids (unique within the upload): they
     * get server ids first, and every "id" or "*_id" column holding such an id is pointed at the
     * new one, so that rows can refer to rows uploaded beside them.
     */
    private static JsonObject upload(Store store, Long user, long lastSync, String xml) throws Exception {
        JsonArray conflicts = new JsonArray();
        JsonArray ids = new JsonArray();
        int applied = 0;
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        List<Element> elements = new ArrayList<>();
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element) elements.add((Element) node);
        synchronized (store) {
            Map<Long, Long> newIds = new HashMap<>();
            for (Element element : elements) {
                Long id = Store.asLong(childText(element, "id"));
                if ("insert".equals(element.getAttribute("act")) && (id == null || id <= 0)
                        && !store.isReadOnly(element.getTagName())) {
                    long newId = store.nextId(element.getTagName());
                    if (id != null) newIds.put(id, newId);
                    element.setAttribute("new-id", String.valueOf(newId));
                    JsonObject pair = new JsonObject();
                    pair.addProperty("table", element.getTagName());
                    pair.addProperty("old", id);
                    pair.addProperty("new", newId);
                    ids.add(pair);
                }
            }
            Set<Long> farms = store.farmsOf(user);
            for (Element element : elements) {
                String table = element.getTagName();
                Map<String, Object> values = new LinkedHashMap<>();
                for (Node cell = element.getFirstChild(); cell != null; cell = cell.getNextSibling()) {
                    if (!(cell instanceof Element)) continue;
                    String name = ((Element) cell).getTagName();
                    // Premium comes from the service's own rows only: a farm's flag is never taken from the app.
                    if (Store.FINCA.equals(table) && name.equals("is_premium")) continue;
                    Object value = cell.getTextContent();
                    if (name.equals("id") || name.endsWith("_id")) {
                        Long old = Store.asLong(value);
                        if (old != null && newIds.containsKey(old)) value = newIds.get(old);
                    }
                    values.put(name, value);
                }
                if (element.hasAttribute("new-id")) values.put("id", Long.valueOf(element.getAttribute("new-id")));
                String act = element.getAttribute("act");
                Long id = Store.asLong(values.get("id"));
                Store.Row current = element.hasAttribute("new-id") ? null : store.get(table, id);
                String reason = null;
                if (store.isReadOnly(table)) reason = "read-only";
                else if (current == null && "delete".equals(act)) continue;
                else if (current != null && current.modified > lastSync) reason = "changed";
                else if (current != null && !store.visible(table, current, user, farms)) reason = "forbidden";
                else {
                    Store.Row probe = new Store.Row();
                    if (current != null) probe.values.putAll(current.values);
                    probe.values.putAll(values);
                    if (!store.visible(table, probe, user, farms)) reason = "forbidden";
                }
                if (reason == null) {
                    if ("delete".equals(act)) values.put("status", "D");
                    store.put(table, values);
                    if (Store.FINCA.equals(table) || Store.TRABAJADOR_FINCA.equals(table)) farms = store.farmsOf(user);
                    applied++;
                } else {
                    JsonObject conflict = new JsonObject();
                    conflict.addProperty("table", table);
                    conflict.addProperty("id", id);
                    conflict.addProperty("reason", reason);
                    conflicts.add(conflict);
                }
            }
        }
        JsonObject out = Http.success();
        out.addProperty("timestamp", store.now());
        out.addProperty("applied", applied);
        out.add("ids", ids);
        out.add("conflicts", conflicts);
        return out;
    }

    private static String childText(Element element, String name) {
        for (Node cell = element.getFirstChild(); cell != null; cell = cell.getNextSibling())
            if (cell instanceof Element && ((Element) cell).getTagName().equals(name)) return cell.getTextContent();
        return null;
    }
}
