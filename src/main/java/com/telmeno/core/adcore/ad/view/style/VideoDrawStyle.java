/*
 * Renders a draw-style video feed ad whose call-to-action button gets a rounded two-color gradient
 * and an optional text color. The two setters only store colors, and getBtnTV applies them each
 * time it is called, so a change takes effect on the next call. initBannerRender binds an
 * AdvancedBannerRender to the ad view container with the image style from getDrawStyle(). The
 * remaining getters return views from the layout, with null for the close button and the banner
 * image.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.DensityUtil;

public class VideoDrawStyle extends BaseFeedRender {
    /**
     * Gradient stops for the button background, drawn from bottom-left to top-right.
     * setBtnBackgroundColors only ever stores arrays with at least two entries.
     */
    private int[] colors = new int[]{0xFFF5454D, 0xFFC835F4};
    /**
     * Default text color, parsed once per instance. A value of 0 makes getBtnTV keep the layout's
     * own text color.
     */
    private int btnTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    @Override
    protected void initBannerRender() {
        long startTs = System.currentTimeMillis();
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        // The style number comes from the overridable getDrawStyle, so a subclass can change it
        // without rewriting this method.
        bannerRender.setImageStyle(getDrawStyle());
        setBannerRender(bannerRender);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public VideoDrawStyle(Context mContext, ViewGroup mAdContainer) {
        super(mContext, mAdContainer);
    }

    /**
     * Null and empty arrays are ignored and the previous colors stay. An array of two or more is
     * stored by reference, so later changes by the caller show up on the next getBtnTV call. A
     * single color is doubled so that the length check in getBtnTV still passes: {0xFF00AA00}
     * becomes {0xFF00AA00, 0xFF00AA00}, which draws a solid fill.
     */
    public void setBtnBackgroundColors(int[] colors){
        long startTs = System.currentTimeMillis();
        if (colors!=null && colors.length>1){
            this.colors = colors;
        }else if (colors!=null && colors.length==1){
            this.colors = new int[]{colors[0],colors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing 0 turns the override off, because getBtnTV skips a zero color.
     */
    public void setBtnTextColor(int btnTextColor) {
        long startTs = System.currentTimeMillis();
        this.btnTextColor = btnTextColor;
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
        long startTs = System.currentTimeMillis();
        TextView obj = mAdContainer.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTs = System.currentTimeMillis();
        ImageView obj = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public TextView getBtnTV() {
        long startTs = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.ad_btn);
        // A new drawable is built on every call, so the latest colors always apply. The 22dp
        // corner radius is converted to pixels by DensityUtil.
        if (colors != null && colors.length > 1) {
            final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                    colors);
            gradientDrawable.setCornerRadius(DensityUtil.dpToPx(22.0f));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            textView.setBackground(gradientDrawable);
        }
        // 0 is treated as unset, which also means fully transparent black can never be applied as
        // a text color.
        if (btnTextColor != 0){
            textView.setTextColor(btnTextColor);
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long startTs = System.currentTimeMillis();
        TextView obj = mAdContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public View getClickView() {
        long startTs = System.currentTimeMillis();
        View obj = mAdContainer.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ImageView getBannerIV() {
        long startTs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate banner ImageView. The image is rendered into
        // getBannerContainer by the render from initBannerRender.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTs = System.currentTimeMillis();
        int obj = R.layout.ssdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ImageView getIconIV() {
        long startTs = System.currentTimeMillis();
        ImageView obj = mAdContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTs = System.currentTimeMillis();
        ViewGroup obj = mAdContainer.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public View getCloseBtn() {
        long startTs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no close button, so callers always get null.
        return null;
    }

    /**
     * Image style that initBannerRender hands to AdvancedBannerRender. It is fixed at 2 here, and
     * subclasses may override it.
     */
    protected int getDrawStyle(){
        long startTs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }
}
