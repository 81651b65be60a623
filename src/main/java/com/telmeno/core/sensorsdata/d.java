/*
 * Posts statistics attributes to the app server through a single shared instance. a() sends the
 * given object as the JSON body of a POST and passes the caller's listeners through unchanged.
 */
package com.telmeno.core.sensorsdata;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONObject;

/**
 * Hands the device's statistics attributes (flags that are reported once) to the app's server.
 */
public class d {
    private static final d INSTANCE = new d();

    public static d a() {
        return INSTANCE;
    }

    public void a(JSONObject attributes, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The URL joins NetUrlUtils.getHost() with the "api/stat" and "attribute" path parts, and
        // the context comes from AdSdkManager.
        NetRequest.builder(AdSdkManager.getContext())
                .url(NetUrlUtils.buildUrl(NetUrlUtils.getHost(), "api/stat", "attribute"))
                .json(attributes).method(Request.Method.POST).success(listener).fail(errorListener)
                .build().request();
    }
}
