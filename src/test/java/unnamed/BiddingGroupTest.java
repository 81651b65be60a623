package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.AdEventLog.waitFor;

import android.app.Activity;

import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.net.RequestQueueProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appserver.AppServer;

/**
 * Positions of the app's server whose ads in bidding mode stand next to each other, asked for through AdWrapper:
 * they are asked together, and the server's prices decide.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingGroupTest {

    private final AdEventLog listener = new AdEventLog();
    private Activity activity;

    @Test
    public void theHighestBidWinsWhateverTheOrderAndTheOthersHearTheirLossWhileTheGroupRuns() throws Exception {
        AppStart.launch();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> sent = new CopyOnWriteArrayList<>();
        RequestQueueProvider.getRequestQueue(activity).addRequestFinishedListener(request -> sent.add(request.getUrl()));

        assertEquals(4.56, load("bidding").getEcpm(), 0);
        assertEquals(6.54, load("bidding_sigmob").getEcpm(), 0);
        // Sigmob's loss notice: its placeholders are hidden strings, empty here, so the price (AES under a 16-character
        // app key, "" here), the loss code and the winner's network (10001, as every network's name reads "") go
        // between each character of the server's url; 2 is a loss while the group runs, 2000 one after it
        String lost = "http://127.0.0.1:" + AppServer.PORT + "/api/sigmob/notice?adId=sigmob-ad-4-bid&lost";
        ServerAnswers.waitUntil(() -> sent.contains(lost.replace("", "2").replace("", "10001")));
        assertEquals(List.of("loaded"), listener.events);

        assertEquals("gdt-ad-10", load("bidding_failed").getPositionId());
    }

    /** The ad that loaded at the position, once the caller heard that it did. */
    private AdLoader load(String positionId) throws InterruptedException {
        listener.events.clear();
        AdWrapper ad = new AdWrapper(activity, new SceneAdRequest(positionId), new AdWorkerParams(), listener);
        ad.load();
        waitFor(() -> !listener.events.isEmpty());
        assertEquals(List.of("loaded"), listener.events);
        return ad.getLoader();
    }
}
