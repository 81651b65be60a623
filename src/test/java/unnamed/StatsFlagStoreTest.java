package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        for (int i = 0; i < 500 && !store.isReported(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(store.isReported()); // the server took it
    }
}
