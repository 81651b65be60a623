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

    /** Which of the server's hosts the core talks to: 0 for the test host, else the production host. */
    int getNetMode();

    int getAppVersionCode();
}
