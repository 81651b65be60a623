/*
 * Robolectric tests of sign-in through AccountManager and AccountLoginManager. Every listener and
 * callback appends what it hears to the shared told list, and the tests compare that list.
 * ServerAnswers.install with an app's package name makes WeChat or Alipay count as installed, and
 * AccountServer.failNext turns the next server answer into an error. Answers that arrive later are
 * awaited with ServerAnswers.waitUntil before told is read, while failures that are reported at
 * once are asserted directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.main.AppStart;

import appserver.AccountServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** WeChat and Alipay sign-in through AccountManager and AccountLoginManager, on the stand-ins and the app's server. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginManagerTest {

    /**
     * Holds every report in order: error strings, returned requests, login styles and auth
     * results. It is cleared between the steps of a test so that each step is checked on its own.
     */
    private final List<Object> told = new ArrayList<>();
    private Activity screen;

    @Before
    public void startApp() throws Exception {
        screen = AppStart.launch();
    }

    @Test
    public void aWeChatSignInAnswersTheSignedInUserAndFailsWithoutWeChat() throws Exception {
        // With WeChat not installed, startAuth reports a single error string straight away, before
        // any waiting.
        AccountManager.getInstance().startAuth(screen, listener());
        assertEquals(1, told.size());
        assertTrue(told.get(0) instanceof String);

        ServerAnswers.install("com.tencent.mm");
        told.clear();
        AccountManager.getInstance().startAuth(screen, listener());
        ServerAnswers.waitUntil(() -> !told.isEmpty());
        // The signed-in user comes back as an OrderRequest whose first value starts with weixin-
        // and equals its eleventh value.
        OrderRequest user = (OrderRequest) told.get(0);
        assertTrue(user.firstValue.startsWith("weixin-"));
        assertEquals(user.firstValue, user.eleventhValue);
    }

    @Test
    public void revokingWeChatAnswersWithNoUser() throws Exception {
        AccountLoginManager.getInstance().revokeWeixin(screen, listener());
        ServerAnswers.waitUntil(() -> !told.isEmpty());
        // A revoke calls onResult with a null request, which is recorded as null.
        assertNull(told.get(0));
    }

    @Test
    public void loginWithCallbackTellsTheWeChatStartOnlyWhereWeChatIs() throws Exception {
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onLoginStart(LOGIN_STYLE style) {
                told.add(style);
            }

            @Override
            public void onLoginFailed() {
                told.add("failed");
            }
        };
        // Without WeChat, loginWithCallback tells the callback nothing, neither a start nor a
        // failure.
        AccountLoginManager.getInstance().loginWithCallback("", screen, callback);
        ShadowLooper.idleMainLooper();
        assertTrue(told.isEmpty());

        ServerAnswers.install("com.tencent.mm");
        AccountLoginManager.getInstance().loginWithCallback("", screen, callback);
        ShadowLooper.idleMainLooper();
        // Once WeChat is present the start is told exactly once, with the WEIXIN style, and no
        // failure follows.
        assertEquals(List.of(LoginCallback.LOGIN_STYLE.WEIXIN), told);
    }

    @Test
    public void anAlipaySignInFailsWithoutAlipayWithoutTheServersAuthInfoAndOnAServerError() throws Exception {
        AccountManager.getInstance().startAlipayAuth(screen, alipayCallback());
        // The failure callback prefixes its message with "error: ". Here the message itself is
        // empty, and it is again in the next step, where the server gives no auth info.
        assertEquals(List.of("error: "), told);

        ServerAnswers.install("com.eg.android.AlipayGphone");
        told.clear();
        AccountManager.getInstance().startAlipayAuth(screen, alipayCallback());
        ServerAnswers.waitUntil(() -> !told.isEmpty());
        assertEquals(List.of("error: "), told);

        told.clear();
        AccountServer.failNext();
        AccountManager.getInstance().startAlipayAuth(screen, alipayCallback());
        ServerAnswers.waitUntil(() -> !told.isEmpty());
        // A server error gives a null message, which the string concatenation turns into the text
        // null.
        assertEquals(List.of("error: null"), told);
    }

    /**
     * Builds a fresh LoadListener on each call. onReady is recorded as cancelled, so in told it
     * reads like a cancellation.
     */
    private LoadListener listener() {
        return new LoadListener() {
            @Override
            public void onReady() {
                told.add("cancelled");
            }

            @Override
            public void onError(String err) {
                told.add(err);
            }

            @Override
            public void onResult(OrderRequest request) {
                told.add(request);
            }
        };
    }

    private AlipayAuthCallback alipayCallback() {
        return new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean authResult) {
                told.add(authResult);
            }

            @Override
            public void onAuthError(String msg) {
                told.add("error: " + msg);
            }

            @Override
            public void onAuthCancel() {
                told.add("cancelled");
            }
        };
    }
}
