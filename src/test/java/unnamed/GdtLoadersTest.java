/*
 * Loads ads of one network's positions through AdWrapper into a container set as the activity's
 * content, shows them and compares what AdEventLog heard. Each test gets a fresh activity and
 * parameters from startApp, and every wrapper shares the same listener, so the table test clears
 * the events before each load. The table test checks all ad types at once as two lists of strings;
 * the other tests check a failed load, an exposeViews call given no views and a bid's price.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdEventLog.waitFor;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * GDT positions of the app's server, asked for through AdWrapper: GDT's factory makes each ad type's loader, which
 * loads and shows through the SDK stand-in; a bidding position bids in protobuf with the app's server first.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtLoadersTest {

    private final AdEventLog listener = new AdEventLog();
    /**
     * The listener's own list, so clearing it here clears what the listener records.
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
        // Loaders receive the container that is the screen's content, so whether an ad was shown
        // inside it can be told by its child count.
        params = new AdWorkerParams() {
            @Override
            public ViewGroup getBannerContainer() {
                return container;
            }
        };
    }

    @Test
    public void eachAdTypeOfTheFactoryLoadsAndShowsThroughItsLoader() throws Exception {
        // the ad type, whether its ad shows in the caller's container, and what the caller hears once it is shown
        Object[][] types = {
                {3, true, List.of("loaded", "showed")},
                {6, true, List.of("loaded", "showed", "video finished", "closed")},
                {7, true, List.of("loaded", "showed")},
                {8, false, List.of("loaded", "showed", "video finished", "reward finished", "closed")},
                {9, false, List.of("loaded", "showed", "video finished", "rewarded", "reward finished", "closed")},
                {10, false, List.of("loaded", "showed", "video finished", "rewarded", "reward finished", "closed")},
                {11, false, List.of("loaded", "showed", "video finished", "reward finished", "closed")},
                {12, true, List.of("loaded", "showed")},
                {13, false, List.of("loaded", "showed", "closed")},
                {22, false, List.of("loaded", "showed")},
                {23, true, List.of("loaded", "showed", "closed")},
        };
        List<String> expected = new ArrayList<>();
        List<String> heard = new ArrayList<>();
        // For each type: clear the log and the container, load and wait for the first event, show,
        // note whether the container gained a child right after show, idle the main looper six
        // seconds so timed steps such as a video's end run, then wait for as many events as
        // expected.
        for (Object[] type : types) {
            events.clear();
            container.removeAllViews();
            AdWrapper ad = wrapper("gdt_" + type[0]);
            ad.load();
            waitFor(() -> !events.isEmpty());
            ad.show(activity);
            boolean inContainer = container.getChildCount() > 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            waitFor(() -> events.size() >= ((List<?>) type[2]).size());
            // Type 3 gives "AdType3Loader true [loaded, showed]"; the heard line is built the same
            // way from the loader's simple class name, or null when none loaded, so the single
            // list assertion shows every mismatching type together.
            expected.add("AdType" + type[0] + "Loader " + type[1] + " " + type[2]);
            heard.add((ad.getLoader() != null ? ad.getLoader().getClass().getSimpleName() : null) + " " + inContainer + " " + events);
        }
        assertEquals(expected, heard);
    }

    @Test
    public void anSdkErrorEndsInTheListenersOnAdFailed() throws Exception {
        AdWrapper ad = wrapper("gdt_3_unplaced");
        ad.load();
        waitFor(() -> !events.isEmpty());

        // A position without a placement ends in exactly one failure event naming the empty
        // placement id.
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed") && events.get(0).contains("placement id is empty"));
    }

    @Test
    public void aNativeAdGivenNoClickViewsBindsNothing() throws Exception {
        AdWrapper ad = wrapper("gdt_3");
        ad.load();
        waitFor(() -> !events.isEmpty());
        // nativeAdData is declared on AdLoader, so the field is looked up there and made
        // accessible before it is read from the loaded loader.
        Field data = AdLoader.class.getDeclaredField("nativeAdData");
        data.setAccessible(true);
        ((BaseAdPresenter<?>) data.get(ad.getLoader())).exposeViews(container, new ArrayList<>());

        // Given no click views, exposeViews adds nothing to the container.
        assertEquals(0, container.getChildCount());
    }

    /** A bidding ad asks the app's server for its price first, in protobuf, and loads at the answered price. */
    @Test
    public void aBiddingAdLoadsAtThePriceThatTheServerAnswersItsProtobufBid() throws Exception {
        AdWrapper ad = wrapper("gdt_10_bid");
        ad.load();
        waitFor(() -> !events.isEmpty());

        assertEquals(List.of("loaded"), events);
        // The loader carries the 8.6 price taken from the server's answer.
        assertEquals(8.6, ad.getLoader().getEcpm(), 0);
    }

    /**
     * Every wrapper shares the test's activity, the container parameters and the listener.
     */
    private AdWrapper wrapper(String positionId) {
        return new AdWrapper(activity, new SceneAdRequest(positionId), params, listener);
    }

}
