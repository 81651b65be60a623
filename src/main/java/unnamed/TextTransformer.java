/*
 * Passes the string to TextCodec.convert and returns its result unchanged, timing the call and
 * printing the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class TextTransformer {
    public static String transform(String flagString) {
        long nowTime = System.currentTimeMillis();
        try {
            return TextCodec.convert(flagString);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216854L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
