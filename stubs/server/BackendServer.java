/*
 * Stand-in for the app's backend servers (they can't be had here): one local origin
 * (JDK com.sun.net.httpserver on 127.0.0.1) serving the paths of APIServer the app calls — user/…,
 * index.php/Login/…, api_cabv4.php/Charg/…, admin/… — as form (or multipart)
 * POSTs answered with the {code, message, data} envelope, plus plain GETs for the files it hands
 * out (captcha images, uploads, the APK, activity pages). State lives in memory (Store), seeded
 * from stubs/server/seed.json. SMS codes are written to the log as an SMS gateway would send them.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class BackendServer {
    /** One endpoint: returns the data of a 100 answer, or a Reply (also thrown) for any other. */
    interface Handler { Object on(Req r) throws Exception; }

    /** A request's form fields (url-encoded or multipart), its file parts and the caller's token. */
    static class Req {
        final Store db;
        final Map<String, String> f = new HashMap<>(), fileNames = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String headerToken;

        Req(Store db) { this.db = db; }
        String s(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
        Store.User opt() { return db.byToken(s("token").isEmpty() ? headerToken : s("token")); }
        Store.User user() {
            Store.User u = opt();
            if (u == null) throw new Reply(300, "登录失效，请重新登录", null);
            return u;
        }
    }

    static final int PAGE = 10;
    final Store db;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final String base;

    private BackendServer(int port) throws IOException {
        db = Store.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (Map.Entry<String, String> p : db.pages.entrySet()) files.put(p.getKey(), p.getValue().getBytes(StandardCharsets.UTF_8));
        files.put(db.version.get("downUrl"), ("fullenergy " + db.version.get("version_name") + " package").getBytes(StandardCharsets.UTF_8));
        AccountRoutes.register(this);
        ServiceRoutes.register(this);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start(int port) throws IOException { return new BackendServer(port); }
    public String baseUrl() { return base; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    // ---- test accessors ----
    /** The last SMS code sent to a mobile and not yet used. */
    public String lastSmsCode(String mobile) { synchronized (db) { Store.Code c = db.sms.get(mobile); return c == null ? null : c.code; } }
    /** The code of the last image captcha handed out and not yet used. */
    public String lastCaptcha() { synchronized (db) { return db.captchas.isEmpty() ? null : db.captchas.get(db.captchas.size() - 1).code; } }
    public String lastOrderNo() { synchronized (db) { return db.lastOrder; } }
    public Store.User user(String mobile) { synchronized (db) { return db.byMobile(mobile); } }
    /** The ids of the batteries in a cabinet (what its doors hold). */
    public List<String> stock(String cabinet) {
        synchronized (db) { List<String> l = new ArrayList<>(); for (Store.Bat b : db.cabinet(cabinet).stock) l.add(b.id); return l; }
    }
    /** What the shop's operator does: a card goes on sale (listed after the others). */
    public void addGoods(Store.Goods g) { synchronized (db) { db.goods.add(g); } }
    /** What publishing a release does: the version check names it and its APK is served. */
    public void publishVersion(String version, String versionName) {
        synchronized (db) {
            String url = "download/fullenergy-" + versionName + ".apk";
            db.version.put("version", version);
            db.version.put("version_name", versionName);
            db.version.put("downUrl", url);
            files.put(url, ("fullenergy " + versionName + " package").getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] listening on " + s.baseUrl());
    }

    // ---- plumbing ----
    void on(String path, Handler h) { routes.put(path, h); }
    /** A path this server hands out (relative paths of the seed get this origin). */
    String abs(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path; }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    /** Page curr_page (from 1) of a list, PAGE items each; past the end it is empty. */
    static <T> List<T> page(List<T> all, Req r) {
        int from = (Math.max(r.i("curr_page", 1), 1) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] out;
            String type;
            if ("POST".equals(ex.getRequestMethod()) && routes.containsKey(path)) {
                out = api(path, ex).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else {
                synchronized (db) { out = file(path); }
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html; charset=utf-8"
                        : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            }
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } finally {
            ex.close();
        }
    }

    private String api(String path, HttpExchange ex) throws IOException {
        Req r = new Req(db);
        r.headerToken = ex.getRequestHeaders().getFirst("token");
        byte[] body = read(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        else form(new String(body, StandardCharsets.UTF_8), r.f);
        Reply reply;
        synchronized (db) {
            try {
                Object o = routes.get(path).on(r);
                reply = o instanceof Reply ? (Reply) o : Reply.ok("成功", o);
            } catch (Reply e) {
                reply = e;
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.err("服务器繁忙，请稍后再试");
            }
        }
        System.out.println("[api] " + path + " -> " + reply.code + " " + reply.message);
        return Store.GSON.toJson(map("code", reply.code, "message", reply.message, "data", reply.data));
    }

    private byte[] file(String path) throws IOException {
        byte[] b = files.get(path);
        if (b == null && path.startsWith("img/") && path.endsWith(".png")) files.put(path, b = png("", 0xE8EEF5));
        return b;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void form(String body, Map<String, String> f) throws UnsupportedEncodingException {
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            f.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length + 2;
            if (start > body.length || body[start - 2] == '-') break;
            int headEnd = indexOf(body, crlf2, start), next = indexOf(body, delim, headEnd + 4);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head), file = FILE.matcher(head);
            if (!name.find()) break;
            if (file.find()) {
                r.files.put(name.group(1), data);
                r.fileNames.put(name.group(1), file.group(1));
            } else r.f.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file (a file part of the request) and answers the address it is served at. */
    String keep(Req r, String part) { return keep(r.fileNames.get(part), r.files.get(part)); }
    String keep(String name, byte[] data) {
        String path = "upload/" + (++db.seq) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(path, data);
        return abs(path);
    }

    // 3x5 digits, rows top to bottom, 3 bits a row
    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    /** A small PNG: the digits drawn on a plain background (no digits: a plain tile). */
    static byte[] png(String digits, int bg) throws IOException {
        int s = 6, w = Math.max(digits.length(), 4) * 4 * s + 2 * s, h = 7 * s;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, bg);
        for (int i = 0; i < digits.length(); i++) {
            int bits = DIGITS[digits.charAt(i) - '0'];
            for (int p = 0; p < 15; p++) if ((bits >> (14 - p) & 1) == 1)
                for (int dx = 0; dx < s; dx++) for (int dy = 0; dy < s; dy++)
                    img.setRGB(s + i * 4 * s + p % 3 * s + dx, s + p / 3 * s + dy, 0x2A3A5C);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
