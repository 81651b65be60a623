// Stand-in for ARouter's Postcard (ARouter's AAR needs the Android support library and the route table that its
// annotation processor generates into the APK; neither exists here): only the members this project calls.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    /** No generated route table is packed in this build: every path is lost, as ARouter reports it, and null returned. */
    public Object navigation(Context context) {
        Log.w("ARouter", "There is no route matched the path [" + path + "]");
        return null;
    }
}
