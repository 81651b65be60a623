/*
 * Robolectric tests of AccountManager fetching the user profile and the account info from the
 * app's server. Before each test the app is launched and a device id is written to the secure
 * settings, because the profile is kept under that id. Callbacks append to told, and the tests
 * wait on it. One test checks that the profile outlives the instance that fetched it, and the
 * other checks that a failed fetch keeps no account.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.provider.Settings;

import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.AccountInfoCallback;
import com.syvetor.basis.componentprovider.account.UserProfile;
import com.syvetor.basis.componentprovider.account.UserProfileCallback;
import com.syvetor.main.AppStart;
import com.syvetor.vipgift.StringDecoder;

import appserver.AccountServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The account and the profile that AccountManager asks the app's server for (stubs/appserver/accounts.json). */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private final List<Object> told = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        AppStart.launch();
        // the device's id, which the profile is kept under: the app reads it under a hidden setting's name
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), "android-id-16");
    }

    @Test
    public void theProfileComesFromTheServerAndIsKept() throws Exception {
        AccountManager.getInstance().fetchUserProfile(new UserProfileCallback() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                told.add(userProfile);
            }

            @Override
            public void onError(String msg) {
                told.add("error");
            }
        });
        ServerAnswers.waitUntil(() -> !told.isEmpty());
        assertEquals("Syvetor user", ((UserProfile) told.get(0)).nickname);

        // resetInstance drops the singleton, yet the fresh instance still answers the fetched
        // profile's userId, 10001.
        AccountManager.resetInstance();
        assertEquals("10001", AccountManager.getInstance().getUserProfile().userId);
    }

    @Test
    public void aServerErrorReachesTheAccountInfoCallbackAndNoAccountIsKept() throws Exception {
        // failNext makes only the next server request fail, so the account-info fetch is the one
        // that errors.
        AccountServer.failNext();
        AccountManager.getInstance().fetchAccountInfo(new AccountInfoCallback() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                told.add(accountInfo);
            }

            @Override
            public void onError(String msg) {
                told.add("error");
            }
        });
        ServerAnswers.waitUntil(() -> !told.isEmpty());
        assertEquals(List.of("error"), told);
        // After the error, getAccountInfo returns null, so nothing is kept from the failed fetch.
        assertNull(AccountManager.getInstance().getAccountInfo());
    }
}
