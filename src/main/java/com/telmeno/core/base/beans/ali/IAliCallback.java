package com.telmeno.core.base.beans.ali;

/** Follows an Alipay sign-in. */
public interface IAliCallback {

    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String errorCode);
}
