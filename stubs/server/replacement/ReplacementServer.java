/*
 * Replacement server: a small stand-in for the app's backend, which cannot be had. Plain Java on
 * the JDK's HTTP server. It loads its data from stubs/seed.json, works on that data in memory
 * (what a client changes is read back by later calls) and answers in JSON, every answer with a
 * StatusInfo object. Start it with main (port from the app's server_url setting) or, in tests,
 * with start().
 */
package replacement;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class ReplacementServer {
    /** One call: the decoded query in, the answer out (JSON; a String is HTML, bytes are a file); null means 404. */
    public interface Endpoint {
        Object answer(Map<String, String> query) throws Exception;
    }

    public static final String SEED = "stubs/seed.json";
    private static ReplacementServer running;

    public final JSONObject data;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();

    private ReplacementServer(int port) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        ModuleEndpoints.register(this);
        MediaEndpoints.register(this);
        AddressEndpoints.register(this);
        ShopEndpoints.register(this);
        MenubarEndpoints.register(this);
        WebShellEndpoints.register(this);
        ContentEndpoints.register(this);
        CenterEndpoints.register(this);
        SettingsEndpoints.register(this, port + 1);
        AccountEndpoints.register(this);
        HtmlPagesEndpoints.register(this);
        ShareEndpoints.register(this);
        OrderEndpoints.register(this);
        ListsEndpoints.register(this);
        CommentsEndpoints.register(this);
        ItemDetailEndpoints.register(this);
        http.start();
    }

    /** The server on the port of the app's setting, started once per JVM; its data fresh from the seed. */
    public static synchronized ReplacementServer start(String serverUrl) throws Exception {
        if (running != null) running.http.stop(0);
        running = new ReplacementServer(Integer.parseInt(serverUrl.replaceAll(".*:(\\d+).*", "$1")));
        return running;
    }

    public static void main(String[] args) throws Exception {
        String setting = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        String url = setting.replaceAll("(?s).*name=\"server_url\">([^<]*)<.*", "$1");
        start(url);
        System.out.println("replacement server at " + url);
    }

    public void stop() {
        http.stop(0);
    }

    /** Answers path (without its script extension); gives back the endpoint it had before, or null. */
    public Endpoint on(String path, Endpoint endpoint) {
        return endpoints.put(path.toLowerCase(), endpoint);
    }

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("\\.aspx$", "").toLowerCase();
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            query.put("Host", String.valueOf(exchange.getRequestHeaders().getFirst("Host")));
            if ("POST".equals(exchange.getRequestMethod())) {
                query.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            }
            Endpoint endpoint = endpoints.get(path);
            Object answer;
            synchronized (this) {
                answer = endpoint == null ? null : endpoint.answer(query);
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) answer);
            } else if (answer instanceof String) {
                send(exchange, 200, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parse(String query) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        if (query == null) return map;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** A StatusInfo object. */
    public static JSONObject status(boolean success, String message, JSONArray actions) throws Exception {
        return new JSONObject().put("success", success).put("message", message)
                .put("actions", actions == null ? new JSONArray() : actions).put("noRetry", false);
    }

    /** A successful answer with these fields. */
    public static JSONObject ok(JSONObject fields) throws Exception {
        return fields.put("StatusInfo", status(true, "", null));
    }

    /** A failed answer. */
    public static JSONObject fail(String message, JSONArray actions) throws Exception {
        return new JSONObject().put("StatusInfo", status(false, message, actions));
    }

    /** The user whose login string the call carries, or null. */
    public JSONObject user(Map<String, String> query) {
        String login = query.get("Login");
        JSONArray users = data.optJSONArray("users");
        for (int i = 0; login != null && !login.isEmpty() && users != null && i < users.length(); i++) {
            if (login.equals(users.optJSONObject(i).optString("token"))) return users.optJSONObject(i);
        }
        return null;
    }
}
