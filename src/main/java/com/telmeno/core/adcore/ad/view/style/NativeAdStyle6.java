/*
 * Binds the ssdk_native_ad_style_6 layout to the view slots that BaseFeedRender asks for. Each
 * getter runs a fresh findViewById on mAdContainer, so nothing is cached, and a missing id gives
 * null. initBannerRender wraps the fl_ad_img container in an AdvancedBannerRender, so the main
 * creative is drawn into that container rather than into a single ImageView, and getBannerIV
 * returns null. The click view is whatever getBtnTV returns.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle6 extends BaseFeedRender {
    public NativeAdStyle6(Context context,ViewGroup adContainer) {
        super(context,adContainer);
    }

    @Override
    protected void initBannerRender() {
        // The elapsed-time measurement and conditional print wrap the real work but never change
        // what the method sets or returns. The same pattern repeats in every method below.
        long gzStartTime = System.currentTimeMillis();
        // getBannerContainer is resolved at this point, so mAdContainer must already hold the
        // inflated layout. If fl_ad_img is absent, the render receives null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long gzStartTime = System.currentTimeMillis();
        // This is the resource id of the layout that every getter below searches. Switching
        // layouts requires every id used in this class to exist in the new one, or those getters
        // return null.
        int gzFunctionReturn = R.layout.ssdk_native_ad_style_6;
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public ImageView getIconIV() {
        long gzStartTime = System.currentTimeMillis();
        // The cast throws ClassCastException if icon_img exists but is not an ImageView. A missing
        // id returns null instead.
        android.widget.ImageView gzFunctionReturn = (android.widget.ImageView)mAdContainer.findViewById(R.id.icon_img);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public TextView getAdTitleTV() {
        long gzStartTime = System.currentTimeMillis();
        android.widget.TextView gzFunctionReturn = (TextView)mAdContainer.findViewById(R.id.ad_title);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public ImageView getAdTagIV() {
        long gzStartTime = System.currentTimeMillis();
        android.widget.ImageView gzFunctionReturn = (android.widget.ImageView)mAdContainer.findViewById(R.id.ad_tag);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public TextView getBtnTV() {
        long gzStartTime = System.currentTimeMillis();
        // getClickView returns this same view, so changing the id here also moves the click
        // target.
        android.widget.TextView gzFunctionReturn = (TextView)mAdContainer.findViewById(R.id.btn);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public TextView getDesTV() {
        long gzStartTime = System.currentTimeMillis();
        android.widget.TextView gzFunctionReturn = (TextView)mAdContainer.findViewById(R.id.des_tv);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public View getClickView() {
        long gzStartTime = System.currentTimeMillis();
        // This delegates to getBtnTV rather than looking up its own id. The click view is
        // therefore the button text view, and it is null when the layout has no btn.
        android.view.View gzFunctionReturn = getBtnTV();
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public ImageView getBannerIV() {
        long gzStartTime = System.currentTimeMillis();
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no standalone banner ImageView. The banner goes into the container from
        // getBannerContainer, through the render set in initBannerRender.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long gzStartTime = System.currentTimeMillis();
        // initBannerRender also calls this, so this id decides where the banner render attaches.
        android.view.ViewGroup gzFunctionReturn = (ViewGroup)mAdContainer.findViewById(R.id.fl_ad_img);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public View getCloseBtn() {
        long gzStartTime = System.currentTimeMillis();
        // The result is returned uncast as a plain View, so any widget type under close_btn is
        // accepted.
        android.view.View gzFunctionReturn = mAdContainer.findViewById(R.id.close_btn);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216505L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }
}
