/*
 * Static helpers for view motion: some return AnimationSets for zoom, bounce and slide effects,
 * and others start property animators on a view directly. Nothing is kept between calls except the
 * shared interpolators. Methods returning an AnimationSet leave starting it to the caller, while
 * playRotateScaleAnimator, animateHeight and shake start their own animation.
 * makeSceneTransitionBundle only builds options for an activity launch.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

public class ViewAnimations {
    /**
     * Throws so the class is used only through its static members.
     */
    public ViewAnimations() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * Tension 4 makes the scale-up overshoot past 1 further than the default tension before it
     * settles.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public static AnimationSet createZoomInAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Scales from 80% to full size around the view centre. The fade takes 100 ms and the scale
        // 150 ms, so the view is opaque before it reaches full size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // One bounce interpolator on the whole set shapes both the fade and the scale.
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }

    public static AnimationSet createBounceScaleAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Only the scale is added to the set, over 3000 ms; fillAfter keeps the view at full size
        // after it ends.
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

    public static AnimationSet createZoomOutAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // Reverse of the zoom-in: fades out in 100 ms while shrinking to 80% over 150 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }


    public static AnimationSet createSlideUpAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        // Y offsets are fractions of the view's own height: it starts one full height below its
        // place and ends at rest.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;

    }

    public static AnimationSet createSlideDownAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        // Moves from rest to one height below; without fillAfter the view shows at its place again
        // when it ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static void playRotateScaleAnimator(final TextView menuItem, AnimatorListenerAdapter listener) {
        AnimatorSet rotateScaleAnimatorSet = new AnimatorSet();
        // First phase: a 250 ms accelerating animation from 0 to 360.
        ObjectAnimator menuItemAnimator = ObjectAnimator.ofFloat(menuItem, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0f, 360.0f);
        menuItemAnimator.setDuration(250);

        menuItemAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator pScaleXAnimator = ObjectAnimator.ofFloat(menuItem, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        pScaleXAnimator.setDuration(250);
        pScaleXAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator pScaleYAnimator = ObjectAnimator.ofFloat(menuItem, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        pScaleYAnimator.setDuration(250);
        pScaleYAnimator.setInterpolator(overshootInterpolator);
        // The listener sits on the Y-scale animator, so its callbacks fire with the scale phase,
        // not the first phase.
        pScaleYAnimator.addListener(listener);
        // Both scale animators start together once the first phase ends, for 500 ms in total.
        rotateScaleAnimatorSet.play(pScaleXAnimator).with(pScaleYAnimator).after(menuItemAnimator);
        rotateScaleAnimatorSet.start();
    }

    public static Bundle makeSceneTransitionBundle(Activity activity, View sharedView, String name) {
        List<Pair<View, String>> pairList = new ArrayList<>();
        // A null view yields an empty pair array, so the transition runs without shared elements.
        if (sharedView != null) {
            pairList.add(Pair.create(sharedView, name));
        }
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairList.toArray(new Pair[pairList.size()]));
        return activityOptionsCompat.toBundle();
    }

    public static void animateHeight(final View view, final int height, long duration, Animator.AnimatorListener animatorListener) {
        // Read once before starting; each frame interpolates from this height to the target.
        final int start = view.getHeight();
        // Integer steps 1..100 stand for percentages, so the first frame is already 1% of the way.
        // For example, start 200, height 400 and value 50 give 300.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                float fraction = value.intValue() / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                // Writing the height into the layout params and requesting layout is what resizes
                // the view on each frame.
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, start, height);
                view.requestLayout();
            }
        });
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }

        animator.setDuration(duration).start();
    }

    public static void shake(View view) {
        TranslateAnimation shakeAnimation = new TranslateAnimation(
                0, -5, 0, 0);
        shakeAnimation.setInterpolator(new OvershootInterpolator());
        shakeAnimation.setDuration(100);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        shakeAnimation.setRepeatCount(3);
        view.startAnimation(shakeAnimation);
    }
}
