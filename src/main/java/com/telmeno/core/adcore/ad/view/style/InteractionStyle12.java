/*
 * Shows interaction ad style 12 by giving the base class layout ssdk_interction_style_12 and the
 * view for each ad role, leaving the icon, title and banner image views unset. The bottom button
 * pulses from construction and serves as both the action text and the click view. Its countdown
 * renderer writes the remaining time and, at zero, swaps the countdown title row for the scene
 * title image.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseAdPresenter;
import unnamed.CountdownViewHolder;

public class InteractionStyle12 extends BaseInteractionRender {

    public InteractionStyle12(Context context, ViewGroup container) {
        super(context, container);
        // Endless pulse on the bottom button
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // mBottomBtn is already set here because field initializers run right after super(...)
        // returns, before this body.
        mBottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.bottom_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public View getClickView() {
        return mBottomBtn;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_12;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    /**
     * Needs mAdContainer to be set by the base constructor; any call that constructor makes into
     * this class still sees these three fields as null.
     */
    private TextView mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);

    private LinearLayout llCountdownTitle = mAdContainer.findViewById(R.id.ll_countdown_title);
    private ImageView sceneTitleIv = mAdContainer.findViewById(R.id.scene_title_iv);

    @Override
    protected void initCountdownRender() {
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> data) {
        // Base handling runs first, so this text replaces any the base put on bottom_btn, which is
        // also the view getBtnTV returns.
        super.setNativeDate(data);
        if (data != null) {
            mBottomBtn.setText(data.getIconUrl());
        }
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    private class CountdownTimeRender extends CountdownViewHolder {
        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int time) {
            // Without a countdown view nothing happens, including the swap at zero.
            TextView runnable = getTextView();
            if (runnable != null) {
                // A positive value such as 5 is passed as the sole format argument; zero or a
                // negative value takes the finish branch.
                if (time > 0) {
                    runnable.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Integer.valueOf(time)));
                } else {
                    // Countdown finished: swap the countdown title for the scene title image
                    llCountdownTitle.setVisibility(View.GONE);
                    sceneTitleIv.setVisibility(View.VISIBLE);

                }
            }
        }
    }
}
