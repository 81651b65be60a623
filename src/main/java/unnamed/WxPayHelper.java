/*
 * Starts payment through IWXAPI and turns its responses into results. startPay registers the
 * caller's listener with WxPayManager, checks the supported API level and sends a PayReq copied
 * from PayRequest. If the check or the send fails, it reports FAILURE to the listener at once and
 * clears it. parseResponse maps an SDK BaseResp to a PayCode and message pair, and postPayEvent
 * sends that result as a PayEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.WxPayListener;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.syvetor.basis.utils.ToastHelper;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    public static void startPay(Activity activity, PayRequest payRequest, WxPayListener listener) {

        // 创建IWXAPI对象
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payRequest.appId, false);
        // Registered before any check, so both failure branches can report through getListener();
        // after a successful send it stays registered for the result that arrives later.
        WxPayManager.getInstance().setListener(listener);
        // 如果返回值>=570425345，说明支持支付功能
        if (api.getWXAppSupportAPI() >= 570425345) {
            // 初始化PayReq封装请求数据
            PayReq payReq = new PayReq();
            payReq.appId = payRequest.appId;//"appid"
            payReq.partnerId = payRequest.partnerId;//"商户号"
            payReq.prepayId = payRequest.prepayId;//"预支付订单"
            payReq.packageValue = payRequest.packageValue;
            payReq.nonceStr = payRequest.nonceStr;//"随机串"
            payReq.timeStamp = payRequest.timeStamp;//"时间戳"
            payReq.sign = payRequest.sign;//"签名"
            // 发送请求
            boolean result = api.sendReq(payReq);
            // A false result means the request was not sent. The listener gets FAILURE at once and
            // is cleared, so a later result cannot reach it.
            if (!result) {
                WxPayManager.getInstance().getListener().onPayResult(Pair.create(PayEvent.PayCode.FAILURE, StringDecoder.decode(new byte[]{}, new byte[]{})));
                WxPayManager.getInstance().setListener(null);
            }
        } else {
            WxPayManager.getInstance().getListener().onPayResult(Pair.create(PayEvent.PayCode.FAILURE, StringDecoder.decode(new byte[]{}, new byte[]{})));
            WxPayManager.getInstance().setListener(null);
            ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Responses whose type is not COMMAND_PAY_BY_WX keep FAILURE and the first decoded message.
     * For example, ERR_USER_CANCEL gives CANCEL (1), and any unknown error code keeps FAILURE (3).
     */
    public static Pair<Integer, String> parseResponse(BaseResp resp) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        int code = PayEvent.PayCode.FAILURE;
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = PayEvent.PayCode.SUCCESS;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = PayEvent.PayCode.CANCEL;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = PayEvent.PayCode.ERROR;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The SDK's errStr, when non-empty, replaces the decoded fallback message.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        message = resp.errStr;
                    }
                    break;
            }
        }
        return Pair.create(code, message);
    }

    /**
     * The code goes into code2 and detail stays unset; subscribers to PayEvent on the default
     * EventBus receive it.
     */
    public static void postPayEvent(int code, String message) {
        PayEvent payEvt = new PayEvent();
        payEvt.code2 = code;
        payEvt.message = message;
        EventBus.getDefault().post(payEvt);
    }
}
