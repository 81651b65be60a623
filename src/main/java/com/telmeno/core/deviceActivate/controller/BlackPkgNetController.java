package com.telmeno.core.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogUtils2;

/**
 * Hands the device's fingerprint to the app's server, which checks the device against its list of blocked devices.
 */
public class BlackPkgNetController extends BaseNetController {
    private static final String TAG = "BlackPkgNetController";

    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    protected String getBaseUrl() {
        return "api/device";
    }

    /** Sends the fingerprint; the answer goes to the listeners, or to the log where none is given. */
    public void request(String fingerprint, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("fingerprint", fingerprint);
        } catch (JSONException e) {
            return;
        }
        requestBuilder().url(buildUrl("blackPkg")).json(body).method(Request.Method.POST)
                .success(listener != null ? listener : (Response.Listener<JSONObject>) response -> LogUtils2.debug(TAG, "checked: " + response))
                .fail(errorListener != null ? errorListener : error -> LogUtils2.warn(TAG, "not checked: " + error))
                .build().request();
    }
}
