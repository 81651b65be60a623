/*
 * Loads and shows a native interstitial for the positions "gdt_22" and "kuaishou_3" in turn, all
 * on one activity. Each round clicks the close button and then records three things: the content
 * frame's child count while the ad is shown, the count after the click, and that round's events.
 * Each round gets its own AdEventLog, so one position's events cannot leak into the next. A single
 * assertion compares both rounds at once, so a failure shows which position differed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.AdEventLog.waitFor;

import android.app.Activity;
import android.view.ViewGroup;

import com.syvetor.main.AppStart;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A native interstitial shows over the activity; its close button takes it away and the caller hears it closed. */
@RunWith(RobolectricTestRunner.class)
public class NativeInterstitialCloseTest {

    @Test
    public void theCloseButtonRemovesTheInterstitialAndTheCallerHearsItClosed() throws Exception {
        AppStart.launch();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<String> heard = new ArrayList<>();
        for (String position : new String[]{"gdt_22", "kuaishou_3"}) {
            AdEventLog listener = new AdEventLog();
            AdWrapper ad = new AdWrapper(activity, new SceneAdRequest(position), new AdWorkerParams(), listener);
            ad.load();
            // Waits for any event rather than "loaded", so a failed load also ends the wait and
            // shows up in the event list compared at the end.
            waitFor(() -> !listener.events.isEmpty());
            ad.show(activity);
            waitFor(() -> listener.events.contains("showed"));
            // Taken after "showed", so the interstitial's view is counted. The expected 1 also
            // means the previous round left content empty.
            int shown = content.getChildCount();
            activity.findViewById(R.id.naive_interction_ad_close_btn).performClick();
            // Read straight after performClick with no wait, so the view must already be gone and
            // "closed" already logged by the time the click returns.
            heard.add(position + " " + shown + " " + content.getChildCount() + " " + listener.events);
        }
        assertEquals(List.of("gdt_22 1 0 [loaded, showed, closed]", "kuaishou_3 1 0 [loaded, showed, closed]"), heard);
    }
}
