/*
 * Static accessors for one private preferences file named config, reached through the application
 * context. MyApp.sContext must be set before any call.
 */
package com.lanledex.driverport.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanledex.driverport.app.MyApp;

/**
 * 偏好设置：登录信息和分数等
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return MyApp.sContext.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * Removes every key in the file, not only login data.
     */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
