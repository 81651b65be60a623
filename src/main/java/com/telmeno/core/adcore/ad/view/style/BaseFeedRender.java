/*
 * Extends the native ad binding so that a feed ad gets a working close button. After the parent
 * class binds the presenter, the close button is shown and given a click handler. If the presenter
 * or the button is missing, nothing more is done. A click detaches the ad container, and also its
 * parent when that parent's class name matches one of four fixed names. It then tells the
 * presenter's listener that the ad was closed and reports the click through the SensorsData
 * auto-track helper.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseAdPresenter;
import unnamed.ViewVisibilityUtils;

public abstract class BaseFeedRender extends BaseNativeAdRender {

    public BaseFeedRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);

    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> adRender) {
        long time2;
        long time1 = System.currentTimeMillis();
        super.setNativeDate(adRender);
        View closeBtn = getCloseBtn();
        // Without a presenter there is no listener to notify, and without a button there is
        // nothing to wire, so only the base binding takes effect.
        if (adRender == null || closeBtn == null) {
            time2 = System.currentTimeMillis();
            if (time2 - time1 > 1696754216487L) {
                System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        closeBtn.setVisibility(View.VISIBLE);
        closeBtn.setOnClickListener(view -> {
            long time41 = System.currentTimeMillis();
            ViewGroup parent = (ViewGroup) mAdContainer.getParent();
            if (parent != null) {
                try {
                    String className = parent.getClass().getName();
                    // A parent is removed as well only when its runtime class name equals one of
                    // these four strings. Any exception is swallowed so that the container removal
                    // below still runs.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                        ViewVisibilityUtils.removeFromParent(parent);
                    }
                } catch (Exception e) {
                }
            }
            try {
                ViewVisibilityUtils.removeFromParent(mAdContainer);
            } catch (Exception e) {
            }
            // The listener is fetched when the click happens, not when the data is bound, and may
            // be null.
            IAdListener listener = adRender.getListener();
            if (listener != null) {
                listener.onAdClosed();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            long time4 = System.currentTimeMillis();
            if (time4 - time41 > 1696754216487L) {
                System.out.println((time4 - time41) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long time3 = System.currentTimeMillis();
        if (time3 - time1 > 1696754216487L) {
            System.out.println((time3 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
