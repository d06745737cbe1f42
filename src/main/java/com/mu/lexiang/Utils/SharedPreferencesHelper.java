/*
 * Wraps one private preferences file named by FILE_NAME. Every getter and setter opens it through
 * getSp, and writes go through apply, which updates memory at once and saves to disk in the
 * background.
 */
package com.mu.lexiang.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app settings (FIRST, LOGIN, PHONE, PASSWORD, USERNAME, NAME, QIANMING).
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "lexiang";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key is absent.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    /**
     * A read right after this call sees the new value even before the disk write ends.
     */
    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
