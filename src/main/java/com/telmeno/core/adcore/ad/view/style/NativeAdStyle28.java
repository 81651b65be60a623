/*
 * Binds a native ad style to its layout resource and maps each ad element getter to a view looked
 * up by ID inside mAdContainer. The constructor also sets up an optional marquee view with a style
 * number and two groups of three colors. setDisplayMarquee delegates to the superclass and then
 * shows or hides that same view. No banner render is installed, and the action button doubles as
 * the click target.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;

import unnamed.ViewVisibilityUtils;

public class NativeAdStyle28 extends BaseFeedRender {

    /**
     * Held as a plain View and cast to AdMarqueeView at each use; null when the layout has no
     * adMarqueeView.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle28(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // mAdContainer is used right after super(...), so it must already be non-null at this
        // point.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // The null check lets layouts without the marquee skip this setup; a view with this ID
        // that is not an AdMarqueeView would throw ClassCastException at the cast.
        if (mAdMarqueeView != null) {
            ((AdMarqueeView) mAdMarqueeView).setMarqueeStyle(3);
            int[] APP;
            int[] BUTTON;

            BUTTON = new int[]{-12919553, -569857, -11927743};
            APP = new int[]{-42663, -786638, -11796484};
            ((AdMarqueeView) mAdMarqueeView).setColorGroups(BUTTON, APP);
        }
    }

    @Override
    public void setDisplayMarquee(boolean isDisplay) {
        super.setDisplayMarquee(isDisplay);
        if (isDisplay) {
            ViewVisibilityUtils.show(mAdMarqueeView);
        } else {
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    protected void initBannerRender() {
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_28;
    }


    @Override
    public ImageView getIconIV() {
        return (ImageView) mAdContainer.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return (ImageView) mAdContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getBtnTV() {
        return (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getDesTV() {
        return (TextView) mAdContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }


}
