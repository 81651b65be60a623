/*
 * Supplies the views for the ssdk_native_ad_style_10 layout to BaseFeedRender and adds a marquee
 * view whose look is picked by the style number passed to the constructor. The constructor styles
 * the marquee, if the layout has one, and then hides it; setDisplayMarquee is the only place that
 * shows it again. This layout has no icon, title or standalone image slot, so those getters return
 * null. The headline text comes through getDesTV, and the button id tv_ad_btn serves as both
 * button and click target.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewVisibilityUtils;

public class NativeAdStyle10 extends BaseFeedRender {

    /**
     * Assigned once in the constructor and null when the layout lacks adMarqueeView. It is stored
     * as a View and cast to AdMarqueeView where styling calls need it.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle10(Context context, ViewGroup adContainer, int style) {
        super(context, adContainer);
        // Read right after super returns, so this depends on the base constructor having already
        // set mAdContainer.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // The null check guards the casts below; without a marquee in the layout, no styling is
        // done.
        if (mAdMarqueeView != null) {
            ((AdMarqueeView) mAdMarqueeView).setMarqueeStyle(style);
            // Style 2 gets one color given twice, and style 3 gets two groups of three colors
            // each. Any other value, for example 1, only reaches setMarqueeStyle and gets no color
            // call.
            if (style == 2) {
                ((AdMarqueeView) mAdMarqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (style == 3) {
                ((AdMarqueeView) mAdMarqueeView).setColorGroups(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41},
                        new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            // The marquee stays hidden until setDisplayMarquee(true) is called, whatever style was
            // chosen.
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    public void setDisplayMarquee(boolean display) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the flag first, and only then is the marquee's visibility brought
        // in line with it.
        super.setDisplayMarquee(display);
        if (display) {
            ViewVisibilityUtils.show(mAdMarqueeView);
        } else {
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner render wraps fl_ad_img, which getBannerContainer looks up afresh on each
        // call.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ids looked up below (iv_tag, tv_ad_btn, tv_ad_title, fl_ad_img, close_btn,
        // fl_shake_group, adMarqueeView) are expected in this layout; any missing one makes its
        // getter return null.
        int ssdk_native_ad_style_10 = R.layout.ssdk_native_ad_style_10;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_native_ad_style_10;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon slot in this layout, so callers always get null.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate title slot here; the headline text view is returned by getDesTV instead.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag image uses iv_tag in this layout.
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.iv_tag);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // tv_ad_title is served as the description, since getAdTitleTV returns null.
        TextView view = (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up tv_ad_btn directly rather than calling getBtnTV, so both return the same view.
        // If one id changes, the other must be changed too.
        View view = mAdContainer.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No standalone image view, so ad media must go through getBannerContainer and the render
        // from initBannerRender.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // fl_ad_img hosts the ad media for the banner render.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up without a cast, so any view type with close_btn works.
        View view = mAdContainer.findViewById(R.id.close_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
