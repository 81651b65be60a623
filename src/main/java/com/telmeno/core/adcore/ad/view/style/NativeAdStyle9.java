/*
 * Binds the ssdk_video_home_list_ad_item layout to BaseFeedRender's slots. Only the title, the
 * close button and image_container are filled, and AdvancedBannerRender draws into
 * image_container. Icon, tag, button, description and banner ImageView all return null, so this
 * style provides no view for any of those slots. The click view is the whole mAdContainer rather
 * than a button, which makes the entire item the click target.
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

public class NativeAdStyle9 extends BaseFeedRender {
    public NativeAdStyle9(Context context,ViewGroup adContainer) {
        super(context,adContainer);
    }

    @Override
    protected void initBannerRender() {
        // The timing check and its print leave the result unchanged. The same wrapper appears in
        // each method here.
        long gzStartTime = System.currentTimeMillis();
        // The render is built over image_container, not the fl_ad_img container that styles 6 to 8
        // use.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long gzStartTime = System.currentTimeMillis();
        // This is the layout that the title, image_container and close_btn lookups below search.
        int gzFunctionReturn = R.layout.ssdk_video_home_list_ad_item;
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
        // The layout has no icon slot, so this always returns null.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long gzStartTime = System.currentTimeMillis();
        // The title is the only text slot this style fills. The cast requires title to be a
        // TextView.
        android.widget.TextView gzFunctionReturn = (TextView)mAdContainer.findViewById(R.id.title);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public ImageView getAdTagIV() {
        long gzStartTime = System.currentTimeMillis();
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long gzStartTime = System.currentTimeMillis();
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no button view. Clicks are taken on the container returned by getClickView
        // instead.
        return null;
    }

    @Override
    public TextView getDesTV() {
        long gzStartTime = System.currentTimeMillis();
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getClickView() {
        long gzStartTime = System.currentTimeMillis();
        // The root container itself is returned without any lookup, so the result is non-null
        // whenever mAdContainer is set.
        android.view.ViewGroup gzFunctionReturn = mAdContainer;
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
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long gzStartTime = System.currentTimeMillis();
        // image_container must be a ViewGroup in this layout, or the cast throws. initBannerRender
        // also depends on this value.
        android.view.ViewGroup gzFunctionReturn = (ViewGroup)mAdContainer.findViewById(R.id.image_container);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }

    @Override
    public View getCloseBtn() {
        long gzStartTime = System.currentTimeMillis();
        // The close button is the one id this style shares with the others, and it is returned as
        // a plain View with no cast.
        android.view.View gzFunctionReturn = mAdContainer.findViewById(R.id.close_btn);
        long gzFunctionTime = System.currentTimeMillis() - gzStartTime;
        if (gzFunctionTime > 1696754216506L) {
            System.out.println("" + gzFunctionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gzFunctionReturn;
    }
}
