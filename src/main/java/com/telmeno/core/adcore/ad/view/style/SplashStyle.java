/*
 * Renders a splash-style ad with a circular countdown that closes the ad by itself. setNativeDate
 * looks up the progress ring, close button and background image, builds a three-second animator
 * whose end clicks the close button, runs the base setup, then calls loading(). loading() posts
 * loadSuccess() to the banner container, and loadSuccess uses the container's measured size to
 * decide whether the background shows before it starts the countdown. The banner render made in
 * initBannerRender fills that background with a blurred, tinted copy of the ad icon, and destroy()
 * tears the animator down.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.CircleProgressView2;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import java.util.concurrent.TimeUnit;

import unnamed.BaseAdPresenter;
import unnamed.ViewVisibilityUtils;

public class SplashStyle extends BaseFeedRender {
    /**
     * Drives the countdown ring from 0 to 1 over three seconds. It is created in setNativeDate,
     * started in loadSuccess and set to null by destroy, after which loadSuccess no longer starts
     * it.
     */
    private ValueAnimator mAnimator;
    /**
     * Circular progress view around the close button, colored and sized from resources in
     * setNativeDate.
     */
    private CircleProgressView2 mProgress;
    /**
     * Close button, null until setNativeDate runs. The animator's end clicks it to dismiss the ad.
     */
    private View mClose;
    /**
     * Background image behind the ad. The banner render fills it with the blurred icon, and
     * loadSuccess shows it only on tall containers.
     */
    private ImageView mBg;

    @Override
    protected void initBannerRender() {
        long startTs = System.currentTimeMillis();
        // Anonymous subclass so that each time the icon is shown, its bitmap is also blurred into
        // the background. This relies on mBg having been looked up by setNativeDate.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer()) {
            @Override
            protected void tryAndShow(Bitmap iconBit, ImageView iconIV) {
                long startTs = System.currentTimeMillis();
                super.tryAndShow(iconBit, iconIV);
                // Blurring runs after super.tryAndShow, so the icon itself is already shown even
                // when the blur fails.
                Bitmap blurBitmap = blurBitmap(iconIV.getContext(), iconBit);
                // A null result means blurBitmap caught an exception, for example from a null
                // iconBit. In that case the background is hidden rather than left as it was.
                if (blurBitmap != null) {
                    mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mBg.setImageBitmap(blurBitmap);
                } else {
                    ViewVisibilityUtils.hide(mBg);
                }
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1696754216507L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The splash layout uses image style 1, while VideoDrawStyle passes its own style through
        // getDrawStyle.
        bannerRender.setImageStyle(1);
        setBannerRender(bannerRender);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public SplashStyle(Context mContext, ViewGroup mAdContainer) {
        super(mContext, mAdContainer);
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> presenter) {
        long startTs = System.currentTimeMillis();
        // The three fields are filled only here, so every method that touches mProgress, mClose or
        // mBg depends on setNativeDate having run first.
        mProgress = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        mClose = mAdContainer.findViewById(R.id.close_btn);
        mBg = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = mProgress.getContext();
        int progressWidthDimen = context.getResources().getDimensionPixelOffset(R.dimen.ssdk_splash_style_close_progress_width);
        mProgress.setProgressColor(ContextCompat.getColor(context, R.color.ssdk_splash_style_close_progress_color));
        mProgress.setProgressWidth((float) progressWidthDimen);
        // Insets the close button by half the ring's stroke width on every side so that it sits
        // inside the ring. For a 7px stroke, (int)(7 / 2f) truncates to a 3px margin. Layouts
        // whose params carry no margins are left as they are.
        ViewGroup.LayoutParams layoutParams = mClose.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            int margin = (int) (progressWidthDimen/2.f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            mClose.setLayoutParams(layoutParams);
        }

        // Each frame copies the animated value straight into the ring as its progress fraction, so
        // the ring fills as the countdown advances.
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTs = System.currentTimeMillis();
                float value = (float) animation.getAnimatedValue();
                mProgress.setProgress(value);
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1696754216507L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTs = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1696754216508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTs = System.currentTimeMillis();
                // Reaching the end simulates a tap on the close button, so the ad closes after the
                // countdown through the close button's own click handling.
                mClose.performClick();
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1696754216508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTs = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1696754216508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTs = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1696754216508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // TimeUnit converts 3 seconds to 3000 ms.
        mAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The animator is fully configured before the base setup runs and is attached to the ring
        // afterwards. It is only started later, by loadSuccess through loading().
        super.setNativeDate(presenter);
        mProgress.setAnimator(mAnimator);

        loading();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
        long startTs = System.currentTimeMillis();
        TextView obj = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTs = System.currentTimeMillis();
        ImageView obj = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public TextView getBtnTV() {
        long startTs = System.currentTimeMillis();
        TextView obj = mAdContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public TextView getDesTV() {
        long startTs = System.currentTimeMillis();
        TextView obj = mAdContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ImageView getIconIV() {
        long startTs = System.currentTimeMillis();
        ImageView obj = mAdContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public View getClickView() {
        long startTs = System.currentTimeMillis();
        // This is the same view that loading() forces visible before the countdown starts.
        View obj = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ImageView getBannerIV() {
        long startTs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no separate banner ImageView. The banner image goes into getBannerContainer
        // through the render set up in initBannerRender.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTs = System.currentTimeMillis();
        int obj = R.layout.ssdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTs = System.currentTimeMillis();
        ViewGroup obj = mAdContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public View getCloseBtn() {
        long startTs = System.currentTimeMillis();
        // Returns the cached field, so the result is null until setNativeDate has run.
        View obj = mClose;
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as the input, blurred with radius 5 and then
     * covered by a full-canvas overlay color. The input bitmap is only read. Any exception,
     * including the NullPointerException from a null bitmap, makes the method return null.
     */
    protected Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long startTs = System.currentTimeMillis();
        RenderScript rs = null;
        try {
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // 创建RenderScript
            rs = RenderScript.create(context.getApplicationContext());
            // 创建输入和输出Allocation
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createFromBitmap(rs, outputBitmap);
            // 创建ScriptIntrinsicBlur实例
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 设置模糊半径
            float radius = 5f;
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 5 gives a mild blur.
            scriptIntrinsicBlur.setRadius(radius);
            // 设置输入
            scriptIntrinsicBlur.setInput(input);
            // 执行模糊操作
            scriptIntrinsicBlur.forEach(output);
            // 将模糊后的结果复制到输出Bitmap中
            output.copyTo(outputBitmap);
            // drawColor blends the overlay over the whole bitmap with source-over mode, so a
            // partly transparent color tints the blur instead of replacing it.
            Canvas canvas = new Canvas(outputBitmap);
            int overlayColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            canvas.drawColor(overlayColor);
            return outputBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on both the success and failure paths. rs stays null if the exception happened
            // before RenderScript.create, for example in createBitmap.
            if (rs != null){
                // 释放RenderScript资源
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1696754216508L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected void loading() {
        long startTs = System.currentTimeMillis();
        ViewGroup viewGroup = getBannerContainer();
        // The click area is made visible right away, before the deferred work, so it is on screen
        // while the countdown runs.
        mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting defers loadSuccess to a later pass of the main thread's queue. This lets the
        // measured sizes read there come from a layout pass instead of from an unmeasured view.
        viewGroup.post(new Runnable() {
            @Override
            public void run() {
                long startTs = System.currentTimeMillis();
                loadSuccess();
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1696754216508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void loadSuccess(){
        long startTs = System.currentTimeMillis();
        if (mAdContainer != null){
            // Shows the background only when the container is taller than 16:9. For example, 2340
            // high by 1080 wide gives about 2.17, which is above 1.78, so mBg shows, while 1280 by
            // 1080 gives about 1.19, so it hides. A zero width gives Infinity, which shows it, or
            // NaN when the height is also 0, which fails the comparison and hides it.
            float height = mAdContainer.getMeasuredHeight();
            float width = mAdContainer.getMeasuredWidth();
            float heightWidthRate = (float) height/width*1.f;
            if (heightWidthRate>16.0f / 9) {
                ViewVisibilityUtils.show(mBg);
            }else {
                ViewVisibilityUtils.hide(mBg);
            }
        }
        // The animator is null after destroy, so a loadSuccess posted earlier only does the
        // visibility check once the style is destroyed.
        if (mAnimator != null) {
            mAnimator.start();
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void destroy() {
        long startTs = System.currentTimeMillis();
        if (mAnimator != null) {
            // Listeners are removed before cancel because cancelling a running animator also calls
            // onAnimationEnd, which would click the close button during teardown.
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1696754216508L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
