package com.telmeno.core.base.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceIdManager;
import unnamed.DeviceInfo2;

/**
 * The ad core's user: the device's user as the app's server signed it in ({@link #loginByAdHead}), kept while the app
 * runs, and whether that user signed in with WeChat or Alipay through the core ({@code AdSdkManager.callWxLogin},
 * {@code callAliLogin}). The user counts from the app's first install.
 */
public class ModuleUserService implements IUserService {

    private volatile WxUserLoginResult user;
    private volatile String wxUserId;
    private volatile String aliUserId;

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return user;
    }

    @Override
    public long getUserAttributionTime() {
        return DeviceInfo2.getFirstInstallTime(AdSdkManager.getContext());
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("cdid", cdid);
        } catch (JSONException e) {
            return;
        }
        NetRequest.builder(AdSdkManager.getContext())
                .url(NetUrlUtils.buildUrl(NetUrlUtils.getHost(), "api/user", "cdid"))
                .json(body).method(Request.Method.POST).success(listener).fail(errorListener)
                .build().request();
    }

    /**
     * Sends the core's request head and the device's id to the server's sign-in; the user that it answers is kept,
     * and the device id that waited for a user goes to the server.
     */
    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("phead", AdSdkManager.getInstance().getReportParam());
            body.put("deviceId", DeviceInfo2.getDeviceId(AdSdkManager.getContext()));
        } catch (JSONException e) {
            errorListener.onErrorResponse(new VolleyError(e));
            return;
        }
        NetRequest.builder(AdSdkManager.getContext())
                .url(NetUrlUtils.buildUrl(NetUrlUtils.getHost(), "api/user", "login"))
                .json(body).method(Request.Method.POST)
                .success((Response.Listener<JSONObject>) response -> onSignedIn(response, listener, errorListener))
                .fail(errorListener).build().request();
    }

    private void onSignedIn(JSONObject response, Response.Listener<WxUserLoginResult> listener,
                            Response.ErrorListener errorListener) {
        JSONObject data = response.optJSONObject("data");
        if (response.optInt("code", -1) != 0 || data == null) {
            errorListener.onErrorResponse(new VolleyError("not signed in: " + response));
            return;
        }
        user = JSON.parseObject(data.toString(), WxUserLoginResult.class, Feature.SupportNonPublicField);
        AdSdkManager.getUserInfo().setUserId(user.getUserId());
        DeviceIdManager.getInstance().flushPendingCdid();
        listener.onResponse(user);
    }

    /** The signed-in user signed in with WeChat. */
    public void onWxSignedIn() {
        wxUserId = userId();
    }

    /** The signed-in user signed in with Alipay. */
    public void onAliSignedIn() {
        aliUserId = userId();
    }

    @Override
    public boolean hasBindWxInfo() {
        return wxUserId != null && wxUserId.equals(userId());
    }

    @Override
    public boolean hasBindAliInfo() {
        return aliUserId != null && aliUserId.equals(userId());
    }

    private String userId() {
        WxUserLoginResult signedIn = user;
        return signedIn != null ? signedIn.getUserId() : null;
    }
}
