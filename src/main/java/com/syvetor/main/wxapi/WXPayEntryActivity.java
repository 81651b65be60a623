package com.syvetor.main.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.WxPayListener;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.WxPayHelper;

/**
 * The screen that WeChat opens with a payment's answer (WeChat looks for it under this name in the app's package):
 * the answer goes to the payment's listener and, as a {@code PayEvent}, to the app.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Pair<Integer, String> result = WxPayHelper.parseResponse(resp);
        WxPayListener listener = WxPayManager.getInstance().getListener();
        if (listener != null) {
            listener.onPayResult(result);
            WxPayManager.getInstance().setListener(null);
        }
        WxPayHelper.postPayEvent(result.first, result.second);
    }
}
