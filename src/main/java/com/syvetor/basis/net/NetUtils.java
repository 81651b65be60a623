package com.syvetor.basis.net;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.PackageUtils;

import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApkChannelReader;
import unnamed.AppConfig;
import unnamed.DeviceInfo2;

/**
 * The common parts of the app's requests to its server.
 */
public class NetUtils {

    /** The app's server, as the app's settings give it. */
    public static String getBaseUrl(Context context) {
        return AppConfig.HOST;
    }

    /** The url of {@code path} of the service {@code serverName} on the app's server. */
    public static String buildUrl(String path, String serverName, Context context) {
        return buildUrlWithHost(getBaseUrl(context), path, serverName, context);
    }

    /** The url of {@code path} of the service {@code serverName} on the server {@code baseUrl}. */
    public static String buildUrlWithHost(String baseUrl, String path, String serverName, Context context) {
        return NetUrlUtils.buildUrl(baseUrl, serverName, path);
    }

    /** A request's values, starting from a copy of the request head {@code commonParams}, under "phead". */
    public static JSONObject createParams(JSONObject commonParams) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("phead", new JSONObject(commonParams.toString()));
        return params;
    }

    /** The body that {@code params} are sent as: their head gets the signed-in user's token. */
    public static JSONObject buildBody(JSONObject params, Context context) throws JSONException {
        params.getJSONObject("phead").put("access_token", getToken(context));
        return params;
    }

    /** This device's id, as the server knows it. */
    public static String getUdid(Context context) {
        return DeviceInfo2.getDeviceId(context);
    }

    /** The channel that the app was packed for. */
    public static String getChannel(Context context) {
        return ApkChannelReader.getChannel(context);
    }

    /** The signed-in user's token; empty before sign-in. */
    public static String getToken(Context context) {
        return ComponentProvider.INSTANCE.getComponents().user().getToken();
    }

    public static boolean isOverseas() {
        return unnamed.ConfigManager.getInstance().getConfig().app.getBooleanValue("overseas");
    }

    public static boolean useOverseasBudget() {
        return unnamed.ConfigManager.getInstance().getConfig().app.getBooleanValue("overseasBudget");
    }

    /**
     * The request head: product, channel, app version and device id, with the user's token where asked for;
     * before the device is activated the device id is left out.
     */
    public static JSONObject buildRequestJson(Context context, boolean withToken, boolean beforeActivation) {
        JSONObject head = new JSONObject();
        try {
            head.put("prdid", AppConfig.PRODUCT_ID);
            head.put("channel", ApkChannelReader.getChannel(context));
            head.put("app_version", PackageUtils.getVersionName(context, context.getPackageName()));
            head.put("app_version_code", PackageUtils.getVersionCode(context, context.getPackageName()));
            if (!beforeActivation) {
                head.put("device_id", getUdid(context));
            }
            if (withToken) {
                head.put("access_token", getToken(context));
            }
        } catch (JSONException ignored) {
        }
        return head;
    }
}
