// Stand-in for the app's backend: a small HTTP server on a loopback port that keeps its state in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's requests: form-encoded POSTs under {@code <base>/api/<path>} with the reply
 * {code, message, data, token}, a Qiniu-like form upload at {@code POST /} and the uploaded files at
 * {@code GET /files/<key>}.
 */
public final class StubServer {
    static final String DATA_RESOURCE = "/stubserver/reference-data.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Routes routes = new Routes();
    private final Uploads uploads;
    private volatile boolean verbose;

    private StubServer(HttpServer http, ExecutorService pool, State state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        this.uploads = new Uploads(state);
        uploads.register(routes);
        new Accounts(state).register(routes);
        Communities communities = new Communities(state);
        communities.register(routes);
        Friends friends = new Friends(state);
        friends.register(routes);
        new GroupChats(state, friends, communities).register(routes);
        Demands demands = new Demands(state);
        demands.register(routes);
        Neighbourhoods neighbourhoods = new Neighbourhoods(state, demands);
        neighbourhoods.register(routes);
        Interactions interactions = new Interactions(state);
        new Activities(state, neighbourhoods, interactions).register(routes);
        new SomethingNews(state, neighbourhoods, interactions).register(routes);
        new Posts(state, demands).register(routes);
        new Searches(state, demands).register(routes);
        new Villages(state).register(routes);
        new Tasks(state).register(routes);
        Wallet wallet = new Wallet(state);
        wallet.register(routes);
        new Binding(state).register(routes);
        new Merchants(state).register(routes);
        new Vip(state, wallet).register(routes);
        new Invites(state).register(routes);
        new DeviceTokens(state).register(routes);
        new Messages(state, friends).register(routes);
        new Adverts(state).register(routes);
        new Cards(state).register(routes);
    }

    /** Starts the server on the loopback port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool, new State(loadData()));
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    /** The app's base URL, e.g. {@code http://127.0.0.1:PORT/app/}; Retrofit's base is this + "api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    /** The server's root, where the Qiniu-like upload and {@code files/} live. */
    public String uploadUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.verbose = true;
        System.out.println("Stand-in backend running; base URL: " + server.baseUrl()
                + " (upload host: " + server.uploadUrl() + ", " + server.routes.size() + " API paths)");
    }

    static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            Path file = Paths.get("stubs/server/data" + DATA_RESOURCE);
            if (!Files.exists(file)) {
                throw new IOException("reference data not found: " + DATA_RESOURCE);
            }
            in = Files.newInputStream(file);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            int api = raw.indexOf("/api/");
            if (api >= 0) {
                api(ex, decode(raw.substring(api + 5)));
            } else if ("POST".equals(method) && (raw.equals("/") || raw.equals("/qiniu") || raw.equals("/qiniu/"))) {
                uploads.formUpload(ex);
            } else if ("GET".equals(method) && raw.startsWith("/files/")) {
                uploads.serve(ex, decode(raw.substring("/files/".length())));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Routes.Handler h = routes.find(path);
        if (h == null) {
            log(ex.getRequestMethod() + " " + path + " -> 404");
            send(ex, 404, "text/plain", ("no such API path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        Call call = new Call(path, params, headers, state);
        Object result;
        Reply reply;
        try {
            checkVersion(call);
            if (routes.locked(path)) {
                synchronized (state) {
                    result = h.handle(call);
                }
            } else {
                result = h.handle(call);
            }
            reply = toReply(result);
        } catch (ApiError e) {
            result = null;
            reply = Reply.fail(e.code, e.getMessage());
        }
        log(ex.getRequestMethod() + " " + path + " -> " + reply.code + " " + reply.message);
        if (result instanceof Routes.Html) {
            send(ex, 200, "text/html; charset=utf-8", ((Routes.Html) result).text.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply.toJson()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Refuses (code 12) an app whose {@code version} is below the reference data's minVersion. */
    private void checkVersion(Call c) {
        String v = c.str("version");
        if (v != null && compareVersions(v, state.dataString("minVersion", "0")) < 0) {
            throw new ApiError(ApiError.VERSION, "this version of the app is no longer supported, please upgrade");
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? leadingNumber(x[i]) : 0;
            long q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    private static long leadingNumber(String s) {
        int i = 0;
        while (i < s.length() && Character.isDigit(s.charAt(i)) && i < 18) {
            i++;
        }
        return i == 0 ? 0 : Long.parseLong(s.substring(0, i));
    }

    private static Reply toReply(Object result) {
        if (result instanceof Reply) {
            return (Reply) result;
        }
        if (result == null || result instanceof Routes.Html) {
            return Reply.ok(null);
        }
        if (result instanceof JsonElement) {
            return Reply.ok((JsonElement) result);
        }
        if (result instanceof Number) {
            return Reply.ok(new JsonPrimitive((Number) result));
        }
        if (result instanceof Boolean) {
            return Reply.ok(new JsonPrimitive((Boolean) result));
        }
        return Reply.ok(new JsonPrimitive(String.valueOf(result)));
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decodeForm(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decodeForm(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String decodeForm(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String decode(String rawPath) {
        return URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void log(String line) {
        if (verbose) {
            System.out.println(line);
        }
    }
}
