/*
 * Draws a progress ring whose share is clamped by setProgress and redrawn at once. Colour and
 * stroke width can change at any time and also trigger a redraw. An animator handed in through
 * setAnimator is paused when the view leaves the window and resumed when it is attached again.
 */
package com.telmeno.core.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring: an arc from twelve o'clock, clockwise, over the given share of the circle.
 */
public class CircleProgressView2 extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFFFF5A36);
    }

    public void setProgressColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(float width) {
        mPaint.setStrokeWidth(width);
        invalidate();
    }

    /** @param progress share of the ring, 0 to 1 */
    public void setProgress(float progress) {
        // Values outside 0..1 are clamped, so 1.4 draws a full circle and -0.2 draws nothing;
        // onDraw sweeps 360 times the share, e.g. 0.25 gives 90 degrees.
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** The animator that drives this ring: it pauses while the ring is out of the window. */
    public void setAnimator(ValueAnimator animator) {
        mAnimator = animator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAnimator != null) {
            // resume() only acts on a paused animator, so an animator that was never started stays
            // idle here.
            mAnimator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's path, so insetting by half its width keeps it inside
        // the view: a 6 px stroke on a 100 px view puts the oval at 3 to 97.
        float half = mPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mRect, -90f, 360f * mProgress, false, mPaint);
    }
}
