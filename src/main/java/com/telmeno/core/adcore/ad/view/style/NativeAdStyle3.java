/*
 * Binds a native ad style to its layout and maps ad element getters to views found by ID in
 * mAdContainer, with no button and no banner ImageView. The title view also serves as the click
 * target, and images go through an AdvancedBannerRender built on the news_single_img container.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle3 extends BaseFeedRender {

    public NativeAdStyle3(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_3;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView) mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getAdTagIV() {
        return (ImageView) mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return (TextView) mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public View getClickView() {
        // Delegates to getAdTitleTV, so the click target and the title are the same view and
        // change together.
        return getAdTitleTV();
    }


    @Override
    protected void initBannerRender() {
        // getBannerContainer is resolved when this runs, so news_single_img must already be inside
        // mAdContainer at that moment.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

}
