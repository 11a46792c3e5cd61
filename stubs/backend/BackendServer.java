// Stand-in for the app's backend (the *.example hosts under yw_api/v1) and for the WeChat sign-in
// API that WXEntryActivity calls: a small HTTP server on this machine, its state in memory from
// data.json beside it. Each exchange runs on its own thread; the API calls, which read and change
// that state, take turns. start() also sets the app's OkHttpUtils.SERVER setting to it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final String API = "/yw_api/v1/";
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> wechatTokens = new ConcurrentHashMap<>();
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts the server on a free port of this machine and points the app at it. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer(0);
        System.setProperty("chunhua.server", backend.getUrl());
        return backend;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code texted to this phone: the SMS the user reads. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(query(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/files/")) {
                file(exchange, path.substring("/files/".length()));
            } else if (path.startsWith("/sns/")) {
                send(exchange, 200, wechat(path.substring("/sns/".length()), params));
            } else if (path.contains(API)) {
                api(exchange, path.substring(path.indexOf(API) + API.length()), params);
            } else {
                send(exchange, 404, envelope(404, "not found", JsonNull.INSTANCE));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(500, e.toString(), JsonNull.INSTANCE));
        }
    }

    private synchronized void api(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        String[] parts = path.split("/");
        switch (parts[0]) {
            case "sendMsg": {
                String phone = parts.length > 1 ? parts[1] : "";
                if (!phone.matches("1\\d{10}")) {
                    send(exchange, 200, envelope(400, "手机号格式错误", JsonNull.INSTANCE));
                    return;
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[backend] SMS to " + phone + ": code " + code);
                send(exchange, 200, envelope(200, "验证码已发送", JsonNull.INSTANCE));
                return;
            }
            case "consumerPhone":
                send(exchange, 200, envelope(200, "", data.get("consumerPhone")));
                return;
            case "app":
                send(exchange, 200, envelope(200, "", app(exchange, parts.length > 2 ? parts[2] : "")));
                return;
            case "android":
                send(exchange, 200, login(exchange, parts[1], params));
                return;
            case "info": {
                JsonObject person = find("users", "user_id", parts[1]);
                if (person == null) person = find("doctors", "user_id", parts[1]);
                if (person == null) person = find("managers", "user_id", parts[1]);
                if (person == null) {
                    send(exchange, 200, envelope(404, "用户不存在", JsonNull.INSTANCE));
                    return;
                }
                send(exchange, 200, envelope(200, "", pick(person, "nickname", "avatar", "user_id")));
                return;
            }
            case "user": {
                JsonObject user = auth(exchange);
                if (user == null) {
                    send(exchange, 401, envelope(401, "请先登录", JsonNull.INSTANCE));
                    return;
                }
                send(exchange, 200, envelope(200, "", user(parts[1], user)));
                return;
            }
            default:
                send(exchange, 404, envelope(404, "not found", JsonNull.INSTANCE));
        }
    }

    private JsonElement user(String what, JsonObject user) {
        JsonObject doctor = user.has("doctor") ? find("doctors", "user_id", user.get("doctor").getAsString()) : null;
        switch (what) {
            case "me":
                return pick(user, "id", "nickname", "avatar", "unread", "days");
            case "whetherVip": {
                JsonObject vip = pick(user, "isVip", "openedVip");
                // The new-user trial runs for the first 7 days after the account was created.
                Instant created = Instant.parse(user.get("created_at").getAsString());
                vip.addProperty("isFree", Instant.now().isBefore(created.plus(Duration.ofDays(7))));
                return vip;
            }
            case "privateDoctor":
                return doctor == null ? JsonNull.INSTANCE : pick(doctor, "id", "name", "avatar");
            case "healthManager": {
                if (!user.get("isVip").getAsBoolean()) {
                    return JsonNull.INSTANCE;
                }
                JsonObject health = new JsonObject();
                if (user.has("manager")) {
                    health.add("doctor", pick(find("managers", "user_id", user.get("manager").getAsString()), "nickname", "avatar", "phone"));
                }
                JsonObject time = pick(user, "open_time", "vip_time");
                health.add("time", time);
                health.add("content", user.has("content") ? user.get("content") : new JsonArray());
                return health;
            }
            case "quickConsultation": {
                JsonObject onDuty = doctor != null ? doctor : data.getAsJsonArray("doctors").get(0).getAsJsonObject();
                JsonObject consultation = pick(onDuty, "id", "name", "avatar");
                consultation.add("im_doctor", onDuty.get("user_id"));
                consultation.add("is_freeze", user.get("is_freeze"));
                consultation.add("is_evaluate", user.get("is_evaluate"));
                consultation.add("is_complete", user.get("is_complete"));
                return consultation;
            }
            default:
                throw new IllegalArgumentException("unknown user/" + what);
        }
    }

    private JsonObject login(HttpExchange exchange, String how, Map<String, String> params) {
        JsonObject user;
        switch (how) {
            case "phoneLogin":
                if (!checkCode(params)) return envelope(400, "验证码错误", JsonNull.INSTANCE);
                user = find("users", "phone", params.get("phone"));
                if (user == null) {
                    user = newUser();
                    user.addProperty("phone", params.get("phone"));
                    user.addProperty("nickname", "用户" + params.get("phone").substring(7));
                }
                break;
            case "bindPhone":
                user = auth(exchange);
                if (user == null) return envelope(401, "请先登录", JsonNull.INSTANCE);
                if (!checkCode(params)) return envelope(400, "验证码错误", JsonNull.INSTANCE);
                user.addProperty("phone", params.get("phone"));
                break;
            case "wechatLogin":
                user = find("users", "openid", params.get("openid"));
                if (user == null) {
                    user = newUser();
                    user.addProperty("openid", params.get("openid"));
                    user.addProperty("nickname", params.get("nickname"));
                    user.addProperty("avatar", params.get("avatar"));
                }
                user.addProperty("sex", params.get("sex"));
                user.addProperty("unionid", params.get("unionid"));
                break;
            default:
                throw new IllegalArgumentException("unknown android/" + how);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.add("user_id", user.get("user_id"));
        bean.addProperty("im_sign", sign(user.get("user_id").getAsString()));
        bean.addProperty("binding_phone", user.has("phone"));
        return envelope(200, "登录成功", bean);
    }

    private JsonObject newUser() {
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = new JsonObject();
        int id = 1001 + users.size();
        user.addProperty("id", id);
        user.addProperty("user_id", "user_" + id);
        user.addProperty("avatar", "");
        for (String flag : new String[]{"unread", "days", "is_freeze"}) user.addProperty(flag, 0);
        for (String flag : new String[]{"isVip", "openedVip", "is_evaluate", "is_complete"}) user.addProperty(flag, false);
        user.addProperty("created_at", Instant.now().toString());
        users.add(user);
        return user;
    }

    private boolean checkCode(Map<String, String> params) {
        String phone = params.get("phone");
        return phone != null && params.get("code") != null && params.get("code").equals(codes.remove(phone));
    }

    private JsonObject auth(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
    }

    private JsonElement app(HttpExchange exchange, String version) {
        JsonObject app = data.getAsJsonObject("app");
        JsonObject answer = pick(app, "version", "status", "created_at", "desc");
        answer.addProperty("update", !app.get("version").getAsString().equals(version));
        answer.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + app.get("file").getAsString());
        return answer;
    }

    private JsonObject wechat(String path, Map<String, String> params) {
        JsonObject error = new JsonObject();
        if (path.equals("oauth2/access_token")) {
            // The code is looked up but never removed, so the same code can be exchanged again and
            // again; WeChat accepts each code only once.
            JsonObject account = find("wechat", "code", params.get("code"));
            if (account == null) {
                error.addProperty("errcode", 40029);
                error.addProperty("errmsg", "invalid code");
                return error;
            }
            String token = UUID.randomUUID().toString();
            wechatTokens.put(token, account);
            // The answer has no refresh_token or scope, which WeChat's access_token response also
            // contains.
            JsonObject answer = pick(account, "openid", "unionid");
            answer.addProperty("access_token", token);
            // expires_in is reported but never enforced here; the token stays valid in
            // wechatTokens until the server stops.
            answer.addProperty("expires_in", 7200);
            return answer;
        }
        JsonObject account = wechatTokens.get(params.get("access_token"));
        if (!path.equals("userinfo") || account == null || !account.get("openid").getAsString().equals(params.get("openid"))) {
            error.addProperty("errcode", 40001);
            error.addProperty("errmsg", "invalid credential");
            return error;
        }
        // userinfo returns only these fields, while WeChat's answer also has province, city,
        // country and privilege.
        return pick(account, "openid", "nickname", "sex", "headimgurl", "unionid");
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        JsonObject app = data.getAsJsonObject("app");
        byte[] body;
        if (name.equals(app.get("file").getAsString())) {
            body = new byte[app.get("size").getAsInt()];
            random.nextBytes(body);
        } else {
            try (InputStream in = BackendServer.class.getResourceAsStream("files/" + name)) {
                if (in == null) {
                    send(exchange, 404, envelope(404, "not found", JsonNull.INSTANCE));
                    return;
                }
                body = readAll(in);
            }
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String sign(String userId) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(("im:" + userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sig = new StringBuilder();
            for (int i = 0; i < 16; i++) sig.append(String.format("%02x", hash[i]));
            return sig.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(key) && item.get(key).getAsString().equals(value)) return item;
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) to.add(key, from.get(key));
        }
        return to;
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        return envelope;
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
        return out.toByteArray();
    }
}
