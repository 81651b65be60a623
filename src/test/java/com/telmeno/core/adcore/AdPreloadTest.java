/*
 * Starts two wrappers and stops a third, all on a position the server does not know, and records
 * the order in which their failures arrive. Only the first start and the stopped wrapper report,
 * in that order. The second start, made while the first was loading, has not reported by then, and
 * the stopped one loads after the first.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;

import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLogListener;
import unnamed.AdWrapper;

/** The preload rules of AdPreloadManager, through AdWrapper's start and stop. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloadTest {

    private final List<String> ends = new ArrayList<>();

    @Test
    public void whileAPositionLoadsASecondStartWaitsOutAndAStoppedOneLoadsAfterIt() throws Exception {
        AppStart.launch();
        AdWrapper first = wrapper("first");
        AdWrapper second = wrapper("second");
        AdWrapper stopped = wrapper("stopped");

        first.start();
        second.start();
        stopped.stop();
        // The pause gives the wrappers' background work time to run before the looper is drained.
        Thread.sleep(200);
        AdWorkerTest.waitFor(() -> ends.size() == 2);

        assertEquals(List.of("first", "stopped"), ends);
    }

    private AdWrapper wrapper(String name) {
        AdWrapper wrapper = new AdWrapper(RuntimeEnvironment.getApplication(), new SceneAdRequest("nowhere_2"),
                new AdWorkerParams());
        wrapper.setListener(new AdLogListener() {
            @Override
            public void onAdFailed(String message) {
                ends.add(name);
            }
        });
        return wrapper;
    }
}
