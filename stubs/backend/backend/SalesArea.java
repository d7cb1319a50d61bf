package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cattle sales between users (the app's SalesCattleActivity). A sale to a farm that the seller's
 * device does not hold keeps its animals on the seller's farm, marked sold, with the sale's
 * target_finca_id; the buyer takes them in here. JSON services ({@code user_id}, {@code password}):
 * <ul>
 * <li>{@code /get-user-fincas/} ({@code user_email}): the farms that user owns,
 * {"fincas":[{id,nombre}]}; an unknown e-mail is an error.</li>
 * <li>{@code /accept-animals-sold/} ({@code venta_ganado_id}): only the owner of the target farm,
 * once. Does what the app does for a sale to a farm of its own: a purchase (compra_ganado) on the
 * target farm, and each animal moved there (finca_id, code with "*" when the farm has it already,
 * estado_venta_animal_id empty, compra_ganado_id); the rows of those animals come down to the
 * buyer by sync. Stamps fecha_aceptacion, tells the seller, answers {"num_animales":n}.</li>
 * </ul>
 */
public class SalesArea {

    public static void install(Backend backend) {
        Store store = backend.store();
        backend.register("/get-user-fincas/", exchange -> {
            JsonObject body = Http.json(exchange);
            synchronized (store) {
                if (Http.user(exchange, store, body) == null) return;
                Store.Row buyer = store.findUserByEmail(Http.str(body, "user_email"));
                if (buyer == null) {
                    Http.json(exchange, Http.error("ERROR", "No hay ningún usuario con ese correo electrónico"));
                    return;
                }
                JsonArray farms = new JsonArray();
                for (Store.Row farm : NotificationsArea.live(store, Store.FINCA)) {
                    if (!buyer.id().equals(Store.asLong(farm.values.get("user_id")))) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", farm.id());
                    item.addProperty("nombre", NotificationsArea.name(farm));
                    farms.add(item);
                }
                JsonObject out = Http.success();
                out.add("fincas", farms);
                Http.json(exchange, out);
            }
        });
        backend.register("/accept-animals-sold/", exchange -> {
            JsonObject body = Http.json(exchange);
            synchronized (store) {
                Store.Row user = Http.user(exchange, store, body);
                if (user == null) return;
                Store.Row sale = store.get("venta_ganado", Store.asLong(Http.str(body, "venta_ganado_id")));
                Store.Row target = sale == null ? null : store.get(Store.FINCA, Store.asLong(sale.values.get("target_finca_id")));
                List<Store.Row> animals = sale == null ? List.of() : pendingAnimals(store, sale);
                String refusal = sale == null || sale.deleted() ? "La venta no existe"
                        : target == null || target.deleted() || !user.id().equals(Store.asLong(target.values.get("user_id")))
                        ? "La venta no es para una finca tuya"
                        : !NotificationsArea.text(sale, "fecha_aceptacion").isEmpty() ? "La venta ya fue aceptada"
                        : animals.isEmpty() ? "La venta no tiene animales por recibir" : null;
                if (refusal != null) {
                    Http.json(exchange, Http.error("ERROR", refusal));
                    return;
                }
                long now = NotificationsArea.now();
                Map<String, Object> purchase = new LinkedHashMap<>();
                purchase.put("finca_id", target.id());
                purchase.put("fecha", sale.values.get("fecha_venta") != null ? sale.values.get("fecha_venta") : now);
                purchase.put("cantidad_ganado", animals.size());
                purchase.put("responsable_compra", sale.values.get("comprador"));
                purchase.put("numero_guia_transporte", sale.values.get("numero_guia_transporte"));
                purchase.put("lugar_compra", sale.values.get("municipio"));
                purchase.put("status", "A");
                purchase.put("useralta", user.id());
                purchase.put("fechaalta", now);
                Long purchaseId = store.put("compra_ganado", purchase).id();
                Set<String> codes = new HashSet<>();
                for (Store.Row animal : NotificationsArea.live(store, "animal"))
                    if (target.id().equals(Store.asLong(animal.values.get("finca_id")))) codes.add(NotificationsArea.text(animal, "codigo"));
                Set<Long> moved = new HashSet<>();
                for (Store.Row animal : animals) {
                    Map<String, Object> values = new LinkedHashMap<>();
                    values.put("id", animal.id());
                    String code = NotificationsArea.text(animal, "codigo");
                    if (codes.contains(code)) values.put("codigo", code + "*");
                    values.put("finca_id", target.id());
                    values.put("estado_venta_animal_id", null);
                    values.put("compra_ganado_id", purchaseId);
                    values.put("usermod", user.id());
                    values.put("fechamod", now);
                    store.put("animal", values);
                    moved.add(animal.id());
                }
                // The animals' own rows (weights, births...) now belong to the buyer's farm: they
                // come down with the next sync.
                for (String table : store.tableNames())
                    for (Store.Row row : store.table(table).values())
                        if (moved.contains(Store.asLong(row.values.get("animal_id")))) row.modified = store.now();
                Map<String, Object> accepted = new LinkedHashMap<>();
                accepted.put("id", sale.id());
                accepted.put("fecha_aceptacion", now);
                store.put("venta_ganado", accepted);
                Store.Row seller = store.get(Store.FINCA, Store.asLong(sale.values.get("finca_id")));
                if (seller != null)
                    NotificationsArea.add(store, Store.asLong(seller.values.get("user_id")), seller.id(), "Venta aceptada",
                            String.format("La finca %s ha recibido %d animales de la venta a %s", NotificationsArea.name(target),
                                    animals.size(), NotificationsArea.text(sale, "comprador")));
                JsonObject out = Http.success();
                out.addProperty("num_animales", animals.size());
                Http.json(exchange, out);
            }
        });
    }

    /** The live animals of the sale that are not on its target farm yet. */
    static List<Store.Row> pendingAnimals(Store store, Store.Row sale) {
        List<Store.Row> animals = new ArrayList<>();
        Long target = Store.asLong(sale.values.get("target_finca_id"));
        for (Store.Row animal : NotificationsArea.live(store, "animal"))
            if (sale.id().equals(Store.asLong(animal.values.get("venta_ganado_id")))
                    && target != null && !target.equals(Store.asLong(animal.values.get("finca_id"))))
                animals.add(animal);
        return animals;
    }
}
