// Stand-in for the WeChat OpenSDK (not served by any registry): the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    /** The WeChat API level on the device; 0 without WeChat. */
    int getWXAppSupportAPI();

    /** Hands the request to WeChat; false where it can't be sent. */
    boolean sendReq(PayReq req);

    /** Reads WeChat's answer from the intent that WeChat opened the app's entry activity with. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
