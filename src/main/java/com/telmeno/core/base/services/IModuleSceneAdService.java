package com.telmeno.core.base.services;

import android.app.Application;

import java.util.List;

/** What the ad core tells its modules about the host app. */
public interface IModuleSceneAdService {
    String getMidInfoDeviceId();

    boolean isDebug();

    String getPrdId();

    boolean isDisableAndroidId();

    Application getApplication();

    /** The statistics events that the host app wants kept from the upload. */
    List<String> getFilterUploadEventList();

    boolean isOnlyPreInit();

    int getAppVersionCode();
}
