/*
 * Loads each ad type's position of one network through AdWrapper, checks which loader class the
 * factory picked, shows the ad and compares the events the shared AdEventLog heard. The show
 * helper handles one position at a time: it clears the log and the container, loads, checks the
 * loader class, shows and waits for a named event. Between calls the test inspects the container
 * and the screen to tell ads drawn in the container from ads drawn over the screen, and a separate
 * test checks a bidding position's price and reward.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdEventLog.waitFor;
import static unnamed.SigmobMeishuLoadersTest.render;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.view.style.BaseInteractionRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Kuaishou positions of the app's server, asked for through AdWrapper: Kuaishou's factory makes the loader of each
 * ad type, which loads and shows through the SDK stand-in; a bidding position bids with the app's server first.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouLoadersTest {

    private final AdEventLog listener = new AdEventLog();
    /**
     * The listener's own list: the helper's clear empties it, and events heard after a show, such
     * as a click, still land in it.
     */
    private final List<String> events = listener.events;
    private Activity activity;
    private FrameLayout container;
    private AdWorkerParams params;

    @Before
    public void startApp() throws Exception {
        AppStart.launch();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Loaders receive the container that is the screen's content, so the test can look for
        // shown views in it.
        params = new AdWorkerParams() {
            @Override
            public ViewGroup getBannerContainer() {
                return container;
            }
        };
    }

    @Test
    public void eachAdTypeOfTheFactoryLoadsAndShowsThroughItsLoader() throws Exception {
        // The full-screen video and type 11 hear the same five events; the rewarded video adds
        // "rewarded" after the video finishes.
        List<String> video = List.of("loaded", "showed", "video finished", "reward finished", "closed");
        assertEquals(video, show("kuaishou_1", KsFullScreenVideoSource.class, "closed"));
        assertEquals(List.of("loaded", "showed", "video finished", "rewarded", "reward finished", "closed"),
                show("kuaishou_2", RewardVideoAdAdapter.class, "closed"));
        assertEquals(List.of("loaded", "showed", "closed"), show("kuaishou_10", KsInterstitialSource.class, "closed"));
        assertEquals(video, show("kuaishou_11", KsAdType11Loader.class, "closed"));

        // For the feed, draw and native ads the wait stops at "showed", leaving the shown view in
        // the container to inspect.
        assertEquals(List.of("loaded", "showed"), show("kuaishou_4", KsFeedAdWorker.class, "showed"));
        assertEquals(1, container.getChildCount());
        // A click on the shown view reaches the listener and is appended to the same events.
        container.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "showed", "clicked"), events);
        assertEquals(List.of("loaded", "showed"), show("kuaishou_5", KsDrawAdAdapter.class, "showed"));

        assertEquals(List.of("loaded", "showed"), show("kuaishou_7", KsNativeAdWorker.class, "showed"));
        // render, shared with SigmobMeishuLoadersTest, finds the native render under the
        // container, and its title view holds the ad's title.
        assertEquals("Kuaishou ad 5000007", render(container).getAdTitleTV().getText().toString());
        assertEquals(List.of("loaded", "showed"), show("kuaishou_3", InteractionAdLoader.class, "showed"));
        // The interaction ad's render sits under the activity's content view, not in the
        // container, which stays empty.
        assertTrue(render(activity.findViewById(android.R.id.content)) instanceof BaseInteractionRender);
        assertEquals(0, container.getChildCount());

        assertEquals(List.of("loaded", "showed"), show("kuaishou_9", SplashAd2.class, "showed"));
        // The splash ad closes by itself once five seconds of main-looper time pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("loaded", "showed", "closed"), events);

        // No loader class is passed, since a failed load never reaches the class check.
        List<String> failed = show("kuaishou_4_unplaced", null, "failed");
        assertEquals(1, failed.size());
        // The failure text ends with the error code and message run together.
        assertTrue(failed.get(0), failed.get(0).endsWith("40003no ad for posId 0"));
    }

    /** A bidding position asks the app's server first (BiddingRequester2, in protobuf) and loads at its price. */
    @Test
    public void aBiddingPositionLoadsAtTheServersPriceAndRewards() throws Exception {
        AdWrapper ad = new AdWrapper(activity, new SceneAdRequest("kuaishou_2_bidding"), params, listener);
        ad.load();
        waitFor(() -> !events.isEmpty());
        // The loader takes the 8.8 price from the server's answer before it is shown.
        assertEquals(8.8, ad.getLoader().getEcpm(), 0);
        ad.show(activity);
        waitFor(() -> events.contains("closed"));

        // The whole event log is the failure message if the reward is missing.
        assertTrue(events.toString(), events.contains("rewarded"));
    }

    /**
     * Loads the position's ad through its loader, shows it when it loaded, and gives what the listener heard until
     * the {@code last} event.
     */
    private List<String> show(String positionId, Class<? extends AdLoader> loader, String last) throws Exception {
        // Each call starts from an empty log and container, so earlier positions leave nothing
        // behind.
        events.clear();
        container.removeAllViews();
        AdWrapper ad = new AdWrapper(activity, new SceneAdRequest(positionId), params, listener);
        ad.load();
        waitFor(() -> !events.isEmpty());
        if (events.contains("loaded")) {
            // assertSame on Class objects demands that exact class, so a subclass would fail.
            assertSame(loader, ad.getLoader().getClass());
            ad.show(activity);
        }
        waitFor(() -> events.stream().anyMatch(event -> event.startsWith(last)));
        // A copy, so the next call's clear cannot empty a list the test is still comparing.
        return new ArrayList<>(events);
    }
}
