/*
 * Supplies the ssdk_native_ad_style_19 layout to the feed render base class. It exposes only a
 * title, an ad tag and the fl_ad_img banner container from that layout. The button, description,
 * icon, banner image and close button are null. Unlike the other styles shown, it builds its
 * AdvancedBannerRender with a corner size read from resources, and the whole container acts as the
 * click target.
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

public class NativeAdStyle19 extends BaseFeedRender {
    
    public NativeAdStyle19(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * getDimensionPixelSize turns the ad_style_15_corner dimension into whole pixels for the
     * current screen. For example, 8dp on a density-2.0 screen gives 16. Both that lookup and
     * getBannerContainer need mAdContainer and the context to be available when this is called.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int tmp = R.layout.ssdk_native_ad_style_19;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns null, so this style has no icon image.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Here tv_ad_title holds the title. It is the only text view this style returns.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView tmp = mAdContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView tmp = mAdContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns null, so this style exposes no button text.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null, so description text has no view in this style.
     */
    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * The container itself is the click target.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View tmp = mAdContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns null because the banner is drawn into the fl_ad_img container instead.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * The ViewGroup type is inferred from the assignment. A non-ViewGroup under fl_ad_img throws
     * ClassCastException here, and a missing id yields null.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup tmp = mAdContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns null because this style has no close button.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216500L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }
}
