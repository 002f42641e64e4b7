/*
 * Stand-in for the app's server (not part of this project): a small HTTP server on 127.0.0.1 that answers
 * every endpoint of the app's Retrofit services (BaseJson {code, msg, data}; PageJson -> Pagination), the
 * self-update check, the lottery, and the bundled ad SDK's report addresses, from state it keeps and
 * updates, seeded from seed.json. It also serves the images, article pages and APK files its replies
 * point at. SMS codes it "sends" are printed to its log. Start: java ... BackendServer [port].
 */
package com.galtevio.migu.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int EXPIRED = 1000001;

    interface Route { Object run(Req r); }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(1, msg); }

    /** One request: its parameters (query, form or multipart), token, uploaded file, and the reply's msg. */
    class Req {
        final Map<String, String> p = new HashMap<>();
        String token, path, msg = "";
        byte[] file;
        boolean post;

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }

        JsonObject user() {
            JsonObject u = find(users(), x -> !str(x, "token").isEmpty() && str(x, "token").equals(token));
            if (u == null) throw new Fail(EXPIRED, "登录已过期，请重新登录");
            return u;
        }
    }

    private final int requestedPort;
    private HttpServer server;
    private ExecutorService pool;
    private JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>(), sent = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, int[]> bets = new HashMap<>(), lastBets = new HashMap<>();
    private long betRound = -1, drawnRound;
    private final Random random = new Random();

    public BackendServer(int port) { this.requestedPort = port; }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        BackendServer s = new BackendServer(port);
        s.start();
        System.out.println("[backend] stand-in server at " + s.base());
        Thread.currentThread().join();
    }

    public synchronized void start() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            db = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonObject u : users()) {
            JsonArray days = arr(u, "sign_dates");
            for (int d = num(u, "signed_days_before"); d > 0; d--) days.add(LocalDate.now().minusDays(d).toString());
        }
        drawnRound = closedRound();
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool = Executors.newCachedThreadPool());
        server.start();
    }

    public int getPort() { return server.getAddress().getPort(); }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
    }

    String base() { return "http://127.0.0.1:" + getPort() + "/"; }

    // ---- test hooks ----

    /** The last SMS code "sent" to this number, or null. */
    public synchronized String lastSmsCode(String mobile) { return sent.get(mobile); }

    /** Registers (or resets the password of) a user with this number; returns its login token. */
    public synchronized String registerUser(String mobile, String password) {
        JsonObject u = find(users(), x -> str(x, "mobile").equals(mobile));
        if (u == null) u = newUser(mobile, "");
        u.addProperty("password", password);
        return str(u, "token");
    }

    public synchronized void setBalance(String mobile, double balance) {
        find(users(), x -> str(x, "mobile").equals(mobile)).addProperty("balance", balance);
    }

    /** Sets one field of the user's state (coins, log, withdrawals, messages...) to the value as JSON. */
    public synchronized void setUser(String mobile, String key, Object value) {
        find(users(), x -> str(x, "mobile").equals(mobile)).add(key, GSON.toJsonTree(value));
    }

    /** Sets one setting of a seed section (config.per_page, update.version_code...). */
    public synchronized void setSeed(String section, String key, Object value) { sub(db, section).add(key, GSON.toJsonTree(value)); }

    /** Sets a system-config switch (e.g. is_web) that mobile/getSystemConfig answers with. */
    public synchronized void setConfig(String key, boolean value) { cfg().addProperty(key, value); }

    /** The ad SDK's reports so far (path, time, params with the decrypted `sign`). */
    public synchronized JsonArray sdkReports() { return arr(sub(db, "sdk"), "reports").deepCopy(); }

    /** Sets a numeric server setting (seed.json's config), e.g. per_page. */
    public synchronized void setConfig(String key, Number value) { cfg().addProperty(key, value); }

    /** The reviewer's verdict on the user's submitted screenshots for a task step: passed (2) or rejected (4). */
    public synchronized void review(String mobile, String detailId, boolean pass) {
        JsonObject[] ts = step(detailId);
        sub(sub(ts(find(users(), x -> str(x, "mobile").equals(mobile)), str(ts[0], "task_no")), "shots"), detailId).addProperty("status", pass ? 2 : 4);
    }

    /** A copy of the user's state (balance, coins, tasks, log...), or null. */
    public synchronized JsonObject user(String mobile) {
        JsonObject u = find(users(), x -> str(x, "mobile").equals(mobile));
        return u == null ? null : u.deepCopy();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", ""), key = path.toLowerCase(Locale.ROOT);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (key.startsWith("img/")) { send(ex, 200, "image/png", png(key)); return; }
            if (key.startsWith("upload/")) {
                byte[] b; synchronized (this) { b = files.get(key); }
                send(ex, b == null ? 404 : 200, "image/jpeg", b == null ? new byte[0] : b);
                return;
            }
            if (key.endsWith(".apk")) { String pkg; synchronized (this) { pkg = apkPackage(key); } sendFile(ex, "application/vnd.android.package-archive", apk(pkg)); return; }
            if (key.endsWith(".html") || key.isEmpty()) { String h; synchronized (this) { h = page(key); } send(ex, 200, "text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8)); return; }
            Req r = new Req();
            r.path = key;
            r.post = "POST".equals(ex.getRequestMethod());
            r.token = ex.getRequestHeaders().getFirst("token");
            if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery(), r.p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type, r);
            else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.p);
            JsonObject reply = new JsonObject();
            int status = 200;
            synchronized (this) {
                Route route = routes.get(key);
                boolean sdk = route == null && (key.startsWith("api/") || key.startsWith("sdk/"));
                if (sdk) route = this::sdk;
                try {
                    if (route == null) { status = 404; throw new Fail(404, "接口不存在：" + path); }
                    JsonElement data = GSON.toJsonTree(route.run(r));
                    reply.addProperty("code", sdk ? 1 : 0);
                    reply.addProperty("msg", r.msg);
                    reply.add("data", data);
                } catch (Fail f) {
                    reply.addProperty("code", f.code);
                    reply.addProperty("msg", f.getMessage());
                }
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " " + r.p.keySet() + " -> " + reply.get("code"));
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).replace("@/", base()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    /** A file as downloaders read it: HEAD gives its length, a Range request (bytes=from-[to]) gets 206 with that part. */
    private static void sendFile(HttpExchange ex, String type, byte[] b) throws IOException {
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        int from = 0, to = b.length - 1, status = 200;
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (m.matches()) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            if (from > to) { ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length); send(ex, 416, type, new byte[0]); return; }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.getResponseHeaders().set("Content-Length", String.valueOf(to - from + 1));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        send(ex, status, type, Arrays.copyOfRange(b, from, to + 1));
    }

    private static void form(String s, Map<String, String> p) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** multipart/form-data: text parts become parameters, a part with a file name is the upload. */
    private static void multipart(byte[] body, String type, Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + m.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (head.contains("filename=")) r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            else if (name.find()) r.p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // ---- served files ----

    /** A 48x48 PNG of one colour picked from the name. */
    private static byte[] png(String name) throws IOException {
        int h = name.hashCode();
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < 48; y++) {
            raw.write(0);
            for (int x = 0; x < 48; x++) { raw.write(96 + (h & 0x7f)); raw.write(96 + (h >> 7 & 0x7f)); raw.write(96 + (h >> 14 & 0x7f)); }
        }
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(48).putInt(48).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** The package an APK address installs: the task's that names it, else one made from the file name. */
    private String apkPackage(String key) {
        JsonObject t = find(objs(db.getAsJsonArray("tasks")), x -> str(x, "download_url").equalsIgnoreCase("@/" + key));
        return t != null ? str(t, "package_name") : "com.example." + key.replaceAll(".*/|\\.apk$", "").replaceAll("[^a-z0-9]", "");
    }

    /** A small APK the system can read: a compiled AndroidManifest.xml naming the package, and an empty dex. */
    private static byte[] apk(String pkg) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry manifest = new ZipEntry("AndroidManifest.xml"), dex = new ZipEntry("classes.dex");
            manifest.setTime(1577836800000L);   // a fixed time: the same bytes on every request, so ranges of it fit together
            dex.setTime(1577836800000L);
            zip.putNextEntry(manifest);
            zip.write(manifest(pkg));
            zip.putNextEntry(dex);
            zip.write(new byte[4096]);
        }
        return out.toByteArray();
    }

    /** Android's binary XML for <manifest package="pkg"/>: a string pool, then the element's start and end chunks. */
    private static byte[] manifest(String pkg) {
        String[] strings = {"package", pkg, "manifest"};
        ByteArrayOutputStream chars = new ByteArrayOutputStream();
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = chars.size();
            byte[] b = strings[i].getBytes(StandardCharsets.UTF_16LE);
            chars.write(strings[i].length()); chars.write(0);
            chars.write(b, 0, b.length);
            chars.write(0); chars.write(0);
        }
        while (chars.size() % 4 != 0) chars.write(0);
        int poolSize = 28 + 4 * strings.length + chars.size(), start = 36 + 20, end = 24, total = 8 + poolSize + start + end;
        ByteBuffer b = ByteBuffer.allocate(total).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 3).putShort((short) 8).putInt(total);
        b.putShort((short) 1).putShort((short) 28).putInt(poolSize).putInt(strings.length).putInt(0).putInt(0).putInt(28 + 4 * strings.length).putInt(0);
        for (int o : offsets) b.putInt(o);
        b.put(chars.toByteArray());
        b.putShort((short) 0x102).putShort((short) 16).putInt(start).putInt(1).putInt(-1);
        b.putInt(-1).putInt(2).putShort((short) 20).putShort((short) 20).putShort((short) 1).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        b.putInt(-1).putInt(0).putInt(1).putShort((short) 8).put((byte) 0).put((byte) 3).putInt(1);
        b.putShort((short) 0x103).putShort((short) 16).putInt(end).putInt(1).putInt(-1).putInt(-1).putInt(2);
        return b.array();
    }

    private String page(String key) {
        Matcher m = Pattern.compile("article/details/id/(\\d+)\\.html$").matcher(key);
        String title, text;
        JsonObject a = m.find() ? find(objs(db.getAsJsonArray("articles")), x -> str(x, "id").equals(m.group(1))) : null;
        if (a != null) {
            a.addProperty("views", num(a, "views") + 1);
            title = str(a, "name");
            text = str(a, "content");
        } else {
            String name = key.isEmpty() ? "index" : key.replaceAll(".*/|\\.html$", "");
            title = name;
            text = str(sub(db, "pages"), name);
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text) + "</p>" + "<p>" + "<br>".repeat(40) + "</p></body></html>";
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    // ---- JSON state helpers ----

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }

    static int num(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }

    static double dbl(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }

    static JsonArray arr(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject sub(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonObject)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static <T> T find(List<T> l, Predicate<T> p) { return l.stream().filter(p).findFirst().orElse(null); }

    static JsonObject J(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String today() { return LocalDate.now().toString(); }

    List<JsonObject> users() { return objs(db.getAsJsonArray("users")); }

    JsonObject cfg() { return sub(db, "config"); }

    private String rel(String url) { return url.replace(base(), "@/"); }

    private JsonObject page(Req r, List<?> all) {
        int size = num(cfg(), "per_page"), page = Math.max(1, r.i("page", 1)), from = Math.min(all.size(), (page - 1) * size);
        return J("total", all.size(), "current_page", page, "per_page", size, "list", all.subList(from, Math.min(all.size(), from + size)));
    }

    private static void checkMobile(String mobile) { if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号"); }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) throw fail("验证码错误");
        sms.remove(mobile);
    }

    private static void checkPasswords(String a, String b) {
        if (a.length() < 6) throw fail("密码至少6位");
        if (!a.equals(b)) throw fail("两次输入的密码不一致");
    }

    private JsonObject newUser(String mobile, String device) {
        int id = users().stream().mapToInt(x -> num(x, "member_id")).max().orElse(0) + 1;
        JsonObject u = J("member_id", id, "member_no", "M" + (10000 + id), "mobile", mobile, "password", "",
                "token", "tok-" + UUID.randomUUID(), "nickname", mobile.length() == 11 ? "用户" + mobile.substring(7) : "游客" + id,
                "username", "user" + (10000 + id), "head_img", "@/img/avatar.png", "sex", 0, "birthday_time", "", "occupation", 0,
                "balance", 0, "coins", 0, "lottery_coins", num(cfg(), "new_user_lottery_coins"), "red_packet", 0,
                "friendcode", "MG" + (10000 + id), "inviter", 0, "is_wxbind", 0, "device_no", device, "create_time", now());
        arr(u, "messages").add(J("title", "欢迎加入", "msg", "完成新手任务即可领取红包。", "create_time", now(), "read_status", 0));
        db.getAsJsonArray("users").add(u);
        return u;
    }

    private static JsonObject loginInfo(JsonObject u, boolean isNew) {
        return J("member_id", num(u, "member_id"), "member_no", str(u, "member_no"), "mobile", str(u, "mobile"), "nickname", str(u, "nickname"),
                "user_token", str(u, "token"), "username", str(u, "username"), "is_new", isNew ? 1 : 0);
    }

    /** Credits money (yuan) and gold coins and records the event; kinds: sign task read game challenge newreward ... */
    private static void credit(JsonObject u, String kind, String name, double money, int coin) {
        u.addProperty("balance", dbl(u, "balance") + money);
        u.addProperty("coins", num(u, "coins") + coin);
        arr(u, "log").add(J("time", now(), "date", today(), "kind", kind, "name", name, "money", money, "coin", coin));
    }

    private static List<JsonObject> log(JsonObject u, String kinds, boolean today) {
        return objs(arr(u, "log")).stream().filter(e -> Arrays.asList(kinds.split(",")).contains(str(e, "kind"))
                && (!today || str(e, "date").equals(today()))).collect(Collectors.toList());
    }

    private List<JsonObject> invitees(JsonObject u) { return users().stream().filter(x -> num(x, "inviter") == num(u, "member_id")).collect(Collectors.toList()); }

    /** A condition from seed.json: bind, wx, sign:N, withdraw:N, invite:N, or a log kind with a count (task:N, read:N). */
    private boolean cond(JsonObject u, String check) {
        String[] c = check.split(":");
        int n = c.length > 1 ? Integer.parseInt(c[1]) : 1;
        switch (c[0]) {
            case "bind": return !str(u, "mobile").isEmpty();
            case "wx": return num(u, "is_wxbind") == 1;
            case "sign": return arr(u, "sign_dates").size() >= n;
            case "withdraw": return arr(u, "withdrawals").size() >= n;
            case "invite": return invitees(u).size() >= n;
            default: return log(u, c[0], false).size() >= n;
        }
    }

    private static boolean signedToday(JsonObject u) { return arr(u, "sign_dates").contains(new JsonPrimitive(today())); }

    /** Days signed in the current 7-day round. */
    private static int signCycle(JsonObject u) {
        Set<String> d = new HashSet<>();
        arr(u, "sign_dates").forEach(e -> d.add(e.getAsString()));
        boolean t = signedToday(u);
        LocalDate x = t ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (d.contains(x.toString())) { n++; x = x.minusDays(1); }
        return t ? (n - 1) % 7 + 1 : n % 7;
    }

    private int unread(JsonObject u) { return (int) objs(arr(u, "messages")).stream().filter(m -> num(m, "read_status") == 0).count(); }

    private double withdrawn(JsonObject u) { return objs(arr(u, "withdrawals")).stream().mapToDouble(w -> dbl(w, "money")).sum(); }

    // ---- tasks ----

    private JsonObject task(String no) {
        JsonObject t = find(objs(db.getAsJsonArray("tasks")), x -> str(x, "task_no").equals(no));
        if (t == null) throw fail("任务不存在");
        return t;
    }

    private static JsonObject ts(JsonObject u, String no) { return sub(sub(u, "tasks"), no); }

    private static boolean received(JsonObject u, JsonObject t) { return ts(u, str(t, "task_no")).has("received_at"); }

    private long receivers(JsonObject t) { return users().stream().filter(u -> received(u, t)).count(); }

    private JsonObject[] step(String detailId) {
        for (JsonObject t : objs(db.getAsJsonArray("tasks")))
            for (JsonObject s : objs(arr(t, "steps"))) if (str(s, "id").equals(detailId)) return new JsonObject[]{t, s};
        throw fail("任务步骤不存在");
    }

    /** Marks steps done: usage time (fast tasks), time since claiming (game tasks), reviewed screenshots. */
    private void progress(JsonObject u, JsonObject t) {
        JsonObject st = ts(u, str(t, "task_no")), done = sub(st, "done");
        if (!st.has("received_at")) return;
        long now = System.currentTimeMillis();
        for (JsonObject s : objs(arr(t, "steps"))) {
            String id = str(s, "id");
            if (done.has(id)) continue;
            boolean ok;
            if (num(s, "is_screenshot") == 1) {
                JsonObject shot = sub(sub(st, "shots"), id);
                ok = num(shot, "status") == 2 || num(shot, "status") == 3 && now - shot.get("submitted_at").getAsLong() >= num(cfg(), "review_seconds") * 1000L;
                if (ok) shot.addProperty("status", 2);
            } else if (num(t, "kind") == 2) ok = num(st, "used") >= num(s, "seconds");
            else ok = now - st.get("received_at").getAsLong() >= num(s, "seconds") * 1000L;
            if (ok) done.addProperty(id, now);
        }
    }

    private static double uncollected(JsonObject u, JsonObject t) {
        JsonObject st = ts(u, str(t, "task_no"));
        return objs(arr(t, "steps")).stream().filter(s -> sub(st, "done").has(str(s, "id")) && !sub(st, "collected").has(str(s, "id")))
                .mapToDouble(s -> dbl(s, "item_money")).sum();
    }

    private JsonObject stepJson(JsonObject u, JsonObject t, JsonObject s, String tabId) {
        JsonObject st = ts(u, str(t, "task_no"));
        String id = str(s, "id");
        int shot = num(sub(sub(st, "shots"), id), "status"), status;
        String text;
        if (sub(st, "done").has(id)) { status = 2; text = sub(st, "collected").has(id) ? "已领取" : "已完成"; }
        else if (!st.has("received_at")) { status = 0; text = ""; }
        else if (num(s, "is_screenshot") == 1) { status = shot == 3 ? 3 : shot == 4 ? 4 : 1; text = shot == 3 ? "审核中" : shot == 4 ? "审核未通过" : "提交截图"; }
        else { status = 1; text = "进行中"; }
        return J("id", id, "is_screenshot", num(s, "is_screenshot"), "is_red_packet_task", num(s, "is_red_packet_task"), "item_money", str(s, "item_money"),
                "item_name", str(s, "item_name"), "item_remark", str(s, "item_remark"), "judgement_field", str(s, "seconds"), "status", status,
                "status_text", text, "task_sub_id", tabId);
    }

    private JsonArray tabs(JsonObject u, JsonObject t) {
        Map<String, JsonArray> tabs = new LinkedHashMap<>();
        for (JsonObject s : objs(arr(t, "steps"))) {
            tabs.putIfAbsent(str(s, "tab"), new JsonArray());
            tabs.get(str(s, "tab")).add(stepJson(u, t, s, String.valueOf(new ArrayList<>(tabs.keySet()).indexOf(str(s, "tab")) + 1)));
        }
        JsonArray out = new JsonArray();
        int i = 1;
        for (Map.Entry<String, JsonArray> e : tabs.entrySet()) out.add(J("id", i++, "title", e.getKey(), "detail", e.getValue()));
        return out;
    }

    private int daysLeft(JsonObject u, JsonObject t) {
        JsonObject st = ts(u, str(t, "task_no"));
        long since = st.has("received_at") ? (System.currentTimeMillis() - st.get("received_at").getAsLong()) / 86_400_000L : 0;
        return (int) Math.max(0, num(t, "days") - since);
    }

    private JsonObject taskJson(JsonObject u, JsonObject t) {
        String no = str(t, "task_no");
        return J("app_logo", str(t, "app_logo"), "app_name", str(t, "app_name"), "category_id", num(t, "category_id"), "is_hot", num(t, "is_hot"),
                "is_index_recommend", num(t, "is_index_recommend"), "is_new", num(t, "is_new"), "is_recommend", num(t, "is_recommend"),
                "is_top", num(t, "is_top"), "is_wechat_withdraw", 0, "money", str(t, "money"), "sort", 0, "app_tab", num(t, "kind"),
                "quick_type", num(t, "quick_type"), "task_no", no, "task_subtitle", str(t, "task_subtitle"), "total_copies", str(t, "total_copies"),
                "task_total", "剩余" + (num(t, "total_copies") - receivers(t)) + "份", "remaining_time", String.valueOf(u == null ? num(t, "days") : daysLeft(u, t)),
                "task_periods", "限时" + num(t, "days") + "天", "package_name", str(t, "package_name"), "type", num(t, "type"), "id", Integer.parseInt(no),
                "status", u != null && received(u, t) ? 1 : 0, "name", str(t, "task_name"), "create_time", "", "describe", str(t, "task_subtitle"),
                "category_name", "", "cover_id", 0, "cover_img", str(t, "app_logo"));
    }

    private List<JsonObject> tasks(JsonObject u, Predicate<JsonObject> p) {
        return objs(db.getAsJsonArray("tasks")).stream().filter(p).map(t -> taskJson(u, t)).collect(Collectors.toList());
    }

    private JsonObject detail(JsonObject u, JsonObject t) {
        progress(u, t);
        JsonObject st = ts(u, str(t, "task_no"));
        LocalDate start = st.has("received_at") ? LocalDate.parse(str(st, "received_date")) : LocalDate.now();
        StringBuilder h5 = new StringBuilder();
        for (JsonObject n : objs(arr(t, "must_see"))) h5.append("<p style=\"color:#").append(str(n, "color")).append("\">").append(esc(str(n, "title"))).append("</p>");
        JsonObject d = taskJson(u, t);
        d.add("must_see", arr(t, "must_see"));
        d.add("taskSub", tabs(u, t));
        d.add("added", arr(t, "added"));
        JsonArray game = new JsonArray();
        if (received(u, t)) {
            game.add(J("title", "游戏账号", "value", str(u, "member_no"), "spanSize", 1));
            game.add(J("title", "领取日期", "value", str(st, "received_date"), "spanSize", 1));
        }
        d.add("gameUserInfo", game);
        for (Object[] kv : new Object[][]{{"app_code", str(t, "task_no")}, {"app_size", str(t, "app_size")}, {"download_url", str(t, "download_url")},
                {"start_time", start.toString()}, {"end_time", start.plusDays(num(t, "days")).toString()}, {"grant_time", "任务结束后24小时内"},
                {"is_has", 1}, {"is_receive", received(u, t) ? 1 : 0}, {"must_see_h5", h5.toString()}, {"uncollected_money", uncollected(u, t)},
                {"is_android_q", 1}, {"api_filed", ""}, {"api_url", ""}, {"show_api_filed", ""}, {"register_method", str(t, "register_method")},
                {"trial_range", str(t, "trial_range")}, {"channel", str(t, "channel")}, {"app_platform_id", num(t, "app_platform_id")},
                {"day_copies", num(t, "day_copies")}, {"remaining_time", daysLeft(u, t)}})
            d.add((String) kv[0], GSON.toJsonTree(kv[1]));
        return d;
    }

    private JsonObject articleJson(JsonObject a) {
        return J("id", num(a, "id"), "status", 1, "type", num(a, "type"), "name", str(a, "name"), "create_time", str(a, "create_time"),
                "describe", str(a, "describe"), "category_name", str(a, "category_name"), "cover_id", num(a, "id"), "cover_img", str(a, "cover_img"),
                "app_name", str(a, "name"), "app_logo", str(a, "cover_img"), "task_subtitle", str(a, "describe"), "money", "", "task_no", str(a, "id"),
                "url", "@/mobile/Article/details/id/" + num(a, "id") + ".html");
    }

    /** Listed articles (category 0 holds the agreement pages, served but not listed). */
    private List<JsonObject> articles() { return objs(db.getAsJsonArray("articles")).stream().filter(a -> num(a, "cat") > 0).collect(Collectors.toList()); }

    // ---- lottery: rounds of `period` seconds, betting closes `rest` seconds before the round ends ----

    private JsonObject lot() { return sub(db, "lottery"); }

    private long[] clock() {
        long now = System.currentTimeMillis() / 1000, period = num(lot(), "period"), rest = num(lot(), "rest"), t = now % period;
        return t < period - rest ? new long[]{now / period, period - rest - t, 0} : new long[]{now / period, 0, period - t};
    }

    private long closedRound() { long[] c = clock(); return c[2] > 0 ? c[0] : c[0] - 1; }

    private void settle() {
        long last = closedRound();
        List<JsonObject> items = objs(arr(lot(), "items"));
        long from = Math.max(drawnRound + 1, last - 20);
        if (betRound > drawnRound) from = Math.min(from, betRound);
        for (long r = from; r <= last; r++) {
            Random rnd = new Random(r * 7919L + 17);
            double w = rnd.nextDouble() * items.stream().mapToDouble(i -> dbl(i, "weight")).sum();
            int idx = 0;
            while (idx < items.size() - 1 && (w -= dbl(items.get(idx), "weight")) > 0) idx++;
            JsonObject item = items.get(idx);
            arr(lot(), "history").add(str(item, "name"));
            if (r == betRound) {
                for (Map.Entry<String, int[]> b : bets.entrySet()) {
                    JsonObject u = find(users(), x -> str(x, "member_no").equals(b.getKey()));
                    int win = (int) (b.getValue()[idx] * dbl(item, "rate"));
                    if (u == null || win <= 0) continue;
                    u.addProperty("lottery_coins", num(u, "lottery_coins") + win);
                    if (win >= 10000) arr(lot(), "ranks").add(J("CarType", str(item, "name"), "HeadImg", str(u, "head_img"), "Name", str(u, "nickname"), "Uid", num(u, "member_id"), "Winnum", win / 10000));
                }
                lastBets.putAll(bets);
                bets.clear();
                betRound = -1;
            }
        }
        drawnRound = Math.max(drawnRound, last);
        for (String k : new String[]{"history", "ranks"}) while (arr(lot(), k).size() > 20) arr(lot(), k).remove(0);
    }

    private JsonObject lotteryUser(Req r) {
        JsonObject u = find(users(), x -> str(x, "member_no").equals(r.s("uid")));
        if (u == null) throw new Fail(EXPIRED, "用户不存在，请重新登录");
        return u;
    }

    private Object lottery(Req r) {
        settle();
        long[] c = clock();
        int n = arr(lot(), "items").size(), cpy = num(lot(), "coins_per_yuan");
        switch (r.s("action")) {
            case "time": return J("resttime", c[2], "time", c[1]);
            case "Login": {
                JsonObject u = lotteryUser(r);
                return J("BteNum", bets.getOrDefault(str(u, "member_no"), new int[n]), "LastBteNum", lastBets.getOrDefault(str(u, "member_no"), new int[n]),
                        "Histresult", arr(lot(), "history"), "RankList", arr(lot(), "ranks"),
                        "SuccLoginInfo", J("Coins", money(dbl(u, "balance")), "SscCoin", String.valueOf(num(u, "lottery_coins"))), "Ytime", c[1], "Rtime", c[2]);
            }
            case "inBet": {
                JsonObject u = lotteryUser(r);
                if (c[2] > 0) throw fail("本期已封盘，请等待下一期");
                int[] b;
                try { b = GSON.fromJson(r.s("BetInfo"), int[].class); } catch (JsonParseException e) { b = null; }
                if (b == null || b.length != n || Arrays.stream(b).sum() == 0) throw fail("下注信息有误");
                // the app sends the user's whole bets for the round: only the increase is charged, none is taken back
                int[] mine = bets.getOrDefault(str(u, "member_no"), new int[n]);
                int sum = 0;
                for (int i = 0; i < n; i++) { if (b[i] < mine[i]) throw fail("下注信息有误"); sum += b[i] - mine[i]; }
                if (sum > num(u, "lottery_coins")) throw fail("金币不足");
                u.addProperty("lottery_coins", num(u, "lottery_coins") - sum);
                bets.put(str(u, "member_no"), b);
                betRound = c[0];
                r.msg = "下注成功";
                return J("SscCoin", num(u, "lottery_coins"));
            }
            case "exchange": {
                JsonObject u = lotteryUser(r);
                int fen = r.i("exchangenum", 0), coins = fen * cpy / 100;
                if (fen <= 0) throw fail("兑换数量有误");
                if (r.i("cmd", -1) != 0 && r.i("cmd", -1) != 1) throw fail("兑换方式有误");
                if (r.i("cmd", -1) == 1) {
                    if (coins > num(u, "lottery_coins")) throw fail("金币不足");
                    u.addProperty("lottery_coins", num(u, "lottery_coins") - coins);
                    u.addProperty("balance", dbl(u, "balance") + fen / 100.0);
                } else {
                    if (fen > Math.round(dbl(u, "balance") * 100)) throw fail("余额不足");
                    u.addProperty("balance", dbl(u, "balance") - fen / 100.0);
                    u.addProperty("lottery_coins", num(u, "lottery_coins") + coins);
                }
                r.msg = "兑换成功";
                return J("Coins", money(dbl(u, "balance")), "SscCoin", String.valueOf(num(u, "lottery_coins")));
            }
            default: throw fail("未知操作");
        }
    }

    /** The ad SDK's addresses (ad list, stats, task monitor/finish/ok, CPL monitor): success is code 1 there. */
    private Object sdk(Req r) {
        try { // the SDK's report parameters come AES-encrypted in `sign` (key: the SDK's CipherConfig)
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec("mdtecsdk20200101".getBytes(StandardCharsets.UTF_8), "AES"));
            form(new String(c.doFinal(Base64.getMimeDecoder().decode(r.s("sign"))), StandardCharsets.UTF_8), r.p);
        } catch (Exception plain) { // GET requests carry an MD5 `sign`
        }
        JsonObject sdk = sub(db, "sdk");
        JsonArray reports = arr(sdk, "reports");
        if ((r.path.endsWith("jstask/finish") || r.path.endsWith("jstask/jsok")) && objs(reports).stream().noneMatch(x -> str(x, "path")
                .equals("api/jstask/monitor") && str(x.getAsJsonObject("params"), "reportId").equals(r.s("reportId")))) throw new Fail(0, "任务未开始");
        if (r.path.endsWith("ads/list") && r.s("cuid").isEmpty()) throw new Fail(0, "缺少用户ID");
        String reportId = "R" + (reports.size() + 1);
        if (r.path.endsWith("jstask/monitor")) r.p.put("reportId", reportId);
        reports.add(J("path", r.path, "time", now(), "params", r.p));
        r.msg = "ok";
        List<JsonObject> ads = objs(arr(sdk, "ads"));
        if (r.path.endsWith("jstask/monitor")) {
            JsonObject ad = find(ads, a -> str(a, "id").equals(r.s("adId")));
            return J("reportId", reportId, "duration", num(ad == null ? sdk : ad, "duration"));
        }
        if (r.path.endsWith("getthirdshareappids")) return J("appids", arr(sdk, "appids"), "moment_share", num(sdk, "moment_share"));
        if (r.path.endsWith("ads/config")) return J("token", md5(r.s("cid") + r.s("cuid") + r.s("deviceid")));
        if (!r.path.endsWith("ads/list")) return new JsonObject();
        List<JsonObject> items = new ArrayList<>(); // type 2: the sign tasks, with this user's sign count
        for (JsonObject a : ads) if (r.i("type", 1) == 1 || num(a, "sign_duration") > 0) items.add(a.deepCopy());
        for (JsonObject a : items) a.addProperty("sign_times", objs(reports).stream().filter(x -> str(x, "path").equals("api/ads/stat")
                && str(x.getAsJsonObject("params"), "type").equals("4") && str(x.getAsJsonObject("params"), "adid").equals(str(a, "id"))
                && str(x.getAsJsonObject("params"), "cuid").equals(r.s("cuid"))).count());
        int size = Math.max(1, r.i("pagesize", 30)), page = Math.max(1, r.i("page", 1)), from = Math.min(items.size(), (page - 1) * size);
        return J("page", page, "page_size", size, "total", items.size(), "items", items.subList(from, Math.min(items.size(), from + size)));
    }

    private void on(String paths, Route r) { for (String p : paths.split("\\|")) routes.put(p.toLowerCase(Locale.ROOT), r); }

    private void routes() {
        // -- common --
        on("app/getStartImg", r -> J("img", str(db, "start_img")));
        on("mobile/getSystemConfig", r -> {
            JsonObject c = new JsonObject();
            for (String k : new String[]{"service_qq", "service_wechat", "service_business_qq", "qq_group_key", "lottery", "is_web", "cash_withdrawal"}) c.add(k, cfg().get(k));
            return c;
        });
        on("api/Home/getVersionUpdate|Home/getVersionUpdate", r -> {
            JsonObject v = sub(db, "update");
            r.msg = r.i("version_code", 0) >= num(v, "version_code") ? "已是最新版本" : "";
            return J("version_code", num(v, "version_code"), "version_name", str(v, "version_name"), "content", str(v, "content"),
                    "download_url", "@/download/" + str(v, "file"), "channel", r.s("channel"));
        });
        // -- user --
        on("common/sendSms", r -> {
            String mobile = r.s("mobile"), option = r.s("option");
            checkMobile(mobile);
            JsonObject owner = find(users(), x -> str(x, "mobile").equals(mobile));
            if ("mob_bind".equals(option) && owner != null) throw fail("该手机号已被绑定");
            if ("pwd_mod".equals(option) && owner == null) throw fail("该手机号未注册");
            String code = String.format("%06d", random.nextInt(1_000_000));
            sms.put(mobile, code);
            sent.put(mobile, code);
            System.out.println("[backend] SMS to " + mobile + " (" + option + "): " + code);
            r.msg = "验证码已发送";
            return null;
        });
        on("common/loginSms", r -> {
            String mobile = r.s("mobile");
            // The register screen's visitor entry sends "visitor" for both: the device's account, as quickReg.
            if (mobile.equals("visitor") && r.s("verify_code").equals("visitor")) return routes.get("common/quickreg").run(r);
            checkMobile(mobile);
            checkCode(mobile, r.s("verify_code"));
            JsonObject u = find(users(), x -> str(x, "mobile").equals(mobile));
            boolean isNew = u == null;
            if (isNew) u = newUser(mobile, r.s("device_no"));
            r.msg = "登录成功";
            return loginInfo(u, isNew);
        });
        on("common/login", r -> {
            JsonObject u = find(users(), x -> str(x, "mobile").equals(r.s("mobile")));
            if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(r.s("password"))) throw fail("手机号或密码错误");
            if (!r.s("device_no").isEmpty()) u.addProperty("device_no", r.s("device_no"));
            r.msg = "登录成功";
            return loginInfo(u, false);
        });
        on("common/quickReg", r -> {
            String device = r.s("device_no"), mobile = r.s("mobile");
            if (device.isEmpty()) throw fail("无法获取设备号");
            JsonObject u = find(users(), x -> str(x, "device_no").equals(device));
            boolean isNew = u == null;
            if (isNew) u = newUser(mobile.matches("1\\d{10}") && find(users(), x -> str(x, "mobile").equals(mobile)) == null ? mobile : "", device);
            return loginInfo(u, isNew);
        });
        on("common/bindMobile", r -> {
            JsonObject u = r.user();
            String mobile = r.s("mobile");
            checkMobile(mobile);
            if (find(users(), x -> x != u && str(x, "mobile").equals(mobile)) != null) throw fail("该手机号已被绑定");
            checkPasswords(r.s("first_pwd"), r.s("second_pwd"));
            checkCode(mobile, r.s("code"));
            u.addProperty("mobile", mobile);
            u.addProperty("password", r.s("first_pwd"));
            r.msg = "绑定成功";
            return null;
        });
        on("common/forgetPassword", r -> {
            JsonObject u = find(users(), x -> str(x, "mobile").equals(r.s("mobile")));
            if (u == null) throw fail("该手机号未注册");
            checkPasswords(r.s("first_pwd"), r.s("second_pwd"));
            checkCode(r.s("mobile"), r.s("code"));
            u.addProperty("password", r.s("first_pwd"));
            r.msg = "密码已重置";
            return null;
        });
        on("common/changepassword", r -> {
            JsonObject u = r.user();
            checkPasswords(r.s("first_pwd"), r.s("second_pwd"));
            checkCode(str(u, "mobile"), r.s("code"));
            u.addProperty("password", r.s("first_pwd"));
            r.msg = "密码修改成功";
            return null;
        });
        // -- home --
        on("home/getHomeInfo", r -> {
            JsonObject u = r.user(), h = sub(db, "home");
            JsonObject d = J("balance", money(dbl(u, "balance")), "is_sign", signedToday(u) ? 1 : 0, "display", 1, "is_android_q", 1, "oaid", "",
                    "home_ad_display", 1, "reward", money(dbl(cfg(), "new_reward")), "withdraw_money", money(withdrawn(u)), "unread_count", unread(u),
                    "recommend_task", tasks(u, t -> num(t, "is_index_recommend") == 1), "top_task", tasks(u, t -> num(t, "kind") == 1 && num(t, "is_top") == 1));
            for (String k : new String[]{"qa_url", "url", "fast_list", "slider_list", "strategy_url", "quick_withdrawal_url", "home_ad_img", "home_ad_url", "activity"}) d.add(k, h.get(k));
            return d;
        });
        on("Mobile/userSignInfo", r -> {
            JsonObject u = r.user(), s = sub(db, "sign");
            int cycle = signCycle(u);
            boolean t = signedToday(u);
            JsonArray days = new JsonArray();
            for (int d = 1; d <= 7; d++)
                days.add(J("day", String.valueOf(d), "money", money(arr(s, "rewards").get(d - 1).getAsDouble()), "status", d <= cycle ? 2 : d == cycle + 1 && !t ? 1 : 0));
            return J("SignConfig", days, "introduce", arr(s, "introduce"), "totalMoney", money(log(u, "sign", false).stream().mapToDouble(e -> dbl(e, "money")).sum()),
                    "h5_url", str(s, "h5_url"), "totalday", String.valueOf(arr(u, "sign_dates").size()), "gift_status", 0);
        });
        on("Mobile/userSign", r -> {
            JsonObject u = r.user();
            if (signedToday(u)) throw fail("今天已经签到过了");
            double m = arr(sub(db, "sign"), "rewards").get(signCycle(u)).getAsDouble();
            arr(u, "sign_dates").add(today());
            credit(u, "sign", "每日签到", m, 0);
            r.msg = "签到成功，获得" + money(m) + "元";
            return J("money", money(m), "balance", money(dbl(u, "balance")));
        });
        on("Mobile/getSignGift", r -> { throw fail("暂无可领取的礼包"); });
        on("app/getIndexPopup", r -> {
            JsonObject u = r.user(), p = sub(db, "popups").getAsJsonObject(r.s("type"));
            if (p == null || p.has("new_user") && u.has("new_reward_taken")) throw new Fail(400, "");
            return J("img", str(p, "img"), "url", str(p, "url"), "status", num(p, "status"));
        });
        on("member/doNewReward", r -> {
            JsonObject u = r.user();
            if (u.has("new_reward_taken")) throw fail("新人红包已领取");
            u.addProperty("new_reward_taken", now());
            credit(u, "newreward", "新人红包", dbl(cfg(), "new_reward"), 0);
            r.msg = "领取成功";
            return J("balance", money(dbl(u, "balance")));
        });
        on("task/recommendTask", r -> {
            JsonObject u = r.user(), rec = sub(db, "recommend");
            return J("ad_img", str(rec, "exquisite_img"), "ad_url", str(rec, "exquisite_url"), "list", tasks(u, t -> num(t, "kind") == 1));
        });
        on("member/withdraw", r -> {
            JsonObject u = r.user();
            if (!r.post) {
                Map<String, JsonObject> acc = new LinkedHashMap<>();
                for (JsonObject w : objs(arr(u, "withdrawals")))
                    acc.put(num(w, "type") + str(w, "account_no"), J("type", num(w, "type"), "real_name", str(w, "real_name"), "account_no", str(w, "account_no")));
                return J("display", 1, "reward", 0, "money", money(dbl(u, "balance")), "url", str(sub(db, "home"), "strategy_url"), "account_list", acc.values(),
                        "recommend_list", tasks(u, t -> num(t, "is_recommend") == 1), "cash_withdrawal", cfg().get("cash_withdrawal"), "service_wechat", str(cfg(), "service_wechat"));
            }
            double m;
            try { m = Double.parseDouble(r.s("money")); } catch (NumberFormatException e) { m = 0; }
            int type = r.i("type", 0);
            if (m <= 0) throw fail("请选择提现金额");
            if (type < 1 || type > 3) throw fail("提现方式有误");
            if (type == 1 && num(u, "is_wxbind") == 0) throw fail("请先绑定微信");
            if (r.s("account_no").isEmpty() || r.s("real_name").isEmpty() && type == 2) throw fail("请填写完整的收款信息");
            if (type != 3 && str(u, "password").isEmpty()) throw fail("请先绑定手机并设置密码");
            if (type != 3 && !str(u, "password").equals(r.s("pwd"))) throw fail("密码错误");
            if (Math.round(m * 100) > Math.round(dbl(u, "balance") * 100)) throw fail("余额不足");
            u.addProperty("balance", dbl(u, "balance") - m);
            arr(u, "withdrawals").add(J("type", type, "real_name", r.s("real_name"), "account_no", type == 1 ? str(u, "wx_account") : r.s("account_no"),
                    "money", money(m), "create_time", now(), "at", System.currentTimeMillis(), "status", 0));
            r.msg = "提现申请已提交";
            return J("balance", money(dbl(u, "balance")));
        });
        on("member/bindWx", r -> {
            JsonObject u = r.user();
            if (num(u, "is_wxbind") == 1) throw fail("已绑定微信");
            if (!r.s("code").matches("\\w{4,}")) throw fail("授权码错误");
            u.addProperty("is_wxbind", 1);
            u.addProperty("wx_account", "wx_" + r.s("code"));
            r.msg = "绑定成功";
            return null;
        });
        on("Combination/getInviteInfo", r -> {
            JsonObject u = r.user(), s = sub(sub(db, "invite"), "share");
            Map<String, String> out = new LinkedHashMap<>();
            for (String k : new String[]{"title", "desc", "image", "url"}) out.put(k, str(s, k).replace("{code}", str(u, "friendcode")));
            return out;
        });
        on("Combination/getInviteFriend", r -> {
            JsonObject u = r.user(), inv = sub(db, "invite");
            List<JsonObject> scores = objs(arr(u, "invite_scores"));
            List<JsonObject> list = invitees(u).stream().map(f -> J("create_time", str(f, "create_time"), "give_menber_id", num(u, "member_id"),
                    "give_menber_name", str(u, "nickname"), "member_id", num(f, "member_id"), "member_name", str(f, "nickname"),
                    "score", money(scores.stream().filter(s -> num(s, "givemember_id") == num(f, "member_id")).mapToDouble(s -> dbl(s, "score")).sum())))
                    .collect(Collectors.toList());
            return J("invitelist", list, "invitenum", String.valueOf(list.size()), "invitescore", money(scores.stream().mapToDouble(s -> dbl(s, "score")).sum()),
                    "inviteurl", str(inv, "url").replace("{code}", str(u, "friendcode")), "scorelist", scores, "strategyurl", str(inv, "strategy_url"));
        });
        on("member/getNewTask", r -> {
            JsonObject u = r.user();
            return objs(arr(db, "new_tasks")).stream().map(t -> J("action", str(t, "action"), "desc", str(t, "desc"), "icon", str(t, "icon"),
                    "money", str(t, "money"), "name", str(t, "name"), "button", cond(u, str(t, "check")) ? "已完成" : str(t, "button"),
                    "status", cond(u, str(t, "check")) ? 1 : 0)).collect(Collectors.toList());
        });
        on("member/dailyChallenges", r -> {
            JsonObject u = r.user(), c = sub(db, "challenges");
            List<JsonObject> list = objs(arr(c, "list")).stream().map(ch -> {
                int got = 0;
                for (JsonElement k : arr(ch, "kinds")) got += log(u, k.getAsString(), true).size();
                return J("id", str(ch, "id"), "title", str(ch, "title"), "amount", str(ch, "amount"), "cumulative", Math.min(got, num(ch, "target")) + "/" + num(ch, "target"),
                        "is_finish", got >= num(ch, "target") ? 1 : 0, "is_received", arr(u, "challenges").contains(new JsonPrimitive(today() + ":" + str(ch, "id"))) ? 1 : 0);
            }).collect(Collectors.toList());
            return J("ad_img", str(c, "ad_img"), "ad_url", str(c, "ad_url"), "list", list);
        });
        on("member/dailyChallengesReceive", r -> {
            JsonObject u = r.user();
            JsonObject ch = find(objs(((JsonObject) routes.get("member/dailychallenges").run(r)).getAsJsonArray("list")), x -> str(x, "id").equals(r.s("id")));
            if (ch == null) throw fail("挑战不存在");
            if (num(ch, "is_received") == 1) throw fail("今天已领取过该奖励");
            if (num(ch, "is_finish") == 0) throw fail("挑战还未完成");
            arr(u, "challenges").add(today() + ":" + str(ch, "id"));
            credit(u, "challenge", str(ch, "title"), dbl(ch, "amount"), 0);
            r.msg = "领取成功";
            return J("balance", money(dbl(u, "balance")));
        });
        on("lottery", this::lottery);
        on("article/articleList", r -> {
            String type = r.s("type");
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject a) -> str(a, "create_time")).reversed();
            if (!type.isEmpty()) {
                boolean rec = r.i("categoryId", 0) == 1;
                return page(r, articles().stream().filter(a -> str(a, "cat").equals(type) && (!rec || num(a, "recommend") == 1))
                        .sorted(rec ? Comparator.comparing((JsonObject a) -> num(a, "views")).reversed() : newest).map(this::articleJson).collect(Collectors.toList()));
            }
            // home feed: articles and everybody's withdrawals, newest first
            List<JsonObject> feed = articles().stream().map(a -> { JsonObject o = articleJson(a); o.addProperty("desc", str(a, "describe")); return o; })
                    .collect(Collectors.toList());
            for (JsonObject u : users())
                for (JsonObject w : objs(arr(u, "withdrawals")))
                    feed.add(J("id", 0, "type", 3, "money", str(w, "money"), "head_img", str(u, "head_img"), "nickname", str(u, "nickname"), "status", 1,
                            "name", str(u, "nickname") + " 提现 " + str(w, "money") + " 元", "desc", "提现成功", "create_time", str(w, "create_time"),
                            "describe", "", "category_name", "提现", "cover_id", 0, "cover_img", str(u, "head_img")));
            feed.sort(newest);
            return page(r, feed);
        });
        // -- my --
        on("member/getActivityInfo", r -> {
            JsonObject u = r.user(), m = sub(db, "my");
            return J("ad_img", str(m, "ad_img"), "ad_url", str(m, "ad_url"), "is_bind", str(u, "mobile").isEmpty() ? 0 : 1, "is_sign", signedToday(u) ? 1 : 0,
                    "unread_count", unread(u), "month_ranking_status", 1, "week_ranking_status", 1, "is_android_q", 1, "oaid", "", "dy_status", 0,
                    "month_ranking_url", str(m, "month_ranking_url"), "week_ranking_url", str(m, "week_ranking_url"),
                    "user_info", J("balance", money(dbl(u, "balance")), "head_img", str(u, "head_img"), "member_no", str(u, "member_no"),
                            "withdraw_money", money(withdrawn(u)), "nickname", str(u, "nickname")));
        });
        on("member/getMemberInfo", r -> {
            JsonObject u = r.user();
            return J("balance", money(dbl(u, "balance")), "birthday_time", str(u, "birthday_time"), "friendcode", "@/img/qr_" + str(u, "friendcode") + ".png",
                    "head_img", str(u, "head_img"), "view_head_img", str(u, "head_img"), "mobile", str(u, "mobile"), "nickname", str(u, "nickname"),
                    "occupation", num(u, "occupation"), "sex", num(u, "sex"), "wx_head_img", num(u, "is_wxbind") == 1 ? str(u, "head_img") : "",
                    "wx_account", str(u, "wx_account"), "wx_user_name", num(u, "is_wxbind") == 1 ? str(u, "nickname") : "", "member_no", str(u, "member_no"),
                    "is_wxbind", num(u, "is_wxbind"));
        });
        on("member/uploadImg", r -> {
            r.user();
            if (r.file == null || r.file.length == 0) throw fail("请选择图片");
            String name = "upload/" + UUID.randomUUID() + ".jpg";
            files.put(name, r.file);
            r.msg = "上传成功";
            return J("head_url", "@/" + name);
        });
        on("member/updateMemberInfo", r -> {
            JsonObject u = r.user();
            String nick = r.s("nickname");
            if (nick.isEmpty() || nick.length() > 16) throw fail("昵称须为1到16个字");
            if (!r.s("head_img").isEmpty()) u.addProperty("head_img", rel(r.s("head_img")));
            u.addProperty("nickname", nick);
            u.addProperty("sex", r.i("sex", 0));
            u.addProperty("birthday_time", r.s("birthday_time"));
            u.addProperty("occupation", r.i("occupation", 0));
            r.msg = "保存成功";
            return null;
        });
        on("user_gold/getGoldCoinInfo", r -> {
            JsonObject u = r.user();
            int rate = num(cfg(), "coin_rate");
            return J("desc", rate + "金币=1元，满" + rate + "金币可兑换", "exchange_money", money(num(u, "coins") / (double) rate),
                    "task_coin", String.valueOf(num(u, "coins")),
                    "today_coin", String.valueOf(log(u, "read,game", true).stream().mapToInt(e -> num(e, "coin")).sum()),
                    // earned in all: the coins held and those exchanged (the only way coins leave)
                    "total_coin", String.valueOf(num(u, "coins") - log(u, "exchange", false).stream().mapToInt(e -> num(e, "coin")).sum()), "total_money", money(log(u, "exchange", false).stream().mapToDouble(e -> dbl(e, "money")).sum()));
        });
        on("user_gold/coinToMoney", r -> {
            JsonObject u = r.user();
            int rate = num(cfg(), "coin_rate"), coins = num(u, "coins") / (rate / 100) * (rate / 100);
            if (coins < rate) throw fail("金币满" + rate + "才能兑换");
            credit(u, "exchange", "金币兑换", coins / (double) rate, -coins);
            r.msg = "兑换成功，获得" + money(coins / (double) rate) + "元";
            return J("balance", money(dbl(u, "balance")), "coin", num(u, "coins"));
        });
        on("user_gold/goldCoinLog", r -> {
            List<JsonObject> l = log(r.user(), "read,game,exchange", false);
            Collections.reverse(l);
            return page(r, l.stream().map(e -> J("coin", String.valueOf(Math.abs(num(e, "coin"))), "direction_type", num(e, "coin") >= 0 ? 1 : 0,
                    "task_name", str(e, "name"), "time", str(e, "time"))).collect(Collectors.toList()));
        });
        on("member/getWithdrawRecord", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : objs(arr(u, "withdrawals"))) {
                if (num(w, "status") == 0 && System.currentTimeMillis() - w.get("at").getAsLong() >= num(cfg(), "review_seconds") * 1000L) w.addProperty("status", 1);
                l.add(0, J("account_no", str(w, "account_no"), "create_time", str(w, "create_time"), "desc", new String[]{"", "微信提现", "支付宝提现", "客服提现"}[num(w, "type")],
                        "head_img", str(u, "head_img"), "money", str(w, "money"), "nickname", str(u, "nickname"), "s_time", num(w, "status") == 1 ? 1 : 0,
                        "status", num(w, "status"), "str_time", num(w, "status") == 1 ? "已到账" : "审核中", "type", num(w, "type")));
            }
            return page(r, l);
        });
        on("member/getTaskRecord", r -> {
            List<JsonObject> l = log(r.user(), "task,sign,challenge,newreward,redpacket", false);
            Collections.reverse(l);
            return page(r, l.stream().map(e -> J("money", money(dbl(e, "money")), "s_date", str(e, "time"), "task_name", str(e, "name"))).collect(Collectors.toList()));
        });
        on("member/doFeedback", r -> {
            JsonObject u = r.user();
            if (!r.post) return J("email", str(cfg(), "email"), "mobile", str(cfg(), "kefu_mobile"), "qq", str(cfg(), "service_qq"), "wx", str(cfg(), "service_wechat"));
            if (r.s("content").isEmpty()) throw fail("请填写反馈内容");
            arr(db, "feedback").add(J("member_id", num(u, "member_id"), "content", r.s("content"), "mobile", r.s("mobile"), "time", now()));
            r.msg = "感谢你的反馈";
            return null;
        });
        on("Mobile/getEMail", r -> {
            List<JsonObject> all = objs(arr(r.user(), "messages"));
            Collections.reverse(all);
            JsonObject p = page(r, all);
            for (JsonElement m : p.getAsJsonArray("list")) all.stream().filter(x -> x.equals(m)).forEach(x -> x.addProperty("read_status", 1));
            return p;
        });
        // -- task --
        on("task/getExquisiteTask", r -> {
            JsonObject rec = sub(db, "recommend");
            return J("exquisite_img", str(rec, "exquisite_img"), "exquisite_url", str(rec, "exquisite_url"),
                    "recommend_task", articles().stream().filter(a -> num(a, "recommend") == 1).map(this::articleJson).collect(Collectors.toList()));
        });
        on("Home/getRecommendList", r -> arr(sub(db, "recommend"), "carousel"));
        on("task/getNewTask", r -> {
            JsonObject u = r.user(), h = sub(db, "home");
            int kind = r.i("type", 1);
            return J("ad_img", str(h, "home_ad_img"), "ad_url", str(h, "home_ad_url"),
                    "my_task_count", objs(db.getAsJsonArray("tasks")).stream().filter(t -> num(t, "kind") == kind && received(u, t)).count(),
                    "list", tasks(u, t -> num(t, "kind") == kind && num(t, "is_new") == 1));
        });
        on("task/getTaskList", r -> {
            JsonObject u = r.user();
            int cat = r.i("categoryId", 0);
            return page(r, tasks(u, t -> num(t, "kind") == r.i("type", 1) && (cat == 0 || num(t, "category_id") == cat)));
        });
        on("task/getMyTask", r -> {
            JsonObject u = r.user();
            return page(r, tasks(u, t -> num(t, "kind") == r.i("type", 1) && received(u, t)));
        });
        on("task/getAppTaskInfo", r -> {
            JsonObject u = r.user(), t = task(r.s("taskNo"));
            try { // exe_times = Base64(sign key + yyMMdd + random + "=" + JSON array of usage seconds)
                String s = new String(Base64.getDecoder().decode(r.s("exe_times")), StandardCharsets.UTF_8);
                String key = str(cfg(), "sign_key") + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd"));
                if (s.startsWith(key) && received(u, t)) {
                    long used = 0;
                    for (JsonElement e : new JsonParser().parse(s.substring(s.indexOf('=') + 1)).getAsJsonArray()) used += e.getAsLong();
                    JsonObject st = ts(u, str(t, "task_no"));
                    st.addProperty("used", Math.max(used, num(st, "used")));
                }
            } catch (RuntimeException ignored) { // no usage data this time
            }
            return detail(u, t);
        });
        on("task/getTaskInfo", r -> detail(r.user(), task(r.s("taskNo"))));
        on("task/receiveTask", r -> {
            JsonObject u = r.user(), t = task(r.s("taskNo"));
            if (received(u, t)) throw fail("你已领取过该任务");
            if (receivers(t) >= num(t, "total_copies")) throw fail("任务已被抢完");
            ts(u, str(t, "task_no")).addProperty("received_at", System.currentTimeMillis());
            ts(u, str(t, "task_no")).addProperty("received_date", today());
            r.msg = "领取成功";
            return null;
        });
        on("task/receiveReward", r -> {
            JsonObject u = r.user(), t = task(r.s("taskNo"));
            progress(u, t);
            double m = uncollected(u, t);
            if (m <= 0) throw fail("暂无可领取的奖励");
            JsonObject st = ts(u, str(t, "task_no"));
            for (String id : sub(st, "done").keySet()) sub(st, "collected").addProperty(id, System.currentTimeMillis());
            credit(u, "task", str(t, "task_name"), m, 0);
            r.msg = "领取成功，获得" + money(m) + "元";
            return J("balance", money(dbl(u, "balance")));
        });
        on("task/getRankingList", r -> {
            JsonObject t = task(r.s("task_no"));
            String d = r.s("task_detail_id");
            List<JsonObject[]> rows = new ArrayList<>();
            for (JsonObject u : users()) {
                JsonObject st = ts(u, str(t, "task_no"));
                JsonElement at = objs(arr(t, "steps")).stream().anyMatch(s -> str(s, "id").equals(d)) ? sub(st, "done").get(d) : st.get("received_at"); // a step, or the task (its extra awards)
                if (at != null) rows.add(new JsonObject[]{u, J("at", at)});
            }
            rows.sort(Comparator.comparingLong(x -> x[1].get("at").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject[] x : rows)
                list.add(J("ranking", list.size() + 1, "app_gameid", str(x[0], "member_no"), "receive_date", str(ts(x[0], str(t, "task_no")), "received_date")));
            return J("ranking_title", str(t, "task_name") + " 排行榜", "list", list);
        });
        on("task/getexampleimg", r -> {
            JsonObject u = r.user();
            JsonObject[] ts = step(r.s("detail_id"));
            if (!received(u, ts[0])) throw fail("请先领取任务");
            progress(u, ts[0]);
            JsonObject shot = sub(sub(ts(u, str(ts[0], "task_no")), "shots"), str(ts[1], "id")), imgs = sub(shot, "imgs");
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(ts[1], "examples"))
                list.add(J("img_url", e.getAsString(), "index", String.valueOf(list.size()), "member_img", str(imgs, String.valueOf(list.size()))));
            return J("account", str(shot, "account"), "example_count", list.size(), "img", list, "mimg_count", imgs.size(),
                    "placeholder", str(ts[1], "placeholder"), "status", num(shot, "status"), "tips", str(ts[1], "tips"));
        });
        on("task/uploadscreenshot", r -> {
            JsonObject u = r.user();
            JsonObject[] ts = step(r.s("detail_id"));
            if (!received(u, ts[0])) throw fail("请先领取任务");
            JsonObject shot = sub(sub(ts(u, str(ts[0], "task_no")), "shots"), str(ts[1], "id"));
            int index = r.i("index", -1);
            if (num(shot, "status") == 2 || num(shot, "status") == 3) throw fail("截图已提交，不能修改");
            if (index < 0 || index >= arr(ts[1], "examples").size()) throw fail("截图位置有误");
            if (r.file == null || r.file.length == 0) throw fail("请选择截图");
            String name = "upload/" + UUID.randomUUID() + ".jpg";
            files.put(name, r.file);
            sub(shot, "imgs").addProperty(String.valueOf(index), "@/" + name);
            shot.addProperty("status", 0);
            r.msg = "上传成功";
            return J("url", "@/" + name);
        });
        on("task/submitAudit", r -> {
            JsonObject u = r.user();
            JsonObject[] ts = step(r.s("detail_id"));
            JsonObject shot = sub(sub(ts(u, str(ts[0], "task_no")), "shots"), str(ts[1], "id"));
            if (!received(u, ts[0])) throw fail("请先领取任务");
            if (num(shot, "status") == 2 || num(shot, "status") == 3) throw fail("截图已提交");
            if (r.s("account").isEmpty()) throw fail("请填写账号信息");
            if (sub(shot, "imgs").size() < arr(ts[1], "examples").size()) throw fail("请上传全部截图");
            shot.addProperty("account", r.s("account"));
            shot.addProperty("status", 3);
            shot.addProperty("submitted_at", System.currentTimeMillis());
            r.msg = "提交成功，请等待审核";
            return null;
        });
        on("task/getSearchRecommendTask", r -> articles().stream().sorted(Comparator.comparing((JsonObject a) -> num(a, "views")).reversed())
                .limit(6).map(a -> str(a, "name")).collect(Collectors.toList()));
        on("article/findArticleName", r -> {
            String name = r.s("name");
            if (name.isEmpty()) throw fail("请输入搜索内容");
            List<JsonObject> hits = articles().stream().filter(a -> str(a, "name").contains(name)).map(this::articleJson).collect(Collectors.toList());
            return J("is_exist", hits.isEmpty() ? 0 : 1, "list", hits.isEmpty()
                    ? articles().stream().filter(a -> num(a, "recommend") == 1).map(this::articleJson).collect(Collectors.toList()) : hits);
        });
        on("task/readTaskList", r -> page(r, objs(arr(db, "read_tasks")).stream().map(t -> J("app_logo", str(t, "app_logo"), "app_name", str(t, "app_name"),
                "desc", str(t, "desc"), "money", str(t, "money"), "sdk_code", "", "task_no", str(t, "task_no"), "type", num(t, "type"),
                "url", "@/mobile/Article/details/id/" + num(t, "article") + ".html")).collect(Collectors.toList())));
        on("task/readTaskInfo", r -> {
            JsonObject u = r.user();
            List<JsonObject> all = objs(arr(db, "read_tasks"));
            JsonObject t = find(all, x -> str(x, "task_no").equals(r.s("task_no")));
            if (t == null) throw fail("任务不存在");
            sub(u, "reading").addProperty(str(t, "task_no"), System.currentTimeMillis());
            JsonObject next = all.get((all.indexOf(t) + 1) % all.size());
            boolean done = log(u, "read", true).stream().anyMatch(e -> str(e, "name").equals(str(t, "app_name")));
            return J("coin", str(t, "coin"), "condition_desc", "阅读" + num(t, "read_time") + "秒可得" + str(t, "coin") + "金币", "money", str(t, "money"),
                    "read_piece", num(t, "read_piece"), "read_time", num(t, "read_time"), "status", done ? 1 : 0, "task_no", str(t, "task_no"), "type", num(t, "type"),
                    "next_task", J("coin", str(next, "coin"), "task_no", str(next, "task_no"), "task_name", str(next, "app_name"),
                            "url", "@/mobile/Article/details/id/" + num(next, "article") + ".html"),
                    "url", "@/mobile/Article/details/id/" + num(t, "article") + ".html");
        });
        on("task/readTaskReward", r -> {
            JsonObject u = r.user();
            JsonObject t = find(objs(arr(db, "read_tasks")), x -> str(x, "task_no").equals(r.s("task_no")));
            if (t == null) throw fail("任务不存在");
            if (!sub(u, "reading").has(str(t, "task_no"))) throw fail("请先阅读文章");
            if (log(u, "read", true).stream().anyMatch(e -> str(e, "name").equals(str(t, "app_name")))) throw fail("今天已领取过该奖励");
            sub(u, "reading").remove(str(t, "task_no"));
            credit(u, "read", str(t, "app_name"), 0, num(t, "coin"));
            r.msg = "获得" + str(t, "coin") + "金币";
            return J("coin", str(t, "coin"));
        });
        on("task/minigameTaskList", r -> page(r, objs(arr(db, "games")).stream().map(g -> J("app_logo", str(g, "app_logo"), "app_name", str(g, "app_name"),
                "desc", str(g, "desc"), "money", str(g, "money"), "task_no", num(g, "task_no"), "type", num(g, "type"), "url", str(g, "url"))).collect(Collectors.toList())));
        on("task/minigametaskreward", r -> {
            JsonObject u = r.user();
            if (!md5(r.s("gameid") + r.s("playtime") + r.s("time") + str(cfg(), "game_salt")).equalsIgnoreCase(r.s("keycode"))) throw fail("签名错误");
            if (arr(u, "game_keys").contains(new JsonPrimitive(r.s("keycode")))) throw fail("该局游戏已领取过金币");
            JsonObject g = find(objs(arr(db, "games")), x -> str(x, "gameid").equals(r.s("gameid")));
            int today = log(u, "game", true).stream().mapToInt(e -> num(e, "coin")).sum();
            int coin = Math.min(r.i("playtime", 0) / 60 * num(cfg(), "game_coin_per_minute"), num(cfg(), "game_coin_cap") - today);
            if (coin <= 0) throw fail(today >= num(cfg(), "game_coin_cap") ? "今日游戏金币已达上限" : "游戏时长不足1分钟");
            arr(u, "game_keys").add(r.s("keycode"));
            credit(u, "game", g == null ? "小游戏" : str(g, "app_name"), 0, coin);
            return Map.of("gold_coin", String.valueOf(coin));
        });
        on("task/getNewTaskList", r -> {
            JsonObject u = r.user(), rp = sub(db, "red_packets");
            JsonObject d = J("new_user_reaward", money(dbl(u, "red_packet")));
            for (String tier : new String[]{"newPerson", "advance", "supremacy"})
                d.add(tier, GSON.toJsonTree(objs(arr(rp, tier)).stream().map(i -> J("money", str(i, "money"), "reward_id", str(i, "reward_id"),
                        "status", arr(u, "rewards").contains(i.get("reward_id")) ? 2 : cond(u, str(i, "check")) ? 1 : 0,
                        "task_name", str(i, "task_name"), "title", str(i, "title"), "type", num(i, "type"))).collect(Collectors.toList())));
            return d;
        });
        on("task/doReward", r -> {
            JsonObject u = r.user(), item = null;
            for (Map.Entry<String, JsonElement> e : sub(db, "red_packets").entrySet())
                for (JsonObject i : objs(e.getValue().getAsJsonArray())) if (str(i, "reward_id").equals(r.s("reward_id"))) item = i;
            if (item == null) throw fail("红包不存在");
            if (arr(u, "rewards").contains(item.get("reward_id"))) throw fail("红包已领取");
            if (!cond(u, str(item, "check"))) throw fail("任务还未完成");
            arr(u, "rewards").add(str(item, "reward_id"));
            u.addProperty("red_packet", dbl(u, "red_packet") + dbl(item, "money"));
            r.msg = "领取成功";
            return J("red_packet", money(dbl(u, "red_packet")));
        });
        on("task/doRewardToMoney", r -> {
            JsonObject u = r.user();
            double m = dbl(u, "red_packet");
            if (m < dbl(cfg(), "red_packet_min")) throw fail("红包满" + money(dbl(cfg(), "red_packet_min")) + "元才能提取");
            u.addProperty("red_packet", 0);
            credit(u, "redpacket", "新人红包提取", m, 0);
            r.msg = "已转入余额";
            return J("balance", money(dbl(u, "balance")));
        });
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
