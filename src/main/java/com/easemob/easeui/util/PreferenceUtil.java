/*
 * Static helpers that read and write single values in SharedPreferences, always opened in
 * MODE_PRIVATE. Each value type has a short form that uses the default file name held in prefsName
 * and a long form that takes the file name; getters add a third form with a default value. Writes
 * go through commit(), so they finish on the calling thread and return whether the save succeeded.
 * Missing keys read as an empty string, 0, 0L, 0f or false.
 */
package com.easemob.easeui.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
	/**
	 * Default file for every overload without a prefName; it is static, so setPrefsName changes it
	 * for all later calls in the process, and values already written stay in the old file.
	 */
	private static String prefsName = "UltimateAndroid";

	public static String getPrefsName() {
		return prefsName;
	}

	public static void setPrefsName(String prefsName) {
		PreferenceUtil.prefsName = prefsName;
	}

	// 存String
	public static boolean putString(Context context, String key, String value) {
		return putString(context, prefsName, key, value);
	}

	// 存String
	public static boolean putString(Context context, String prefName, String key, String value) {
		// The store is looked up by name on every call; the name alone decides which file is
		// written.
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		return editor.commit();
	}
	
	// 取String
	public static String getString(Context context, String key){
		return getString(context,prefsName,key);
	}
	
	// 取String
	public static String getString(Context context, String prefName, String key){
		// An absent key yields an empty string here, not null; pass a default to the four-argument
		// form to tell the two apart.
		return getString(context,prefName,key,"");
	}

	// 取String
	public static String getString(Context context, String prefName, String key, String defValue) {
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		return settings.getString(key, defValue);
	}

	// 存int
	public static boolean putInt(Context context, String key, int value) {
		return putInt(context, prefsName,key, value);
	}

	// 存int
	public static boolean putInt(Context context, String prefName, String key,
			int value) {
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		return editor.commit();
	}
	
	// 取int
	public static int getInt(Context context, String key) {
		return getInt(context,prefsName,key);
	}

	// 取int
	public static int getInt(Context context, String prefName, String key) {
		return getInt(context,prefName,key,0);
	}

	// 取int
	public static int getInt(Context context, String prefName, String key, int defValue) {
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		// If the key holds a value of another type, SharedPreferences throws ClassCastException
		// instead of returning the default, so keep one type per key.
		return settings.getInt(key, defValue);
	}
	
	// 存long
	public static boolean putLong(Context context, String key, long value) {
		return putLong(context,prefsName, key, value);
	}

	// 存long
	public static boolean putLong(Context context, String prefName, String key,
			long value) {
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	// 取long
	public static long getLong(Context context, String key){
		return getLong(context, prefsName,key);
	}

	// 取long
	public static long getLong(Context context, String prefName, String key) {
		return getLong(context,prefName,key,0);
	}
	
	// 取long
	public static long getLong(Context context, String prefName, String key, long defValue) {
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		return settings.getLong(key, defValue);
	}
	
	// 存float
	public static boolean putFloat(Context context, String key, float value) {
		return putFloat(context,prefsName,key,value);
	}

	// 存float
	public static boolean putFloat(Context context, String prefName, String key,
			float value) {
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat(key, value);
		return editor.commit();
	}

	// 取float
	public static float getFloat(Context context, String key) {
		return getFloat(context,prefsName,key);
	}

	// 取float
	public static float getFloat(Context context, String prefName, String key) {
		return getFloat(context,prefName,key,0);
	}

	// 取float
	public static float getFloat(Context context, String prefName, String key, float defValue) {
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		return settings.getFloat(key, defValue);
	}
	
	// 存Boolean
	public static boolean putBoolean(Context context, String key, boolean value) {
		return putBoolean(context,prefsName,key,value);
	}

	// 存Boolean
	public static boolean putBoolean(Context context, String prefName, String key,
			boolean value) {
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	// 取Boolean
	public static boolean getBoolean(Context context, String key) {
		return getBoolean(context,prefsName,key);
	}

	// 取Boolean
	public static boolean getBoolean(Context context, String prefName, String key) {
		return getBoolean(context,prefName,key,false);
	}

	// 取Boolean
	public static boolean getBoolean(Context context, String prefName, String key, boolean defValue) {
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		return settings.getBoolean(key, defValue);
	}

	/**
	 * 清空默认preference
	 */
	public static void clearDefault(Context context) {
		// Clears only the current default file; files written under other names are untouched.
		clearFile(context,prefsName);
	}
	
	/**
	 * 清空指定名称的preference
	 */
	public static void clearFile(Context context, String prefName) {
		SharedPreferences settings = context
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		// The commit result is not returned, so callers cannot tell whether the clear was saved.
		editor.commit();
	}

}
