// Stand-in for the app's backend server (not available), written for this project.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP front of the replacement: envelope, token check, form/query parsing and routing. The work is done by
 * {@link UserApi}, {@link TradeApi} and {@link ContentApi} on one in-memory {@link Store}.
 */
public class BackendServer {

    public static final String TOKEN_EXPIRED = "-994";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    interface Handler {
        Object handle(Req r);
    }

    /** A refused request: becomes {"code":code,"msg":msg,"data":null}. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters and, on auth/ paths, the logged-in customer. */
    static class Req {
        final Map<String, String> params;
        final Store.Customer me;
        final String token;

        Req(Map<String, String> params, Store.Customer me, String token) {
            this.params = params;
            this.me = me;
            this.token = token;
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? null : v.trim();
        }

        String need(String name, String msg) {
            String v = p(name);
            if (v == null || v.isEmpty()) throw new ApiError("-1", msg);
            return v;
        }

        int page() {
            return intOr(p("page"), 1);
        }

        int pageSize() {
            return intOr(p("pageSize"), 20);
        }

        private static int intOr(String s, int def) {
            try {
                int v = Integer.parseInt(s);
                return v > 0 ? v : def;
            } catch (Exception e) {
                return def;
            }
        }
    }

    private final Store mStore = new Store();
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final Map<String, Handler> mPages = new HashMap<>();
    private HttpServer mServer;

    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        UserApi.register(s);
        TradeApi.register(s);
        ContentApi.register(s);
        s.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.mServer.createContext("/", s::serve);
        s.mServer.start();
        s.mStore.baseUrl = s.baseUrl();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    public Store store() {
        return mStore;
    }

    public String lastSmsCode(String mobile, String type) {
        synchronized (mStore) {
            return mStore.smsCodes.get(mobile + "|" + type);
        }
    }

    void route(String path, Handler h) {
        mRoutes.put(path, h);
    }

    /** A web page: the handler returns HTML; the customer comes from the accessToken query parameter. */
    void page(String path, Handler h) {
        mPages.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().toString().replaceFirst("^[a-z]+://[^/]+", "").split("\\?", 2)[0];
            while (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("static/")) {
                boolean img = path.endsWith(".png") || path.endsWith(".jpg");
                send(ex, img ? 200 : 404, img ? "image/png" : "text/plain", img ? PNG : new byte[0]);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            String uri = ex.getRequestURI().toString();
            parseForm(uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : null, params);
            if (path.equals("h5/sign")) {
                String html;
                synchronized (mStore) {
                    Store.Customer c = mStore.customerByLogin(params.get("mobile"));
                    html = c != null && c.signed ? c.realName + "，银行签约已完成" : "尚未签约";
                }
                send(ex, 200, "text/html;charset=UTF-8", ("<html><body><p>" + html + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (mPages.containsKey(path)) {
                String html;
                synchronized (mStore) {
                    String token = params.get("accessToken");
                    html = (String) mPages.get(path).handle(new Req(params, token == null ? null : mStore.customerByToken(token), token));
                }
                send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            parseForm(readBody(ex.getRequestBody()), params);
            Object envelope;
            synchronized (mStore) {
                envelope = dispatch(path, params, ex.getRequestHeaders().getFirst("Authorization"));
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8",
                    GSON.toJson(envelope(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(String path, Map<String, String> params, String authorization) {
        Handler h = mRoutes.get(path);
        if (h == null) return envelope(404, "接口不存在", null);
        String token = null;
        if (authorization != null && authorization.startsWith("Bearer ")) token = authorization.substring(7).trim();
        Store.Customer me = token == null ? null : mStore.customerByToken(token);
        if (path.startsWith("auth/") && me == null) return envelope(TOKEN_EXPIRED, "登录已过期，请重新登录", null);
        try {
            return envelope(200, "成功", h.handle(new Req(params, me, token)));
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private static Map<String, Object> envelope(Object code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    // Paging and list payloads shared by the handler groups.

    static <T> List<T> page(List<T> all, Req r) {
        int from = (r.page() - 1) * r.pageSize();
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.pageSize())));
    }

    /** {"<field>": page of items} for methods with @GsonPath(dataFiled = field). */
    static Map<String, Object> pageData(String field, List<?> all, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(field, page(all, r));
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
