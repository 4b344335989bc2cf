/* Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model), which no registry serves: ordered
 * request headers. Written from this app's calls only. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    /** A null name or value is ignored (OkHttp refuses both). */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    public void put(HttpHeaders other) {
        if (other != null) {
            headers.putAll(other.headers);
        }
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** "{name=value, ...}", in insertion order. */
    @Override
    public String toString() {
        return headers.toString();
    }
}
