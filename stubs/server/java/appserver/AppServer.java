/*
 * Stand-in for the app's own API server (FrameConstant.CURRENT_SERVICE), which can't be had here.
 * An HTTP server on 127.0.0.1 (a free port) that answers what the app's providers send: it picks
 * the method by the `service` parameter under any path ("/", "/v1.1/" … "/v2.3/"), reads the
 * accessid/userid headers and multipart uploads, and answers {ret, msg, data:{code, context, info}}.
 * A plain GET of /upload/<name> serves a stored or seeded file (Store.file); a GET of a registered
 * page path (registerPage) answers that web page.
 * Every reply is computed from the state in Store, seeded from stubs/server/seed.json.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class AppServer {

    /** A method of the API: computes the reply from the request and the state. */
    public interface Service {
        Reply handle(Request request);
    }

    /** A plain web page answered to a GET of its path (the query's parameters in the request); null gives 404. */
    public interface Page {
        String html(Request request);
    }

    private final Map<String, Service> services = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Store store;
    private HttpServer http;

    public AppServer(Store store) {
        this.store = store;
        UserServices.register(this, store);
        SocialServices.register(this, store);
        PostServices.register(this, store);
        AccountServices.register(this, store);
        CourseServices.register(this, store);
        PayServices.register(this, store);
        PostingServices.register(this, store);
        FindServices.register(this, store);
        DetailServices.register(this, store);
    }

    /** A server on the seed data, started on a free port of 127.0.0.1. */
    public static AppServer startDefault() throws IOException {
        AppServer server = new AppServer(Store.fromSeed(new File(System.getProperty("appserver.seed", "stubs/server/seed.json"))));
        server.start(0);
        return server;
    }

    public void register(String service, Service handler) {
        services.put(service, handler);
    }

    public void registerPage(String path, Page page) {
        pages.put(path, page);
    }

    /** The handler registered for a service, or null (to wrap it with another). */
    public Service service(String service) {
        return services.get(service);
    }

    public Store store() {
        return store;
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
        store.serveAt(url());
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().startsWith("/upload/")) {
            serveFile(exchange, exchange.getRequestURI().getPath().substring("/upload/".length()));
            return;
        }
        Page page = "GET".equals(exchange.getRequestMethod()) ? pages.get(exchange.getRequestURI().getPath()) : null;
        if (page != null) {
            servePage(exchange, page);
            return;
        }
        JSONObject body;
        try {
            Request request = Request.read(exchange, store);
            body = answer(request).toJson();
        } catch (RuntimeException e) {
            body = Reply.fail("服务器错误: " + e).toJson();
        }
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain GET of a stored or seeded file (pictures, audio, video), 404 when there is none. */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = store.file(name);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void servePage(HttpExchange exchange, Page page) throws IOException {
        String html;
        synchronized (this) {
            html = page.html(Request.read(exchange, store));
        }
        if (html == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    synchronized Reply answer(Request request) {
        String name = request.param("service");
        Service service = services.get(name);
        if (service == null) {
            return Reply.fail("未知的服务: " + name);
        }
        if (!signOf(request.params).equals(request.param("sign"))) {
            return Reply.fail("签名错误");
        }
        String accessid = request.header("accessid");
        if (accessid != null && !accessid.isEmpty() && request.user() == null) {
            return Reply.offline("您的账号已在其他设备登录，请重新登录");
        }
        return service.handle(request);
    }

    /** The app's sign: SHA-1 of "zalvetro" + every non-empty value but the sign's, by key, each followed by "$0". */
    static String signOf(Map<String, String> params) {
        StringBuilder text = new StringBuilder("zalvetro");
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(entry.getKey()) && entry.getValue() != null && !entry.getValue().isEmpty()) {
                text.append(entry.getValue()).append("$0");
            }
        }
        return Store.hex("SHA-1", text.toString());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
