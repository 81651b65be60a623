// Stand-in for AndroidUtilCode's GsonUtils (the library is an AAR that needs AndroidX): only the members this project
// calls, on one Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
