/*
 * Renders the eleventh interaction-ad style from layout ssdk_interction_style_11. It uses the same
 * bottom-button pattern as style 10: the button is cached in the constructor, pulses endlessly,
 * serves as the click view and gets its text in setNativeDate after the base class runs. This
 * style returns null for the icon, the title and the banner image view, so callers get no views
 * for those roles. Its button view and click view are the same bottom_btn TextView.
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

import unnamed.BaseAdPresenter;

public class InteractionStyle11 extends BaseInteractionRender {

    /**
     * One TextView instance serves the animation, the click target, the button role and the text
     * set in setNativeDate.
     */
    private final TextView mBottomBtn;

    public InteractionStyle11(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        mBottomBtn = (TextView) mAdContainer.findViewById(R.id.bottom_btn);
        // Scales from 0.9 up to exactly natural size (1.0) around the view's centre, so unlike
        // style 10 the button never grows past its laid-out bounds.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // REVERSE with INFINITE repeats swings 0.9 to 1.0 and back forever, at 200 ms per leg.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        mBottomBtn.setAnimation(scaleAnimation);
        // The animation is attached first and then started, so it runs from the next draw. A
        // missing bottom_btn would already have thrown at setAnimation.
        scaleAnimation.start();
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView returnTextView = (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnTextView;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon view, so callers receive null.
        return null;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View returnView = mAdContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnView;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view, so any title text the presenter carries has no view to go
        // into here.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView returnImageView = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnImageView;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // The same id as mBottomBtn, so the button role and the click view resolve to one view.
        TextView returnTextView = (TextView) mAdContainer.findViewById(R.id.bottom_btn);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnTextView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // The description uses a different id here (sceneadsdk_sub_title) than in style 10.
        TextView returnTextView = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnTextView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The cached field is returned directly, with no new lookup.
        TextView returnTextView = mBottomBtn;
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnTextView;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // All ids looked up in this class must be present in this layout for the getters to return
        // non-null.
        int returnInt = R.layout.ssdk_interction_style_11;
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnInt;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The large-image area shares the id advanced_view_container with style 10.
        ViewGroup returnViewGroup = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnViewGroup;
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> baseAdPresenter) {
        long startTime = System.currentTimeMillis();
        // The base class runs before the button text is set, and the null check covers only that
        // extra step.
        super.setNativeDate(baseAdPresenter);
        if (baseAdPresenter != null) {
            mBottomBtn.setText(baseAdPresenter.getIconUrl());
        }
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216491L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports fixed image style 1, the same value style 10 returns.
        return 1;
    }
}
