/*
 * Builds an interstitial ad view whose call-to-action button pulses and whose light view spins,
 * and maps each ad slot the base renderer asks for to a view inside mAdContainer. The constructor
 * finds the button once and starts both animations. The getters then hand back views by id, or
 * null for the title and banner-image slots, which this layout does not fill. setNativeDate lets
 * the base class bind the ad first and then overwrites the button text. initCountdownRender
 * attaches a CountdownTimeRender to the countdown text view so each tick rewrites that label.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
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

import unnamed.BaseAdPresenter;
import unnamed.CountdownViewHolder;

public class InteractionStyle9 extends BaseInteractionRender {

    /**
     * Set once in the constructor and shared by getBtnTV and getClickView, so the pulsing button
     * is both the label the base class fills and the view that takes clicks.
     */
    private final TextView mAdBtn;
    public InteractionStyle9(Context context, ViewGroup containerView) {
        super(context, containerView);
        // mAdContainer is read right after the super call, so the base constructor must already
        // have made it point at the inflated layout.
        mAdBtn = mAdContainer.findViewById(R.id.bottom_btn);
        View vlight = mAdContainer.findViewById(R.id.fo_light);
        // Pivots at 0.5 of the view's own width and height, so it turns about its centre: 360
        // degrees over 6000 ms with a linear interpolator is a steady 60 degrees per second,
        // repeated without end.
        RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(6000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        vlight.startAnimation(rotate);
        // Scales between 90% and 105% about the centre; with REVERSE and a 200 ms duration, one
        // grow-and-shrink cycle takes 400 ms.
        ScaleAnimation  scale = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(200);
        // setAnimation only attaches the animation, so start() is needed to make it run on the
        // next drawn frame.
        mAdBtn.setAnimation(scale);
        scale.start();
    }

    /**
     * Looks the countdown label up by id on each call; initCountdownRender hands this view to the
     * countdown renderer.
     */
    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This layout has no title view, so the title slot is always null.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the shared button rather than a fresh lookup, so text set through this slot lands on
     * the animated view.
     */
    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView btn = mAdBtn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The click target is the same button as getBtnTV, so taps anywhere else in the layout are not
     * returned as the click view.
     */
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView btn = mAdBtn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * No banner image view exists in this style; banner content goes through getBannerContainer
     * instead.
     */
    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * Returns the group that the base class can fill with richer banner content.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Calls the base binding first, then replaces the button text that the base class may have
     * set.
     */
    @Override
    public void setNativeDate(BaseAdPresenter<?> nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        String text = nativeAd.getIconUrl();
        // Skips the overwrite when there is no button, no icon URL, or a URL of two characters or
        // fewer, leaving the base class's text in place.
        if (mAdBtn != null && text != null && text.length()>2) {
            // Builds the button text from the icon URL through one regex replaceAll, then trims a
            // trailing line break.
            String changeText = nativeAd.getIconUrl().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // drop a single trailing line break
            if (changeText.lastIndexOf("\n") == changeText.length() - 1) {
                // Removes at most one break: "abc\n" (length 4, last "\n" at index 3) becomes
                // "abc", while "ab\n\n" becomes "ab\n".
                changeText = changeText.substring(0, changeText.length() - 1);
            }
            mAdBtn.setText(changeText);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Called by the base class to create the countdown renderer; it wraps whatever getCountdownTV
     * finds, which may be null.
     */
    @Override
    protected void initCountdownRender() {
        long currentTimeMillis = System.currentTimeMillis();
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216496L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the elapsed-second value passed on each tick into the label text; the base holder
     * supplies the TextView.
     */
    public static class CountdownTimeRender extends CountdownViewHolder {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        /**
         * Writes nothing when the holder has no TextView.
         */
        @Override
        public void render(int eclipsedSecond) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                String countdowningText;
                // A positive count is put into a format string so the number shows; zero or a
                // negative count switches to a fixed text with no number.
                if (eclipsedSecond > 0) {
                    countdowningText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), eclipsedSecond);
                } else {
                    countdowningText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                textView.setText(countdowningText);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1696754216495L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
