package com.telmeno.core.statistics;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogUtils2;

/**
 * Uploads the ad core's statistics to the app's server: each step of an ad (asked, loaded, shown, clicked, closed)
 * with what is known of the ad, and each error.
 */
public class StatisticsManager {

    private static final String TAG = "StatisticsManager";
    private static StatisticsManager instance;

    private final Context context;

    private StatisticsManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StatisticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsManager(context);
        }
        return instance;
    }

    /** An ad that failed: {@code type} 1 its load, 2 its show, 3 its position's config. */
    public void reportAdError(int type, String sourceId, String positionId, String adId, String message) {
        try {
            report("ad_error", new JSONObject().put("type", type).put("sourceId", sourceId)
                    .put("positionId", positionId).put("adId", adId).put("message", message));
        } catch (JSONException e) {
            LogUtils2.logError(TAG, e);
        }
    }

    /** A step of an ad, with what the statistics know of it. */
    public void reportAdEvent(String event, StatisticsAdBean bean) {
        try {
            report(event, new JSONObject(new Gson().toJson(bean)));
        } catch (JSONException e) {
            LogUtils2.logError(TAG, e);
        }
    }

    private void report(String event, JSONObject data) throws JSONException {
        JSONObject body = new JSONObject().put("event", event).put("data", data).put("time", System.currentTimeMillis());
        LogUtils2.debug(TAG, body.toString());
        NetRequest.builder(context).url(NetUrlUtils.buildUrl(NetUrlUtils.getHost(), "api/stat", "event"))
                .json(body).method(Request.Method.POST)
                .success(response -> LogUtils2.debug(TAG, event + " uploaded"))
                .fail(error -> LogUtils2.warn(TAG, event + " not uploaded: " + error))
                .build().request();
    }
}
