package com.telmeno.core.statistics.cache.net;

import android.content.Context;

import com.android.volley.Request;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.LogUtils2;
import unnamed.StatConfig;
import unnamed.StatScheduler;
import unnamed.StatSink;

/**
 * The statistics cache with its upload: events are cached and sent in batches ({@link StatScheduler}) to the app's
 * server; a batch that the server did not take is cached again.
 */
public class StatCacheNetController extends BaseNetController implements StatSink, StatConfig {

    private static final String TAG = "StatCacheNetController";

    private final StatScheduler scheduler;

    public StatCacheNetController(Context context) {
        super(context);
        scheduler = new StatScheduler(this);
    }

    @Override
    protected String getBaseUrl() {
        return "api/stat";
    }

    @Override
    public void record(String eventName, JSONObject json) {
        scheduler.record(eventName, json);
    }

    @Override
    public void flush() {
        scheduler.flush();
    }

    @Override
    public void upload(JSONObject payload) {
        requestBuilder().url(buildUrl("event")).json(payload).method(Request.Method.POST)
                .success(response -> LogUtils2.debug(TAG, "statistics uploaded"))
                .fail(error -> {
                    LogUtils2.warn(TAG, "statistics not uploaded, cached again: " + error);
                    scheduler.recordJson(payload);
                })
                .build().request();
    }
}
