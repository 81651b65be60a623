package com.syvetor.basis.componentprovider.account;

/**
 * The signed-in account as the app's server answers it (a fastjson bean).
 */
public class AccountInfo {
    public String userId;
}
