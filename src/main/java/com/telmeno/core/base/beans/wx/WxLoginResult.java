package com.telmeno.core.base.beans.wx;

/** The outcome of a WeChat authorization: 0 where the user authorized the app. */
public class WxLoginResult {

    private final int resultCode;

    public WxLoginResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
