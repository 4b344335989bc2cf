/* Stand-in for OkGo's CacheManager (com.lzy.okgo.cache), which no registry serves: an in-memory
 * store of replies by cache key (lost when the process ends). Written from this app's calls only. */
package com.lzy.okgo.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum CacheManager {
    INSTANCE;

    private final Map<String, CacheEntity<Object>> entries = new LinkedHashMap<>();

    public synchronized CacheEntity<Object> get(String key) {
        return entries.get(key);
    }

    public synchronized void replace(String key, Object data) {
        entries.put(key, new CacheEntity<>(key, data, System.currentTimeMillis()));
    }

    public synchronized List<CacheEntity<Object>> getAll() {
        return new ArrayList<>(entries.values());
    }

    public synchronized boolean clear() {
        entries.clear();
        return true;
    }

    /** True if an entry was stored under key. */
    public synchronized boolean remove(String key) {
        return entries.remove(key) != null;
    }
}
