package com.telmeno.core.base.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;

import unnamed.DeviceInfo2;

/**
 * The ad core's answers about the user: no sign-in runs in the core, so no one is signed in, and the user counts
 * from the app's first install; a sign-in that is asked for fails, and no WeChat or Alipay account is bound.
 */
public class ModuleUserService implements IUserService {

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return null;
    }

    @Override
    public long getUserAttributionTime() {
        return DeviceInfo2.getFirstInstallTime(AdSdkManager.getContext());
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError("no sign-in runs in the ad core"));
    }

    @Override
    public boolean hasBindWxInfo() {
        return false;
    }

    @Override
    public boolean hasBindAliInfo() {
        return false;
    }
}
