/*
 * Reads and writes single string settings through the shared SharedPrefs object.
 */
package com.syvetor.basis.utils;

/**
 * String settings in the app's preferences.
 */
public class PreferenceHelper {
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defValue) {
        return SharedPrefs.getInstance(AppContext.getContext()).getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes every put still pending in the shared editor, not only this one.
        SharedPrefs.getInstance(AppContext.getContext()).putString(key, value).apply();
    }
}
