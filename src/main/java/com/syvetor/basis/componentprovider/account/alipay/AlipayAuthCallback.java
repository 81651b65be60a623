/*
 * Receives an Alipay sign-in's outcome: success, an error message, or cancellation.
 */
package com.syvetor.basis.componentprovider.account.alipay;

public interface AlipayAuthCallback {
    void onAuthSuccess(AlipayAuthBean authResult);

    void onAuthError(String msg);

    void onAuthCancel();
}
