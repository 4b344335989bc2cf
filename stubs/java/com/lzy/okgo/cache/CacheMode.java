/* Stand-in for OkGo's CacheMode (com.lzy.okgo.cache), which no registry serves. Written from
 * this app's calls only; a request with no mode set does not use the cache. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Serve a stored entry younger than cacheTime; otherwise hit the network and store the reply. */
    IF_NONE_CACHE_REQUEST
}
