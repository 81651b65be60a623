/*
 * Receives a profile request's answer: the UserProfile, or an error message.
 */
package com.syvetor.basis.componentprovider.account;

public interface UserProfileCallback {
    void onSuccess(UserProfile userProfile);

    void onError(String msg);
}
