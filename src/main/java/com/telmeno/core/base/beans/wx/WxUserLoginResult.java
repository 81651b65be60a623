package com.telmeno.core.base.beans.wx;

/** The signed-in user as the server answered the sign-in: where the user is, by address and city. */
public class WxUserLoginResult {
    private String currentIp;
    private String currentCity;
    private String userId;

    public String getCurrentIp() {
        return currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getUserId() {
        return userId;
    }
}
