/*
 * A text span that replaces its characters with a bitmap scaled to a fixed height, keeping the
 * bitmap's aspect ratio. Instances are created only through the nested builder, which writes
 * straight into the span it will return. Layout reserves the scaled width plus an end margin, and
 * drawing places the image from the line top, shifted down by the offset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class BitmapSpan extends ReplacementSpan {

    private Bitmap bitmap;
    private int height;
    private int width;
    private int offsetTop;
    private int marginEnd;

    /**
     * These rectangles are reused by every draw call instead of being allocated each time.
     */
    private RectF dstRect = new RectF();
    private Rect srcRect = new Rect();


    /**
     * Setters change the one span held here, and build returns that same instance, so a setter
     * called after build still changes the built span.
     */
    public static class BitmapSpanBuilder {

        private BitmapSpan span;

        private BitmapSpanBuilder(BitmapSpan span) {
            this.span = span;
        }

        public BitmapSpanBuilder(Context context, int resId, int height) {
            this(new BitmapSpan());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            span.bitmap = bitmap;
            span.height = height;
            int width = bitmap.getWidth();
            int w = bitmap.getHeight();
            // 计算缩放后的图片宽度
            span.width = height * width / w;
        }

        public BitmapSpanBuilder(Bitmap bitmap, int height) {
            this(new BitmapSpan());
            span.bitmap = bitmap;
            span.height = height;
            int width = bitmap.getWidth();
            int w = bitmap.getHeight();
            // The same aspect-ratio scaling as the resource constructor, applied to a bitmap that
            // is already decoded.
            span.width = height * width / w;
        }

        public BitmapSpanBuilder setOffsetTop(int offsetTop) {
            span.offsetTop = offsetTop;
            return this;
        }

        public BitmapSpanBuilder setMarginEnd(int marginEnd) {
            span.marginEnd = marginEnd;
            return this;
        }

        public BitmapSpan build() {
            return span;
        }
    }

    private BitmapSpan() {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // marginEnd adds blank space after the image, because draw covers only `width`.
        return width + marginEnd;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The image is placed from the line's top plus offsetTop; the baseline y is not used.
        dstRect.set(x, top + offsetTop, x + width, top + offsetTop + height);
        // The source is the whole bitmap, so the entire image is scaled into dstRect.
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
    }
}
