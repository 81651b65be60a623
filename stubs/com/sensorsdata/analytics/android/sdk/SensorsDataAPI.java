// Stand-in for the Sensors analytics SDK (not served by any registry): only the members this project calls.
// It keeps the super properties and the distinct id, and logs each tracked event instead of uploading it.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final JSONObject superProperties = new JSONObject();
    private String distinctId;
    private boolean collecting;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void registerSuperProperties(JSONObject properties) {
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException ignored) {
        }
    }

    public void identify(String id) {
        distinctId = id;
    }

    /** A new random anonymous id takes the place of the one that events carried. */
    public void resetAnonymousId() {
        distinctId = UUID.randomUUID().toString();
    }

    public void enableDataCollect() {
        collecting = true;
    }

    public void track(String eventName, JSONObject properties) {
        Log.d("SensorsDataAPI", "track " + eventName + " " + properties + " id=" + distinctId);
    }

    /** The bridge through which the pages of a web view track their own events: {@code SensorsDataBridge.track(name, json)}. */
    public void showUpWebView(WebView webView, boolean enableVerify) {
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void track(String eventName, String properties) {
                try {
                    SensorsDataAPI.this.track(eventName, new JSONObject(properties));
                } catch (JSONException e) {
                    Log.w("SensorsDataAPI", "web event " + eventName + " dropped: " + e.getMessage());
                }
            }
        }, "SensorsDataBridge");
    }
}
