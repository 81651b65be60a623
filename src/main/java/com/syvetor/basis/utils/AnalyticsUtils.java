package com.syvetor.basis.utils;

import android.app.Application;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The app's analytics events, through Sensors.
 */
public class AnalyticsUtils {
    private static final String EVENT_APP_START = "AppStartInfo";

    /** Collection starts at once where the user has already agreed to the privacy policy. */
    public static void init(Application application) {
        if (DeviceConfig.getInstance().isAgreed()) {
            SensorsDataAPI.sharedInstance().enableDataCollect();
        }
    }

    /** The signed-in user's id, which later events carry. */
    public static void setUserId(String userId) {
        SensorsDataAPI.sharedInstance().identify(userId);
    }

    /** Forgets the signed-in user: later events carry a new anonymous id instead. */
    public static void reset() {
        SensorsDataAPI.sharedInstance().resetAnonymousId();
    }

    /** Tracks the start-up event; with {@code superProperties} its values are carried by every later event too. */
    public static void trackEvent(JSONObject properties, boolean superProperties) {
        SensorsDataAPI.sharedInstance().track(EVENT_APP_START, properties);
        if (superProperties) {
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        }
    }

    /** Lets the pages of a web view track their own events through the app's analytics. */
    public static void initWebView(WebView webView) {
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true);
    }
}
