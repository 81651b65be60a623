/*
 * Builds another interaction ad style in mAdContainer with the same spinning light background and
 * pulsing button as the other styles. Its getters map this layout's child views for the base
 * render, returning null for the title, button text and banner image. The pulsing button is
 * offered only as the click view. A nested countdown holder formats each remaining-time tick as
 * HTML and hides the view once the count drops below zero.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.CountdownViewHolder;
import unnamed.ViewVisibilityUtils;

public class InteractionStyle7 extends BaseInteractionRender {

    /**
     * Set in the constructor and returned only by getClickView; it is null when the layout has no
     * ad_btn.
     */
    private TextView mAdBtn;

    public InteractionStyle7(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // The null check lets a layout without a light background skip the rotation instead of
        // failing.
        View lighBgIv = (View) mAdContainer.findViewById(R.id.light_bg);
        if (lighBgIv != null){
            // Rotates about the view's centre from 0 to 360 degrees; 3000 ms per turn with
            // infinite repeats and a linear interpolator gives a steady spin with no slowdown
            // between turns.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);//设置动画持续时间
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
            lighBgIv.startAnimation(rotateAnimation);
        }
        mAdBtn = (TextView) mAdContainer.findViewById(R.id.ad_btn);
        if (mAdBtn != null){
            // Grows from 70% to 105% about the centre in 200 ms and, through REVERSE, shrinks back
            // in another 200 ms, looping without end.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            scaleAnim.setRepeatCount(Animation.INFINITE);
            scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnim.setDuration(200);
            // Attaching with setAnimation and then calling start() begins the pulse on the next
            // draw of the button.
            mAdBtn.setAnimation(scaleAnim);
            scaleAnim.start();
        }
    }

    /**
     * Registers a countdown holder built on the view from getCountdownTV; a null view is tolerated
     * because render checks it before writing.
     */
    @Override
    protected void initCountdownRender() {
        long startTime = System.currentTimeMillis();
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        // Looks up the countdown view each call rather than caching it.
        TextView countdownTv = (TextView) mAdContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTv;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    /**
     * This layout has no title view.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIv = (ImageView) mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIv;
    }

    /**
     * Returns null although mAdBtn exists, so the button is not given to the base render as a text
     * target, only as the click view below.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView desTv = (TextView) mAdContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTv;
    }

    /**
     * The pulsing button is what the base render receives as the view to click.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView adBtn = mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBtn;
    }

    /**
     * No banner image is shown; images go into the container from getBannerContainer.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Layout resource whose ids the getters in this class look up; they return null for any id it
     * lacks.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.ssdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) mAdContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Reports the fixed image style 1.
     */
    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }


    /**
     * Holds the countdown view and rewrites it on each tick.
     */
    public static class CountdownTimeRender extends CountdownViewHolder {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int countdownTime) {
            long startTime = System.currentTimeMillis();
            // The view comes from the holder's base class, the one passed to the constructor.
            TextView textView = getTextView();
            if (textView != null) {
                // The tick count is placed into a template via String.format and parsed as HTML so
                // the number can carry markup.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), countdownTime)));
            }
            // Hiding happens after the text update, so 0 stays visible and any negative count
            // hides the view.
            if (countdownTime < 0) {
                ViewVisibilityUtils.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
