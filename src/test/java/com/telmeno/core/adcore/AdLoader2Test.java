/*
 * Asks the position-config controller for two positions on the started app. The server knows the
 * first, so its ad id must come from that config. The second is unknown, and its loader was given
 * a fallback id beforehand. Both answers arrive through the callback in a shared list, and the
 * test waits for both before comparing them as a set, so arrival order does not matter.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;

import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.ad.data.PositionConfigController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AdLoader2;

/** AdLoader2 tells the network ad id of a position from the server's config, or the one set for a failure. */
@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {

    private final List<String> adIds = new ArrayList<>();

    @Test
    public void aPositionsAdIdComesFromItsConfigOrTheFallback() throws Exception {
        AppStart.launch();
        PositionConfigController controller = new PositionConfigController(RuntimeEnvironment.getApplication());
        controller.request("sigmob_4", new AdLoader2("sigmob_4", callback()));
        AdLoader2 unknown = new AdLoader2("nowhere_3", callback());
        // The fallback is set before the request so it is already in place when the lookup fails.
        unknown.setAdId("fallback-ad");
        controller.request("nowhere_3", unknown);
        AdWorkerTest.waitFor(() -> adIds.size() == 2);

        assertEquals(Set.of("sigmob-ad-4", "fallback-ad"), new HashSet<>(adIds));
    }

    private AdLoader2.AdLoadCallback callback() {
        return new AdLoader2.AdLoadCallback() {
            @Override
            public void onAdIdReady(String adId) {
                adIds.add(adId);
            }
        };
    }
}
