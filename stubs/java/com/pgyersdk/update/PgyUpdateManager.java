/* Stand-in for the Pgyer SDK (com.pgyersdk.update), which no registry serves. Written from this
 * app's calls only.
 *
 * Pgyer hosts the app's builds: register(context, appId, listener) compares the newest build held
 * for appId with the version installed (the context's package versionName, compared segment by
 * segment as numbers) and answers on the main thread, unless unregister() came first:
 * onUpdateAvailable({"versionName", "downloadURL"}) when the held build is newer, else
 * onNoUpdateAvailable(). There is no Pgyer service here, so no build is held and every check
 * answers "no update".
 *
 * Test hooks (for tests only, the app never calls them): setPublishedBuild(appId, versionName,
 * downloadURL) holds a build for the app id; resetTestState() forgets it. */
package com.pgyersdk.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PgyUpdateManager {
    private static UpdateManagerListener sListener;
    private static final Map<String, String[]> publishedBuilds = new HashMap<>();

    public static synchronized void register(Context context, String appId, UpdateManagerListener listener) {
        sListener = listener;
        final String result = updateFor(installedVersion(context), publishedBuilds.get(appId));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UpdateManagerListener current;
                synchronized (PgyUpdateManager.class) {
                    current = sListener;
                }
                if (current == null) {
                    return;
                }
                if (result != null) {
                    current.onUpdateAvailable(result);
                } else {
                    current.onNoUpdateAvailable();
                }
            }
        });
    }

    public static synchronized void unregister() {
        sListener = null;
    }

    public static synchronized void setPublishedBuild(String appId, String versionName, String downloadURL) {
        publishedBuilds.put(appId, new String[]{versionName, downloadURL});
    }

    public static synchronized void resetTestState() {
        publishedBuilds.clear();
        sListener = null;
    }

    /** The update result for the held build, or null when there is none newer than installed. */
    private static String updateFor(String installed, String[] build) {
        if (build == null || compareVersions(build[0], installed) <= 0) {
            return null;
        }
        try {
            return new JSONObject().put("versionName", build[0]).put("downloadURL", build[1]).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "0";
        }
    }

    /** Compares "1.2.10" and "1.3" segment by segment as numbers; a missing segment counts 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(segment(x, i), segment(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int segment(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
