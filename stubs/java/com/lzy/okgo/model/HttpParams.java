/* Stand-in for OkGo's HttpParams (com.lzy.okgo.model), which no registry serves: ordered text
 * and file parameters of one request. Written from this app's calls only. */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {

    private final Map<String, String> urlParams = new LinkedHashMap<>();
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) {
            urlParams.put(key, value == null ? "" : value);
        }
    }

    /** Files pile up under their key, so one key can carry several files. */
    public void put(String key, File file) {
        if (key == null || file == null) {
            return;
        }
        List<File> files = fileParams.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParams.put(key, files);
        }
        files.add(file);
    }

    public void put(HttpParams other) {
        if (other == null) {
            return;
        }
        urlParams.putAll(other.urlParams);
        for (Map.Entry<String, List<File>> entry : other.fileParams.entrySet()) {
            for (File file : entry.getValue()) {
                put(entry.getKey(), file);
            }
        }
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String, List<File>> getFileParams() {
        return fileParams;
    }

    /** "a=1&b=2&file=/x.jpg", in insertion order. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        for (Map.Entry<String, List<File>> entry : fileParams.entrySet()) {
            for (File file : entry.getValue()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(file.getAbsolutePath());
            }
        }
        return sb.toString();
    }
}
