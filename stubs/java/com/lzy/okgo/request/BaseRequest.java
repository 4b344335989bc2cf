/* Stand-in for OkGo's request builder base (com.lzy.okgo.request), which no registry serves:
 * collects url, headers, params and cache settings, then runs the call through okhttp3 and
 * reports to an AbsCallback on the main thread. Written from this app's calls only. */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheManager;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    private String cacheKey;
    private long connTimeOut;
    private CacheMode cacheMode;
    private long cacheTime;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** Connect, read and write timeout in ms; <= 0 keeps OkHttp's defaults. */
    public R connTimeOut(long connTimeOut) {
        // This stub applies this one value to the connect, read and write timeouts alike, while
        // OkGo's connTimeOut sets only the connect timeout and has readTimeOut and writeTimeOut as
        // separate methods.
        this.connTimeOut = connTimeOut;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Lifetime of a stored reply in ms; <= 0 means a stored reply is never reused. */
    public R cacheTime(long cacheTime) {
        // In this stub any cacheTime of zero or below, the default 0 included, makes a stored
        // reply stale at once, while in OkGo a negative cacheTime (CACHE_NEVER_EXPIRE, -1) means a
        // stored reply never expires.
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** Builds the OkHttp request (method, url, body) without headers. */
    protected abstract Request.Builder buildRequest(AbsCallback<?> callback);

    public <T> void execute(final AbsCallback<T> callback) {
        final Call call;
        try {
            Request.Builder builder = buildRequest(callback);
            for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            call = client().newCall(builder.build());
        } catch (final Exception e) {
            callback.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }

        final boolean useCache = cacheMode == CacheMode.IF_NONE_CACHE_REQUEST && cacheKey != null;
        if (useCache) {
            final CacheEntity<Object> entity = CacheManager.INSTANCE.get(cacheKey);
            if (entity != null && !entity.isExpired(cacheTime, System.currentTimeMillis())) {
                callback.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess((T) entity.getData(), call);
                    }
                });
                return;
            }
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    postError(callback, call, response,
                            new IOException("HTTP " + response.code() + " for " + url));
                    return;
                }
                final T data;
                try {
                    data = callback.convertResponse(response);
                } catch (Exception e) {
                    postError(callback, call, response, e);
                    return;
                } finally {
                    response.close();
                }
                if (useCache) {
                    CacheManager.INSTANCE.replace(cacheKey, data);
                }
                callback.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data, call, response);
                    }
                });
            }
        });
    }

    private OkHttpClient client() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (connTimeOut <= 0) {
            return client;
        }
        return client.newBuilder()
                .connectTimeout(connTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(connTimeOut, TimeUnit.MILLISECONDS)
                .build();
    }

    private static void postError(final AbsCallback<?> callback, final Call call,
                                  final Response response, final Exception e) {
        callback.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
