package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Request and response helpers shared by the areas of the stand-in service. */
public final class Http {

    private Http() {
    }

    /** One part of a multipart body: its field name, file name (or null) and bytes. */
    public static class Part {
        public String name;
        public String fileName;
        public byte[] data;

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /** The query string and, for a form POST, the url-encoded body: name -> values. */
    public static Map<String, List<String>> params(HttpExchange exchange) throws IOException {
        Map<String, List<String>> params = new LinkedHashMap<>();
        addPairs(params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
            addPairs(params, new String(body(exchange), StandardCharsets.UTF_8));
        return params;
    }

    private static void addPairs(Map<String, List<String>> params, String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    public static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** A JSON request body (as the app's JSON services send it), or an empty object. */
    public static JsonObject json(HttpExchange exchange) throws IOException {
        String text = new String(body(exchange), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** The parts of a multipart/form-data body, in order. */
    public static List<Part> multipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        List<Part> parts = new ArrayList<>();
        if (at < 0) return parts;
        String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] body = body(exchange);
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') break;
            headersStart += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = headerParam(headers, "name");
            part.fileName = headerParam(headers, "filename");
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            part.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String headerParam(String headers, String name) {
        for (String piece : headers.split("[;\r\n]")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) return piece.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    public static void text(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static void json(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The envelope of the app's JSON services: {"code":"SUCCESS"}, payload keys go at its root. */
    public static JsonObject success() {
        JsonObject json = new JsonObject();
        json.addProperty("code", "SUCCESS");
        return json;
    }

    /** {"code":code,"errorMessage":message}; code "ERROR", or "AUTH_ERROR" for bad credentials. */
    public static JsonObject error(String code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("errorMessage", message);
        return json;
    }

    /** A value of a JSON body as text (a number too), or null when missing. */
    public static String str(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * The user whose credentials a JSON service's body carries ({@code user_id}, {@code password}
     * as the MD5 hash); else answers the error and returns null.
     */
    public static Store.Row user(HttpExchange exchange, Store store, JsonObject body) throws IOException {
        Store.Row user = store.authenticate(str(body, "user_id"), str(body, "password"));
        if (user == null) json(exchange, error("ERROR", "Usuario o contraseña incorrectos"));
        return user;
    }

    /** A reply of the REST API: {"status":status,"result":result} with that HTTP status. */
    public static void rest(HttpExchange exchange, int status, JsonElement result) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.add("result", result == null ? JsonNull.INSTANCE : result);
        send(exchange, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
