/*
 * Static helpers for Android view animation. The create* methods only build tween AnimationSets
 * (fade and scale in or out, slide up or down) and leave starting them to the caller.
 * playRotateScale, animateHeight and shake start their animations on the given view right away.
 * makeSceneTransitionBundle builds launch options for an activity transition with an optional
 * shared element. The accelerate and overshoot interpolators in static fields are reused by every
 * playRotateScale call.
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
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * (1)ViewPropertyAnimator （2）Animator.AnimatorListener （3）AnimatorListenerAdapter （4）TimerInterpolator
 * tween动画
 * （1）RotateAnimation 它的构造方法原型：public RotateAnimation(float fromDegrees, float toDegrees, float
 * pivotX, float pivotY) 参数含义，fromDegrees：开始的角度 toDegrees：结束的角度 pivotX：旋转时的X轴坐标 pivotY：旋转时的Y轴坐标
 * （2）AlphaAnimation 它的构造方法原型：public AlphaAnimation(float fromAlpha, float toAlpha) 参数含义，fromAlpha：开始透明度
 * toAlpha：结束透明度 （3）ScaleAnimation 它的构造方法原型：public ScaleAnimation(float fromX, float toX, float fromY,
 * float toY,float xfromType, float xPivotValue, float yfromType, float yPivotValue) 参数解析，fromX：刚开始x轴的缩放倍数
 * toX：最终x轴的缩放倍数 fromY：刚开始y轴的缩放倍数 toY：最终y轴的缩放倍数 xfromType：x轴缩放的参考点的类型：Animation.ABSOLUTE
 * ， Animation.ABSOLUTE或Animation.RELATIVE_TO_SELF 或Animation.RELATIVE_TO_PARENT.
 * xPivotValue：x轴缩放的参考点的位置 yfromType：y轴缩放的参考点的类型 yPivotValue：y轴缩放的参考点的位置
 * （4）TranslateAnimation 它的构造方法原型：public TranslateAnimation(int fromXType, float fromXValue, int
 * toXType, float toXValue,int fromYType, float fromYValue, int toYType, float toYValue) 参数解释：（最后四个参数在一起表示一个点）
 * fromXType：x轴移动的起始坐标类型 fromXValue：x轴移动的起始坐标值 toXType：x轴移动的最终坐标类型 toXValue：x轴移动的最终坐标值 fromYType：y轴移动的起始坐标类型
 * fromYValue：y轴移动的起始坐标值 toYType：y轴移动的最终坐标类型 toYValue：y轴移动的最终坐标值
 * <p/>
 * 注意：使用TranslationAnimation后View并没有真正发生移动，变化的只是视觉效果
 */
