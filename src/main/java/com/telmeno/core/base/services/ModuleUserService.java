package com.telmeno.core.base.services;

import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;

import unnamed.DeviceInfo2;

/**
 * The ad core's answers about the user: no sign-in runs in the core, so no one is signed in, and the user counts
 * from the app's first install.
 */
public class ModuleUserService implements IUserService {

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return null;
    }

    @Override
    public long getUserAttributionTime() {
        return DeviceInfo2.getFirstInstallTime(AdSdkManager.getContext());
    }
}
