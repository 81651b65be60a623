/*
 * Declares the in-app message service contract by joining InternalMessage with ApplicationHolder,
 * and nests a fixed implementation of InternalMessage. That implementation logs a warning when it
 * is constructed. It answers every new-message query with false straight away, on the caller's
 * thread. It opens no screen when asked to launch the message view.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.function.InternalMessage;
import com.telmeno.core.base.services.function.common.CallBackListener;

import unnamed.ApplicationHolder;
import unnamed.LogUtils2;

/**
 * 站内信信息相关服务
 */
public interface IInternalMessageService extends InternalMessage, ApplicationHolder {

    String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Implements only InternalMessage, not ApplicationHolder, so it covers just the two message
     * calls.
     */
    final class InternalMessageImpl implements InternalMessage {

        private static final String logTag = StringDecoder.decode(new byte[]{},
                new byte[]{});

        public InternalMessageImpl() {
            LogUtils2.warn(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        @Override
        public void hasNewMessage(CallBackListener<Boolean> callBackListener) {
            long startTime = System.currentTimeMillis();
            // A null listener is accepted and skipped; otherwise onSuccess(false) fires
            // synchronously, before this method returns.
            if (callBackListener != null) {
                callBackListener.onSuccess(false);
            }
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1696754217241L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The context is taken but never used, and no screen is started.
         */
        @Override
        public void launchInternalMessage(Context context) {
            long startTime = System.currentTimeMillis();
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1696754217241L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
