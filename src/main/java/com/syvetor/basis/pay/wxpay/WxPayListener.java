package com.syvetor.basis.pay.wxpay;

import android.util.Pair;

/**
 * Told a WeChat payment's result: its code ({@code PayEvent.PayCode}) and message.
 */
public interface WxPayListener {
    void onPayResult(Pair<Integer, String> result);
}
