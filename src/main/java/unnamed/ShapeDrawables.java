/*
 * Builds a GradientDrawable with four equal rounded corners, either filled with a color or
 * outlined in that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeDrawables {
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean solid, int strokeWidth) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        // The eight values are x and y radius pairs for the four corners, all set to radius.
        float[] radii = new float[]{radius, radius, radius, radius
                , radius, radius, radius, radius};
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadii(radii);
        // When solid, the shape is filled with color and the stroke width is forced to 0, so
        // strokeWidth is ignored. Otherwise the fill is transparent and, for example, strokeWidth
        // 2 draws a 2-pixel border in color.
        backgroundDrawable.setColor(solid ? color : Color.TRANSPARENT);
        backgroundDrawable.setStroke(solid ? 0 : strokeWidth, color);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217486L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }

        return backgroundDrawable;
    }
}
