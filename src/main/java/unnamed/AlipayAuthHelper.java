/*
 * Runs Alipay authorisation in two stages. First, a VipGiftApi request fetches an encoded
 * authorisation string. Then the Alipay SDK's AuthTask authorises with that string, and
 * AlipayAuthResult parses what it returns. The parsed status and code are compared with the
 * constants below to choose success, cancel or error on the callback. Every callback call goes
 * through succeed, cancel or fail, which do nothing when the callback is null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.basis.utils.CompressUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权
 */
public class AlipayAuthHelper {

    /**
     * Used only to log the case where a successful result lacks a user id or auth code.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * 授权成功标识
     */
    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 授权取消标识
     */
    private static final String CANCEL_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 授权失败标识
     */
    private static final String FAILURE_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SPARE_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Success needs this code as well as SUCCESS_STATUS.
     */
    private static final String SUCCESS_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 授权失败
     */
    private static final String FAILURE_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SPARE_HINT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 调用支付宝授权
     *
     * @param activity 调授权方需要提供 Activity 传入
     */
    public static void loginWithAlipay(final Activity activity, final AlipayAuthCallback authCallback) {
        // If an exception is thrown while the request is being issued, it is printed and turned
        // into a generic error callback.
        try {
            VipGiftApi.getInstance().requestBasic(response -> handleAuthResult(authCallback, activity, response),
                    error -> failWithError(authCallback, error));
        } catch (Exception e) {
            e.printStackTrace();

            fail(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the JSON body delivered by requestBasic. authV2 returns its result map directly, so
     * this method waits until the user has finished in Alipay.
     */
    private static void handleAuthResult(AlipayAuthCallback authCallback, Activity activity, JSONObject response) {
        // If the data object is missing, the call ends with an error before the SDK is invoked.
        JSONObject dataObject = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (dataObject == null) {
            fail(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String encData = dataObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String encType = dataObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // An empty encData string leaves nothing to authorise, so the call fails here.
            if (TextUtils.isEmpty(encData)) {
                fail(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // encData holds Base64 text of compressed bytes. It is Base64-decoded, decompressed,
            // and read as UTF-8 to give the string that authV2 receives.
            byte[] authBytes = CompressUtils.decompress(Base64.decode(encData, Base64.DEFAULT));
            String authStr = new String(authBytes, StandardCharsets.UTF_8);

            Map<String, String> result = new AuthTask(activity).authV2(authStr, true);
            // Passing true makes the parsed values go through unwrapValue.
            AlipayAuthResult auth = new AlipayAuthResult(result, true);

            String resultStatus = auth.getResultStatus();

            // Both the status and the code must match. Even then, an empty user id or auth code is
            // logged and treated as a failure rather than a success.
            if (TextUtils.equals(resultStatus, SUCCESS_STATUS) && TextUtils.equals(auth.getResultCode(), SUCCESS_CODE)) {
                if(TextUtils.isEmpty(auth.getUserId()) || TextUtils.isEmpty(auth.getAuthCode())){
                    LogUtils.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    fail(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));

                }else{
                    succeed(authCallback, new AlipayAuthBean(auth.getUserId(), auth.getAuthCode()));
                }

            } else if (TextUtils.equals(resultStatus, CANCEL_STATUS)) {
                cancel(authCallback);
            } else if (TextUtils.equals(resultStatus, FAILURE_STATUS)) {
                fail(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (TextUtils.equals(auth.getResultCode(), FAILURE_CODE)) {
                fail(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                fail(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The Volley error message is passed on unchanged, even if it is null.
     */
    private static void failWithError(AlipayAuthCallback authCallback, VolleyError error) {
        fail(authCallback, error.getMessage());
    }

    private static void succeed(AlipayAuthCallback authCallback, AlipayAuthBean alipayAuthBean) {
        if (authCallback != null) {
            authCallback.onAuthSuccess(alipayAuthBean);
        }
    }

    private static void cancel(AlipayAuthCallback authCallback) {
        if (authCallback != null) {
            authCallback.onAuthCancel();
        }
    }

    /**
     * Every error path ends here, so a null callback simply drops the error.
     */
    private static void fail(AlipayAuthCallback authCallback, String errorMsg) {
        if (authCallback != null) {
            authCallback.onAuthError(errorMsg);
        }
    }

}
