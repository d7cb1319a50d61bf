package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the account service the app's codroidaccount library calls. Every call is a POST of
 * JSON: the user's columns by their sync names ("id", "email", "password" as its MD5 hash, "name",
 * "last_name", ...). The answer is {"code":"SUCCESS","data":{user row}} or
 * {"code":"ERROR","errorType":T,"errorMessage":...}, T one of UserInvalid, PasswordInvalid,
 * UserDeleted, UserAlreadyExists, ErrorSendingEmail. Users are the store's "user" rows.
 * <ul>
 * <li>{@code /account/login/} (email, password): the user.</li>
 * <li>{@code /account/register/}: stores a new user; a taken e-mail is refused.</li>
 * <li>{@code /account/recover-password/} (email): succeeds for a known e-mail (the mail itself is
 * only logged here).</li>
 * <li>{@code /account/update-user/} (id, password and the changed columns): the updated user.</li>
 * </ul>
 */
public class AccountsArea {

    public static void install(Backend backend) {
        Store store = backend.store();
        backend.register("/account/login/", exchange -> {
            JsonObject body = Http.json(exchange);
            synchronized (store) {
                Store.Row user = byEmail(store, text(body, "email"));
                if (refused(exchange, user, text(body, "password"))) return;
                answer(exchange, user);
            }
        });
        backend.register("/account/register/", exchange -> {
            JsonObject body = Http.json(exchange);
            synchronized (store) {
                String email = text(body, "email");
                if (email == null || email.isBlank()) {
                    error(exchange, "UserInvalid", "Falta el correo electrónico");
                    return;
                }
                if (byEmail(store, email) != null) {
                    error(exchange, "UserAlreadyExists", "Ya existe un usuario con ese correo electrónico");
                    return;
                }
                Map<String, Object> values = columns(body);
                values.remove("id");
                values.putIfAbsent("username", email);
                values.put("status", "A");
                Store.Row user = store.put(Store.USER, values);
                WorkersArea.claimInvitations(store, user);
                answer(exchange, user);
            }
        });
        backend.register("/account/recover-password/", exchange -> {
            JsonObject body = Http.json(exchange);
            Store.Row user = byEmail(store, text(body, "email"));
            if (user == null || user.deleted()) {
                error(exchange, user == null ? "UserInvalid" : "UserDeleted", "No existe un usuario con ese correo electrónico");
                return;
            }
            System.out.println("[backend] password recovery mail to " + user.values.get("email"));
            Http.json(exchange, Http.success());
        });
        backend.register("/account/update-user/", exchange -> {
            JsonObject body = Http.json(exchange);
            synchronized (store) {
                Store.Row user = store.get(Store.USER, Store.asLong(text(body, "id")));
                if (refused(exchange, user, text(body, "password"))) return;
                Store.Row owner = byEmail(store, text(body, "email"));
                if (owner != null && !owner.id().equals(user.id())) {
                    error(exchange, "UserAlreadyExists", "Ya existe un usuario con ese correo electrónico");
                    return;
                }
                Map<String, Object> values = columns(body);
                values.put("id", user.id());
                values.remove("status");
                answer(exchange, store.put(Store.USER, values));
            }
        });
    }

    /** The user with the e-mail, deleted ones included (a live one first); null when none. */
    private static Store.Row byEmail(Store store, String email) {
        Store.Row found = store.findUserByEmail(email);
        if (found != null || email == null) return found;
        for (Store.Row row : store.table(Store.USER).values())
            if (email.equalsIgnoreCase(String.valueOf(row.values.get("email")))) return row;
        return null;
    }

    /** Answers the refusal when the user is missing, deleted or the password hash is not its own. */
    private static boolean refused(HttpExchange exchange, Store.Row user, String passwordMd5) throws IOException {
        if (user == null) {
            error(exchange, "UserInvalid", "Usuario no válido");
        } else if (user.deleted()) {
            error(exchange, "UserDeleted", "El usuario ha sido eliminado");
        } else if (passwordMd5 == null || !passwordMd5.equalsIgnoreCase(String.valueOf(user.values.get("password")))) {
            error(exchange, "PasswordInvalid", "Contraseña no válida");
        } else {
            return false;
        }
        return true;
    }

    private static void answer(HttpExchange exchange, Store.Row user) throws IOException {
        JsonObject out = Http.success();
        out.add("data", Store.toJson(user));
        Http.json(exchange, out);
    }

    private static void error(HttpExchange exchange, String type, String message) throws IOException {
        JsonObject out = Http.error("ERROR", message);
        out.addProperty("errorType", type);
        Http.json(exchange, out);
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, Object> columns(JsonObject body) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> cell : body.entrySet()) {
            JsonElement value = cell.getValue();
            if (value.isJsonNull()) {
                values.put(cell.getKey(), null);
            } else if (value.isJsonPrimitive()) {
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                if (primitive.isBoolean()) values.put(cell.getKey(), primitive.getAsBoolean());
                else if (!primitive.isNumber()) values.put(cell.getKey(), primitive.getAsString());
                else if (primitive.getAsDouble() == Math.rint(primitive.getAsDouble())) values.put(cell.getKey(), primitive.getAsLong());
                else values.put(cell.getKey(), primitive.getAsDouble());
            }
        }
        return values;
    }
}
