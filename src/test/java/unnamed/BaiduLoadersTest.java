/*
 * Robolectric tests of the Baidu ad loaders that AdWrapper picks for positions named baidu_ plus
 * an ad type. Each wrapper gets the shared AdEventLog listener and params whose banner container
 * is a FrameLayout set as the activity's content, so native renders land in the window that
 * showsText searches. Each type is loaded, its first event awaited, its loader class checked, then
 * shown with the clock advanced six seconds before its events are compared. Further tests cover a
 * failing splash image cache, bidding win and loss notices, and a show failure through nested
 * CompositeAdListeners.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdEventLog.waitFor;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Baidu positions of the app's server, asked for through AdWrapper: Baidu's factory makes each ad type's loader,
 * which loads and shows through the SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduLoadersTest {

    /**
     * Expected event sequences for each kind of ad. Native ads load and show, interstitials and
     * splashes also close, and videos also report the finished video before closing.
     */
    private static final List<String> NATIVE = List.of("loaded", "showed");
    private static final List<String> INTERSTITIAL = List.of("loaded", "showed", "closed");
    private static final List<String> VIDEO = List.of("loaded", "showed", "video finished", "closed");

    /**
     * One listener serves every wrapper in a test, so events accumulate across loads until
     * cleared.
     */
    private final AdEventLog listener = new AdEventLog();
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
        // Only the banner container is overridden, so every loader that renders into a container
        // gets this one.
        params = new AdWorkerParams() {
            @Override
            public ViewGroup getBannerContainer() {
                return container;
            }
        };
    }

    @Test
    public void eachAdTypeOfTheFactoryLoadsAndShowsThroughItsLoader() throws Exception {
        // LinkedHashMap keeps the types in insertion order. Each value holds the expected loader
        // class, then the expected event list.
        Map<Integer, Object[]> types = new LinkedHashMap<>();
        types.put(2, new Object[]{SplashAdLoader.class, INTERSTITIAL});
        types.put(3, new Object[]{AdTypeThreeLoader.class, NATIVE});
        types.put(4, new Object[]{BaiduInterstitialAdWorker.class, INTERSTITIAL});
        types.put(5, new Object[]{BaiduFeedAd3.class, NATIVE});
        types.put(6, new Object[]{SplashAdWorker.class, INTERSTITIAL});
        types.put(8, new Object[]{BaiduNativeAdWorker2.class, NATIVE});
        types.put(9, new Object[]{RewardVideoAdWorker2.class, VIDEO});
        types.put(10, new Object[]{BaiduRewardVideoWorker.class,
                List.of("loaded", "showed", "video finished", "rewarded", "reward finished", "closed")});
        types.put(11, new Object[]{FullScreenVideoWorker.class, VIDEO});
        types.put(12, new Object[]{BaiduExpressAdWorker.class, NATIVE});
        types.put(13, new Object[]{BaiduNativeAdWorker.class, NATIVE});
        types.put(14, new Object[]{BaiduFeedAd.class, NATIVE});
        types.put(15, new Object[]{BaiduFeedAd2.class, NATIVE});
        for (Map.Entry<Integer, Object[]> type : types.entrySet()) {
            events.clear();
            // Emptying the container and the events each round keeps one type's leftovers from
            // counting for the next.
            container.removeAllViews();
            AdWrapper ad = wrapper("baidu_" + type.getKey());
            ad.load();
            waitFor(() -> !events.isEmpty());
            assertSame(type.getValue()[0], ad.getLoader().getClass());
            ad.show(activity);
            // Advancing the main looper six seconds lets timed steps run, so closing and video
            // events are in before the comparison.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals("type " + type.getKey(), type.getValue()[1], events);
            // NATIVE is compared by identity because the map holds that same list object. Type 12
            // is excluded from the text check.
            if (type.getValue()[1] == NATIVE && type.getKey() != 12) {
                assertTrue("type " + type.getKey(), showsText(activity.getWindow().getDecorView(), "Baidu ad baidu-ad-" + type.getKey()));
            }
        }

        // the banner loader is given up: its load fails at once
        events.clear();
        wrapper("baidu_7").load();
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("failed  baidu-ad-7: -100 "), events);

        events.clear();
        // A position with no place id fails at load with exactly one event.
        wrapper("baidu_3_unplaced").load();
        waitFor(() -> !events.isEmpty());
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed") && events.get(0).endsWith("ad place id is empty"));
    }

    @Test
    public void aSplashWhoseImageFailsToDownloadEndsInTheListenersOnAdFailed() throws Exception {
        // setCacheFails is static on SplashAd, so it is reset in finally even if waiting throws,
        // which keeps later tests unaffected.
        SplashAd.setCacheFails(true);
        try {
            wrapper("baidu_2").load();
            waitFor(() -> !events.isEmpty());
        } finally {
            SplashAd.setCacheFails(false);
        }
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed"));
    }

    @Test
    public void aBiddingAdTellsItsWinWhenShownAndItsLossToTheWinner() throws Exception {
        BaiduAd.biddingNotices().clear();
        BaiduAd.setEcpmLevel("1250");
        AdWrapper winner = wrapper("baidu_3_bid");
        winner.load();
        waitFor(() -> !events.isEmpty());
        // getEcpm divides the level by 100: 1250 gives 12.5 here, and 800 gives 8.0 below.
        assertEquals(12.5, winner.getLoader().getEcpm(), 0);
        winner.show(activity);
        waitFor(() -> events.contains("showed"));
        // The win notice is sent when the ad is shown and carries the ad's id and its level.
        assertEquals(List.of("win baidu-ad-3-bid 1250"), BaiduAd.biddingNotices());

        BaiduAd.setEcpmLevel("800");
        AdWrapper loser = wrapper("baidu_3_bid");
        loser.load();
        // The log already holds loaded and showed from the winner, so more than two events means
        // the loser has loaded.
        waitFor(() -> events.size() > 2);
        assertEquals(8.0, loser.getLoader().getEcpm(), 0);
        ((AdTypeThreeLoader) loser.getLoader()).biddingECPMLoss(winner.getLoader());
        // the loss's status and its keys are hidden names, all "" in this build: the winner's network code is kept
        assertEquals(List.of("win baidu-ad-3-bid 1250", "loss baidu-ad-3-bid  {=1}"), BaiduAd.biddingNotices());
    }

    @Test
    public void aNativeAdsShowFailureReachesItsListenerOnce() {
        // the native loaders give their ad a CompositeAdListener over their own listener, which may be one in its turn
        new CompositeAdListener(new CompositeAdListener(listener, null), null).onAdShowFailed(new ErrorInfo(-1, "not shown"));
        // Wrapped twice, the failure still reaches the inner listener exactly once, not once per
        // layer.
        assertEquals(List.of("show failed not shown"), events);
    }

    /** An ad of a position of the app's server, as a caller asks for it. */
    private AdWrapper wrapper(String positionId) {
        // Each call builds a fresh wrapper over the same activity, params and listener.
        return new AdWrapper(activity, new SceneAdRequest(positionId), params, listener);
    }

    /** Whether a text view under {@code view} shows {@code text}: the native ad's render. */
    private static boolean showsText(View view, String text) {
        // contentEquals compares characters, so spanned or other CharSequence text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The type check runs on every round, so a view that is not a group ends the loop at once.
        // Children are searched depth first, and the first match returns.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

}
