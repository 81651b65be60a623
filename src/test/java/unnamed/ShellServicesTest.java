/*
 * Exercises several services of the app's shell against Robolectric's shadows, one test each:
 * message routing, the web page activity and its JavaScript bridge, URLs built on AppConfig.HOST,
 * the notification check, the toast shown for a failed download, and the alarm scheduler registry.
 * Started activities are caught with getNextStartedActivity on the shadow application and then
 * built from that intent, so their views can be read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syvetor.basis.utils.WebNavigator;
import com.telmeno.core.adcore.web.CommonWebViewActivity;

import java.net.URLDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

/** The app shell's push routing, web pages, page urls, notifications, downloads and alarms, with the app started. */
@RunWith(RobolectricTestRunner.class)
public class ShellServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routedMessageThatNoHandlerTakesIsLeftAlone() {
        // A "web" message in mode 1 that points at the app's own host. The test expects that no
        // activity starts and that AdCheckChain refuses the same text.
        String message = "{\"type\":\"web\",\"params\":{\"url\":\"" + AppConfig.HOST + "page\",\"mode\":1}}";
        MessageRouter.route(app, message);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(AdCheckChain.isAllowed(app, message));
    }

    @Test
    public void pageOpensInTheWebViewWithTheBridgeSetUp() {
        // triggerSync is expected to start the page activity. Its intent is then replayed into a
        // real CommonWebViewActivity built by Robolectric.
        UrlBuilder.triggerSync();
        Intent opened = shadowOf(app).getNextStartedActivity();
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, opened).setup().get();
        // Relies on the web view being the first child of the content frame; any wrapper view
        // inserted above it breaks this cast.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(webView instanceof DWebView);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(AppConfig.HOST));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        // The bridge is looked up by its registered name, so the interface must be added under
        // exactly "SensorsDataBridge".
        assertNotNull(shadowOf(webView).getJavascriptInterface("SensorsDataBridge"));
    }

    @Test
    public void aPageOpenedWithATitleShowsItAboveThePage() {
        WebNavigator.open(AppConfig.HOST + "rules", "Rules");
        Intent opened = shadowOf(app).getNextStartedActivity();
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, opened).setup().get();
        assertEquals("Rules", page.getActionBar().getTitle());
    }

    @Test
    public void pageUrlsAreBuiltOnTheSettingsHost() throws Exception {
        assertTrue(UrlBuilder.getInfoPath().startsWith(AppConfig.HOST));
        // The page URL is decoded first, so the check only needs contains and endsWith. The host
        // may sit anywhere in the URL, but the page number 3 must come last.
        String page = URLDecoder.decode(UrlBuilder.getPageUrl(3), "UTF-8");
        assertTrue(page, page.contains(AppConfig.HOST) && page.endsWith("3"));
        String orders = RouteNavigator.INSTANCE.appendPath("orders");
        assertTrue(orders, orders.startsWith(AppConfig.HOST) && orders.endsWith("orders"));
    }

    @Test
    public void notificationCheckFollowsTheSystemSetting() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Flipping the shadow setting both ways shows that the helper reads the system setting on
        // every call and does not keep an old answer.
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(NotificationHelper2.isNotificationEnabled(app));
        shadowOf(manager).setNotificationsEnabled(true);
        assertTrue(NotificationHelper2.isNotificationEnabled(app));
    }

    @Test
    public void downloadThatCannotBeQueuedIsToldToTheUser() throws Exception {
        // The test expects this download on the test host to fail to queue, and the user to be
        // told so by a toast whose text starts with the title "game".
        DownloadHelper.getInstance(app).startDownload("game", AppConfig.HOST + "game.apk", "game", true);
        // Up to 50 waits of 100 ms, idling the main looper after each, so a toast posted from
        // another thread gets shown.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("game"));
    }

    @Test
    public void alarmRegistryKeepsOneSchedulerPerAction() {
        // Asking twice for one action must give the very same scheduler, while a different action
        // gives another one.
        AlarmSchedulerRegistry registry = AlarmSchedulerRegistry.getInstance(app);
        AlarmScheduler scheduler = registry.getScheduler("report");
        assertSame(scheduler, registry.getScheduler("report"));
        assertNotSame(scheduler, registry.getScheduler("sync"));
        // An empty action gives null rather than a scheduler.
        assertNull(registry.getScheduler(""));
        // its receiver is the app's own: other apps can't send it an alarm
        ShadowApplication.Wrapper receiver = shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.getIntentFilter().countActions() > 0 && w.getIntentFilter().getAction(0).endsWith("report"))
                .findFirst().get();
        // The flags are masked, so other flag bits set at registration do not affect the check.
        assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags & Context.RECEIVER_NOT_EXPORTED);
        try {
            // A null listener must raise IllegalArgumentException. Reaching fail means the alarm
            // was accepted.
            scheduler.schedule(1, 1000, false, null);
            fail("an alarm without a listener was taken");
        } catch (IllegalArgumentException expected) {
        }
    }
}
