package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdEventLog.waitFor;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.main.AppStart;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdWorkerParams;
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
 * CSJ positions of the app's server, one for each ad type that CSJ's factory names, asked for through AdWrapper and
 * shown: each loader loads through the CSJ SDK stand-in and shows its own way.
 */
@RunWith(RobolectricTestRunner.class)
public class CsjLoadersTest {

    private final AdEventLog listener = new AdEventLog();
    private final List<String> events = listener.events;

    @Before
    public void startApp() throws Exception {
        AppStart.launch();
    }

    @Test
    public void eachAdTypeOfTheFactoryLoadsAndShowsThroughItsLoader() throws Exception {
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("csj_1", "CsjBannerAdWorker: loaded, showed; container: View");
        expected.put("csj_2", "CsjAdType2Loader: loaded, showed, closed; container: -");
        expected.put("csj_4", "CsjAdType4Loader: loaded, showed, closed; container: -");
        expected.put("csj_5", "CsjAdType5Loader: loaded, showed; container: NativeAdStyle2");
        expected.put("csj_6", "CsjAdType6Loader: loaded, showed, video finished, reward finished, closed; container: -");
        expected.put("csj_7", "CsjAdType7Loader: loaded, showed, video finished, rewarded, reward finished, closed; container: -");
        // the draw style's button colour is a hidden string, "" here, which Color.parseColor refuses
        expected.put("csj_8", "DrawFeedAdWorker: loaded; show threw StringIndexOutOfBoundsException");
        expected.put("csj_12", "CsjAdType12Loader: loaded, showed; container: NativeAdStyle2");
        expected.put("csj_15", "CsjAdType15Loader: loaded, showed; container: -; screen: InteractionStyle1");
        expected.put("csj_16", "CsjAdType16Loader: loaded, showed, closed; container: -");
        expected.put("csj_17", "CsjAdType17Loader: loaded, showed; container: View");
        expected.put("csj_20", "CsjAdType20Loader: loaded, showed; container: View");
        expected.put("csj_21", "CsjAdType21Loader: loaded, showed; container: View");
        expected.put("csj_22", "CsjAdType22Loader: loaded, showed, video finished, reward finished, closed; container: -");
        expected.put("csj_23", "CsjAdType23Loader: loaded, showed, video finished, reward finished, closed; container: -");
        expected.put("csj_25", "CsjAdType25Loader: loaded, showed, video finished, reward finished, closed; container: -");
        expected.put("csj_26", "CsjAdType26Loader: loaded, showed; container: -; screen: InteractionStyle1");
        // the bidding-only loader asks the SDK for nothing: its ad fails with its (hidden, "") reason
        expected.put("csj_27", "failed  csj-ad-27: ");

        Map<String, String> outcomes = new LinkedHashMap<>();
        for (String positionId : expected.keySet()) {
            outcomes.put(positionId, loadAndShow(positionId));
        }
        assertEquals(expected, outcomes);
    }

    @Test
    public void anSdkErrorEndsInTheListenersOnAdFailed() throws Exception {
        loadAndShow("csj_5_unplaced");

        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed") && events.get(0).contains("code id is empty"));
    }

    @Test
    public void aBiddingAdBidsThroughTheAppsServerBeforeItLoads() throws Exception {
        loadAndShow("csj_7_bidding");

        // the server's answer comes back with the price, but the loader takes an answer only when its status is the
        // hidden success code, which no status matches here: the ad fails with the answer
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed") && events.get(0).contains("bid 15.5"));
    }

    /**
     * Loads the position's ad into a container on a screen of its own, shows it and lets its time pass: the loader,
     * what the listener heard, and the view or render style that the ad is shown with in the container and, for an
     * ad shown over the screen, on the screen.
     */
    private String loadAndShow(String positionId) throws Exception {
        events.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams() {
            @Override
            public ViewGroup getBannerContainer() {
                return container;
            }
        };
        AdWrapper ad = new AdWrapper(activity, new SceneAdRequest(positionId), params, listener);
        ad.load();
        waitFor(() -> !events.isEmpty());
        String loader = ad.getLoader() != null ? ad.getLoader().getClass().getSimpleName() + ": " : "";
        if (!events.contains("loaded")) {
            return loader + events.get(0);
        }
        try {
            ad.show(activity);
        } catch (RuntimeException e) {
            return loader + String.join(", ", events) + "; show threw " + e.getClass().getSimpleName();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        String outcome = loader + String.join(", ", events) + "; container: " + shown(container);
        ViewGroup screen = activity.findViewById(android.R.id.content);
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) != container) {
                outcome += "; screen: " + shown(screen.getChildAt(i));
            }
        }
        return outcome;
    }

    /** The render style that a view, or one under it, shows a native ad with; else the first view's kind; "-" for none. */
    private static String shown(View view) {
        Object render = render(view);
        if (render != null) {
            return render.getClass().getSimpleName();
        }
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view instanceof ViewGroup ? "-" : view.getClass().getSimpleName();
    }

    private static Object render(View view) {
        Object render = view.getTag(R.id.tag_native_render);
        for (int i = 0; render == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            render = render(((ViewGroup) view).getChildAt(i));
        }
        return render;
    }

}
