/*
 * Receives an account lookup's answer: the AccountInfo, or an error message.
 */
package com.syvetor.basis.componentprovider.account;

public interface AccountInfoCallback {
    void onSuccess(AccountInfo accountInfo);

    void onError(String msg);
}
