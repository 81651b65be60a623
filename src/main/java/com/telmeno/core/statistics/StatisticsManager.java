package com.telmeno.core.statistics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdStatisticsReporter;
import unnamed.LogUtils2;

/**
 * Reports the ad core's errors to the statistics: an ad whose load or show failed, or a position whose config did
 * not come. They go the way of every ad statistics event ({@link AdStatisticsReporter}).
 */
public class StatisticsManager {

    private static final String TAG = "StatisticsManager";
    private static StatisticsManager instance;

    private StatisticsManager() {
    }

    public static synchronized StatisticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    /** An ad that failed: {@code type} 1 its load, 2 its show, 3 its position's config. */
    public void reportAdError(int type, String sourceId, String positionId, String adId, String message) {
        try {
            AdStatisticsReporter.report("ad_error", new JSONObject().put("type", type).put("sourceId", sourceId)
                    .put("positionId", positionId).put("adId", adId).put("message", message));
        } catch (JSONException e) {
            LogUtils2.logError(TAG, e);
        }
    }
}
