/*
 * Maps the base renderer's view getters to fixed ids inside the ssdk_native_ad_style_2 layout and
 * renders the banner with an AdvancedBannerRender over advanced_view_container. Description, icon
 * and banner image getters return null, so setNativeDate skips those steps. The button is returned
 * both as the button and as the click view.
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

public class DemoNativeAdStyle extends BaseFeedRender {

    public DemoNativeAdStyle(Context context, ViewGroup container) {
        super(context, container);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getAdTitleTV() {
        long start = System.currentTimeMillis();
        // Every lookup searches mAdContainer, which the base constructor sets before any override
        // can run.
        TextView returnvalue = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    @Override
    public ImageView getAdTagIV() {
        long start = System.currentTimeMillis();
        ImageView returnvalue = null;
        returnvalue =(ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        // Rendered by the base SHOW_BUTTON step and also returned by getClickView.
        TextView returnvalue =(TextView) mAdContainer.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    @Override
    public TextView getDesTV(){
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // getClickViews already adds getBtnTV, so this puts the same button in the list a second
        // time.
        View returnvalue = getBtnTV();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }


    @Override
    public ImageView getIconIV() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        // Read by the base constructor during inflation, before this class's constructor body, so
        // it returns a constant.
        int returnvalue = R.layout.ssdk_native_ad_style_2;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup returnvalue = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        // Looks up close_btn in the inflated container.
        View returnvalue = mAdContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    @Override
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        // Called from the base constructor right after inflation, so getBannerContainer already
        // finds its view in mAdContainer.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
