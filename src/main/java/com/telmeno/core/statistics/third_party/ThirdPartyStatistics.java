package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

import unnamed.LogUtils2;

/**
 * Hands events to the host app's own statistics: the {@link IThirdPartyStatistics} class that the host named when it
 * started the core, made once; without one the events stay with the core.
 */
public class ThirdPartyStatistics {

    private static final String TAG = "ThirdPartyStatistics";
    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    private IThirdPartyStatistics statistics;

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String event, JSONObject properties) {
        IThirdPartyStatistics target = statistics();
        if (target != null) {
            target.execUpload(context, event, properties);
        }
    }

    private synchronized IThirdPartyStatistics statistics() {
        Class<?> type = AdSdkManager.getParams() != null ? AdSdkManager.getParams().getStatisticsClass() : null;
        if (statistics == null && type != null) {
            try {
                statistics = (IThirdPartyStatistics) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                LogUtils2.warn(TAG, "no statistics from " + type.getName() + ": " + e);
            }
        }
        return statistics;
    }
}
