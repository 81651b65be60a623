package com.syvetor.basis.componentprovider.account.alipay;

/**
 * What an Alipay sign-in gives: the Alipay user and the auth code that the app's server turns into the user's
 * open id.
 */
public class AlipayAuthBean {
    public String aliUserId;
    public String aliOpenId;

    public AlipayAuthBean(String userId, String authCode) {
        this.aliUserId = userId;
        this.aliOpenId = authCode;
    }
}
