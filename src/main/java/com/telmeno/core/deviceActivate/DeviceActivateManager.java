package com.telmeno.core.deviceActivate;

import com.android.volley.Request;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogUtils2;

/**
 * Tells the app's server what the device's ads were worth since its activation: each value a report strategy of the
 * ad core worked out, under the strategy's id.
 */
public class DeviceActivateManager {

    private static final String TAG = "DeviceActivateManager";
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    /** The device's activation as the server attributed it; none, as this app asks the server for no attribution. */
    public DeviceActivateBean getActivateBean() {
        return null;
    }

    /** Sends the value {@code value} of the strategy {@code type} to the server. */
    public void reportValue(int type, String value) {
        JSONObject body;
        try {
            body = new JSONObject().put("type", type).put("value", value);
        } catch (JSONException e) {
            return;
        }
        NetRequest.builder(AdSdkManager.getContext())
                .url(NetUrlUtils.buildUrl(NetUrlUtils.getHost(), "api/activate", "value"))
                .json(body).method(Request.Method.POST)
                .success(response -> LogUtils2.debug(TAG, "value " + type + " reported"))
                .fail(error -> LogUtils2.warn(TAG, "value " + type + " not reported: " + error))
                .build().request();
    }
}
