/*
 * Singleton entry point that sends WeChat and Alipay login requests to the helper classes and
 * adapts their results for callers. Each public method first turns the given Context into an
 * Activity, falling back to the foreground Activity. It returns silently, with no callback, when
 * the context is null or no Activity can be found. The login methods also check that the target
 * app is installed and report an error through the callback if it is not. loginWithCallback wraps
 * loginWeixin and turns its listener events into LoginCallback start and failure notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

/**
 * 登录管理类（微信、支付宝）
 */
public class AccountLoginManager implements WeixinLoginApi,
        AlipayLoginApi, StyledLoginApi {
    /**
     * Private so that the only instance is the one built by InstanceHolder.
     */
    private AccountLoginManager() {
    }

    /**
     * The holder class is initialised on the first call, and JVM class initialisation guarantees
     * the instance is created once, even when several threads call this.
     */
    public static AccountLoginManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final AccountLoginManager INSTANCE = new AccountLoginManager();
    }


    @Override
    public void loginWeixin(Context context, final LoadListener listener) {
        if (context == null) {
            return;
        }

        // The auth helpers need an Activity. When the context is not one and wraps none, the
        // foreground Activity is used instead, and the call ends quietly if there is none.
        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Checks the install before touching the SDK. If the check fails, the listener receives an
        // error message and no authorisation is started.
        if (!AppContext.isWeixinInstalled(activity)) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        WeixinAuthHelper.loginWithWeixin(activity, listener);
    }

    @Override
    public void revokeWeixin(Context context, LoadListener listener) {
        if (context == null) {
            return;
        }

        // Resolves the Activity the same way as loginWeixin, but revocation skips the install
        // check.
        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
        }

        WeixinAuthHelper.revokeWeixinAuth(activity, listener);
    }

    @Override
    public void loginAlipay(Context context, final AlipayAuthCallback authCallback) {
        if (context == null) {
            return;
        }

        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // The Alipay install check needs no Activity, unlike the WeChat check.
        if (!AppContext.isAlipayInstalled()) {
            authCallback.onAuthError(StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        AlipayAuthHelper.loginWithAlipay(activity, authCallback);
    }

    @Override
    public void logoutAlipay(Context context, AlipayAuthCallback authCallback) {
    }


    /**
     * 带接口回调的登录
     */
    @Override
    public void loginWithCallback(String prefix, Context context, final LoginCallback loginCallback) {
        // Nothing happens at all, not even a callback, when WeChat is not installed.
        if(AppContext.isWeixinInstalled(context)){
            if(loginCallback != null){
                // Start is signalled before loginWeixin runs its own Activity checks.
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }

            // Errors and onReady are both reported as onLoginFailed. WeixinAuthHelper calls
            // onReady when the user cancels, so a cancelled login also counts as a failure here.
            // Results go only to the adapter's default handling.
            loginWeixin(context, new LoadListenerAdapter() {
                @Override
                public void onResult(OrderRequest params) {
                    super.onResult(params);
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);

                    if(loginCallback != null){
                        loginCallback.onLoginFailed();
                    }
                }

                @Override
                public void onReady() {
                    super.onReady();

                    if(loginCallback != null){
                        loginCallback.onLoginFailed();
                    }
                }
            });
        }
    }
}
