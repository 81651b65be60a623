/*
 * Runs AdWorker against positions served by the app's local server and checks the message or
 * outcome each one ends with. The cases are a network factory with no loader for the ad type, an
 * unknown position, a waterfall whose first ad has no loader, and a show before any load. The load
 * helper records listener results in the shared outcomes list and polls with waitFor. Other tests
 * in the package reuse waitFor to drain the main looper while background work finishes.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;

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
import java.util.function.BooleanSupplier;

import unnamed.AdLogListener;

/** Ad positions asked from the started app, through the app's server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        AppStart.launch();
    }

    @Test
    public void anAdTypeThatItsNetworksFactoryHasNoLoaderForFailsWithTheFactorysReason() throws Exception {
        load("sigmob_9");
        // Position sigmob_9 asks for ad type 9, and the message names the factory class, the
        // network and that type.
        assertEquals("unnamed.AdLoaderFactory has no Sigmob loader for ad type 9", outcomes.get(0));
    }

    @Test
    public void aPositionTheServerDoesNotKnowFailsWithTheServersReason() throws Exception {
        load("nowhere_1");
        // The server's own failure text reaches the listener unchanged.
        assertEquals("no position nowhere_1", outcomes.get(0));
    }

    @Test
    public void anAdWithoutLoaderHandsOnToTheNextWhichLoads() throws Exception {
        load("waterfall");
        // A single "loaded" entry means that no failure message reached the listener before the
        // next ad loaded.
        assertEquals(List.of("loaded"), outcomes);
    }

    @Test
    public void showingBeforeAnAdLoadedFails() throws Exception {
        List<ErrorInfo> showFailures = new ArrayList<>();
        AdWorker worker = new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest("sigmob_2"), null,
                new AdLogListener() {
                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        showFailures.add(errorInfo);
                    }
                });
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        worker.show(activity);
        // Showing with nothing loaded reports error code -1 to onAdShowFailed.
        assertEquals(-1, showFailures.get(0).getCode());
        // once the worker is ended, its listener hears nothing more
        worker.V();
        worker.show(activity);
        assertEquals(1, showFailures.size());
    }

    private void load(String positionId) throws Exception {
        AdWorker worker = new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest(positionId), null,
                new AdLogListener() {
                    @Override
                    public void onAdFailed(String message) {
                        outcomes.add(message);
                    }

                    @Override
                    public void onAdLoaded() {
                        outcomes.add("loaded");
                    }
                });
        worker.load();
        // Returns once any outcome is recorded or the wait runs out; on a timeout the list stays
        // empty and the caller's get(0) throws.
        waitFor(() -> !outcomes.isEmpty());
    }

    /** Lets the main looper run until {@code done}, for at most five seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each of the up to 500 rounds drains the looper and then sleeps 10 ms. The loop returns
        // without error on timeout, so the caller's own assert is what fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
