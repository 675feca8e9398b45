// Stand-in for the app's backend (not available): an in-memory HTTP server on the JDK's com.sun.net.httpserver,
// seeded from stubs/backend/seed.json; every reply has HTTP status 200 and a body {"code":...,"message":...,"data":...},
// whose code is 200 on success and 401, 404 or 500 on failure.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    /** An uploaded file. */
    public record Upload(String id, String name, byte[] bytes) {
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String DOWNLOAD = "common/file/download/";
    private final HttpServer server;
    private final JsonObject seed;
    /** phone -> "type,phone,code" of the last SMS code issued. */
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, Set<String>> read = new HashMap<>();
    private final List<JsonObject> completions = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private BackendServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        return start(port, "stubs/backend/seed.json");
    }

    public static BackendServer start(int port, String seedPath) {
        try {
            return new BackendServer(port, JsonParser.parseString(Files.readString(Path.of(seedPath))).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "stubs/backend/seed.json");
        System.out.println("Backend at http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // State for tests.

    public synchronized List<JsonObject> completions() {
        return new ArrayList<>(completions);
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    public synchronized Set<String> readMessageIds(String userId) {
        return new HashSet<>(read.getOrDefault(userId, Set.of()));
    }

    public synchronized String smsCode(String phone) {
        String issued = sms.get(phone);
        return issued == null ? null : issued.substring(issued.lastIndexOf(',') + 1);
    }

    // Transport.

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Map<String, String> p = new HashMap<>();
            List<Upload> files = new ArrayList<>();
            query(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.toLowerCase().contains("multipart/")) {
                multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), p, files);
            } else if (ct.toLowerCase().contains("json") && body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, UTF_8));
                if (json.isJsonArray()) {
                    p.put("orders", json.toString());
                } else if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().stream().filter(e -> !e.getValue().isJsonNull()).forEach(e ->
                            p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                }
            } else {
                query(new String(body, UTF_8), p);
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " /" + path + " " + p.keySet() + " files=" + files.size());
            Upload download = path.startsWith(DOWNLOAD) ? upload(path.substring(DOWNLOAD.length())) : null;
            if (download != null) {
                type = "application/octet-stream";
                out = download.bytes();
            } else if (path.equals("h5/static/policy.html")) {
                type = "text/html; charset=utf-8";
                out = Files.readAllBytes(Path.of("stubs/backend/policy.html"));
            } else {
                out = GSON.toJson(route(path, p, files, ex.getRequestHeaders().getFirst("Authorization"))).getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            out = GSON.toJson(fail(500, "服务器错误: " + e)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void query(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> p, List<Upload> files) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String content = part.substring(head + 4);
            byte[] bytes = (content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content).getBytes(ISO_8859_1);
            String name = attr(part.substring(0, head), "name"), file = attr(part.substring(0, head), "filename");
            if (file != null) {
                files.add(new Upload(null, new String(file.getBytes(ISO_8859_1), UTF_8), bytes));
            } else if (name != null) {
                p.put(name, new String(bytes, UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // Paths.

    private synchronized JsonObject route(String path, Map<String, String> p, List<Upload> files, String auth) {
        String[] seg = path.split("/");
        switch (path) {
            case "sys/user/login":
                return login(p.get("account"), p.get("password"));
            case "common/sms235/send/verification/code":
                return sendCode(p.get("smsCodeType"), p.get("phone"));
            case "sys/user/update/password":
                return updatePassword(p, auth);
            case "common/messageCenter/get/unread/message/list":
                return ok(unread(p.get("userId")));
            case "common/messageCenter/make/app/is/read":
                return markRead(p.get("userId"), p.get("businessId"), p.get("isRead"));
            case "sys/knowledge/cmsknowLedge/search":
                return ok(page(filter("articles", "columnId", p.get("columnId")), p.get("pageNo"), p.get("pageSize")));
            case "sys/dictDetail/batch": {
                JsonObject data = new JsonObject();
                for (String code : p.getOrDefault("dictTypeCodes", "").split(",")) {
                    JsonElement dict = seed.getAsJsonObject("dicts").get(code);
                    data.add(code, dict == null ? new JsonArray() : dict);
                }
                return ok(data);
            }
            case "so/order/list/app":
                return ok(page(orders(p), p.get("pageNo"), p.get("pageSize")));
            case "so/order/complete/offline/ORDER_MAINTENANCE":
                return complete(p.containsKey("orders") ? JsonParser.parseString(p.get("orders")) : GSON.toJsonTree(p));
            case "common/file/upload/multipart":
                return files.isEmpty() ? fail(500, "上传文件不能为空") : ok(store(files.get(0)));
            case "common/file/batchUpload/multipart": {
                JsonArray data = new JsonArray();
                files.forEach(f -> data.add(store(f)));
                return files.isEmpty() ? fail(500, "上传文件不能为空") : ok(data);
            }
            default:
        }
        if (path.startsWith("common/notice/") && seg.length == 5) {
            return ok(page(filter("notices", "businessType", seg[2]), seg[3], seg[4]));
        }
        if (path.startsWith("so/order/project/") && seg.length == 4) {
            for (JsonElement e : seed.getAsJsonArray("orders")) {
                JsonObject info = elevatorInfo(e.getAsJsonObject());
                if (info != null && seg[3].equals(str(info, "projectId"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("projectId", seg[3]);
                    data.addProperty("projectName", str(info, "projectName"));
                    return ok(data);
                }
            }
            return fail(500, "项目不存在");
        }
        return fail(404, "接口不存在: " + path);
    }

    private JsonObject login(String account, String password) {
        JsonObject user = user(account);
        if (user == null || password == null || !password.equalsIgnoreCase(str(user, "password"))) {
            return fail(401, "账号或密码错误");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("accessToken", UUID.randomUUID().toString().replace("-", ""));
        bean.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        bean.addProperty("tokenType", "Bearer");
        bean.addProperty("expiresIn", "7200");
        bean.addProperty("scope", "app");
        bean.addProperty("account", str(user, "account"));
        bean.addProperty("telephone", str(user, "telephone"));
        bean.add("roles", user.get("roleCodeList"));
        bean.add("user", shown(user));
        return ok(bean);
    }

    private JsonObject sendCode(String type, String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return fail(500, "手机号码格式不正确");
        }
        if (user(phone) == null) {
            return fail(500, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone, type + "," + phone + "," + code);
        System.out.println("[backend] SMS " + type + " code for " + phone + ": " + code);
        return ok(null);
    }

    /** The Authorization header must be "Code " + base64("type,phone,code") of the code last issued to the phone. */
    private JsonObject updatePassword(Map<String, String> p, String auth) {
        String phone = p.get("telephone"), password = p.get("password"), issued = sms.get(phone);
        String given = auth != null && auth.startsWith("Code ")
                ? new String(Base64.getMimeDecoder().decode(auth.substring(5).trim()), UTF_8) : null;
        if (issued == null || !issued.startsWith("SMS-UPDATEPW,") || !issued.equals(given) || !issued.endsWith("," + p.get("smsCode"))) {
            return fail(401, "验证码错误或已失效");
        }
        if (password == null || !password.matches("[0-9a-f]{32}")) {
            return fail(500, "密码格式不正确");
        }
        user(phone).addProperty("password", password);
        sms.remove(phone);
        return ok(null);
    }

    private JsonArray unread(String userId) {
        JsonArray list = new JsonArray();
        Set<String> done = read.getOrDefault(userId, Set.of());
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (str(m, "userId").equals(userId) && !done.contains(str(m, "id"))) {
                m.remove("userId");
                list.add(m);
            }
        }
        return list;
    }

    private JsonObject markRead(String userId, String id, String isRead) {
        JsonObject message = null;
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "id").equals(id) && str(m, "userId").equals(userId)) {
                message = m;
            }
        }
        if (message == null) {
            return fail(500, "消息不存在");
        }
        Set<String> done = read.computeIfAbsent(userId, k -> new HashSet<>());
        if ("1".equals(isRead)) {
            done.add(id);
        } else {
            done.remove(id);
        }
        return ok(null);
    }

    /** Orders of the service class and statuses asked for; their offline data only when offline is "1". */
    private List<JsonElement> orders(Map<String, String> p) {
        String statuses = p.get("orderStatusLists");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : filter("orders", "serviceClassify", p.get("serviceClassify"))) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (statuses == null || statuses.isEmpty() || List.of(statuses.split(",")).contains(str(o, "orderStatus"))) {
                if (!"1".equals(p.get("offline"))) {
                    o.remove("orderMaintenanceOffline");
                }
                list.add(o);
            }
        }
        return list;
    }

    /** Records each finished order; answers per order {code, orderId, msg}. */
    private JsonObject complete(JsonElement submitted) {
        JsonArray items = submitted.isJsonArray() ? submitted.getAsJsonArray() : new JsonArray();
        if (submitted.isJsonObject()) {
            items.add(submitted);
        }
        JsonArray results = new JsonArray();
        for (JsonElement e : items) {
            JsonObject done = e.getAsJsonObject();
            String id = str(done, "orderId"), code = "500", msg;
            JsonObject order = find("orders", "orderId", id);
            if (order == null) {
                code = "501";
                msg = "工单不存在";
            } else if ("3".equals(str(order, "orderStatus"))) {
                msg = "工单已完成，请勿重复提交";
            } else if (blank(str(done, "record")) && blank(str(done, "formData"))) {
                msg = "维保记录不能为空";
            } else {
                completions.add(done);
                order.addProperty("orderStatus", 3);
                order.addProperty("orderStatusName", "已完成");
                order.addProperty("actions", "");
                code = "200";
                msg = "完单成功";
            }
            JsonObject result = new JsonObject();
            result.addProperty("code", code);
            result.addProperty("orderId", id);
            result.addProperty("msg", msg);
            results.add(result);
        }
        return ok(results);
    }

    private JsonObject store(Upload file) {
        Upload stored = new Upload(String.valueOf(uploads.size() + 1), file.name(), file.bytes());
        uploads.add(stored);
        JsonObject info = new JsonObject();
        info.addProperty("id", stored.id());
        info.addProperty("fileName", stored.name());
        info.addProperty("fileSize", stored.bytes().length);
        info.addProperty("fileUrl", "http://127.0.0.1:" + port() + "/" + DOWNLOAD + stored.id());
        return info;
    }

    // Helpers.

    private synchronized Upload upload(String id) {
        return uploads.stream().filter(u -> u.id().equals(id)).findFirst().orElse(null);
    }

    private JsonObject user(String phone) {
        JsonObject user = find("users", "telephone", phone);
        return user != null ? user : find("users", "account", phone);
    }

    private static JsonObject shown(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static JsonObject elevatorInfo(JsonObject order) {
        JsonObject offline = order.getAsJsonObject("orderMaintenanceOffline");
        return offline == null ? null : offline.getAsJsonObject("elevatorInfo");
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonElement> found = value == null ? List.of() : filter(table, key, value);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    /** The rows of the table whose key equals the value; all rows when the value is blank. */
    private List<JsonElement> filter(String table, String key, String value) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (blank(value) || value.equals(str(e.getAsJsonObject(), key))) {
                rows.add(e);
            }
        }
        return rows;
    }

    private static JsonObject page(List<JsonElement> rows, String pageNo, String pageSize) {
        int no = Math.max(1, number(pageNo, 1)), size = Math.max(1, number(pageSize, 10));
        int from = Math.min((no - 1) * size, rows.size()), to = Math.min(from + size, rows.size());
        JsonArray records = new JsonArray();
        rows.subList(from, to).forEach(records::add);
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("size", String.valueOf(size));
        page.addProperty("current", String.valueOf(no));
        page.addProperty("isLast", to >= rows.size());
        return page;
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = fail(200, "操作成功");
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", null);
        return r;
    }
}
