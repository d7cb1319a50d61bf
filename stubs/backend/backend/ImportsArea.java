package backend;

import com.google.gson.JsonObject;

/**
 * Importing animals or weights from a spreadsheet: the app asks for the instructions, which the
 * service sends to the user's e-mail (here only logged). JSON services {@code user_id},
 * {@code password}, {@code finca_id?} (a farm of the user):
 * {@code /request-import-info-animales} and {@code /request-import-info-weights}.
 */
public class ImportsArea {

    public static void install(Backend backend) {
        Store store = backend.store();
        for (String[] kind : new String[][]{{"/request-import-info-animales", "animales"}, {"/request-import-info-weights", "pesos"}}) {
            backend.register(kind[0], exchange -> {
                JsonObject body = Http.json(exchange);
                synchronized (store) {
                    Store.Row user = Http.user(exchange, store, body);
                    if (user == null) return;
                    Long farm = Store.asLong(Http.str(body, "finca_id"));
                    if (farm != null && !store.farmsOf(user.id()).contains(farm)) {
                        Http.json(exchange, Http.error("ERROR", "La finca no es tuya"));
                        return;
                    }
                    System.out.println("[backend] import instructions (" + kind[1] + ", finca " + farm + ") mailed to " + user.values.get("email"));
                    Http.json(exchange, Http.success());
                }
            });
        }
    }
}
