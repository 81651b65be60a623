/*
 * Drives ads through AdWrapper, from load to show, for several server positions. Each test checks
 * the order of listener events and, for native ads, what the render put on screen. Every test
 * shares one AdEventLog, whose events list is kept as events. An anonymous AdWorkerParams returns
 * the test's FrameLayout as the banner container, so shown views land where the test can inspect
 * them. The render helper walks the view tree to find the BaseNativeAdRender stored as a view tag.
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

import com.syvetor.main.AppStart;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.BaseNativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * Sigmob and Meishu positions of the app's server, asked for through AdWrapper: their factories make the loaders,
 * which load and show through the SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SigmobMeishuLoadersTest {

    /**
     * JUnit makes a new instance for each test, so this log and its events start empty every time.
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
        // Overridden so that loaders asking for a banner container get the test's FrameLayout.
        params = new AdWorkerParams() {
            @Override
            public ViewGroup getBannerContainer() {
                return container;
            }
        };
    }

    @Test
    public void aSigmobNativeAdRendersInItsStyleInTheBannerContainer() throws Exception {
        AdWrapper ad = wrapper("sigmob_1");
        ad.load();
        waitFor(() -> events.contains("loaded"));
        ad.show(activity);
        waitFor(() -> events.contains("showed"));

        // Found through the tag, not through view types, so the check holds however the style
        // nests its views.
        BaseNativeAdRender render = render(container);
        assertSame(NativeAdStyle2.class, render.getClass());
        // The render's ad container must be a direct child of the banner container.
        assertSame(container, render.getAdContainer().getParent());
        assertEquals("Sigmob ad sigmob-ad-1", render.getAdTitleTV().getText().toString());
        assertEquals(List.of("loaded", "showed"), events);
    }

    @Test
    public void aSigmobSplashShowsInTheContainerAndClosesAfterItsTime() throws Exception {
        AdWrapper ad = wrapper("sigmob_2");
        ad.load();
        waitFor(() -> events.contains("loaded"));
        ad.show(activity);
        // Checked right after show, before any idling, so the splash must add its view during show
        // itself.
        assertEquals(1, container.getChildCount());
        // Advancing the main looper's clock by five seconds runs the splash's timed close. After
        // that, events end in "closed" and the container is empty again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(List.of("loaded", "showed", "reward finished", "closed"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aSigmobSplashWithNoContainerToShowInTellsItsListener() throws Exception {
        // Uses a plain AdWorkerParams with no container override, so this splash has nowhere to
        // show. The test expects a show failure whose text ends with the position id.
        AdWrapper ad = new AdWrapper(activity, new SceneAdRequest("sigmob_2"), new AdWorkerParams(), listener);
        ad.load();
        waitFor(() -> events.contains("loaded"));
        ad.show(activity);
        // Waits for a second event of any kind, because the failure text is then compared whole.
        waitFor(() -> events.size() > 1);

        assertEquals(List.of("loaded", "show failed show failed at sigmob_2"), events);
    }

    @Test
    public void aSigmobInterstitialPlaysItsVideoAndCloses() throws Exception {
        AdWrapper ad = wrapper("sigmob_3");
        ad.load();
        waitFor(() -> events.contains("loaded"));
        ad.show(activity);
        waitFor(() -> events.contains("closed"));

        assertEquals(List.of("loaded", "showed", "video finished", "reward finished", "closed"), events);
    }

    @Test
    public void aBiddingSigmobRewardVideoLoadsWithTheServersBidAndRewards() throws Exception {
        AdWrapper ad = wrapper("sigmob_4");
        ad.load();
        waitFor(() -> !events.isEmpty());
        // The server's bid of 12.5 becomes the loader's ecpm. A delta of 0 asks for an exact
        // match.
        assertEquals(12.5, ad.getLoader().getEcpm(), 0);
        assertSame(RewardVideoAdWorker.class, ad.getLoader().getClass());
        ad.show(activity);
        waitFor(() -> events.contains("closed"));

        // Compared with the interstitial, the reward video adds "rewarded" between "video
        // finished" and "reward finished".
        assertEquals(List.of("loaded", "showed", "video finished", "rewarded", "reward finished", "closed"), events);
    }

    @Test
    public void aSigmobLoadErrorEndsInTheListenersOnAdFailed() throws Exception {
        // This position fails during load, so show is never called and exactly one event is
        // expected.
        AdWrapper ad = wrapper("sigmob_2_unplaced");
        ad.load();
        waitFor(() -> !events.isEmpty());

        assertEquals(1, events.size());
        // The message is passed to the assertion so the actual text shows up if the check fails.
        assertTrue(events.get(0), events.get(0).startsWith("failed") && events.get(0).contains("placement id is empty"));
    }

    @Test
    public void aMeishuNativeAdRendersInItsStyleAndTellsItsClicks() throws Exception {
        AdWrapper ad = wrapper("meishu_1");
        ad.load();
        waitFor(() -> events.contains("loaded"));
        // There is no wait for "showed" here. The expected list holds only "loaded" and "clicked",
        // so this path logs no show event before the click.
        ad.show(activity);

        BaseNativeAdRender render = render(container);
        assertSame(NativeAdStyle2.class, render.getClass());
        assertEquals("Meishu ad meishu-ad-1", render.getAdTitleTV().getText().toString());
        // A click on the title must reach the listener as "clicked".
        render.getAdTitleTV().performClick();
        waitFor(() -> events.contains("clicked"));
        assertEquals(List.of("loaded", "clicked"), events);
    }

    /** An ad of a position of the app's server, as a caller asks for it. */
    private AdWrapper wrapper(String positionId) {
        return new AdWrapper(activity, new SceneAdRequest(positionId), params, listener);
    }

    /** The render that a view, or one under it, shows the native ad with. */
    static BaseNativeAdRender render(View view) {
        // The view itself is checked first, then its children depth-first, and the first render
        // found is returned. The result is null when no view in the subtree carries one.
        if (view.getTag(R.id.tag_native_render) instanceof BaseNativeAdRender) {
            return (BaseNativeAdRender) view.getTag(R.id.tag_native_render);
        }
        // The instanceof test in the loop guard makes a view that is not a group skip the loop and
        // fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BaseNativeAdRender render = render(((ViewGroup) view).getChildAt(i));
            if (render != null) {
                return render;
            }
        }
        return null;
    }

}
