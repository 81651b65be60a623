/*
 * Launches the app through AppStart and checks the state left behind. The last open activity must
 * be MainActivity with its container view. The ad SDK must be configured with the app's product id
 * and MainActivity as its launch class, the scene-ad service must be registered, and the device
 * config must report agreement.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.utils.DeviceConfig;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainScreenAfterTheSdkStarted() throws Exception {
        // launch follows every activity the launcher starts and returns the last one not
        // finishing, so a splash that finishes is skipped.
        Activity shown = AppStart.launch();

        assertTrue(shown instanceof MainActivity);
        assertNotNull(shown.findViewById(R.id.main_container));
        // This asserts that SDK setup ran during launch with the product id from AppConfig.
        assertEquals(AppConfig.PRODUCT_ID, AdSdkManager.getParams().getProductId());
        assertEquals(MainActivity.class, AdSdkManager.getInstance().getLaunchActivityClass());
        assertNotNull(ServiceLocator.getService(IModuleSceneAdService.class));
        // This asserts that the agreement state counts as accepted after an unattended launch,
        // with no user interaction in between.
        assertTrue(DeviceConfig.getInstance().isAgreed());
    }
}
