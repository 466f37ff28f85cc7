// Backend stand-in: one HTTP server the JVM uses as its http proxy; it serves the app's server, web pages,
// APK, Wi-Fi portal and image host by Host header and path.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code StubServer.start().useAsProxy()}: every plain-http URL of the app (api.example,
 * www.example, portal.example, v0.api.upyun.com, examplebucket.files.example) then reaches it.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Backend backend = new Backend();
    private final Map<String, Calls.Call> calls = new HashMap<>();
    private final WifiCalls wifi = new WifiCalls(backend);
    private final Uploads uploads = new Uploads(backend);
    private final Map<String, String> pages = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    private StubServer() {
        new AccountCalls(backend).addTo(calls);
        new HomeCalls(backend).addTo(calls);
        new CoinCalls(backend).addTo(calls);
        new RedCalls(backend).addTo(calls);
        wifi.addTo(calls);
        pages.put("/h5/startegy.html", page("赚币攻略", "<p>每天签到：每次奖励流量币，连续签到不要断。</p>"
                + "<p>收徒弟：好友注册时填写你的邀请码，就成为你的徒弟。</p><p>关注公众号：每个奖100流量币。</p>"
                + "<p><a href=\"makemoney.html\">新人必看</a></p>"));
        pages.put("/h5/makemoney.html", page("新人必看", "<p>100流量币=1元，可兑换三大运营商的手机流量。</p>"
                + "<p>抢红包、发红包、讨红包，和好友一起赚流量币。</p><p><a href=\"startegy.html\">赚币攻略</a></p>"));
        pages.put("/h5/userprotocol.html", page("用户协议", "<p>一、注册用户须使用本人手机号。</p>"
                + "<p>二、流量币仅限在本应用内兑换流量，不可转让或提现。</p><p>三、禁止以作弊方式获取流量币。</p>"));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    /** Binds 127.0.0.1 on a free port. */
    public static StubServer start() { return start(0); }

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.executor = Executors.newCachedThreadPool();
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public Backend backend() { return backend; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Makes this JVM send plain-http requests through the stand-in. */
    public StubServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.clearProperty("http.nonProxyHosts");
        return this;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // absolute-form targets ("POST http://api.example/service") carry the host in the URI
            String host = ex.getRequestURI().getHost();
            if (host == null) host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String key = host + path, ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (key.equals("api.example/service")) {
                json(ex, 200, service(form(body)));
            } else if (key.equals("api.example/download/app.apk") && backend.apk != null) {
                send(ex, 200, "application/vnd.android.package-archive", backend.apk, backend.apkChunked);
            } else if (host.equals("www.example") && pages.containsKey(path)) {
                send(ex, 200, "text/html; charset=utf-8", pages.get(path).getBytes(StandardCharsets.UTF_8));
            } else if (key.equals("portal.example/auth/access")) {
                Object reply;
                synchronized (backend) {
                    reply = wifi.access(form(body));
                }
                json(ex, 200, reply);
            } else if (host.equals("v0.api.upyun.com") && path.matches("/" + Uploads.BUCKET + "/?")) {
                Object[] r = uploads.upload(ctype, body);
                json(ex, (Integer) r[0], r[1]);
            } else if (host.equals(Uploads.BUCKET + ".files.example") && backend.file(path) != null) {
                send(ex, 200, Uploads.contentTypeOf(path), backend.file(path));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + host + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The app's server: cln and mod select the call. */
    private Object service(Map<String, String> p) {
        Calls.Call call = calls.get(p.get("cln") + "/" + p.get("mod"));
        if (call == null) return Calls.reply(404, "未知的接口：" + p.get("cln") + "/" + p.get("mod"), null);
        synchronized (backend) {
            try {
                return call.handle(p);
            } catch (Calls.Refused r) {
                return Calls.reply(r.code, r.getMessage(), null);
            }
        }
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void json(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        send(ex, status, type, bytes, false);
    }

    /** chunked: no Content-Length, the body goes in chunks. */
    private static void send(HttpExchange ex, int status, String type, byte[] bytes, boolean chunked) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, chunked ? 0 : bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs alone: java ... stubserver.StubServer [port] (default 8089). */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in on 127.0.0.1:" + s.port() + ". Point a JVM at it with"
                + " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
        System.out.println("Seeded users (password 123456): 13900000001, 13900000002, 13900000003");
    }
}
