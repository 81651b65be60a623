/*
 * A text span that draws its characters inside a rounded rectangle at a fixed height. The
 * background can be a solid fill, a stroked outline, or a vertical gradient. A builder sets the
 * fields directly, and the last of setSolidColor, setStroke or setGradient decides the mode.
 * Measuring and drawing both measure the text at the span's own text size; drawing then paints the
 * shape and centres the text vertically in it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class RoundRectSpan extends ReplacementSpan {

    private final int MODE_SOLID = 1;
    private final int MODE_STROKE = 2;
    private final int MODE_GRADIENT = 3;
    /**
     * Solid white is used when no mode setter is called.
     */
    private int mode = MODE_SOLID;
    private int color = Color.WHITE;
    private float strokeWidth;
    private int gradientStart = Color.WHITE;
    private int gradientEnd = Color.WHITE;

    private int height;
    private int paddingHorizontal;
    private int radius;
    private int marginTop;
    private int textSize;
    private int textColor = Color.WHITE;
    /**
     * extraWidth is counted in getSize but not in the drawn rectangle, so it shows as empty space
     * after the shape.
     */
    private int extraWidth;

    private RectF bounds = new RectF();

    /**
     * Returns the same span it changes, so setters called after build still take effect.
     */
    public static class RoundRectSpanBuilder {

        private RoundRectSpan span;

        private RoundRectSpanBuilder(RoundRectSpan span) {
            this.span = span;
        }

        public RoundRectSpanBuilder(int height) {
            this(new RoundRectSpan());
            span.height = height;
        }

        public RoundRectSpanBuilder setTextColor(int textColor) {
            span.textColor = textColor;
            return this;
        }

        public RoundRectSpanBuilder setStroke(int color, float strokeWidth) {
            span.setStroke(color, strokeWidth);
            return this;
        }

        public RoundRectSpanBuilder setGradient(int start, int end) {
            span.setGradient(start, end);
            return this;
        }

        public RoundRectSpanBuilder setTextSize(int textSize) {
            span.textSize = textSize;
            return this;
        }

        public RoundRectSpanBuilder setPaddingHorizontal(int paddingHorizontal) {
            span.paddingHorizontal = paddingHorizontal;
            return this;
        }

        public RoundRectSpanBuilder setMarginTop(int marginTop) {
            span.marginTop = marginTop;
            return this;
        }

        public RoundRectSpanBuilder setRadius(int radius) {
            span.radius = radius;
            return this;
        }

        public RoundRectSpanBuilder setExtraWidth(int extraWidth) {
            span.extraWidth = extraWidth;
            return this;
        }

        public RoundRectSpanBuilder setSolidColor(int solidColor) {
            span.setSolidColor(solidColor);
            return this;
        }

        public RoundRectSpan build() {
            return span;
        }
    }

    private RoundRectSpan() {
    }

    private void setSolidColor(int color) {
        this.color = color;
        // Each style setter switches the mode, so only the last one called is applied in draw.
        this.mode = MODE_SOLID;
    }

    private void setStroke(int color, float strokeWidth) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.mode = MODE_STROKE;
    }

    private void setGradient(int start, int end) {
        this.gradientStart = start;
        this.gradientEnd = end;
        this.mode = MODE_GRADIENT;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The text is measured at the span's size, then the paint's size is put back, so the
        // caller's layout paint is left as it was.
        float prevTextSize = paint.getTextSize();
        paint.setTextSize(textSize);
        int textWidth = (int) paint.measureText(text, start, end);
        paint.setTextSize(prevTextSize);
        // Example: text 50 wide, padding 8, extraWidth 4 gives 50 + 16 + 4 = 70.
        int width = textWidth + paddingHorizontal * 2 + extraWidth;
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int originTextColor = paint.getColor();
        switch (mode) {
            case MODE_SOLID:
            default:
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                break;
            case MODE_STROKE:
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                break;
            case MODE_GRADIENT:
                // The start and end x are the same, so the gradient runs from the line top down to
                // the line bottom.
                paint.setShader(new LinearGradient(x, top, x, bottom, gradientStart, gradientEnd, Shader.TileMode.CLAMP));
                paint.setStyle(Paint.Style.FILL);
                break;
        }
        paint.setTextSize(textSize);
        // The rectangle spans the text plus padding on both sides; its top is offset by marginTop
        // and its height is fixed.
        bounds.set(x, top + marginTop, x + (int) paint.measureText(text, start, end) + paddingHorizontal * 2, top + marginTop + height);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        // The shader is cleared so the text is not drawn with the gradient.
        paint.setShader(null);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Text is drawn with fill plus a 0.1 stroke.
        paint.setStrokeWidth(0.1f);
        // Centres the text in the shape: top 0, marginTop 0, height 40, ascent -30 and descent 8
        // give 20 - (-22)/2 = 31. height/2 uses integer division.
        float textY = top + marginTop + height / 2 - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, start, end, x + paddingHorizontal, textY, paint);
        // Only the paint colour is restored afterwards.
        paint.setColor(originTextColor);
    }
}
