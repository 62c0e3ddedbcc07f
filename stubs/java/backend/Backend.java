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
import java.util.UUID;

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
    /** Uploaded files by the path they are served at. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    /** Pages and images served to GET requests: path to content type and content. */
    private final Map<String, Map.Entry<String, java.util.function.Supplier<byte[]>>> pages = new HashMap<>();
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

    /** Serves the content made at each GET of the path. */
    void page(String path, String contentType, java.util.function.Supplier<byte[]> content) {
        pages.put(path, Map.entry(contentType, content));
    }

    /** Has the splash screen show an ad (the config's image, opening targetUrl when tapped), as the server's console does; null withdraws it. */
    public void advertise(String targetUrl) {
        synchronized (state) {
            state.adTarget = targetUrl;
        }
    }

    /** Announces a new app release in the config, as the real server does after a release. */
    public void release(int versionCode, boolean forced, String notes) {
        synchronized (state) {
            state.appVersion = versionCode;
            state.force = forced ? 1 : 0;
            state.upgrade = notes;
        }
    }

    /** Pushes a group custom message {type, data} into an IM group, as the server's IM account does. */
    void push(String groupId, int type, Object data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        message.put("data", data);
        com.tencent.imsdk.v2.V2TIMHub.pushGroupCustomMessage(groupId, "administrator", gson.toJson(message).getBytes(StandardCharsets.UTF_8));
    }

    /** Closes the user's live room from the admin side, as the real server's console does (IM 105 to the room). */
    public void forceClose(String account, String reason) {
        RoomEndpoints.forceClose(this, account, reason);
    }

    /** Opens a live video room for the user, as going live would (no password, listed last); nothing if one is open. */
    public void openRoom(String account) {
        synchronized (state) {
            State.User user = state.users.get(account);
            state.liveRooms.putIfAbsent(account, new State.LiveRoom(String.valueOf(200000 + user.userId), 1, 1, 0, 0, 0));
        }
    }

    /** Ends the user's live as /v2/rtc/end/broadcast does (IM 100 to the room); nothing if none is open. */
    public void endRoom(String account) {
        synchronized (state) {
            State.User user = state.users.get(account);
            if (user != null) RoomEndpoints.endLive(this, user);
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
            byte[] upload = uploads.get(path);
            if (upload != null && exchange.getRequestMethod().equals("GET")) {
                sendBytes(exchange, upload);
                return;
            }
            Map.Entry<String, java.util.function.Supplier<byte[]>> page = pages.get(path);
            if (page != null && exchange.getRequestMethod().equals("GET")) {
                byte[] content;
                synchronized (state) {
                    content = page.getValue().get();
                }
                exchange.getResponseHeaders().set("Content-Type", page.getKey());
                exchange.sendResponseHeaders(200, content.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(content);
                }
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(exchange, 404, "application/json; charset=utf-8", gson.toJson(failure(404, "not found")));
                return;
            }
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String account = state.accountFor(exchange.getRequestHeaders().getFirst("apiToken"));
            Map<String, Object> answer;
            try {
                Object data = handler.handle(parseBody(contentType, bytes), account);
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

    /**
     * The request's fields: a JSON object's top-level values, multipart parts (a file part is kept
     * and given as the URL it is served at), or form fields.
     */
    private Map<String, String> parseBody(String contentType, byte[] bytes) {
        String type = contentType == null ? "" : contentType.toLowerCase(java.util.Locale.ROOT);
        if (type.startsWith("application/json")) {
            Map<String, String> fields = new HashMap<>();
            com.google.gson.JsonObject json = gson.fromJson(new String(bytes, StandardCharsets.UTF_8), com.google.gson.JsonObject.class);
            if (json != null) {
                for (Map.Entry<String, com.google.gson.JsonElement> e : json.entrySet()) {
                    if (!e.getValue().isJsonNull()) fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            return fields;
        }
        if (type.startsWith("multipart/")) {
            return parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), bytes);
        }
        return parseForm(new String(bytes, StandardCharsets.UTF_8));
    }

    private Map<String, String> parseMultipart(String boundary, byte[] bytes) {
        Map<String, String> fields = new HashMap<>();
        // ISO-8859-1 keeps one char per byte, so a part's content converts back to its bytes.
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary.replace("\"", "")))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                String servedAt = "/upload/" + UUID.randomUUID() + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(servedAt, content.getBytes(StandardCharsets.ISO_8859_1));
                fields.put(name.group(1), baseUrl() + servedAt.substring(1));
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void sendBytes(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