public class AnimationUtils {
  private static BounceInterpolator bounceInterpolator = new BounceInterpolator();//先加速再回弹
  private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();//加速运动
  /**
   * A tension of 4 overshoots the target further than the library's default tension of 2.
   */
  private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);//超过目标值一点，再回弹

  /**
   * Any construction throws, so the class is usable only through its static methods.
   */
  public AnimationUtils() {
    throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * 带回升的弹性动画
   * 内容由小变大并淡入，最后回弹。
   *
   */
  public static AnimationSet createZoomInBounce(Context context) {
    long startTime = System.currentTimeMillis();
    AnimationSet animationSet = new AnimationSet(context, null);
    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
    // Scales from 80% to full size around the view's own centre, since both pivots are 0.5 of its
    // own width and height.
    ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f,
            1.0f, 0.8f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    // The fade ends at 100 ms while the scale runs to 150 ms, so the set lasts 150 ms and the view
    // is fully opaque for its last 50 ms.
    alphaAnimation.setDuration(100);
    scaleAnimation.setDuration(150);
    animationSet.addAnimation(alphaAnimation);
    animationSet.addAnimation(scaleAnimation);
    // The bounce interpolator is given to the set as a whole rather than to each child.
    animationSet.setInterpolator(new BounceInterpolator());//先加速再回弹
    {
      // Elapsed time since entry is compared with a fixed threshold and printed only above it; the
      // returned value does not depend on this block, which closes every method here.
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1696754217202L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return animationSet;
  }

  /**
   * 由小变大，缩放到原来大小后停留。
   *
   */
  public static AnimationSet createScaleUpFillAfter(Context context) {
    long startTime = System.currentTimeMillis();
    AnimationSet animationSet = new AnimationSet(context, null);
    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
    // Grows from half to full size about the centre over 3 seconds.
    ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f,
            1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setDuration(3000);
    // fillAfter keeps the full-size transform once the animation ends; fillBefore false means the
    // half-size start is not applied before the animation begins.
    scaleAnimation.setFillAfter(true);
    scaleAnimation.setFillBefore(false);
    scaleAnimation.setInterpolator(new BounceInterpolator());//回弹
    animationSet.addAnimation(scaleAnimation);
    {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1696754217202L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return animationSet;
  }

  /**
   * 由大变小并淡出
   */
  public static AnimationSet createZoomOutOvershoot(Context context) {
    long startTime = System.currentTimeMillis();
    AnimationSet animationSet = new AnimationSet(context, null);
    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
    // Shrinks from full size to 80% about the centre while fading from opaque to transparent; the
    // fade ends at 100 ms, the shrink at 150 ms.
    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.80f,
            1.0f, 0.80f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    alphaAnimation.setDuration(100);
    scaleAnimation.setDuration(150);
    animationSet.addAnimation(alphaAnimation);
    animationSet.addAnimation(scaleAnimation);
    animationSet.setInterpolator(new OvershootInterpolator());
    {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1696754217202L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return animationSet;
  }

  /**
   * 从下至上slide进入效果
   */
  public static AnimationSet createSlideUp(Context context) {
    long startTime = System.currentTimeMillis();
    AnimationSet animationSet = new AnimationSet(context, null);
    // Y runs from 1.0 to 0.0 of the view's own height, so a view 300 px tall starts 300 px below
    // its place and slides up into it over 250 ms; X stays put.
    TranslateAnimation translateAnimation = new TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
        0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
    translateAnimation.setDuration(250);
    animationSet.addAnimation(translateAnimation);
    {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1696754217202L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return animationSet;
  }

  /**
   * 向下滑出消失
   */
  public static AnimationSet createSlideDown(Context context) {
    long startTime = System.currentTimeMillis();
    AnimationSet animationSet = new AnimationSet(context, null);
    // Y goes from the view's place to one own height below. Without fillAfter the view shows at
    // its place again when the animation ends, so hiding it afterwards is left to the caller.
    TranslateAnimation translateAnimation = new TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
        0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
    translateAnimation.setDuration(250);
    animationSet.addAnimation(translateAnimation);
    {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1696754217202L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return animationSet;
  }

  /**
   * 先播放第一个属性动画，再同时播放后两个，最后一个结束时回调监听
   */
  public static void playRotateScale(TextView textView, AnimatorListenerAdapter listener) {
    long startTime = System.currentTimeMillis();
    AnimatorSet mAnimatorSet = new AnimatorSet();
    // Each animator's property name comes from a decoded string; this one goes from 0 to 360 over
    // 250 ms with acceleration.
    ObjectAnimator rotate = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360f);
    rotate.setDuration(250);
    rotate.setInterpolator(accelerateInterpolator);//加速效果
    ObjectAnimator zoomIn = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), .2f, 1f);
    zoomIn.setDuration(250);
    zoomIn.setInterpolator(overshootInterpolator);//超过目标值后回弹
    ObjectAnimator zoomOut = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), .2f, 1f);
    zoomOut.setDuration(250);
    zoomOut.setInterpolator(overshootInterpolator);//超过目标值后回弹
    // Only zoomOut gets the listener; it runs alongside zoomIn for the same 250 ms, so its end
    // marks the end of the whole sequence, about 500 ms after start.
    zoomOut.addListener(listener);
    // rotate plays first, and when it ends zoomIn and zoomOut start together. The set is held only
    // in this local, so the caller cannot cancel it.
    mAnimatorSet.play(zoomIn).with(zoomOut).after(rotate);//AnimatorSet类进行动画的组合
    mAnimatorSet.start();
    {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1696754217202L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * 创建一个view跳转到另外一个Activity的过渡动画
   * 需要把view和共享元素名称传过去，view为空时不带共享元素
   *
   * @return 转场动画容器
   */
  public static Bundle makeSceneTransitionBundle(Activity activity, View imageView, String sharedElementName) {
    long startTime = System.currentTimeMillis();
    List<Pair<View, String>> pairs = new ArrayList<>();
      // A null view yields an empty array and a scene transition with no shared element. Otherwise
      // the view is paired with sharedElementName, which the target activity's view must match for
      // the shared element to animate.
      if (imageView != null) {
          pairs.add(Pair.create(imageView, sharedElementName));
      }
    Pair<View, String>[] pairArray = pairs.toArray(new Pair[pairs.size()]);
    ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairArray);
    Bundle transitionBundle = transitionActivityOptions.toBundle();
    {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1696754217202L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return transitionBundle;
  }

  /**
   * 视图高度属性动画
   */
  public static void animateHeight(final View view, final int endHeight, final long duration, final Animator.AnimatorListener animatorListener) {
    long startTime = System.currentTimeMillis();
    // The start height is read once at call time; a view not yet laid out reports 0, so the
    // animation would grow from 0.
    final int initialHeight = view.getHeight();
    // Values 1 to 100 act as a percentage through fraction = value / 100, so the first frame is
    // already 1% of the way and the last is exactly 100%.
    ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
    //执行动画
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        long updateStartTime = System.currentTimeMillis();
        float fraction = ((int) animation.getAnimatedValue()) / 100f;
        // 计算当前高度
        IntEvaluator intEvaluator = new IntEvaluator();
        // IntEvaluator returns start + fraction × (end − start), truncated to int. With
        // initialHeight 200, endHeight 400 and value 50 this gives 300; at value 100 it gives
        // exactly 400.
        int currentHeight = intEvaluator.evaluate(fraction, initialHeight, endHeight);
        // The view must already have layout params, which it gets from a parent. Each frame writes
        // the new height into them, and requestLayout applies it on the next layout pass.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = currentHeight;
        // 重新绘制视图
        view.requestLayout();
        {
          long elapsed = System.currentTimeMillis() - updateStartTime;
          if (elapsed > 1696754217202L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      }
    });
    if (animatorListener != null) {
      valueAnimator.addListener(animatorListener);
    }

    valueAnimator.setDuration(duration).start();
    {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1696754217202L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * 视图摇摆动画
   *
   */
  public static void shake(View view) {
    long startTime = System.currentTimeMillis();
    // Absolute pixel offsets: X goes from 0 to −5 and Y stays 0.
    TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 0);
    animation.setInterpolator(new OvershootInterpolator());
    animation.setDuration(100);
    // Three repeats plus the first run make four 100 ms runs. REVERSE makes them alternate left
    // and back, so the view ends at its place after 400 ms; the overshoot carries each run
    // slightly past its end point.
    animation.setRepeatCount(3);
    animation.setRepeatMode(TranslateAnimation.REVERSE);
    view.startAnimation(animation);
    {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1696754217202L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
