// Stand-in for the Sensors Analytics SDK's SensorsDataAutoTrackHelper (not served by Maven Central).
// The SDK's build plugin puts its calls into click handlers to report clicks; here no click is reported.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }
}
