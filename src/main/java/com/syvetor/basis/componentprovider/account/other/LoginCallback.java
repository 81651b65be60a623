package com.syvetor.basis.componentprovider.account.other;

/**
 * Told when a sign-in of the given style starts, and when it fails or is cancelled.
 */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onLoginFailed();
}
