/*
 * Contract for Alipay authorisation and sign-out. Both operations report back through an
 * AlipayAuthCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;

public interface AlipayLoginApi {

    /**
     * 调用支付宝授权
     *
     * @param authCallback 授权回调
     */
    void loginAlipay(Context context, AlipayAuthCallback authCallback);


    /**
     * 调用支付宝登出
     *
     * @param authCallback 回调
     */
    void logoutAlipay(Context context, AlipayAuthCallback authCallback);
}
