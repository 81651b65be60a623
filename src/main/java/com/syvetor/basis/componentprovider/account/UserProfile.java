package com.syvetor.basis.componentprovider.account;

/**
 * The user's profile as the app's server answers it (a fastjson bean).
 */
public class UserProfile {
    public String userId;
    public String nickname;
}
