/*
 * Converts between dp and pixels using a display density read once in a static initializer. Each
 * conversion rounds by adding 0.5 before truncating to int.
 */
package unnamed;

import android.content.res.Resources;

import com.syvetor.vipgift.StringDecoder;

/**
 * 密度转换工具类，缓存系统 density 值
 */
public class DensityUtils {
    /**
     * Stays 1.0 if Resources.getSystem() returns null, so both conversions then only round their
     * input.
     */
    private static float density = 1.0F;

    // 初始化时就缓存好 density 值
    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(float dp) {
        long start = System.currentTimeMillis();
        // Example: 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.0, so the result is 28 px.
        int px = (int) ((dp * density) + 0.5F);
        long consume = System.currentTimeMillis() - start;
        if (consume > 1696754217292L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    /**
     * px 转 dp
     */
    public static int pxToDp(float px) {
        long start = System.currentTimeMillis();
        int dp = (int) ((px / density) + 0.5F);
        long consume = System.currentTimeMillis() - start;
        if (consume > 1696754217292L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }
}
