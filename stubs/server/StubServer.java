// Stand-in for the app's server, which can't be had: a small HTTP server on this machine that
// answers the app's requests from the data files in data/ and from in-memory state per user.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Every request is a form POST to /path; the answer is {"code":200,"msg":"ok","data":...}, or
 * another code with its message. Users are known by the uid each request carries.
 */
public class StubServer {

    /** Answers one path from the request's parameters and the user's state. */
    public interface Route {
        Object answer(Map<String, String> params, User user) throws ApiError;
    }

    /** A refusal with the server's code and message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One user's state, kept while the server runs. */
    public static class User {
        public final String uid;
        public final Map<String, Object> state = new ConcurrentHashMap<>();
        boolean isNew = true;

        User(String uid) {
            this.uid = uid;
        }

        public int getInt(String key, int def) {
            Object v = state.get(key);
            return v == null ? def : ((Number) v).intValue();
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** The face the config opens: 1 the tool face, 0 the answer face. */
    private volatile int face = 1;
    /** Whether users must pass the real-name check before using the app. */
    private volatile boolean realNameRequired;
    /** The app's status in the config: 1 running, 2 a stop notice, 3 stopped. */
    private volatile int appStatus = 1;
    /** An account state (11005 cancelled, 11006, 11007) that refuses every config request; 0 none. */
    private volatile int accountState;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        HomeRoutes.register(this);
        http.createContext("/", this::handle);
        http.createContext("/stop", this::stopPage);
        route("app/config", this::config);
        route("app/real_name", this::realName);
        ToolRoutes.register(this);
        AnswerRoutes.register(this);
        MarketRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The state of the user with this uid (made on first use), as the routes see it. */
    public User user(String uid) {
        return users.computeIfAbsent(uid, User::new);
    }

    public void setFace(int face) {
        this.face = face;
    }

    public void setRealNameRequired(boolean realNameRequired) {
        this.realNameRequired = realNameRequired;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setAccountState(int accountState) {
        this.accountState = accountState;
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Reads data/<name>.json. */
    public static JsonElement data(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/data/" + name + ".json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object config(Map<String, String> params, User user) throws ApiError {
        if (accountState != 0) {
            throw new ApiError(accountState, accountState == 11005 ? "您已成功注销账号，感谢您的使用！" : "账号已被限制使用");
        }
        JsonObject cfg = data("config").getAsJsonObject();
        cfg.addProperty("app_status", appStatus);
        cfg.addProperty("app_stop_url", appStatus == 1 ? "" : baseUrl() + "stop");
        cfg.addProperty("to_main_activity", face);
        cfg.addProperty("is_show_real", realNameRequired && !user.state.containsKey("real_name") ? 1 : 0);
        // the reward face: Alipay sign-in is offered until the account is bound, the RTA cash until paid
        cfg.addProperty("is_show_zfb_sign_in", !user.state.containsKey("alipay"));
        cfg.addProperty("rta_is_tx", user.state.containsKey("rta_paid"));
        JsonObject userData = cfg.getAsJsonObject("user_data");
        userData.addProperty("isNew", user.isNew ? 1 : 0);
        user.isNew = false;
        return cfg;
    }

    /** Takes a name in Chinese characters and an 18-character resident id whose check character fits. */
    private Object realName(Map<String, String> params, User user) throws ApiError {
        String name = params.getOrDefault("name", "");
        String id = params.getOrDefault("id_card", "").toUpperCase();
        if (!name.matches("[\\p{IsHan}·]{2,15}")) {
            throw new ApiError(400, "请输入真实姓名");
        }
        if (!id.matches("[0-9]{17}[0-9X]")) {
            throw new ApiError(400, "身份证号格式不正确");
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            throw new ApiError(400, "身份证号校验失败");
        }
        user.state.put("real_name", name);
        return new JsonObject();
    }

    /** The page the config's app_stop_url names while the app is stopped. */
    private void stopPage(HttpExchange ex) throws IOException {
        send(ex, "text/html", "<html><body><p>服务已停止</p></body></html>");
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            Map<String, String> params = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (ex.getRequestURI().getRawQuery() != null) {
                params.putAll(parse(ex.getRequestURI().getRawQuery()));
            }
            String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
            Route route = routes.get(path);
            if (route == null) {
                throw new ApiError(404, "未知的接口: " + path);
            }
            String uid = params.getOrDefault("uid", "");
            if (!uid.matches("[1-9][0-9]{7}")) {
                throw new ApiError(11003, "用户信息已失效");
            }
            User user = users.computeIfAbsent(uid, User::new);
            Object data = route.answer(params, user);
            reply.addProperty("code", 200);
            reply.addProperty("msg", "ok");
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 500);
            reply.addProperty("msg", "服务器错误: " + e);
        }
        send(ex, "application/json", reply.toString());
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
