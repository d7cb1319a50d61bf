package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Workers of a farm and the user's standing in it.
 * <ul>
 * <li>{@code POST /send-invitation/} (JSON {@code user_id}, {@code password}, {@code finca_id},
 * {@code tipo_usuario_id}, {@code email}): only the farm's owner, or a worker of it with the owner
 * type (2), invites. A known user becomes a worker of the farm (a trabajador_finca row, and a
 * message for them); another e-mail gets an invitacion_usuario row, which becomes a worker row
 * when a user registers with that e-mail ({@link #claimInvitations}). Both come down by sync.
 * Answers {invitacion_usuario_id, trabajador_finca_id, user_id} (0 where none). Someone already in
 * the farm or invited to it is refused.</li>
 * <li>REST {@code DELETE /v1/user-invitation/{id}}: deletes the invitation (its delete comes down
 * by sync).</li>
 * <li>REST {@code GET /v1/user/{userId}/subscription/{farmId}}: {is_owner, suscription_type,
 * farm_access}. MEMBER when the user has a subscription (suscripcion_usuario) whose fecha_fin is
 * still to come, else FREE. The owner has FULL access; a worker FULL when the owner is a member,
 * else LIMIT; anyone else NONE.</li>
 * </ul>
 */
public class WorkersArea {

    static final long PROPIETARIO = 2;

    public static void install(Backend backend) {
        Store store = backend.store();
        backend.register("/send-invitation/", exchange -> {
            JsonObject body = Http.json(exchange);
            synchronized (store) {
                Store.Row user = Http.user(exchange, store, body);
                if (user == null) return;
                Store.Row farm = store.get(Store.FINCA, Store.asLong(Http.str(body, "finca_id")));
                Long type = Store.asLong(Http.str(body, "tipo_usuario_id"));
                String email = Http.str(body, "email");
                Store.Row invited = store.findUserByEmail(email);
                String refusal = farm == null || farm.deleted() ? "La finca no existe"
                        : !isOwner(user.id(), farm) && !Long.valueOf(PROPIETARIO).equals(role(store, user.id(), farm.id()))
                        ? "Solo el propietario de la finca puede invitar usuarios"
                        : store.get("tipo_usuario", type) == null ? "Tipo de usuario no válido"
                        : email == null || !email.contains("@") ? "Correo electrónico no válido"
                        : invited != null && store.farmsOf(invited.id()).contains(farm.id()) ? "Ese usuario ya está en la finca"
                        : invitation(store, email, farm.id()) != null ? "Ese correo electrónico ya está invitado a la finca" : null;
                if (refusal != null) {
                    Http.json(exchange, Http.error("ERROR", refusal));
                    return;
                }
                JsonObject out = Http.success();
                out.addProperty("invitacion_usuario_id", 0);
                out.addProperty("trabajador_finca_id", 0);
                out.addProperty("user_id", invited == null ? 0 : invited.id());
                if (invited != null) {
                    out.addProperty("trabajador_finca_id", addWorker(store, invited, farm.id(), type, user.id()).id());
                } else {
                    Map<String, Object> values = new LinkedHashMap<>();
                    values.put("user_id", user.id());
                    values.put("finca_id", farm.id());
                    values.put("tipo_usuario_id", type);
                    values.put("email", email.trim());
                    values.put("status", "A");
                    values.put("useralta", user.id());
                    values.put("fechaalta", NotificationsArea.now());
                    out.addProperty("invitacion_usuario_id", store.put("invitacion_usuario", values).id());
                    System.out.println("[backend] invitation mail to " + email);
                }
                Http.json(exchange, out);
            }
        });
        backend.register("/v1/user-invitation/", exchange -> {
            synchronized (store) {
                Store.Row invitation = store.get("invitacion_usuario", Store.asLong(segment(exchange, 2)));
                if (!"DELETE".equals(exchange.getRequestMethod()) || invitation == null || invitation.deleted()) {
                    Http.rest(exchange, 404, null);
                    return;
                }
                Map<String, Object> values = new LinkedHashMap<>();
                values.put("id", invitation.id());
                values.put("status", "D");
                store.put("invitacion_usuario", values);
                Http.rest(exchange, 200, new JsonPrimitive("OK"));
            }
        });
        backend.register("/v1/user/", exchange -> {
            synchronized (store) {
                Store.Row user = store.get(Store.USER, Store.asLong(segment(exchange, 2)));
                Store.Row farm = store.get(Store.FINCA, Store.asLong(segment(exchange, 4)));
                if (user == null || farm == null || !"subscription".equals(segment(exchange, 3))) {
                    Http.rest(exchange, 404, null);
                    return;
                }
                boolean owner = isOwner(user.id(), farm);
                JsonObject result = new JsonObject();
                result.addProperty("is_owner", owner);
                result.addProperty("suscription_type", isMember(store, user.id()) ? "MEMBER" : "FREE");
                result.addProperty("farm_access", owner ? "FULL" : !store.farmsOf(user.id()).contains(farm.id()) || farm.deleted() ? "NONE"
                        : isMember(store, Store.asLong(farm.values.get("user_id"))) ? "FULL" : "LIMIT");
                Http.rest(exchange, 200, result);
            }
        });
    }

    /** Turns the invitations to the user's e-mail into worker rows (called when the user registers). */
    public static void claimInvitations(Store store, Store.Row user) {
        synchronized (store) {
            for (Store.Row invitation : NotificationsArea.live(store, "invitacion_usuario")) {
                if (!NotificationsArea.text(invitation, "email").equalsIgnoreCase(NotificationsArea.text(user, "email"))) continue;
                addWorker(store, user, Store.asLong(invitation.values.get("finca_id")),
                        Store.asLong(invitation.values.get("tipo_usuario_id")), Store.asLong(invitation.values.get("user_id")));
                Map<String, Object> values = new LinkedHashMap<>();
                values.put("id", invitation.id());
                values.put("status", "D");
                store.put("invitacion_usuario", values);
            }
        }
    }

    /** The user's type in the farm (their trabajador_finca row's), or null when they are no worker of it. */
    static Long role(Store store, Long user, Long farm) {
        for (Store.Row worker : NotificationsArea.live(store, Store.TRABAJADOR_FINCA))
            if (user.equals(Store.asLong(worker.values.get("user_id"))) && farm.equals(Store.asLong(worker.values.get("finca_id"))))
                return Store.asLong(worker.values.get("tipo_usuario_id"));
        return null;
    }

    static boolean isOwner(Long user, Store.Row farm) {
        return user.equals(Store.asLong(farm.values.get("user_id")));
    }

    /** Whether the user has a subscription that has not ended. */
    static boolean isMember(Store store, Long user) {
        for (Store.Row subscription : NotificationsArea.live(store, "suscripcion_usuario")) {
            Long end = Store.asLong(subscription.values.get("fecha_fin"));
            if (user != null && user.equals(Store.asLong(subscription.values.get("user_id"))) && end != null && end > NotificationsArea.now())
                return true;
        }
        return false;
    }

    private static Store.Row addWorker(Store store, Store.Row user, Long farm, Long type, Long by) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("user_id", user.id());
        values.put("finca_id", farm);
        values.put("tipo_usuario_id", type);
        values.put("status", "A");
        values.put("useralta", by);
        values.put("fechaalta", NotificationsArea.now());
        Store.Row worker = store.put(Store.TRABAJADOR_FINCA, values);
        // The farm's other users get the new worker's user row with the next sync.
        user.modified = store.now();
        NotificationsArea.add(store, user.id(), farm, "Nueva finca",
                "Ahora formas parte de la finca " + NotificationsArea.name(store.get(Store.FINCA, farm)));
        return worker;
    }

    private static Store.Row invitation(Store store, String email, Long farm) {
        for (Store.Row invitation : NotificationsArea.live(store, "invitacion_usuario"))
            if (farm.equals(Store.asLong(invitation.values.get("finca_id"))) && email.trim().equalsIgnoreCase(NotificationsArea.text(invitation, "email")))
                return invitation;
        return null;
    }

    /** The n-th segment of the request path, from 0 ("/v1/user/5": 0 "v1", 1 "user", 2 "5"); null when missing. */
    static String segment(com.sun.net.httpserver.HttpExchange exchange, int n) {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        return n + 1 < parts.length ? parts[n + 1] : null;
    }
}
