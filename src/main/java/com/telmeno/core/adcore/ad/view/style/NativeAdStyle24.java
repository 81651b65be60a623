/*
 * Defines one native-ad layout style on top of BaseFeedRender. getAdContainerLayout names the
 * layout resource, and each getter returns a view from mAdContainer, or null where the style has
 * no such view. Only the icon is looked up by id. The title, tag, button, description, banner
 * image and close-button getters all return null. The whole container serves as both click target
 * and banner container, and initBannerRender sets no banner render. Every method wraps its work in
 * a millisecond timing comparison that never changes what it returns.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

public class NativeAdStyle24 extends BaseFeedRender {

    public NativeAdStyle24(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        // Elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        // The resource id is read before the timing check and returned unchanged, so changing the
        // style's layout means changing only this line.
        int layout = R.layout.ssdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ImageView getIconIV() {
        long start = System.currentTimeMillis();
        // Searches mAdContainer's subtree for the icon id. findViewById returns null if the
        // inflated layout lacks that id, and the cast throws ClassCastException if the view found
        // is not an ImageView.
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null signals that this layout has no title text view, so code using these getters has to
        // accept null from any of them.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Returning the container itself makes the whole ad the tap target, not just the icon.
        ViewGroup container = mAdContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is the same object getClickView returns, so the banner area and the click area
        // coincide.
        return mAdContainer;
    }

    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
