/* Part of the app server stand-in (see AppServer): one request's parameters, headers and uploads. */
package appserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {

    /** An uploaded file of a multipart request. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final Map<String, String> params = new HashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    private final Map<String, String> headers = new HashMap<>();
    private final Store store;
    final String path;

    Request(Store store, String path) {
        this.store = store;
        this.path = path;
    }

    static Request read(HttpExchange exchange, Store store) throws IOException {
        Request request = new Request(store, exchange.getRequestURI().getPath());
        for (String name : new String[]{"accessid", "userid", "clientVersion", "registrationID"}) {
            request.headers.put(name, exchange.getRequestHeaders().getFirst(name));
        }
        request.form(exchange.getRequestURI().getRawQuery());
        byte[] body = AppServer.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            request.multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            request.form(new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(AppServer.decode(pair.substring(0, eq)), AppServer.decode(pair.substring(eq + 1)));
            }
        }
    }

    private void multipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                uploads.add(new Upload(name, fileName, bytes));
            } else if (name != null) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 2;
        return head.substring(start, head.indexOf('"', start));
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public List<Upload> uploads() {
        return uploads;
    }

    /** The user of the request's session, or null. */
    public JSONObject user() {
        return store.userOfSession(header("accessid"), header("userid"));
    }
}
