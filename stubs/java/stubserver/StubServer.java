// The REST server stand-in: replaces the app's server (BuildConfig.API_URL) on this machine's loopback.
// Every endpoint is named after the WebApi method that calls it ("/login" for WebApi.login), takes the same
// form keys, and answers JSON in the shape of that method's response class. Its data lives in memory in a Store,
// loaded at start from the seed data files stubserver/seed/*.json; files it serves (the seed's documents and pictures,
// and what the app uploaded) are under stubserver/files and reached as GET /files/<name>, or as the app's server has
// them, GET /public/uploads/<folder>/<name>.
// Start it alone: mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer [-Dexec.args=PORT]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    public static final int DEFAULT_PORT = 8089;

    private final HttpServer server;
    private final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    public interface Endpoint {
        Object answer(Map<String, String> params, Store store);
    }

    public StubServer(int port) throws IOException {
        store = Store.fromSeed();
        Endpoints.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void add(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public Store store() {
        return store;
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/") || path.startsWith("/public/uploads/")) {
                serveFile(exchange, path.substring(path.lastIndexOf('/') + 1));
                return;
            }
            Endpoint endpoint = endpoints.get(path.substring(1));
            if (endpoint == null) {
                send(exchange, 404, "application/json", "{\"success\":0,\"message\":\"No endpoint " + path + "\"}");
                return;
            }
            Map<String, String> params = readParams(exchange);
            Object answer;
            synchronized (store) {
                answer = endpoint.answer(params, store);
            }
            String json = answer instanceof JsonElement ? answer.toString() : new Gson().toJson(answer);
            send(exchange, 200, "application/json", json);
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", "{\"success\":0,\"message\":\"" + e.getMessage() + "\"}");
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] body = store.upload(name);
        InputStream in = body != null || name.contains("..") ? null : StubServer.class.getResourceAsStream("files/" + name);
        if (in != null) {
            try (InputStream input = in) {
                body = readAll(input);
            }
        }
        if (body == null) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form fields of a urlencoded POST body, the query string, the text parts of a multipart body, and the members of a JSON body. */
    private Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(type, body, params, store);
        } else if (type != null && type.startsWith("application/json")) {
            parseJson(new String(body, StandardCharsets.UTF_8), params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    /** A JSON object body (the @Body calls): a text, number or boolean member as its text, any other as its JSON. */
    private static void parseJson(String json, Map<String, String> params) {
        JsonElement body = json.trim().isEmpty() ? null : JsonParser.parseString(json);
        if (body == null || !body.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonNull()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StubServer(port).start();
        System.out.println("Server stand-in on http://127.0.0.1:" + port + "/");
    }
}
