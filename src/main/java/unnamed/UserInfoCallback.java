/*
 * Receives user info as a UserInfoBean through onUserInfo, or a failure message through onError.
 */
package unnamed;

import com.telmeno.core.base.common.account.UserInfoBean;

public interface UserInfoCallback {
    void onUserInfo(UserInfoBean userInfo);
    void onError(String error);
}
