package com.telmeno.core.base.services;

import android.app.Application;

import com.telmeno.core.adcore.core.AdSdkManager;

import java.util.Collections;
import java.util.List;

import unnamed.DeviceInfo2;

/**
 * The ad core's answers to its modules, from the parameters it was started with.
 */
public class ModuleSceneAdService implements IModuleSceneAdService {

    /** No device id is handed down from a host service here: callers fall back to their own. */
    @Override
    public String getMidInfoDeviceId() {
        return null;
    }

    @Override
    public boolean isDebug() {
        return AdSdkManager.isDebug();
    }

    @Override
    public String getPrdId() {
        return AdSdkManager.getParams().getProductId();
    }

    @Override
    public boolean isDisableAndroidId() {
        return false;
    }

    @Override
    public Application getApplication() {
        return AdSdkManager.getApplication();
    }

    /** The host app keeps no statistics event from the upload. */
    @Override
    public List<String> getFilterUploadEventList() {
        return Collections.emptyList();
    }

    @Override
    public int getAppVersionCode() {
        return DeviceInfo2.getVersionCode(AdSdkManager.getApplication());
    }

    /** The core is fully started once it has its parameters. */
    @Override
    public boolean isOnlyPreInit() {
        return AdSdkManager.getParams() == null;
    }

    @Override
    public int getNetMode() {
        return AdSdkManager.getParams().getNetMode();
    }
}
