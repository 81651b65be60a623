/*
 * Makes a VIP order through requestWithParams and checks it comes back unpaid, with a prepay id
 * and "vip-month" as its item. It then reads the same order back through requestWithHeader by its
 * order id and expects the same prepay id. The order helper, which WxPayHelperTest also uses,
 * hands the caller an AtomicReference to fill, waits on the main looper until it is set, and
 * returns the data object under DATA_KEY.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.syvetor.main.AppStart;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** VIP orders through VipGiftApi on the app's server, which reads them back by their id. */
@RunWith(RobolectricTestRunner.class)
public class VipGiftApiTest {

    /** The key that the app reads an answer's data by: hidden, as the app has it. */
    private static final String DATA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Before
    public void startApp() throws Exception {
        AppStart.launch();
    }

    @Test
    public void anOrderIsMadeUnpaidAndReadBackByItsId() throws Exception {
        OrderRequest request = new OrderRequest();
        request.goodsId = "vip-month";
        request.payChannel = "vip-month";
        JSONObject order = order(answer -> VipGiftApi.getInstance().requestWithParams(request, answer::set, null));
        assertFalse(order.getBoolean("paid"));
        assertNotNull(order.getString("prepayId"));
        assertEquals("vip-month", order.getString("item"));

        // Only orderId is added to the same request object, so the second call differs from the
        // first by that id and by going through requestWithHeader.
        request.orderId = order.getString("orderId");
        JSONObject again = order(answer -> VipGiftApi.getInstance().requestWithHeader(request, answer::set, null));
        assertEquals(order.getString("prepayId"), again.getString("prepayId"));
    }

    /**
     * A send step that may throw, so callers can pass lambdas that call methods with checked
     * exceptions.
     */
    interface Request {
        void send(AtomicReference<JSONObject> answer) throws Exception;
    }

    static JSONObject order(Request request) throws Exception {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        request.send(answer);
        // Waits until a non-null answer is set. A request that never answers fails the wait's
        // assertion.
        ServerAnswers.waitUntil(() -> answer.get() != null);
        // getJSONObject throws JSONException when the key is missing or not an object, which fails
        // the test.
        return answer.get().getJSONObject(DATA_KEY);
    }
}
