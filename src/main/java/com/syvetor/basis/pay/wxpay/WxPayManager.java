package com.syvetor.basis.pay.wxpay;

/**
 * Keeps the listener of the WeChat payment under way, until WeChat's answer comes back.
 */
public class WxPayManager {
    private static final WxPayManager INSTANCE = new WxPayManager();

    private WxPayListener listener;

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public WxPayListener getListener() {
        return listener;
    }

    public void setListener(WxPayListener listener) {
        this.listener = listener;
    }
}
