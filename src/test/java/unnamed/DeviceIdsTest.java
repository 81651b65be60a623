/*
 * Starts the app and checks the device identifiers the core ends up holding: the device id and a
 * fingerprint read through FingerprintManager, and, for a coin request made before any user
 * exists, that the device signs in and its device id reaches DeviceServer. Both tests poll,
 * because the ids and the sign-in arrive asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;

import appserver.DeviceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    @Test
    public void theStartedCoreGetsTheDeviceIdAndTheFingerprint() throws Exception {
        AppStart.launch();
        // Waits up to 200 rounds of 10 ms for the fingerprint callback's result, then idles the
        // main looper once so posted work runs before the ids are read.
        for (int i = 0; i < 200 && FingerprintManager.callbackResult == null; i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        // the device-id SDK's id, kept by the core
        assertTrue(AdSdkManager.getDeviceIdentifiers().getCdid().matches("[0-9a-f]{32}"));

        AtomicReference<String> fingerprint = new AtomicReference<>();
        // The value is read right after the call, so the callback must have run before
        // requestFingerprint returns; it is 64 lowercase hex characters and equals the core's
        // identifier.
        FingerprintManager.requestFingerprint(fingerprint::set);
        assertTrue(fingerprint.get().matches("[0-9a-f]{64}"));
        assertEquals(fingerprint.get(), AdSdkManager.getIdentifier());
    }

    @Test
    public void aCoinRequestWithoutAUserSignsTheDeviceInAndThenHandsOnItsPendingDeviceId() throws Exception {
        AppStart.launch();
        IUserService users = ServiceLocator.getService(IUserService.class);
        assertNull(users.getWxUserInfo());
        String cdid = AdSdkManager.getDeviceIdentifiers().getCdid();
        assertNotNull(cdid);
        // The device id is not yet among those the server has taken, so finding it there later
        // shows that the coin request carried it.
        assertFalse(cdidsTaken().contains(cdid));

        AtomicReference<UserCoinInfo> coins = new AtomicReference<>();
        CoinManager.getInstance().getUserCoinInfo("user", coins::set, error -> fail(error.getMsg()));
        // Waits for both the coin answer and the server's receipt of the device id.
        ServerAnswers.waitUntil(() -> coins.get() != null && cdidsTaken().contains(cdid));
        String userId = users.getWxUserInfo().getUserId();
        // The sign-in leaves a numeric user id, and AdSdkManager holds the same one.
        assertTrue(userId.matches("[0-9]+"));
        assertEquals(userId, AdSdkManager.getUserInfo().getUserId());
    }

    private static List<String> cdidsTaken() {
        // Reduces each body DeviceServer has taken to its cdid value.
        return DeviceServer.taken().stream().map(body -> body.getString("cdid")).collect(Collectors.toList());
    }
}
