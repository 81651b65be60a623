// Stand-in for the Sensors analytics SDK's auto-track helper (not served by any registry; its build plugin inserts the
// calls into click handlers): only the members this project calls. A click is tracked as the SDK's click event.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        JSONObject properties = new JSONObject();
        try {
            if (view.getId() != View.NO_ID) {
                properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
            }
            properties.put("$element_type", view.getClass().getSimpleName());
        } catch (JSONException | RuntimeException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    /** Called after the app loads a url into a web view (the load itself is the app's): logged. */
    public static void loadUrl2(WebView webView, String url) {
        Log.d("SensorsDataAutoTrack", "web view loads " + url);
    }

    /** Called after the app posts to a url in a web view (the post itself is the app's): logged. */
    public static void postUrl2(WebView webView, String url, byte[] postData) {
        Log.d("SensorsDataAutoTrack", "web view posts " + postData.length + " bytes to " + url);
    }
}
