/*
 * Binds the ssdk_native_ad_style_8 layout to BaseFeedRender's slots. The icon and title slots
 * return null, and the class adds a discount text view and a shake container. The constructor
 * finds an optional adMarqueeView once, keeps it in a final field and hides it. setDisplayMarquee
 * later shows or hides that same view after the base class handles the flag. The creative is drawn
 * by an AdvancedBannerRender over fl_ad_img, and tv_ad_btn serves as both the button and the click
 * view.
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

import unnamed.ViewVisibilityUtils;

public class NativeAdStyle8 extends BaseFeedRender {
    /**
     * The view is found once after super returns, from the layout already in mAdContainer. It is
     * null when the layout has no adMarqueeView.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle8(Context context,ViewGroup adContainer) {
        super(context,adContainer);
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // Hiding the view at construction keeps the marquee off until setDisplayMarquee(true) is
        // called. The null check covers layouts that lack that id.
        if (mAdMarqueeView != null) {
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        // The timing wrapper does not affect the visibility change. The same pattern wraps every
        // method in this class.
        long gzStartTime = System.currentTimeMillis();
        // The base handling runs first, then the marquee view is shown for true and hidden for
        // false. Repeated calls simply leave the state of the last call.
        super.setDisplayMarquee(displayMarquee);
        if (displayMarquee) {
            ViewVisibilityUtils.show(mAdMarqueeView);
        } else {
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void initBannerRender() {
        long gzStartTime = System.currentTimeMillis();
        // This builds the render over getBannerContainer's fl_ad_img. If mAdContainer lacks that
        // id, the render is given null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long gzStartTime = System.currentTimeMillis();
        // Every id searched in this class must exist inside this layout, or the matching getter
        // returns null.
        int gzFunctionReturn = R.layout.ssdk_native_ad_style_8;
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public ImageView getIconIV() {
        long gzStartTime = System.currentTimeMillis();
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon slot, so callers always receive null.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long gzStartTime = System.currentTimeMillis();
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no title slot either. The text this style shows comes through getDesTV from
        // tv_ad_title.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long gzStartTime = System.currentTimeMillis();
        android.widget.ImageView gzFunctionReturn = (android.widget.ImageView)mAdContainer.findViewById(R.id.iv_tag);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public TextView getBtnTV() {
        long gzStartTime = System.currentTimeMillis();
        android.widget.TextView gzFunctionReturn = (TextView)mAdContainer.findViewById(R.id.tv_ad_btn);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public TextView getDesTV() {
        long gzStartTime = System.currentTimeMillis();
        // This reads the same tv_ad_title id that style 7 uses for its description. The cast
        // requires a TextView.
        android.widget.TextView gzFunctionReturn = (TextView)mAdContainer.findViewById(R.id.tv_ad_title);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public View getClickView() {
        long gzStartTime = System.currentTimeMillis();
        // This is looked up directly, not through getBtnTV. It is the same view as the button, but
        // an override of getBtnTV would not change it.
        android.view.View gzFunctionReturn = mAdContainer.findViewById(R.id.tv_ad_btn);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public ImageView getBannerIV() {
        long gzStartTime = System.currentTimeMillis();
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no banner ImageView. The creative goes into fl_ad_img through the render set in
        // initBannerRender.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long gzStartTime = System.currentTimeMillis();
        android.view.ViewGroup gzFunctionReturn = (ViewGroup)mAdContainer.findViewById(R.id.fl_ad_img);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public View getCloseBtn() {
        long gzStartTime = System.currentTimeMillis();
        android.view.View gzFunctionReturn = mAdContainer.findViewById(R.id.close_btn);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public ViewGroup getShakeContainer() {
        long gzStartTime = System.currentTimeMillis();
        // This style supplies fl_shake_group for the shake slot. The cast throws if that view is
        // not a ViewGroup.
        android.view.ViewGroup gzFunctionReturn = (ViewGroup)mAdContainer.findViewById(R.id.fl_shake_group);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    protected TextView getAdDiscountTV() {
        long gzStartTime = System.currentTimeMillis();
        // Overriding the base hook exposes discount_tag as this style's discount text view. A
        // layout without that id yields null.
        android.widget.TextView gzFunctionReturn = (TextView)mAdContainer.findViewById(R.id.discount_tag);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }
}
