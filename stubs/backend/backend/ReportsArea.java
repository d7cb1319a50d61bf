/*
 * Both handlers lock the shared store, authenticate through Http.user and reply with JSON. The
 * hierarchy handler walks the live link rows, creating one node per parent measure on first sight
 * and appending each live child as a date-selector leaf; every node points at the same comparison
 * array. The report handler keeps the last numeric id that names a live measure with a calculo,
 * and the last yyyy-MM-dd string as the start date. It refuses on the first failed check, then
 * filters the farm's rows through datos. Rows are grouped in a TreeMap keyed by their tab-joined
 * labels, so table rows come out sorted by that key. calculate and format produce each group's
 * cell and the total, and the table is stored with its link rows before it is returned.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Reports (the app's GenerateReportActivity). JSON services with {@code user_id}, {@code password},
 * {@code finca_id}:
 * <ul>
 * <li>{@code /show-report-hierarchy}: {"nodes":[...]}: a node per measure that has sub-measures
 * (parametro_medir rows linked by parametro_medir_parametro_medir, as the app's
 * ParametroMedirTable.getAvailableParameters reads them), with the sub-measures as its children,
 * each asking for a start date (specialType "dateselector"), and the comparisons
 * (parametro_comparar) as its fields.</li>
 * <li>{@code /generate-report/} ({@code parametros_medir_id}: [measure, sub-measure, start date
 * yyyy-MM-dd], {@code parametros_comparar_id}): computes the sub-measure (its "calculo" column)
 * over the milkings or weighings of the farm's animals from the start date on (a year back without
 * one): a row per group of the comparisons' values (their "agrupar" column: mes, raza, lote) and a
 * total. Keeps it as an informe row (table_data, share_token) with its parametro_medir_informe and
 * parametro_comparar_informe rows, which come down by sync; answers {informe_id, table}.</li>
 * </ul>
 * Calculations: leche_total (litres of the morning and evening milkings), leche_vaca_dia (litres
 * per cow and milking day), peso_medio (mean of each animal's last weight), peso_ganancia_diaria
 * (mean over the animals weighed on two days or more of (last - first weight) / days).
 */
public class ReportsArea {

    private static final String FECHA = "\\d{4}-\\d{2}-\\d{2}";

    /** One milking or weighing: its animal, date (seconds) and value. */
    private record Dato(Store.Row animal, long date, double value) {
    }

