/* Stand-in for the Pgyer SDK (com.pgyersdk.update), which no registry serves. There is no Pgyer
 * service, so every update check reports "no update", on the main thread, unless unregister()
 * came first. Written from this app's calls only. */
package com.pgyersdk.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {
    private static UpdateManagerListener sListener;

    public static synchronized void register(Context context, String appId, UpdateManagerListener listener) {
        sListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UpdateManagerListener current;
                synchronized (PgyUpdateManager.class) {
                    current = sListener;
                }
                if (current != null) {
                    current.onNoUpdateAvailable();
                }
            }
        });
    }

    public static synchronized void unregister() {
        sListener = null;
    }
}
