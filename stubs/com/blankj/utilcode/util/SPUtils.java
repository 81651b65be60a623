// Stand-in for AndroidUtilCode's SPUtils (the library is an AAR that needs AndroidX): only the members this project
// calls, on the framework's SharedPreferences.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class SPUtils {
    private final SharedPreferences preferences;

    private SPUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    /** Stores the set, at once when {@code isCommit}, else in the background. */
    public void put(String key, Set<String> value, boolean isCommit) {
        SharedPreferences.Editor editor = preferences.edit().putStringSet(key, value);
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
