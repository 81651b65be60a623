package com.telmeno.core.base.net;

import org.json.JSONException;
import org.json.JSONObject;

/** Json handed between threads. */
public class NetJsonHelper {

    /** A copy of {@code json} that later changes to it don't reach; null for null or a json that won't copy. */
    public static JSONObject transform(JSONObject json) {
        try {
            return json == null ? null : new JSONObject(json.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
