/*
 * Stand-in for the app's backend, a server that can't be had here: a small HTTP server on
 * 127.0.0.1 that does the work of each endpoint the app calls. A request's single field yfy_data
 * (in the query or the form body) holds {"yfy_header":..., "yfy_body":...}; every answer is HTTP
 * 200 with {"yfy_header":{"token":...}, "yfy_check":{"status":..., "desc":..., "data":...}}.
 * Status 0 is success and -2 an unknown token; the routes throw ApiError for the others.
 * The SMS gateway is outside too: each code "sent" is written to the log (standard output).
 *
 * Start it with its main (port as the first argument, 8080 by default; a data file as the second
 * keeps what it holds between runs), or from a test with start(0).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The work of one endpoint: the data it answers with, or an ApiError. */
    interface Route {
        Object handle(Call call) throws ApiError;
    }

    static class ApiError extends Exception {
        final int status;

        ApiError(int status, String desc) {
            super(desc);
            this.status = status;
        }
    }

    /** One request: its header and body, and the user its token belongs to (or null). */
    static class Call {
        final JsonObject header;
        final JsonObject body;
        final Store.User user;
        Map<String, Object> token;

        Call(JsonObject header, JsonObject body, Store.User user) {
            this.header = header;
            this.body = body;
            this.user = user;
        }

        Store.User me() throws ApiError {
            if (user == null) {
                throw new ApiError(-2, "请先登录");
            }
            return user;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String need(String key, String desc) throws ApiError {
            String value = str(key);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(1, desc);
            }
            return value.trim();
        }

        int num(String key, int fallback) {
            String value = str(key);
            try {
                return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        int pageNo() {
            return Math.max(1, num("pageNo", 1));
        }

        int pageSize() {
            int size = num("pageSize", 10);
            return size <= 0 ? 10 : size;
        }
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final File dataFile;
    final Store store;

    private BackendServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        this.store = Store.load(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.createContext("/", this::serve);
        store.baseUrl = getBaseUrl();
        AccountRoutes.register(this);
        GoodsRoutes.register(this);
        TeamRoutes.register(this);
        ActivityRoutes.register(this);
        InfoRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    public static BackendServer start(int port, File dataFile) throws IOException {
        BackendServer backend = new BackendServer(port, dataFile);
        backend.server.start();
        return backend;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Where the files uploaded through the VOD stand-in are served. */
    public String getMediaUrl() {
        return getBaseUrl() + "media/";
    }

    /** Forgets all that was stored, as a new server would. */
    public synchronized void clear() {
        store.clear();
        smsLog.clear();
    }

    public void stop() {
        server.stop(0);
        save();
    }

    synchronized void save() {
        if (dataFile != null) {
            store.save(dataFile);
        }
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private final Map<String, String> smsLog = new LinkedHashMap<>();

    /** The SMS gateway's part: the code goes to the log, where a user can read it. */
    void sms(String phone, String code) {
        smsLog.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
    }

    /** The last code the log shows for a phone, or null. */
    public synchronized String lastSms(String phone) {
        return smsLog.get(phone);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> result = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return result;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] requestBody = readAll(exchange.getRequestBody());
        if (path.startsWith("media/")) {
            java.io.File file = new java.io.File(com.alibaba.sdk.android.vod.upload.VODUploadClientImpl.getUploadDir(), path.substring(6));
            if (file.isFile() && file.getCanonicalPath().startsWith(com.alibaba.sdk.android.vod.upload.VODUploadClientImpl.getUploadDir().getCanonicalPath())) {
                send(exchange, 200, "application/octet-stream", java.nio.file.Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        }
        if (path.startsWith("seed/")) {
            try (InputStream picture = Store.class.getResourceAsStream(path.substring(5))) {
                send(exchange, picture == null ? 404 : 200, "image/png", picture == null ? new byte[0] : readAll(picture));
            }
            return;
        }
        if (path.startsWith("share/")) {
            String page = SharePages.page(store, path);
            send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        params.putAll(form(new String(requestBody, StandardCharsets.UTF_8)));
        String answer = answer(path, params.get("yfy_data"));
        send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Calls an endpoint in-process, as another device would: bodyJson is the yfy_body and
     * accessToken (or null) the token of the caller. Returns the answer's JSON.
     */
    public String call(String path, String bodyJson, String accessToken) {
        JsonObject request = new JsonObject();
        JsonObject header = new JsonObject();
        if (accessToken != null) {
            JsonObject token = new JsonObject();
            token.addProperty("accessToken", accessToken);
            header.add("token", token);
        }
        request.add("yfy_header", header);
        request.add("yfy_body", JsonParser.parseString(bodyJson == null ? "{}" : bodyJson));
        return answer(path, request.toString());
    }

    private String answer(String path, String data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, Object> check = new LinkedHashMap<>();
        Map<String, Object> header = new LinkedHashMap<>();
        answer.put("yfy_header", header);
        answer.put("yfy_check", check);
        Route route = routes.get(path);
        try {
            if (route == null) {
                throw new ApiError(404, "没有这个接口: " + path);
            }
            JsonObject request = data == null ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject();
            JsonObject head = request.has("yfy_header") && request.get("yfy_header").isJsonObject()
                    ? request.getAsJsonObject("yfy_header") : new JsonObject();
            JsonObject body = request.has("yfy_body") && request.get("yfy_body").isJsonObject()
                    ? request.getAsJsonObject("yfy_body") : new JsonObject();
            Object result;
            synchronized (this) {
                Call call = new Call(head, body, store.userByToken(head));
                if (store.hasTokenButUnknown(head) && !AccountRoutes.OPEN.contains(path)) {
                    throw new ApiError(-2, "登录已失效，请重新登录");
                }
                result = route.handle(call);
                if (call.token != null) {
                    header.put("token", call.token);
                }
                save();
            }
            check.put("status", 0);
            check.put("desc", "操作成功");
            check.put("data", result);
        } catch (ApiError e) {
            if (e.status == 0) {
                save();
            }
            check.put("status", e.status);
            check.put("desc", e.getMessage());
            check.put("data", null);
        } catch (RuntimeException e) {
            check.put("status", 500);
            check.put("desc", "请求有误: " + e.getMessage());
            check.put("data", null);
        }
        return GSON.toJson(answer);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port, args.length > 1 ? new File(args[1]) : null);
        System.out.println("[backend] serving " + backend.getBaseUrl());
    }
}
