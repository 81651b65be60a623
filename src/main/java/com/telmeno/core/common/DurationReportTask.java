package com.telmeno.core.common;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdStatisticsReporter;

/**
 * Reports how long the tracked page was shown and how many times, into the ad statistics.
 */
public class DurationReportTask implements Runnable {
    private final long durationMillis;
    private final int showCount;

    public DurationReportTask(long durationMillis, int showCount) {
        this.durationMillis = durationMillis;
        this.showCount = showCount;
    }

    @Override
    public void run() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("duration", durationMillis).put("show_count", showCount);
        } catch (JSONException e) {
            return;
        }
        AdStatisticsReporter.report("page_duration", properties);
    }
}
