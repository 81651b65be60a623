/*
 * Drives the statistics controller's cache directly. After the app start's own event has been
 * flushed, nineteen events stay cached and the twentieth sends all twenty in one upload. A
 * twenty-first event stays cached until the main looper is advanced fifteen seconds, then goes up
 * alone. The upload count taken before the loop marks where each batch lands in the server's list.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;

import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.ad.controller.AdStatisticsController;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import unnamed.FingerprintManager;

/** The statistics cache uploads twenty events at once; fewer wait for its fifteen seconds. */
@RunWith(RobolectricTestRunner.class)
public class StatBatchTest {

    @Test
    public void twentyCachedEventsGoUpAtOnceAndFewerWaitFifteenSeconds() throws Exception {
        AppStart.launch();
        // the start's device fingerprint reports its delay into the statistics: that event goes up first
        AdWorkerTest.waitFor(() -> FingerprintManager.callbackResult != null);
        // Advancing fifteen seconds and pausing flushes that start event, so it is not counted in
        // the batches below.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        Thread.sleep(1000);
        AdStatisticsController controller = AdStatisticsController.getInstance(RuntimeEnvironment.getApplication());
        int uploads = AppServer.statUploads().size();
        for (int i = 0; i < 19; i++) {
            // Types 0 to 18 make nineteen events, one short of the batch size.
            controller.handleEvent("ad_error", new JSONObject().put("type", i));
        }
        Thread.sleep(500);
        assertEquals(uploads, AppServer.statUploads().size());

        controller.handleEvent("ad_error", new JSONObject().put("type", 19));
        AdWorkerTest.waitFor(() -> AppServer.statUploads().size() > uploads);
        assertEquals(20, AppServer.statUploads().get(uploads).getJSONArray("").size());

        // The event after a full batch starts a new cache, so it waits for the timer.
        controller.handleEvent("ad_error", new JSONObject().put("type", 20));
        Thread.sleep(500);
        assertEquals(uploads + 1, AppServer.statUploads().size());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        AdWorkerTest.waitFor(() -> AppServer.statUploads().size() > uploads + 1);
        assertEquals(1, AppServer.statUploads().get(uploads + 1).getJSONArray("").size());
    }
}
