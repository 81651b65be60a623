package unnamed;

import android.content.Context;

public interface WeixinLoginApi {

    /**
     * 获取微信个人信息
     *
     * @param context  传入的 Context 对象，自动获取相应的 Activity 并调用微信登录
     * @param listener 回调入口
     */
    void loginWeixin(Context context, LoadListener listener);


    /**
     * 清除微信授权
     * @param context 用于获取 Activity 的环境上下文
     * @param listener 回调入口
     */
    void revokeWeixin(Context context, LoadListener listener);

}
