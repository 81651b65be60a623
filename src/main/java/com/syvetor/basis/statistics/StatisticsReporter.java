/*
 * Each public method sends one fixed event with a single property through the provider's
 * Statistics, which hands it to Sensors. Page show, request and close share the permission_page
 * event, and the two grant results share permission_result.
 */
package com.syvetor.basis.statistics;

import com.syvetor.basis.componentprovider.ComponentProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The storage-permission screen's events, sent to the app's statistics.
 */
public class StatisticsReporter {
    private static final String EVENT_PAGE = "permission_page";
    private static final String EVENT_RESULT = "permission_result";

    public static void reportPageShow() {
        report(EVENT_PAGE, "action", "show");
    }

    public static void reportPermissionRequest() {
        report(EVENT_PAGE, "action", "request");
    }

    public static void reportPageClose(boolean closed) {
        report(EVENT_PAGE, "close", closed);
    }

    public static void reportStoragePermission(boolean granted) {
        report(EVENT_RESULT, "storage", granted);
    }

    public static void reportPhoneStatePermission(boolean granted) {
        report(EVENT_RESULT, "phone_state", granted);
    }

    /**
     * If put fails, the properties stay empty but the event is still sent. For example,
     * reportPageClose(true) sends permission_page with close=true.
     */
    private static void report(String event, String key, Object value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (JSONException ignored) {
        }
        ComponentProvider.INSTANCE.getProvider().getStatistics().upload(event, properties);
    }
}
