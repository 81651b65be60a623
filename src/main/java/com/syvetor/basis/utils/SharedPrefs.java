/*
 * Wraps the application's default SharedPreferences in one lazily made instance: reads go straight
 * to the preferences, while each put adds to one pending editor that apply or commit writes and
 * then drops, so chained puts land in one write.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences with its editor, read and written through one object.
 */
public class SharedPrefs {
    private static SharedPrefs instance;

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private SharedPrefs(Context context) {
        // The application context is kept, so the instance holds no activity alive.
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Synchronized so that two threads cannot make two instances; only the first call's context is
     * used, later ones are ignored.
     */
    public static synchronized SharedPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefs(context);
        }
        return instance;
    }

    /** Loads the preferences file ahead of its first use. */
    public static void init() {
        getInstance(AppContext.getContext()).prefs.getAll();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * A put is not seen by the getters until apply or commit runs.
     */
    public synchronized SharedPrefs putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public synchronized SharedPrefs putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public synchronized SharedPrefs putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public synchronized SharedPrefs putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public synchronized void apply() {
        edit().apply();
        // Dropping the editor makes the next put open a fresh one.
        editor = null;
    }

    public synchronized boolean commit() {
        // commit writes at once and returns whether the save succeeded.
        boolean saved = edit().commit();
        editor = null;
        return saved;
    }

    /**
     * All callers share this editor, so one caller's apply also writes puts another caller left
     * pending.
     */
    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }
}
