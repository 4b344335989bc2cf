/*
 * Key-value storage in one private SharedPreferences file, reached through a singleton. initialize
 * must run first to supply the context, and writes are applied asynchronously.
 */
package com.brisanex.android.frame.publisher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地数据的发布者，基于 SharedPreferences
 */
public class SharedPrePublisher extends Publisher {

    private static final String SHARED_NAME = "zalvetro_shared";
    private static SharedPrePublisher instance;
    private static Context mContext;
    private SharedPreferences mShared;

    private SharedPrePublisher(Context context) {
        mShared = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 在Application中初始化
     */
    public static void initialize(Context context) {
        // Keeps the application context rather than the caller's, so a passed activity is not
        // held.
        mContext = context.getApplicationContext();
        // Clearing the instance makes the next getInstance build from this context.
        instance = null;
    }

    public static synchronized SharedPrePublisher getInstance() {
        if (instance == null) {
            instance = new SharedPrePublisher(mContext);
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        mShared.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mShared.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return mShared.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        // An absent key reads as false.
        return mShared.getBoolean(key, false);
    }

    public void clearByTag(String key) {
        mShared.edit().remove(key).apply();
    }
}
