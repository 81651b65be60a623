/*
 * Builds an interaction ad style with a pulsing bottom button and maps this layout's views,
 * including an icon, title and subtitle, for the base render. The same bottom button serves as
 * both the button text view and the click view, since getClickView goes through getBtnTV. It
 * returns no banner image and reports image style 1.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

public class InteractionStyle8 extends BaseInteractionRender {

    /**
     * Final and set once in the constructor; getBtnTV returns it and getClickView reaches it
     * through getBtnTV.
     */
    private final TextView mBtn;
    public InteractionStyle8(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        mBtn = (TextView) mAdContainer.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% about the button's centre, a smaller swing than a 70% start;
        // REVERSE with infinite repeats gives 200 ms up and 200 ms down, forever.
        ScaleAnimation scaleAnim = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.setDuration(200);
        // setAnimation attaches the animation and start() marks it to begin, so the pulse runs
        // from the next frame.
        mBtn.setAnimation(scaleAnim);
        scaleAnim.start();
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        // The countdown uses its own id in this layout rather than a countdown_tv id.
        TextView countdownTv = (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTv;
    }

    /**
     * The icon view is looked up on every call.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView iconIv = (ImageView) mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconIv;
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

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView titleTv = (TextView) mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleTv;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIv = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIv;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView btn = mBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // The subtitle view serves as the description text.
        TextView subTitleTv = (TextView) mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleTv;
    }

    /**
     * Calls getBtnTV instead of reading mBtn, so a subclass that overrides getBtnTV also changes
     * the click target.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView btnTv = getBtnTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTv;
    }

    /**
     * No banner image view is offered.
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

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Layout resource that must hold bottom_btn and the other ids looked up here.
        int layoutId = R.layout.ssdk_interction_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Banner content goes into advanced_view_container.
        ViewGroup bannerContainer = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216495L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Always returns image style 1.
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

}
