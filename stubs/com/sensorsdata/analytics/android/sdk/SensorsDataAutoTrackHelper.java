// Stand-in for the Sensors analytics SDK's auto-track helper (not served by any registry; its build plugin inserts the
// calls into click handlers): only the members this project calls. A click is tracked as the SDK's click event.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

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
}
