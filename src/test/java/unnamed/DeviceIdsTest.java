package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.core.AdSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    @Test
    public void theStartedCoreGetsTheDeviceIdAndTheFingerprint() throws Exception {
        AppStart.launch();
        for (int i = 0; i < 200 && FingerprintManager.callbackResult == null; i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        // the device-id SDK's id, kept by the core
        assertTrue(AdSdkManager.getDeviceIdentifiers().getCdid().matches("[0-9a-f]{32}"));

        AtomicReference<String> fingerprint = new AtomicReference<>();
        FingerprintManager.requestFingerprint(fingerprint::set);
        assertTrue(fingerprint.get().matches("[0-9a-f]{64}"));
        assertEquals(fingerprint.get(), AdSdkManager.getIdentifier());
    }
}
