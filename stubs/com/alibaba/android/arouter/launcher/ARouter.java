// Stand-in for ARouter (its AAR needs the Android support library and the route table that its annotation processor
// generates into the APK; neither exists here): only the members this project calls.
package com.alibaba.android.arouter.launcher;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri == null ? null : uri.getPath());
    }
}
