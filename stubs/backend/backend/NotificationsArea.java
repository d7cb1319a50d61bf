package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The notifications of the app's bell and alerts tab: {@code POST /notifications/} (JSON
 * {@code user_id}, {@code password}, {@code finca_id?}) answers {"code":"SUCCESS","notifications":[...]},
 * each {id, timestamp (seconds), title, message, url, image, type, payload, finca_id,
 * alerta_animal_id, animal_id, evento_id, venta_ganado_id}. They are built on each call from the
 * rows of the farm (of every farm of the user without finca_id):
 * <ul>
 * <li>type 9, cattle sale: a sale (venta_ganado) to a farm the user owns whose animals have not
 * been taken in yet (see SalesArea).</li>
 * <li>type 3, alert: an open alert (alerta_animal: fecha already come, fecha_fin empty or later)
 * of an animal of the farm.</li>
 * <li>type 2, event: an event of the farm from the last week to the end of today, not a done task,
 * meant for the user as the app's own task list filters them (owners see all; workers the ones
 * for everyone or for workers, vets those for everyone or for vets; everyone their own).</li>
 * <li>types 4 and 6: an animal of the farm that another user added or changed in the last week.</li>
 * </ul>
 * plus the messages that other areas leave for a user with {@link #add} (e.g. an accepted sale,
 * an invitation to a farm). Ids stay the same from call to call (the app marks the seen ones).
 */
public class NotificationsArea {

    public static final int TEXTO = 0, EVENTO = 2, ALERTA = 3, NUEVO_ANIMAL = 4, ANIMAL_MODIFICADO = 6, VENTA_GANADO = 9;
    private static final long SEMANA = 7 * 24 * 3600L;
    private static final long TIPO = 1_000_000_000L;
    /** Messages left for users, per store. */
    private static final Map<Store, List<JsonObject>> LEFT = Collections.synchronizedMap(new WeakHashMap<>());

    public static void install(Backend backend) {
        Store store = backend.store();
        backend.register("/notifications/", exchange -> {
            JsonObject body = Http.json(exchange);
            synchronized (store) {
                Store.Row user = Http.user(exchange, store, body);
                if (user == null) return;
                JsonObject out = Http.success();
                out.add("notifications", list(store, user.id(), Store.asLong(Http.str(body, "finca_id"))));
                Http.json(exchange, out);
            }
        });
    }

    /** Leaves a message (type 0: text only) for the user, about the farm (or none). */
    public static void add(Store store, Long userId, Long farmId, String title, String message) {
        List<JsonObject> left = LEFT.computeIfAbsent(store, k -> Collections.synchronizedList(new ArrayList<>()));
        synchronized (left) {
            JsonObject n = notification(100 * TIPO + left.size() + 1, TEXTO, now(), title, message, farmId);
            n.addProperty("user_id", userId);
            left.add(n);
        }
    }

