// Stand-in for the app's backend, which cannot be had: an HTTP server on this machine that implements, in memory,
// every endpoint of the app's Retrofit interfaces with the envelope {status, err_no, message, data, timestamp, sign}.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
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
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    /** Error numbers the app reacts to. */
    static final int ERR = 40000, ERR_TOKEN = 40060, ERR_THIRD_NOT_REGISTERED = 40004;

    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();

    final Store store = new Store();
    /** token → user id */
    final Map<String, Long> tokens = new HashMap<>();
    /** account (phone / e-mail) → last code sent to it */
    final Map<String, String> codes = new HashMap<>();
    /** upload id → [name, content type, bytes] */
    final Map<Long, Object[]> files = new HashMap<>();

    private final int port;
    private HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** path prefixes whose remainder is a path parameter ("provider"), longest first */
    private final List<String> prefixes = new ArrayList<>();

    interface Handler {
        Object run(Req r);
    }

    private static final class Route {
        final Handler h;
        final boolean auth;

        Route(Handler h, boolean auth) {
            this.h = h;
            this.auth = auth;
        }
    }

    /** A business error answered as HTTP 200 with status 0. */
    static final class ApiError extends RuntimeException {
        final int errNo;
        final JsonObject data;

        ApiError(int errNo, String message, JsonObject data) {
            super(message);
            this.errNo = errNo;
            this.data = data;
        }
    }

    /** An answer sent without the envelope (for interfaces that return bare types). */
    static final class Bare {
        final Object value;

        Bare(Object value) {
            this.value = value;
        }
    }

    public BackendServer(int port) {
        this.port = port;
        AccountApi.install(this);
        PetApi.install(this);
        SocialApi.install(this);
    }

    void route(String path, boolean auth, Handler h) {
        routes.put(path, new Route(h, auth));
    }

    /** A route whose path ends in a parameter: prefix + {provider}. */
    void prefix(String prefix, boolean auth, Handler h) {
        route(prefix, auth, h);
        prefixes.add(prefix);
        prefixes.sort((a, b) -> b.length() - a.length());
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        // One thread an exchange, so that a slow client holds up no other (the store itself is synchronized).
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Paths whose next call breaks off as a lost connection would (HTTP 500), for the app's error paths. */
    private final java.util.Set<String> failNext = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public void failNextCall(String path) {
        failNext.add(path);
    }

    /** While on, every API call is answered with HTTP 503, as by a server under maintenance. */
    private volatile boolean maintenance;

    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The stored objects of a collection (e.g. "feedbacks", "reports") as JSON, to read back what the app sent. */
    public String stored(String coll) {
        return GSON.toJson(store.find(coll, o -> true));
    }

    /** Test-only: a system notice for user `to` (about user `from`, 0 none) that opens openType ("web", "pet", "feed") with {id, url}. */
    public synchronized void systemMessage(long to, long from, String openType, long id, String url) {
        JsonObject op = new JsonObject();
        op.addProperty("id", id);
        op.addProperty("url", url);
        SocialApi.message(this, "system", to, from, "通知", op).addProperty("open_type", openType);
    }

    /** The last verification code "sent" by SMS or e-mail to account, or null. */
    public synchronized String lastCode(String account) {
        return codes.get(account);
    }

    public static void main(String[] args) {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.start();
        System.out.println("backend stand-in at " + s.baseUrl());
    }

    // ---- codes ----

    synchronized String sendCode(String account) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(account, code);
        return code;
    }

    /** Checks and consumes the code sent to account; a wrong code is a plain error. */
    synchronized void checkCode(String account, String code) {
        if (code == null || account == null || !code.equals(codes.get(account))) throw fail("验证码错误");
        codes.remove(account);
    }

    /** The account that was sent this code (for calls that send no account). */
    synchronized String accountOfCode(String code) {
        for (Map.Entry<String, String> e : codes.entrySet()) if (e.getValue().equals(code)) return e.getKey();
        throw fail("验证码错误");
    }

    synchronized String issueToken(long uid) {
        String t = md5(uid + ":" + System.nanoTime() + ":" + RANDOM.nextLong());
        tokens.put(t, uid);
        return t;
    }

    synchronized void dropTokens(long uid) {
        tokens.values().removeIf(v -> v == uid);
    }

    static ApiError fail(String message) {
        return new ApiError(ERR, message, null);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The server's time format (UTC), as zhiyicx TimeUtils parses it. */
    static String dateTime() {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String saveFile(String name, String type, byte[] bytes) {
        long id = files.size() + 1;
        files.put(id, new Object[]{name, type, bytes});
        return baseUrl() + "files/" + id + "/" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    // ---- HTTP ----

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Req r = new Req(this, x.getRequestMethod(), path);
            parseQuery(r, x.getRequestURI().getRawQuery());
            parseBody(r, x);
            if (path.startsWith("files/")) {
                Object[] f;
                synchronized (this) {
                    f = files.get(Long.valueOf(path.split("/")[1]));
                }
                if (f == null) {
                    send(x, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(x, 200, f[1] == null ? "application/octet-stream" : (String) f[1], (byte[]) f[2]);
                }
                return;
            }
            if (path.startsWith("site/")) {
                send(x, 200, "text/html; charset=utf-8", ("<html><body><h1>" + path.substring(5)
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("standin/last_code")) {
                String c = lastCode(r.s("account"));
                send(x, c == null ? 404 : 200, "text/plain", (c == null ? "" : c).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String auth = x.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            if (token.isEmpty()) token = r.s("token");
            synchronized (this) {
                Long uid = token == null ? null : tokens.get(token);
                r.token = uid == null ? null : token;
                r.user = uid == null ? null : store.get("users", uid);
            }
            Route route = routes.get(path);
            if (route == null) {
                for (String p : prefixes) {
                    if (path.startsWith(p) && path.length() > p.length() && path.indexOf('/', p.length()) < 0) {
                        route = routes.get(p);
                        r.p.put("provider", path.substring(p.length()));
                        break;
                    }
                }
            }
            if (route == null) {
                envelope(x, 404, 0, 404, "no such endpoint: " + path, JsonNull.INSTANCE);
                return;
            }
            if (maintenance) {
                send(x, 503, "text/plain", "maintenance".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (failNext.remove(path)) {
                send(x, 500, "text/plain", "connection lost".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route.auth && r.user == null) throw new ApiError(ERR_TOKEN, "token无效，请重新登录", null);
            Object out;
            synchronized (this) {
                out = route.h.run(r);
            }
            if (out instanceof Bare) {
                send(x, 200, "application/json; charset=utf-8",
                        GSON.toJson(((Bare) out).value).getBytes(StandardCharsets.UTF_8));
            } else {
                envelope(x, 200, 1, 0, "success", out == null ? JsonNull.INSTANCE : GSON.toJsonTree(out));
            }
        } catch (ApiError e) {
            envelope(x, 200, 0, e.errNo, e.getMessage(), e.data == null ? JsonNull.INSTANCE : e.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope(x, 500, 0, 50000, String.valueOf(e), JsonNull.INSTANCE);
        } finally {
            x.close();
        }
    }

    private void envelope(HttpExchange x, int http, int status, int errNo, String message, JsonElement data)
            throws IOException {
        JsonObject o = new JsonObject();
        long ts = now();
        o.addProperty("status", status);
        o.addProperty("err_no", errNo);
        o.addProperty("message", message);
        o.add("data", data);
        o.addProperty("timestamp", ts);
        o.addProperty("sign", sign(status, errNo, message, data, ts));
        send(x, http, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** What net/CommonUtils.createSign makes of the envelope: sorted k=v pairs joined by '&', MD5 upper-case. */
    static String sign(int status, int errNo, String message, JsonElement data, long ts) {
        java.util.TreeMap<String, Object> m = new java.util.TreeMap<>();
        m.put("status", status);
        m.put("err_no", errNo);
        if (message != null && !message.isEmpty()) m.put("message", message);
        m.put("data", GSON.toJson(GSON.fromJson(data, Object.class)));
        m.put("timestamp", ts);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.toString()).toUpperCase();
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = x.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static void parseQuery(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            r.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(Req r, HttpExchange x) throws IOException {
        byte[] body = readAll(x.getRequestBody());
        if (body.length == 0) return;
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(r, body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(r, new String(body, StandardCharsets.UTF_8));
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
        }
    }

    private static void parseMultipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                Req.Upload u = new Req.Upload();
                u.field = name;
                u.name = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                u.type = head.matches("(?si).*content-type:.*")
                        ? head.replaceFirst("(?si).*content-type:\\s*([^\\r\\n;]+).*", "$1").trim() : null;
                u.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                r.uploads.add(u);
            } else {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
