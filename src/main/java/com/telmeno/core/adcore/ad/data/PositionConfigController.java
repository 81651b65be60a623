package com.telmeno.core.adcore.ad.data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdPositionCallback;
import unnamed.LogUtils2;

/**
 * Asks the app's server for an ad position's config (a POST of {@code {"positionId": ...}}). The server answers {@code {"code": 0, "data": {...}}} with
 * the config, or a non-zero code and a message ({@code msg}) for a position it doesn't know.
 */
public class PositionConfigController extends BaseNetController {

    private static final String TAG = "PositionConfig";

    public PositionConfigController(Context context) {
        super(context);
    }

    @Override
    protected String getBaseUrl() {
        return "api/ad";
    }

    /** Tells {@code callback} the position's config or why there is none, on the main thread. */
    public void request(String positionId, AdPositionCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("positionId", positionId);
        } catch (JSONException e) {
            callback.onError(-1, e.toString());
            return;
        }
        requestBuilder().url(buildUrl("position")).json(body).method(Request.Method.POST)
                .success(response -> onResponse(positionId, (JSONObject) response, callback))
                .fail(error -> {
                    NetworkResponse answer = error.networkResponse;
                    callback.onError(answer != null ? answer.statusCode : -1,
                            "position " + positionId + " config unavailable: " + error);
                })
                .build().request();
    }

    private static void onResponse(String positionId, JSONObject response, AdPositionCallback callback) {
        int code = response.optInt("code", -1);
        JSONObject data = response.optJSONObject("data");
        if (code != 0 || data == null) {
            String message = response.optString("msg", "no config for position " + positionId);
            LogUtils2.warn(TAG, code + " " + message);
            callback.onError(code, message);
            return;
        }
        callback.onPositionLoaded(JSON.parseObject(data.toString(), PositionConfigBean.class, Feature.SupportNonPublicField));
    }
}