    static JsonArray list(Store store, Long user, Long farm) {
        Set<Long> farms = store.farmsOf(user);
        if (farm != null) farms.retainAll(Set.of(farm));
        long now = now();
        JsonArray out = new JsonArray();
        for (Store.Row sale : live(store, "venta_ganado")) {
            Store.Row target = store.get(Store.FINCA, Store.asLong(sale.values.get("target_finca_id")));
            if (target == null || !farms.contains(target.id()) || !user.equals(Store.asLong(target.values.get("user_id")))) continue;
            int count = SalesArea.pendingAnimals(store, sale).size();
            if (count == 0) continue;
            JsonObject n = notification(VENTA_GANADO * TIPO + sale.id(), VENTA_GANADO, time(sale, "fecha_venta"), "Venta de ganado",
                    String.format("%s te ha vendido %d animales para la finca %s. Pulsa para recibirlos.",
                            name(store.get(Store.FINCA, Store.asLong(sale.values.get("finca_id")))), count, name(target)), target.id());
            n.addProperty("venta_ganado_id", sale.id());
            out.add(n);
        }
        for (Store.Row alert : live(store, "alerta_animal")) {
            Store.Row animal = store.get("animal", Store.asLong(alert.values.get("animal_id")));
            Long from = Store.asLong(alert.values.get("fecha")), end = Store.asLong(alert.values.get("fecha_fin"));
            if (animal == null || animal.deleted() || !farms.contains(store.farmOf("animal", animal))
                    || from == null || from > now || end != null && end <= now) continue;
            Store.Row type = store.get("tipo_alerta_animal", Store.asLong(alert.values.get("tipo_alerta_animal_id")));
            JsonObject n = notification(ALERTA * TIPO + alert.id(), ALERTA, from, type != null ? text(type, "nombre") : text(alert, "nombre"),
                    "Animal " + text(animal, "codigo") + (text(alert, "subtitulo").isEmpty() ? "" : ": " + text(alert, "subtitulo")),
                    store.farmOf("animal", animal));
            n.addProperty("alerta_animal_id", alert.id());
            n.addProperty("animal_id", animal.id());
            out.add(n);
        }
        long endOfToday = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (Store.Row event : live(store, "evento")) {
            Long at = Store.asLong(event.values.get("fecha")), eventFarm = Store.asLong(event.values.get("finca_id"));
            if (!farms.contains(eventFarm) || at == null || at < now - SEMANA || at >= endOfToday
                    || Long.valueOf(3).equals(Store.asLong(event.values.get("tipo_aviso_evento_id")))
                    || !meantFor(store, user, eventFarm, event)) continue;
            JsonObject n = notification(EVENTO * TIPO + event.id(), EVENTO, at, text(event, "nombre"), text(event, "nota"), eventFarm);
            n.addProperty("evento_id", event.id());
            out.add(n);
        }
        for (Store.Row animal : live(store, "animal")) {
            Long animalFarm = store.farmOf("animal", animal);
            if (!farms.contains(animalFarm)) continue;
            Long added = Store.asLong(animal.values.get("fechaalta")), changed = Store.asLong(animal.values.get("fechamod"));
            Long addedBy = Store.asLong(animal.values.get("useralta")), changedBy = Store.asLong(animal.values.get("usermod"));
            boolean isNew = added != null && added >= now - SEMANA && addedBy != null && !addedBy.equals(user);
            if (!isNew && (changed == null || changed < now - SEMANA || changedBy == null || changedBy.equals(user))) continue;
            int type = isNew ? NUEVO_ANIMAL : ANIMAL_MODIFICADO;
            Store.Row by = store.get(Store.USER, isNew ? addedBy : changedBy);
            JsonObject n = notification(type * TIPO + animal.id(), type, isNew ? added : changed, isNew ? "Nuevo animal" : "Animal modificado",
                    (by != null ? text(by, "name") : "Otro usuario") + (isNew ? " ha registrado el animal " : " ha modificado el animal ")
                            + text(animal, "codigo"), animalFarm);
            n.addProperty("animal_id", animal.id());
            out.add(n);
        }
        List<JsonObject> left = LEFT.getOrDefault(store, List.of());
        synchronized (left) {
            for (JsonObject n : left)
                if (user.equals(n.get("user_id").getAsLong())
                        && (farm == null || !n.has("finca_id") || n.get("finca_id").isJsonNull() || farm.equals(n.get("finca_id").getAsLong())))
                    out.add(n);
        }
        return out;
    }

    /** As the app's own task list (EventoTable.findAllOfUser) filters the events of a farm. */
    private static boolean meantFor(Store store, Long user, Long farm, Store.Row event) {
        Store.Row finca = store.get(Store.FINCA, farm);
        if (finca != null && user.equals(Store.asLong(finca.values.get("user_id")))) return true;
        if (user.equals(Store.asLong(event.values.get("user_id")))) return true;
        Long meantFor = Store.asLong(event.values.get("tipo_evento_usuarios_id"));
        Long role = WorkersArea.role(store, user, farm);
        if (role == null) return true;
        if (role == 1) return meantFor != null && (meantFor == 1 || meantFor == 2);
        if (role == 3) return meantFor != null && (meantFor == 1 || meantFor == 3);
        return true;
    }

    private static JsonObject notification(long id, int type, long timestamp, String title, String message, Long farm) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("timestamp", timestamp);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("url", "");
        n.addProperty("image", "");
        n.addProperty("type", type);
        n.add("payload", new JsonObject());
        n.addProperty("finca_id", farm);
        return n;
    }

    /** The live rows of a table. */
    static List<Store.Row> live(Store store, String table) {
        List<Store.Row> rows = new ArrayList<>();
        for (Store.Row row : store.table(table).values()) if (!row.deleted()) rows.add(row);
        return rows;
    }

    static String text(Store.Row row, String column) {
        Object value = row.values.get(column);
        return value == null ? "" : value.toString();
    }

    static String name(Store.Row farm) {
        return farm == null ? "" : text(farm, "nombre");
    }

    /** A date column in seconds, or the row's last change. */
    private static long time(Store.Row row, String column) {
        Long value = Store.asLong(row.values.get(column));
        return value != null ? value : row.modified / 1000;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
