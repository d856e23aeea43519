/*
 * Wraps SharedPreferences in private mode with a put and get pair for strings, ints, longs, floats
 * and booleans, each taking an explicit file name. The Default variants read the static namespace
 * at call time, so setNamespace redirects every later Default call. Each put commits synchronously
 * and returns the commit result; each get returns its default when the key is absent, and the
 * methods ending in 2 fix that default at an empty string, 0 or false.
 */
package com.jalnomex.kfx.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences基础类，目的是更方便的保存和获取内容
 */
public class PreferenceUtils {

    /**
     * File name used by all Default methods; values stay in whichever file they were written to.
     */
    private static String namespace = "UltimateAndroid";

    public static String getNamespace() {
        return namespace;
    }

    /**
     * Affects only later calls: values saved under the old name remain in that file and are no
     * longer read by the Default getters.
     */
    public static void setNamespace(String namespace) {
        PreferenceUtils.namespace = namespace;
    }

    /**
     * Stores into the current namespace and returns false if the commit fails.
     */
    public static boolean putDefaultString(Context mContext, String key,
                                           String value) {
        return putString(mContext, namespace, key, value);
    }

    public static boolean putString(Context mContext, String namespace,
                                    String key, String value) {
        // getSharedPreferences returns the same cached instance for a name within the process, so
        // reopening it on each call does not reload the file.
        SharedPreferences preferences = mContext.getSharedPreferences(
                namespace, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit blocks the calling thread until the write finishes and reports success as a
        // boolean.
        return editor.commit();
    }

    public static String getDefaultString(Context mContext, String key) {
        return getString2(mContext, namespace, key);
    }

    public static String getString2(Context mContext, String namespace,
                                    String key) {
        // An absent key and a stored empty string both come back as an empty string.
        return getStringOrDefault(mContext, namespace, key, "");
    }

    public static String getStringOrDefault(Context mContext, String namespace,
                                            String key, String default_value) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                namespace, Context.MODE_PRIVATE);
        // SharedPreferences getters throw ClassCastException when the key holds another type, for
        // example a key written by putInt and read here.
        return preferences.getString(key, default_value);
    }

    public static boolean putDefaultInt(Context mContext, String key, int value) {
        return putInt(mContext, namespace, key, value);
    }

    public static boolean putInt(Context mContext, String namespace,
                                 String key, int value) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                namespace, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * Missing keys read as 0, indistinguishable from a stored 0.
     */
    public static int getDefaultInt(Context mContext, String key) {
        return getInt2(mContext, namespace, key);
    }

    public static int getInt2(Context mContext, String namespace, String key) {
        return getIntOrDefault(mContext, namespace, key, 0);
    }

    public static int getIntOrDefault(Context mContext, String namespace,
                                      String key, int default_value) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                namespace, Context.MODE_PRIVATE);
        return preferences.getInt(key, default_value);
    }

    public static boolean putDefaultLong(Context mContext, String key,
                                         long value) {
        return putLong(mContext, namespace, key, value);
    }

    public static boolean putLong(Context mContext, String namespace,
                                  String key, long value) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                namespace, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static long getDefaultLong(Context mContext, String key) {
        return getLong2(mContext, namespace, key);
    }

    public static long getLong2(Context mContext, String namespace, String key) {
        // The int literal 0 widens to 0L for the default.
        return getLongOrDefault(mContext, namespace, key, 0);
    }

    public static long getLongOrDefault(Context mContext, String namespace,
                                        String key, long default_value) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                namespace, Context.MODE_PRIVATE);
        return preferences.getLong(key, default_value);
    }

    public static boolean putDefaultFloat(Context mContext, String key,
                                          float value) {
        return putFloat(mContext, namespace, key, value);
    }

    public static boolean putFloat(Context mContext, String namespace,
                                   String key, float value) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                namespace, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public static float getDefaultFloat(Context mContext, String key) {
        return getFloat2(mContext, namespace, key);
    }

    public static float getFloat2(Context mContext, String namespace, String key) {
        // The int literal 0 widens to 0.0f.
        return getFloatOrDefault(mContext, namespace, key, 0);
    }

    public static float getFloatOrDefault(Context mContext, String namespace,
                                          String key, float default_value) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                namespace, Context.MODE_PRIVATE);
        return preferences.getFloat(key, default_value);
    }

    public static boolean putDefaultBoolean(Context mContext, String key,
                                            boolean value) {
        return putBoolean(mContext, namespace, key, value);
    }

    public static boolean putBoolean(Context mContext, String namespace,
                                     String key, boolean value) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                namespace, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getDefaultBoolean(Context mContext, String key) {
        return getBoolean2(mContext, namespace, key);
    }

    public static boolean getBoolean2(Context mContext, String namespace, String key) {
        // Missing keys read as false.
        return getBooleanOrDefault(mContext, namespace, key, false);
    }

    public static boolean getBooleanOrDefault(Context mContext, String namespace,
                                              String key, boolean default_value) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                namespace, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, default_value);
    }

    /**
     * Clears only the file named by the current namespace.
     */
    public static void clearDefault(Context mContext) {
        clear(mContext, namespace);
    }

    /**
     * Removes every key in the named file; the commit result is dropped, unlike the put methods.
     */
    public static void clear(Context c, String name) {
        SharedPreferences sp = c.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.clear();
        e.commit();
    }

}
