/* Stand-in for AutoLayout (com.zhy.autolayout), which no registry serves: the design size that
 * design pixels are measured against. Written from this app's calls only. */
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Holds the design width and height. They come from the manifest's application meta-data
 * "design_width" and "design_height" when present. The defaults are 1080 x 1920, the size this
 * app's design pixels are written for (e.g. a 900 px text column, (1080 - 160) / 3 images).
 * The class name keeps the library's spelling.
 */
public class AutoLayoutConifg {

    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";
    private static final int DEFAULT_DESIGN_WIDTH = 1080;
    private static final int DEFAULT_DESIGN_HEIGHT = 1920;

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private int mDesignWidth = DEFAULT_DESIGN_WIDTH;
    private int mDesignHeight = DEFAULT_DESIGN_HEIGHT;
    private boolean mInited;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the design size from the manifest once. Called by the Auto* layouts and the utils
     * before they scale anything; until then the defaults apply.
     */
    public synchronized void init(Context context) {
        if (mInited) {
            return;
        }
        mInited = true;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                mDesignWidth = metaData.getInt(KEY_DESIGN_WIDTH, DEFAULT_DESIGN_WIDTH);
                mDesignHeight = metaData.getInt(KEY_DESIGN_HEIGHT, DEFAULT_DESIGN_HEIGHT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Keep the defaults.
        }
    }

    public int getDesignWidth() {
        return mDesignWidth;
    }

    public int getDesignHeight() {
        return mDesignHeight;
    }
}
