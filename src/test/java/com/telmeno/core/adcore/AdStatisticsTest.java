/*
 * Loads an unknown position so that the load fails, then shows it so that the show fails too. The
 * test checks that the two failures' statistics do not go up at once, but reach the app's server
 * together in one upload after the main looper is advanced fifteen seconds. The load failure is
 * awaited before the upload count is taken, so that count marks where this test's upload will
 * land.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import unnamed.AdLogListener;

/**
 * The ad core's statistics from the started app to the app's server. The hidden event names and keys decode to ""
 * here, so an upload carries one entry per event and the server can count them, not read them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStatisticsTest {

    @Before
    public void startApp() throws Exception {
        AppStart.launch();
    }

    @Test
    public void aPositionsFailedLoadAndShowGoUpInOneBatchOnceTheCacheHasWaited() throws Exception {
        List<String> ends = new ArrayList<>();
        AdWorker worker = new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest("nowhere_8"), null,
                new AdLogListener() {
                    @Override
                    public void onAdFailed(String message) {
                        ends.add(message);
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        ends.add(errorInfo.getMessage());
                    }
                });
        worker.load();
        AdWorkerTest.waitFor(() -> ends.size() == 1);
        int uploads = AppServer.statUploads().size();
        worker.show(Robolectric.buildActivity(Activity.class).setup().get());
        // Half a second without advancing the looper shows that neither event is uploaded on its
        // own.
        Thread.sleep(500);
        assertEquals(uploads, AppServer.statUploads().size());

        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        AdWorkerTest.waitFor(() -> AppServer.statUploads().size() > uploads);

        assertEquals(uploads + 1, AppServer.statUploads().size());
        // Two entries in the one upload: one for the failed load and one for the failed show.
        assertEquals(2, AppServer.statUploads().get(uploads).getJSONArray("").size());
    }
}
