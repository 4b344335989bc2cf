/* Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback), which no registry serves: result and
 * progress hooks of one request, all called on the Android main thread. Written from this app's
 * calls only. */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long progressStart;
    private long lastProgress;

    /** Turns a 2xx reply into T. Runs on OkHttp's thread. */
    public abstract T convertResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onCacheSuccess(T t, Call call) {
    }

    /** response is null when the request failed before a reply arrived. */
    public void onError(Call call, Response response, Exception e) {
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Reports transferred bytes on the main thread, at most every 100 ms plus once at the end.
     * progress is 0..1 (0 when total is unknown), networkSpeed is bytes per second.
     */
    public void postProgress(final boolean upload, final long current, final long total) {
        long now = System.currentTimeMillis();
        if (progressStart == 0) {
            progressStart = now;
        }
        if (current != total && now - lastProgress < 100) {
            return;
        }
        lastProgress = now;
        final float progress = total > 0 ? (float) current / total : 0f;
        final long speed = current * 1000 / Math.max(1, now - progressStart);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (upload) {
                    upProgress(current, total, progress, speed);
                } else {
                    downloadProgress(current, total, progress, speed);
                }
            }
        });
    }
}
