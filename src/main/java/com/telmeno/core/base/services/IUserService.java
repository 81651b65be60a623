package com.telmeno.core.base.services;

import com.android.volley.Response;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;

/** The app's user as the ad core sees it. */
public interface IUserService {

    /** The signed-in user; null while no one is signed in. */
    WxUserLoginResult getWxUserInfo();

    /** When the user was attributed to the install, in milliseconds since the epoch. */
    long getUserAttributionTime();

    /** Signs the device's user in without an account of WeChat or Alipay. */
    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();
}
