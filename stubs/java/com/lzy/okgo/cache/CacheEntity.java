/* Stand-in for OkGo's CacheEntity (com.lzy.okgo.cache), which no registry serves: one stored
 * reply and when it was stored. Written from this app's calls only. */
package com.lzy.okgo.cache;

public class CacheEntity<T> {

    private final String key;
    private final T data;
    private final long localTime;

    public CacheEntity(String key, T data, long localTime) {
        this.key = key;
        this.data = data;
        this.localTime = localTime;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }

    /** System.currentTimeMillis() when stored. */
    public long getLocalTime() {
        return localTime;
    }

    /** Stale when cacheTime <= 0 or older than cacheTime ms. */
    public boolean isExpired(long cacheTime, long now) {
        return cacheTime <= 0 || now - localTime >= cacheTime;
    }

    @Override
    public String toString() {
        return "CacheEntity{key=" + key + ", localTime=" + localTime + ", data=" + data + "}";
    }
}
