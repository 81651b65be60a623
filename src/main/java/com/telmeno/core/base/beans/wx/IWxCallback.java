package com.telmeno.core.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Follows a WeChat sign-in: its authorization, the user that the server signed in, and WeChat's own answer. */
public interface IWxCallback {

    void onWxLoginAuthorizeResult(WxLoginResult result);

    void loginCallback(WxUserLoginResult result);

    void onResp(BaseResp resp);
}
