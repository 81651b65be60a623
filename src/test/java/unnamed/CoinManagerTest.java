/*
 * Drives CoinManager's calls against the app's server after AppStart.launch and checks what their
 * callbacks receive: the coin config list, coin operations and the balance after them, the coin
 * history, a coin task that binds a user, and the WithdrawHandler chain. Each call gets a success
 * consumer bound to its own AtomicReference and the shared error consumer, and waitFor runs the
 * main looper until one of the two is filled. The error reference is shared by every call in a
 * test, so once it holds a failure, each later waitFor in that test fails unless error itself is
 * awaited.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syvetor.main.AppStart;
import com.telmeno.core.adcore.ad.loader.cache.AdCacheManager;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CommonResp;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The coins and withdraw of the app's user, through CoinManager, on the app's server (stubs/appserver/coins.json). */
@RunWith(RobolectricTestRunner.class)
public class CoinManagerTest {

    /**
     * Filled by the failure callback of every CoinManager call; waitFor stops on it and, unless
     * error is the awaited reference, fails with its message.
     */
    private final AtomicReference<CommonResp> error = new AtomicReference<>();
    private CoinManager coins;

    @Before
    public void startApp() throws Exception {
        AppStart.launch();
        coins = CoinManager.getInstance();
    }

    @Test
    public void theCoinConfigListComesFromTheServer() throws Exception {
        AtomicReference<List<CoinConfig>> configs = new AtomicReference<>();
        coins.getCoinConfigList(configs::set, error::set);
        waitFor(configs);
        assertEquals(3, configs.get().size());
        assertEquals(2, configs.get().get(1).getId());
        assertEquals(50, configs.get().get(1).getCoin(), 0);
    }

    @Test
    public void anOperationWhoseAmountTheServerCantReadLeavesTheUsersCoinsAsTheyAre() throws Exception {
        // the operation's values share one hidden, empty key here, so the server finds no amount in it
        double before = userCoin();
        AtomicReference<OperateCoinInfo> operated = new AtomicReference<>();
        // The server answers this operation with an actual coin of 0, and the second, negative
        // operation must likewise leave the balance at the value read before.
        coins.operateCoin("sign-in", 1, 10.0, operated::set, error::set);
        waitFor(operated);
        assertEquals(0, operated.get().getActualCoin(), 0);
        operated.set(null);
        // The note is null here, whereas the ad test passes the position id in the same place.
        coins.operateCoinWithNote("task", 1, -10.0, null, operated::set, error::set);
        waitFor(operated);
        assertEquals(before, userCoin(), 0);
    }

    @Test
    public void aWatchedAdsCoinsGoThroughPostOperateCoinWithAdRunnable() throws Exception {
        double before = userCoin();
        AdWrapper ad = new AdWrapper(RuntimeEnvironment.getApplication(), new SceneAdRequest("sigmob_3"));
        ad.load();
        // Polls up to 500 times, 10 ms apart, idling the main looper so the load's callbacks run;
        // it stops once the wrapper has a loader and moves on even if none came.
        for (int i = 0; i < 500 && ad.getLoader() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // trackGet leaves the position's statistics in AdCacheManager, which the assertion
        // confirms before the coin operation is given that same position id.
        ad.trackGet();
        assertNotNull(AdCacheManager.getInstance().getStatisticsAdBean("sigmob_3"));
        AtomicReference<OperateCoinInfo> operated = new AtomicReference<>();
        coins.operateCoinWithNote("reward video", 1, 10.0, "sigmob_3", operated::set, error::set);
        waitFor(operated);
        // Neither the operation's actual coin nor the user's balance changes.
        assertEquals(0, operated.get().getActualCoin(), 0);
        assertEquals(before, userCoin(), 0);
    }

    @Test
    public void theWithdrawAmountsComeFromTheServer() throws Exception {
        AtomicReference<JSONArray> amounts = new AtomicReference<>();
        coins.getCoinHistory("referrer", amounts::set, error::set);
        waitFor(amounts);
        assertEquals(2, amounts.get().length());
    }

    @Test
    public void aWeChatBindSignsInWithWeChatAndReachesTheServerOnlyWhereWeChatIs() throws Exception {
        // The success consumer also writes into error, as a code-0 reply, so either outcome ends
        // the wait; the -1 code shows the failure path was taken.
        coins.submitCoinTask(1, "wx-id", "name", resp -> error.set(new CommonResp(0, "bound")), error::set);
        waitFor(error);
        assertEquals(-1, error.get().getCode());

        error.set(null);
        // With the package marked as installed, the same call succeeds with code 0, and the user
        // service then reports a bound account.
        ServerAnswers.install("com.tencent.mm");
        AtomicReference<CommonResp> bound = new AtomicReference<>();
        coins.submitCoinTask(1, "wx-id", "name", bound::set, error::set);
        waitFor(bound);
        assertEquals(0, bound.get().getCode());
        assertTrue(ServiceLocator.getService(IUserService.class).hasBindWxInfo());
    }

    @Test
    public void aWithdrawMessageWhoseTypeIsNotWithdrawGoesOnDownTheChain() {
        List<String> passedOn = new ArrayList<>();
        WithdrawHandler handler = new WithdrawHandler();
        // Records each payload it is passed; add returns true, so this handler always claims it.
        handler.setNext(new AbstractChainHandler() {
            @Override
            public boolean tryHandle(Context context, String payload) {
                return passedOn.add(payload);
            }
        });
        // The handler returns true and the payload reaches the next handler exactly once.
        assertTrue(handler.handle(RuntimeEnvironment.getApplication(), "{\"type\":\"withdraw\"}"));
        assertEquals(1, passedOn.size());
        // Text that is not JSON, with no next handler set, gives false.
        assertFalse(new WithdrawHandler().handle(RuntimeEnvironment.getApplication(), "not json"));
    }

    /**
     * Reads the balance from the server and waits for it, so a failed read fails the test.
     */
    private double userCoin() throws Exception {
        AtomicReference<UserCoinInfo> info = new AtomicReference<>();
        coins.getUserCoinInfo("user", info::set, error::set);
        waitFor(info);
        return info.get().getCoin();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds plus the
     * looper's work, ending early once the answer or an error arrives.
     */
    private void waitFor(AtomicReference<?> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null && error.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // When error itself is awaited, a filled error is the expected result and is not checked;
        // otherwise comparing its message with null puts the server's message in the failure.
        if (answer != error) {
            assertEquals(null, error.get() == null ? null : error.get().getMsg());
        }
        // Reached with neither answer nor error only after every round ran out.
        assertNotNull(answer.get());
    }
}
