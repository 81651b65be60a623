package com.telmeno.core.base.services;

import android.app.Application;

/** What the ad core tells its modules about the host app. */
public interface IModuleSceneAdService {
    String getMidInfoDeviceId();

    boolean isDebug();

    String getPrdId();

    boolean isDisableAndroidId();

    Application getApplication();

    boolean isOnlyPreInit();
}
