/*
 * Checks that StatsFlagStore starts unreported and sends its flag to the app's server once report
 * is called. Afterwards it must read as reported. attributesTaken counts the bodies the server
 * received, leaving out those with a fingerprint, so only the flag's own request counts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import appserver.DeviceServer;
import com.syvetor.main.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatsFlagStoreTest {

    @Test
    public void theFlagIsReportedToTheAppsServerOnceAndKept() throws Exception {
        AppStart.launch();
        StatsFlagStore store = StatsFlagStore.getInstance();
        assertFalse(store.isReported());
        store.report();
        // Polls up to 500 times 10 ms, idling the main looper each time, until the server has
        // taken a body without a fingerprint.
        for (int i = 0; i < 500 && attributesTaken() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(store.isReported());
        assertEquals(1, attributesTaken()); // the app's server took the flag
    }

    /** What the app's server took, less the device fingerprints that the core's start sends. */
    private static long attributesTaken() {
        return DeviceServer.taken().stream().filter(body -> !body.containsKey("fingerprint")).count();
    }
}
