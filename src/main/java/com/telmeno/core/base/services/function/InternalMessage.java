package com.telmeno.core.base.services.function;

import android.content.Context;

import com.telmeno.core.base.services.function.common.CallBackListener;

/**
 * 查看是否有新站内信息
 */

public interface InternalMessage {
    /**
     * 查看是否有新站内新
     *
     * @param callBackListener 查询结果
     */
    void hasNewMessage(CallBackListener<Boolean> callBackListener);

    /**
     * 启动站内信界面
     *
     * @param context 上下文
     */
    void launchInternalMessage(Context context);
}
