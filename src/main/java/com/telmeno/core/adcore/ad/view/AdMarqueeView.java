package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marquee border around an ad: a gradient runs round the view's edge.
 * Style 2 runs one light along the edge in one colour group; style 3 (and any other) turns a full
 * gradient border, switching to the next colour group on every turn.
 */
public class AdMarqueeView extends View {

    private static final long TURN_MILLIS = 2000L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final float mStroke;
    private int mStyle = 3;
    private int[][] mGroups = {{0xFFFFFFFF, 0xFFFF5A36}};

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStroke = 3 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStroke);
    }

    public void setMarqueeStyle(int style) {
        mStyle = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        setColorGroups(colors);
    }

    public void setColorGroups(int[]... groups) {
        mGroups = groups;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || mGroups.length == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        int[] group = mGroups[mStyle == 2 ? 0 : (int) ((now / TURN_MILLIS) % mGroups.length)];
        int[] colors;
        if (mStyle == 2) {
            // one light: clear along most of the edge, then the group's colours
            colors = new int[group.length + 1];
            colors[0] = Color.TRANSPARENT;
            System.arraycopy(group, 0, colors, 1, group.length);
        } else {
            // full border, closed back to its first colour
            colors = new int[group.length + 1];
            System.arraycopy(group, 0, colors, 0, group.length);
            colors[group.length] = group[0];
        }
        SweepGradient shader = new SweepGradient(w / 2f, h / 2f, colors, null);
        mMatrix.setRotate(360f * (now % TURN_MILLIS) / TURN_MILLIS, w / 2f, h / 2f);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        float half = mStroke / 2;
        mRect.set(half, half, w - half, h - half);
        canvas.drawRoundRect(mRect, mStroke * 3, mStroke * 3, mPaint);
        postInvalidateOnAnimation();
    }
}
