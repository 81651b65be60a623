// Part of the stand-in for the Tencent GDT ad SDK (not served by any registry): what its ads that are views share
// (the banner, the express ad): the ad behind the view, seen once the view with its content is on a window.
package com.qq.e.comm;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

public abstract class LoadingAdView extends FrameLayout {
    protected final LoadingAd ad;
    private boolean exposed;

    protected LoadingAdView(Context context, String posId, String token) {
        super(context);
        ad = new LoadingAd(posId, token);
    }

    /** The ad was seen. */
    protected abstract void onExposure();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && getChildCount() > 0) {
            exposed = true;
            post(this::onExposure);
        }
    }

    public Map<String, Object> getExtraInfo() {
        return ad.getExtraInfo();
    }

    public void sendWinNotification(int price) {
        ad.sendWinNotification(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        ad.sendLossNotification(price, reason, winner);
    }

    public void destroy() {
        ad.destroy();
        removeAllViews();
    }
}
