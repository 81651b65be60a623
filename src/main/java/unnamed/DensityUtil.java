/*
 * Converts between dp and px by passing each call to DensityUtils. Both methods time the call and
 * print the elapsed milliseconds with a decoded suffix when it exceeds a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 像素工具类
 */
public class DensityUtil {

    public static int dpToPx(float dpValue) {
        long time = System.currentTimeMillis();
        // The conversion itself happens in DensityUtils; this method only adds the timing check
        // around it, and pxToDp below follows the same pattern.
        int dpValue1 = DensityUtils.dpToPx(dpValue);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpValue1;
    }

    public static int pxToDp(float pxValue) {
        long time = System.currentTimeMillis();
        int pxValue1 = DensityUtils.pxToDp(pxValue);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxValue1;
    }
}
