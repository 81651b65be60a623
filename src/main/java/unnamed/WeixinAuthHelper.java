/*
 * Wraps the UMeng share SDK for WeChat. loginWithWeixin asks for the WeChat user profile through
 * getPlatformInfo and copies eleven entries of the returned map into an OrderRequest.
 * revokeWeixinAuth deletes the stored WeChat authorisation through deleteOauth. In both, SDK
 * completion, error and cancel are passed to the LoadListener's onResult, onError and onReady.
 * Each of these is skipped when the listener is null, and SDK start events are ignored.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

/**
 * 微信授权
 */
public class WeixinAuthHelper {
    public static void loginWithWeixin(Activity activity, final LoadListener listener) {
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
                if (listener != null) {
                    // Each field takes the map value for a fixed key. A missing key leaves that
                    // field null.
                    OrderRequest params = new OrderRequest();

                    params.firstValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.secondValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.thirdValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.fourthValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.fifthValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.sixthValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.seventhValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.eighthValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.ninthValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.tenthValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.eleventhValue = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    listener.onResult(params);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                if (listener != null) {
                    // The message joins fixed text, the SDK's integer code, and the throwable's
                    // message, or an empty string when there is no throwable.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((throwable != null) ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                if (listener != null) {
                    listener.onReady();
                }
            }
        };

        // Starts the WeChat profile request. Results arrive later through authListener.
        UMShareAPI
                .get(activity)
                .getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }

    public static void revokeWeixinAuth(Activity activity, final LoadListener listener) {
        UMShareAPI
                .get(activity)
                .deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
                        if (listener != null) {
                            // A successful revocation carries no data, so onResult receives null.
                            listener.onResult(null);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                        if (listener != null) {
                            // Unlike the login path, this error message leaves out the SDK code
                            // and the throwable.
                            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int i) {
                        if (listener != null) {
                            listener.onReady();
                        }
                    }
                });
    }
}
