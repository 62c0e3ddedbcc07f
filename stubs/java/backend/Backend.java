// Backend stand-in for the app's server (stand-in, in-memory): a small HTTP server on 127.0.0.1 for the app's Retrofit client.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {

    /** An endpoint: gets the form fields and the caller's account (null if no valid apiToken), returns "data". */
    public interface Handler {
        Object handle(Map<String, String> form, String account);
    }

    /** A failure answer: {"status":false,"code":code,"msg":msg}. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final State state = new State();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    private Backend() {
        Endpoints.register(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start(); // one dispatcher thread runs every handler
        return backend;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Announces a new app release in the config, as the real server does after a release. */
    public void release(int versionCode, boolean forced, String notes) {
        synchronized (state) {
            state.appVersion = versionCode;
            state.force = forced ? 1 : 0;
            state.upgrade = notes;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** baseUrl() in the app's URL-safe Base64; "" if that is not the 32 characters the app looks for. */
    public String encodedBaseUrl() {
        String token = Base64.getUrlEncoder().encodeToString(baseUrl().getBytes(StandardCharsets.UTF_8));
        return token.length() == 32 ? token : "";
    }

    public void stop() {
        server.stop(0);
    }

    /** Paths of the requests received so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Logs the account in and returns its new token, as a login would. */
    public String loginToken(String account) {
        return state.issueToken(account);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(path);
        }
        try {
            if (path.equals("/") && exchange.getRequestMethod().equals("GET")) {
                send(exchange, 200, "text/html; charset=utf-8", "<html><body>" + encodedBaseUrl() + "</body></html>");
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(exchange, 404, "application/json; charset=utf-8", gson.toJson(failure(404, "not found")));
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String account = state.accountFor(exchange.getRequestHeaders().getFirst("apiToken"));
            Map<String, Object> answer;
            try {
                Object data = handler.handle(parseForm(body), account);
                answer = new LinkedHashMap<>();
                answer.put("status", true);
                answer.put("code", 200);
                answer.put("msg", "success");
                answer.put("encode", 0);
                answer.put("data", data);
            } catch (ApiError e) {
                answer = failure(e.code, e.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, Object> failure(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", false);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
