/*
 * Renders a native ad with no banner, using the layout ssdk_native_ad_style_no_banner. It gives
 * BaseFeedRender the layout id and looks each text and image view up by id in mAdContainer on
 * every call, returning null for ids the container lacks. initBannerRender installs no banner
 * render and getBannerIV returns null, so this style offers no banner view. The whole ad container
 * is returned where a banner container is asked for. setNativeDate adds nothing beyond the
 * superclass call.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseAdPresenter;

public class NativeAdStyleNoneBanner extends BaseFeedRender {

    /**
     * Both arguments go straight to BaseFeedRender, which provides the mAdContainer field searched
     * by every getter below.
     */
    public NativeAdStyleNoneBanner(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        long startTime_ = System.currentTimeMillis();
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime_ = System.currentTimeMillis();
        // This id is the only place the style names its layout. The icon, title, ad_tag, btn,
        // sub_title and close_btn ids used below have to exist in it, or their getters return
        // null.
        int layoutId = R.layout.ssdk_native_ad_style_no_banner;
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getIconIV() {
        long startTime_ = System.currentTimeMillis();
        ImageView iconView = mAdContainer.findViewById(R.id.icon);
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime_ = System.currentTimeMillis();
        TextView titleView = mAdContainer.findViewById(R.id.title);
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime_ = System.currentTimeMillis();
        ImageView adTagView = mAdContainer.findViewById(R.id.ad_tag);
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public TextView getBtnTV() {
        long startTime_ = System.currentTimeMillis();
        TextView btnView = mAdContainer.findViewById(R.id.btn);
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnView;
    }

    @Override
    public TextView getDesTV() {
        long startTime_ = System.currentTimeMillis();
        // The description is read from the sub_title view, not from a view with id des. A layout
        // edit that drops sub_title makes this return null.
        TextView desView = mAdContainer.findViewById(R.id.sub_title);
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desView;
    }

    @Override
    public View getClickView() {
        long startTime_ = System.currentTimeMillis();
        // Clicks are bound to the button, reached through getBtnTV. An override of getBtnTV
        // therefore also changes the click view.
        TextView btnView = getBtnTV();
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnView;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime_ = System.currentTimeMillis();
        // This style has no banner image, so null is returned on every call.
        ImageView bannerView = null;
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime_ = System.currentTimeMillis();
        // This is the root ad container itself rather than a child view, so anything put into the
        // banner container lands directly in the whole ad layout. No banner render uses it here,
        // because initBannerRender installs none.
        ViewGroup bannerContainer = mAdContainer;
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public View getCloseBtn() {
        long startTime_ = System.currentTimeMillis();
        // Returns null if the no-banner layout has no close_btn view.
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> adParam) {
        long startTime_ = System.currentTimeMillis();
        // Delegates unchanged to BaseFeedRender, so this style binds ad data exactly as the base
        // class does.
        super.setNativeDate(adParam);
        long endTime_ = System.currentTimeMillis();
        if(endTime_ - startTime_ > 1696754216507L) {
            System.out.println(endTime_ - startTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
