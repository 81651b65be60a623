/*
 * Shows interaction ad style 13 by giving the base class layout ssdk_interction_style_13 and the
 * views for icon, title, description, tag, action text, close and click, with no countdown or
 * banner image view. Banner setup also sizes a status bar placeholder to the device status bar
 * height.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;

import unnamed.StatusBarUtils;

public class InteractionStyle13 extends BaseInteractionRender {

    public InteractionStyle13(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getCountdownTV() {
        // This style has no countdown text view.
        return null;
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public TextView getAdTitleTV() {
        TextView tvSource = mAdContainer.findViewById(R.id.naive_interction_title_tv);
        return tvSource;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_action_text);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public View getClickView() {
        // Clicks go to a dedicated button view, separate from the tv_action_text label.
        return mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_13;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    protected void initBannerRender() {
        // Base banner setup runs first. tv_status_bar must exist in the layout with layout params,
        // or the next line throws a NullPointerException. The new height applies at the next
        // layout pass.
        super.initBannerRender();
        // Size the placeholder view to the status bar height
        mAdContainer.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }
}
