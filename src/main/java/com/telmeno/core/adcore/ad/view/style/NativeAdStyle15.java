/*
 * Binds a style-15 native ad layout with full text content. The title comes from news_title, the
 * description from news_info, and the button text from tv_btn, which also serves as the click
 * target. The banner render in news_single_img is built with a corner size taken from resources.
 * The tag image, banner image and close-button getters return null. Each lookup searches
 * mAdContainer at call time and yields null when the id is absent; cast ids throw
 * ClassCastException on a mismatched widget type.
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

public class NativeAdStyle15 extends BaseFeedRender {
    public NativeAdStyle15(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Title text is news_title, as in styles 13 and 14.
     */
    @Override
    public TextView getAdTitleTV() {
        long timeBegin = System.currentTimeMillis();
        TextView object = (TextView) mAdContainer.findViewById(R.id.news_title);
        long timeEnd = System.currentTimeMillis();
        long timeDia = 1696754216499L;
        if (timeEnd - timeBegin > timeDia) {
            System.out.println(timeEnd - timeBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * No tag image; callers get null.
     */
    @Override
    public ImageView getAdTagIV() {
        long timeBegin = System.currentTimeMillis();
        {
            long timeEnd = System.currentTimeMillis();
            long timeDia = 1696754216499L;
            if (timeEnd - timeBegin > timeDia) {
                System.out.println(timeEnd - timeBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Looked up again on each call, and also reused by getClickView.
     */
    @Override
    public TextView getBtnTV() {
        long timeBegin = System.currentTimeMillis();
        TextView object = (TextView) mAdContainer.findViewById(R.id.tv_btn);
        long timeEnd = System.currentTimeMillis();
        long timeDia = 1696754216499L;
        if (timeEnd - timeBegin > timeDia) {
            System.out.println(timeEnd - timeBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * news_info carries the description here, whereas style 12 uses it for the title.
     */
    @Override
    public TextView getDesTV() {
        long timeBegin = System.currentTimeMillis();
        TextView object = (TextView) mAdContainer.findViewById(R.id.news_info);
        long timeEnd = System.currentTimeMillis();
        long timeDia = 1696754216499L;
        if (timeEnd - timeBegin > timeDia) {
            System.out.println(timeEnd - timeBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Clicks bind to the tv_btn view itself, so without tv_btn in the layout the click view is
     * null.
     */
    @Override
    public View getClickView() {
        long timeBegin = System.currentTimeMillis();
        View object = getBtnTV();
        long timeEnd = System.currentTimeMillis();
        long timeDia = 1696754216499L;
        if (timeEnd - timeBegin > timeDia) {
            System.out.println(timeEnd - timeBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Returns null; the banner goes through the render from initBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        long timeBegin = System.currentTimeMillis();
        {
            long timeEnd = System.currentTimeMillis();
            long timeDia = 1696754216499L;
            if (timeEnd - timeBegin > timeDia) {
                System.out.println(timeEnd - timeBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Passes the ad_style_15_corner dimension converted to whole pixels by getDimensionPixelSize,
     * which rounds and keeps nonzero values at no less than 1 px. For example, 3dp at density 1.5
     * is 4.5 and becomes 5. Resources come from getContext(), while getBannerContainer needs
     * mAdContainer to be set already.
     */
    @Override
    protected void initBannerRender() {
        long timeBegin = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long timeEnd = System.currentTimeMillis();
        long timeDia = 1696754216499L;
        if (timeEnd - timeBegin > timeDia) {
            System.out.println(timeEnd - timeBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The getters' ids must exist in this layout for their lookups to succeed.
     */
    @Override
    public int getAdContainerLayout() {
        long timeBegin = System.currentTimeMillis();
        {
            long timeEnd = System.currentTimeMillis();
            long timeDia = 1696754216499L;
            if (timeEnd - timeBegin > timeDia) {
                System.out.println(timeEnd - timeBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return R.layout.ssdk_native_ad_style_15;
        }
    }

    /**
     * Cast to ViewGroup, so news_single_img must be a container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long timeBegin = System.currentTimeMillis();
        ViewGroup object = (ViewGroup) mAdContainer.findViewById(R.id.news_single_img);
        long timeEnd = System.currentTimeMillis();
        long timeDia = 1696754216499L;
        if (timeEnd - timeBegin > timeDia) {
            System.out.println(timeEnd - timeBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * No close button in this style.
     */
    @Override
    public View getCloseBtn() {
        long timeBegin = System.currentTimeMillis();
        {
            long timeEnd = System.currentTimeMillis();
            long timeDia = 1696754216499L;
            if (timeEnd - timeBegin > timeDia) {
                System.out.println(timeEnd - timeBegin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
