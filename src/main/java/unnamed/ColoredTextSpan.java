package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class ColoredTextSpan extends ReplacementSpan {

    private int color;
    private float textSize;

    public ColoredTextSpan(int color, float textSize) {
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence newText = text.subSequence(start, end);
        String s = newText.toString();
        TextPaint tp = createPaint(paint);
        float v = tp.measureText(s);
        return (int)v;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence newText = text.subSequence(start, end);
        String s = newText.toString();
        TextPaint tp = createPaint(paint);
        Paint.FontMetricsInt fm = tp.getFontMetricsInt();
        //竖直位置重新计算
        float v = ( y + y + fm.descent + fm.ascent ) / 2 - ( top + bottom ) / 2 ;
        canvas.drawText(s, x, y - v, tp);
    }

    private TextPaint createPaint(Paint paint) {
        TextPaint tp = new TextPaint(paint);
        tp.setTextSize(textSize);
        tp.setColor(color);
        return tp;
    }

}