    public static void install(Backend backend) {
        Store store = backend.store();
        backend.register("/show-report-hierarchy", exchange -> {
            JsonObject body = Http.json(exchange);
            synchronized (store) {
                if (Http.user(exchange, store, body) == null) return;
                JsonArray fields = new JsonArray();
                for (Store.Row compare : NotificationsArea.live(store, "parametro_comparar")) fields.add(item(compare));
                Map<Long, JsonObject> nodes = new LinkedHashMap<>();
                for (Store.Row link : NotificationsArea.live(store, "parametro_medir_parametro_medir")) {
                    Store.Row parent = store.get("parametro_medir", Store.asLong(link.values.get("parametro_medir_padre_id")));
                    Store.Row child = store.get("parametro_medir", Store.asLong(link.values.get("parametro_medir_hijo_id")));
                    if (parent == null || child == null || parent.deleted() || child.deleted()) continue;
                    JsonObject node = nodes.computeIfAbsent(parent.id(), id -> {
                        JsonObject n = item(parent);
                        n.add("fields", fields);
                        n.add("children", new JsonArray());
                        return n;
                    });
                    JsonObject leaf = item(child);
                    leaf.addProperty("specialType", "dateselector");
                    node.getAsJsonArray("children").add(leaf);
                }
                JsonArray list = new JsonArray();
                nodes.values().forEach(list::add);
                JsonObject out = Http.success();
                out.add("nodes", list);
                Http.json(exchange, out);
            }
        });
        backend.register("/generate-report/", exchange -> {
            JsonObject body = Http.json(exchange);
            synchronized (store) {
                Store.Row user = Http.user(exchange, store, body);
                if (user == null) return;
                Long farm = Store.asLong(Http.str(body, "finca_id"));
                List<String> measured = strings(body, "parametros_medir_id");
                Store.Row measure = null;
                String since = null;
                for (String id : measured) {
                    if (id.matches(FECHA)) since = id;
                    Store.Row row = id.matches("\\d+") ? store.get("parametro_medir", Long.valueOf(id)) : null;
                    if (row != null && !row.deleted() && row.values.get("calculo") != null) measure = row;
                }
                List<Store.Row> groups = new ArrayList<>();
                for (String id : strings(body, "parametros_comparar_id"))
                    groups.add(id.matches("\\d+") ? store.get("parametro_comparar", Long.valueOf(id)) : null);
                ZoneId zone = ZoneId.systemDefault();
                long from;
                try {
                    from = (since != null ? LocalDate.parse(since) : LocalDate.now().minusYears(1)).atStartOfDay(zone).toEpochSecond();
                } catch (DateTimeException e) {
                    from = Long.MAX_VALUE;
                }
                String refusal = farm == null || !store.farmsOf(user.id()).contains(farm) ? "La finca no es tuya"
                        : measure == null ? "Elige qué quieres medir"
                        : groups.contains(null) ? "Parámetro de comparación no válido"
                        : from == Long.MAX_VALUE ? "Fecha de inicio no válida"
                        : from > NotificationsArea.now() ? "La fecha de inicio no puede ser futura" : null;
                if (refusal != null) {
                    Http.json(exchange, Http.error("ERROR", refusal));
                    return;
                }
                String calculo = NotificationsArea.text(measure, "calculo");
                List<Dato> datos = datos(store, farm, calculo.startsWith("leche"), from);
                Map<String, List<Dato>> byGroup = new TreeMap<>();
                for (Dato dato : datos) {
                    List<String> labels = new ArrayList<>();
                    for (Store.Row group : groups) labels.add(label(store, group, dato, zone));
                    byGroup.computeIfAbsent(String.join("\t", labels), k -> new ArrayList<>()).add(dato);
                }
                int columns = groups.size() + 1;
                JsonArray cols = new JsonArray(), headers = new JsonArray(), rows = new JsonArray(), footers = new JsonArray();
                for (int i = 0; i < columns; i++) {
                    JsonObject column = new JsonObject();
                    column.addProperty("widthPercentage", 1.0 / columns);
                    cols.add(column);
                }
                for (Store.Row group : groups) headers.add(cell(NotificationsArea.text(group, "nombre")));
                headers.add(cell(NotificationsArea.text(measure, "nombre")));
                for (Map.Entry<String, List<Dato>> group : byGroup.entrySet()) {
                    JsonArray cells = new JsonArray();
                    if (!groups.isEmpty()) for (String label : group.getKey().split("\t", -1)) cells.add(cell(label));
                    cells.add(cell(format(calculate(calculo, group.getValue()))));
                    JsonObject row = new JsonObject();
                    row.add("cells", cells);
                    rows.add(row);
                }
                String total = format(calculate(calculo, datos));
                for (int i = 0; i < columns - 1; i++) footers.add(cell(i == 0 ? "Total" : ""));
                footers.add(cell(columns == 1 ? "Total: " + total : total));
                JsonObject table = new JsonObject();
                table.addProperty("title", NotificationsArea.text(measure, "nombre") + " desde " + Instant.ofEpochSecond(from).atZone(zone).toLocalDate());
                table.add("columns", cols);
                table.add("headers", headers);
                table.add("rows", rows);
                table.add("footers", footers);

                long now = NotificationsArea.now();
                Map<String, Object> values = new LinkedHashMap<>();
                values.put("user_id", user.id());
                values.put("finca_id", farm);
                values.put("fecha", now);
                values.put("table_data", table.toString());
                values.put("share_token", UUID.randomUUID().toString().replace("-", ""));
                values.put("status", "A");
                values.put("useralta", user.id());
                values.put("fechaalta", now);
                Long informe = store.put("informe", values).id();
                int orden = 0;
                for (String id : measured) {
                    if (id.isEmpty()) continue;
                    store.put("parametro_medir_informe", Map.of("informe_id", informe, "parametro_medir_code", id, "orden", ++orden, "status", "A"));
                }
                orden = 0;
                for (Store.Row group : groups)
                    store.put("parametro_comparar_informe", Map.of("informe_id", informe, "parametro_comparar_id", group.id(), "orden", ++orden, "status", "A"));
                JsonObject out = Http.success();
                out.addProperty("informe_id", informe);
                out.add("table", table);
                Http.json(exchange, out);
            }
        });
    }

