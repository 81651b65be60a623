/*
 * Contract for a login that reports its progress through a LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface StyledLoginApi {

    /**
     * 带接口回调的登录（微信）
     */
    void loginWithCallback(String prefix, Context context, LoginCallback loginCallback);
}
