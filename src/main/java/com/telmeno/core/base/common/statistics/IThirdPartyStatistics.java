package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/** The host app's own statistics, to which the ad core hands its events. */
public interface IThirdPartyStatistics {
    void execUpload(Context context, String event, JSONObject properties);
}
