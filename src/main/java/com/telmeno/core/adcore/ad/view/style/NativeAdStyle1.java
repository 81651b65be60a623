/*
 * Supplies the views for one native ad layout, ssdk_native_ad_style_1, to the BaseFeedRender base
 * class: each getter finds one child of mAdContainer by resource id and hands it back for the base
 * to fill or wire up. The image slot (getBannerIV) is left empty, so ad media goes into the
 * container from getBannerContainer, which initBannerRender wraps in an AdvancedBannerRender. The
 * button doubles as the click target. No lookup result is cached, so every call walks the view
 * tree again.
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

public class NativeAdStyle1 extends BaseFeedRender {


    /**
     * Only passes both arguments to the base class; every getter below searches mAdContainer, a
     * field held by that base.
     */
    public NativeAdStyle1(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById gives null when no descendant has this id, and the cast throws
        // ClassCastException if the id belongs to a view that is not a TextView; the other getters
        // have the same two outcomes.
        TextView view = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The call-to-action text sits in default_btn; getClickView returns this same view, so
        // changing this id also moves the click area.
        TextView view = (TextView) mAdContainer.findViewById(R.id.default_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description text is taken from ad_subtitle.
        TextView view = (TextView) mAdContainer.findViewById(R.id.ad_subtitle);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes through getBtnTV instead of its own lookup, so the click target always follows
        // whatever getBtnTV returns, null included.
        TextView btnTV = getBtnTV();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no standalone image slot, so callers get null here and must take the
        // media path through getBannerContainer instead.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id looked up by the getters must exist in this layout, or those getters return
        // null rather than failing.
        int ssdk_native_ad_style_1 = R.layout.ssdk_native_ad_style_1;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_native_ad_style_1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner media host; initBannerRender builds the banner render on top of this
        // container.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned as a plain View without a cast, so the close control may be any view type in
        // the layout.
        View view = mAdContainer.findViewById(R.id.close_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad icon comes from ad_icon.
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_icon);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        // The container is looked up at this moment, so if mAdContainer does not yet hold
        // advanced_view_container, the render is built with null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // fl_shake_group is the group returned for shake content.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    protected TextView getAdDiscountTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the other getters this one is protected, so only the base class and subclasses
        // can reach the discount tag.
        TextView view = (TextView) mAdContainer.findViewById(R.id.discount_tag);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1696754216497l) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
