/*
 * Runs WeChat pay on VIP orders and checks both routes the result takes. One is the callback given
 * to startPay, collected in results; the other is the PayEvent posted on EventBus, collected in
 * events. Each paid round gets its order from the server through VipGiftApiTest.order, converts it
 * into a PayRequest and starts the pay. It then builds WXPayEntryActivity from the intent that
 * startPay launched, and the answer comes back through that activity. parseResponse is also
 * checked directly against WeChat error codes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.syvetor.main.AppStart;
import com.syvetor.main.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** WeChat pay of a VIP order that the app's server made: WeChat's answer comes back to the listener and as a PayEvent. */
@RunWith(RobolectricTestRunner.class)
public class WxPayHelperTest {

    private final List<Pair<Integer, String>> results = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();
    private Activity screen;

    @Before
    public void startApp() throws Exception {
        screen = AppStart.launch();
        // Registers this test instance, so onPayEvent receives every PayEvent posted while it
        // runs.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onPayEvent(PayEvent event) {
        // Only code2 is kept, so events can be compared directly with the codes passed to the
        // callback.
        events.add(event.code2);
    }

    @Test
    public void aPaymentEndsUnpaidUnlessTheUserPays() throws Exception {
        // Puts the WeChat package on the device, so the pay is not refused for a missing app.
        ServerAnswers.install("com.tencent.mm");
        pay();
        // The first round runs unpaid and yields CANCEL; this round yields SUCCESS. The setting is
        // then put back to false so that it does not carry over into other tests.
        WXAPIFactory.setUserPays(true);
        pay();
        WXAPIFactory.setUserPays(false);
        assertEquals(List.of(PayEvent.PayCode.CANCEL, PayEvent.PayCode.SUCCESS), events);
        // The callback's codes must match the posted events one for one and in the same order.
        assertEquals(events, results.stream().map(result -> result.first).toList());
    }

    @Test
    public void withoutWeChatThePaymentFails() throws Exception {
        // WeChat is not installed and the PayRequest is empty. The failure must be reported before
        // startPay returns, because results is read at once.
        WxPayHelper.startPay(screen, new PayRequest(), results::add);
        assertEquals(PayEvent.PayCode.FAILURE, (int) results.get(0).first);
    }

    @Test
    public void weChatsOtherAnswersAreAnErrorOrAFailureWithWeChatsText() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        assertEquals(PayEvent.PayCode.ERROR, (int) WxPayHelper.parseResponse(resp).first);
        // -5 is not ERR_COMM, so parseResponse maps it to FAILURE and carries errStr along as the
        // text.
        resp.errCode = -5;
        resp.errStr = "unsupported";
        assertEquals(Pair.create(PayEvent.PayCode.FAILURE, "unsupported"), WxPayHelper.parseResponse(resp));
    }

    private void pay() throws Exception {
        OrderRequest request = new OrderRequest();
        request.payChannel = "vip-year";
        PayRequest payment = JSON.parseObject(VipGiftApiTest.order(
                answer -> VipGiftApi.getInstance().requestWithParams(request, answer::set, null)).toString(), PayRequest.class);
        WxPayHelper.startPay(screen, payment, results::add);
        // Only create is run on the entry activity; the test expects the answer to be delivered to
        // both routes by then.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(screen).getNextStartedActivity()).create();
    }
}
