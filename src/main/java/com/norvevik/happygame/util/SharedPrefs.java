/*
 * Static wrapper over the default SharedPreferences. init stores the instance once and every other
 * method reads it, so any call made before init throws NullPointerException. Each write opens a
 * new editor and commits synchronously. putObject stores a Serializable as a Base64 string of its
 * Java serialization under the key, and getObject reverses this, returning null for empty or
 * unreadable data.
 */
package com.norvevik.happygame.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norvevik.data.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SharedPrefs {

	/**
	 * Holds only the most recent editor; each write creates a new one, so the field carries no
	 * state between calls.
	 */
	private static SharedPreferences.Editor editor = null;
	private static SharedPreferences preferences = null;

	public static void init(Context context) {
		// Later calls with another Context are ignored once an instance is stored.
		if (preferences == null) {
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	public static void remove(String key) {
		editor = preferences.edit();
		editor.remove(key);
		editor.commit();
	}

	public static void clear() {
		editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	public static void putString(String key, String value) {
		editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getString(String key, String deafultValue) {
		return preferences.getString(key, deafultValue);
	}

	public static void putInt(String key, int value) {
		editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static int getInt(String key, int deafultValue) {
		return preferences.getInt(key, deafultValue);
	}

	public static void putLong(String key, long value) {
		editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static long getLong(String key, long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}

	public static void putBoolean(String key, boolean value) {
		editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * The primitive result is boxed, so the returned Boolean is never null.
	 */
	public static Boolean getBoolean(String key, boolean deafultValue) {
		return preferences.getBoolean(key, deafultValue);
	}

	public static void putObject(String key, Object value) {
		// A null value is ignored and leaves any stored entry in place.
		if (value != null) {
			if (!(value instanceof Serializable)) {
				// Checked up front because ObjectOutputStream would otherwise fail with
				// NotSerializableException; every object reachable from value must be serializable
				// as well.
				throw new IllegalArgumentException(" xyz >>> the obj must implement Serializble");
			}
			try {
				ByteArrayOutputStream bo = new ByteArrayOutputStream();
				ObjectOutputStream oo = null;
				oo = new ObjectOutputStream(bo);
				oo.writeObject(value);
				String priceOrderData = new String(android.util.Base64.encode(bo.toByteArray(),
						android.util.Base64.DEFAULT), "utf-8");
				preferences.edit().putString(key, priceOrderData).commit();
			} catch (IOException e) {
				e.printStackTrace();
				Logger.log("xyz put err " + e);
			}

		}
	}

	public static Object getObject(String key) {

		Object val = null;
		try {
			// A missing key returns the empty-string default, which skips decoding and leaves val
			// null.
			String value = preferences.getString(key, "");
			if (!value.equals("")) {
				byte[] pdata = android.util.Base64.decode(value.getBytes("utf-8"), android.util.Base64.NO_PADDING);
				ByteArrayInputStream bi = new ByteArrayInputStream(pdata);
				ObjectInputStream oi = new ObjectInputStream(bi);
				val = oi.readObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("xyz get err " + e);

		}
		return val;

	}

}
