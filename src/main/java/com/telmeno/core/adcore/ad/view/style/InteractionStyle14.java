/*
 * Shows interaction ad style 14, a news-like card, by giving the base class layout
 * ssdk_interction_style_14 and its views, with no countdown, banner image or discount view. The
 * action button doubles as the click view. Banner setup replaces the base renderer with one that
 * draws into news_single_img.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class InteractionStyle14 extends BaseInteractionRender {

    public InteractionStyle14(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getCountdownTV() {
        return null;
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getAdTitleTV() {
        TextView tvTitle = mAdContainer.findViewById(R.id.news_title);
        return tvTitle;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public View getClickView() {
        // Clicks are taken from the same default_btn view that shows the action text.
        return getBtnTV();
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_14;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.news_single_img);
    }

    @Override
    protected TextView getAdDiscountTV() {
        return null;
    }

    @Override
    protected void initBannerRender() {
        // Round only the top corners of the banner image
        int radius = mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner);
        // super.initBannerRender() is not called; this renderer, with image style 1, is the one
        // registered through setBannerRender.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer(), radius, radius, 0, 0);
        bannerRender.setImageStyle(1);
        setBannerRender(bannerRender);
    }
}
