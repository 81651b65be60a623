/*
 * Small numeric helpers: a digit check, a byte-size formatter that steps up by 1024, the maximum
 * of an int array, three String.format wrappers and one-decimal rounding. The methods share no
 * state, and each one works only on its arguments.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty string skips the loop and returns true. Character.isDigit accepts any Unicode
        // digit, so full-width digits pass while "-1" and "1.5" fail.
        for (int i = 0; i < str.length(); ++i) {
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216565L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String formatBytes(final double bytes, final int dot) {
        long startTime = System.currentTimeMillis();
        // Each step divides by 1024, and the first unit whose value is still below 1 prints the
        // previous value. Example: 1536 bytes gives kb 1.5 and mb below 1, so with dot 2 the
        // result is "1.50" plus that branch's suffix.
        final double kb = bytes / 1024.0;
        if (kb < 1.0) {
            // Below 1024 the raw double is concatenated without rounding, so 512 gives "512.0" and
            // dot is ignored; negative sizes also end up here.
            final String result = bytes + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        final double mb = kb / 1024.0;
        if (mb < 1.0) {
            // Goes through Double.toString first, so rounding works on the shortest decimal form;
            // with HALF_UP and dot 2, a value of 1.005 becomes "1.01".
            final String bytesToReturn = new BigDecimal(Double.toString(kb)).setScale(dot, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bytesToReturn;
        }
        final double gb = mb / 1024.0;
        if (gb < 1.0) {
            final String bytesToReturn = new BigDecimal(Double.toString(mb)).setScale(dot, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bytesToReturn;
        }
        final double tb = gb / 1024.0;
        if (tb < 1.0) {
            final String bytesToReturn = new BigDecimal(Double.toString(gb)).setScale(dot, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216565L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bytesToReturn;
        }
        // From 1024 TB up, the BigDecimal is built from the double itself, so rounding sees its
        // exact binary value instead of the Double.toString form used above.
        final String bytesToReturn2 = new BigDecimal(tb).setScale(dot, RoundingMode.HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytesToReturn2;
    }

    public static int maxOf(final int[] arr) {
        long startTime = System.currentTimeMillis();
        // Returns the largest value, not its position. arr must be non-null and non-empty because
        // arr[0] is read first. Example: {3, 9, 2} gives 9.
        int maxIndex = arr[0];
        for (final int v : arr) {
            if (v > maxIndex) {
                maxIndex = v;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxIndex;
    }

    public static String formatValue(double value) {
        long startTime = System.currentTimeMillis();
        // String.format uses the default locale, so the decimal separator can differ between
        // devices.
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    public static String formatAmount(double cash) {
        long startTime = System.currentTimeMillis();
        // Same locale-dependent formatting as formatValue, with its own format string.
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), cash);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    public static String formatPrice(double price) {
        long startTime = System.currentTimeMillis();
        // Same locale-dependent formatting as formatValue, with its own format string.
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so 0.15 rounds to 0.2 rather than the
        // 0.1 its exact binary value would give; HALF_UP sends -2.25 to -2.3.
        double doubleValue = BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return doubleValue;
    }
}