    /** The milkings (or weighings) of the farm's live animals from the time on. */
    private static List<Dato> datos(Store store, Long farm, boolean milk, long from) {
        List<Dato> datos = new ArrayList<>();
        for (Store.Row row : NotificationsArea.live(store, milk ? "ordenyo_animal" : "peso_animal")) {
            Store.Row animal = store.get("animal", Store.asLong(row.values.get("animal_id")));
            Long date = Store.asLong(row.values.get("fecha"));
            if (animal == null || animal.deleted() || !farm.equals(Store.asLong(animal.values.get("finca_id"))) || date == null || date < from)
                continue;
            datos.add(new Dato(animal, date, milk ? number(row, "litros_manyana") + number(row, "litros_tarde") : number(row, "peso")));
        }
        return datos;
    }

    /** The value of the datum for the comparison (its "agrupar" column). */
    private static String label(Store store, Store.Row group, Dato dato, ZoneId zone) {
        switch (NotificationsArea.text(group, "agrupar")) {
            case "mes":
                return Instant.ofEpochSecond(dato.date()).atZone(zone).toLocalDate().toString().substring(0, 7);
            case "raza":
                Store.Row raza = store.get("raza", Store.asLong(dato.animal().values.get("raza_id")));
                return raza != null ? NotificationsArea.text(raza, "nombre") : "Sin raza";
            case "lote":
                Store.Row relation = LotsArea.lotOf(store, dato.animal().id());
                Store.Row lot = relation == null ? null : store.get(LotsArea.LOT, Store.asLong(relation.values.get("lot_id")));
                String name = lot != null ? NotificationsArea.text(lot, "name") : NotificationsArea.text(dato.animal(), "lote");
                return name.isEmpty() ? "Sin lote" : name;
            default:
                return "";
        }
    }

    private static double calculate(String calculo, List<Dato> datos) {
        double sum = 0;
        Set<String> cowDays = new HashSet<>();
        Map<Long, Dato> first = new HashMap<>(), last = new HashMap<>();
        for (Dato dato : datos) {
            sum += dato.value();
            cowDays.add(dato.animal().id() + "/" + dato.date() / 86400);
            first.merge(dato.animal().id(), dato, (a, b) -> a.date() <= b.date() ? a : b);
            last.merge(dato.animal().id(), dato, (a, b) -> a.date() >= b.date() ? a : b);
        }
        switch (calculo) {
            case "leche_total":
                return sum;
            case "leche_vaca_dia":
                return cowDays.isEmpty() ? Double.NaN : sum / cowDays.size();
            case "peso_medio":
                return last.values().stream().mapToDouble(Dato::value).average().orElse(Double.NaN);
            case "peso_ganancia_diaria":
                return last.values().stream().filter(l -> l.date() / 86400 > first.get(l.animal().id()).date() / 86400)
                        .mapToDouble(l -> (l.value() - first.get(l.animal().id()).value()) / ((l.date() - first.get(l.animal().id()).date()) / 86400.0))
                        .average().orElse(Double.NaN);
            default:
                return Double.NaN;
        }
    }

    private static String format(double value) {
        return Double.isNaN(value) ? "-" : String.format(Locale.ROOT, "%.2f", value);
    }

    private static double number(Store.Row row, String column) {
        try {
            return Double.parseDouble(NotificationsArea.text(row, column));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject item(Store.Row row) {
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(row.id()));
        item.addProperty("name", NotificationsArea.text(row, "nombre"));
        return item;
    }

    /** A cell {label, style}: the app styles every header, cell and footer from its style object. */
    private static JsonObject cell(String label) {
        JsonObject cell = new JsonObject();
        cell.addProperty("label", label);
        cell.add("style", new JsonObject());
        return cell;
    }

    private static List<String> strings(JsonObject body, String name) {
        List<String> values = new ArrayList<>();
        if (body.get(name) != null && body.get(name).isJsonArray())
            for (JsonElement value : body.getAsJsonArray(name)) values.add(value.isJsonNull() ? "" : value.getAsString());
        return values;
    }
}
