/*
 * Turns times into text: the age of a past timestamp in one of four buckets, single time
 * components, and a duration split into hours, minutes and seconds. All fixed texts and format
 * patterns come from StringDecoder, so the wording is set there, and the code here only chooses
 * the case and computes the numbers. Each method times itself and prints the elapsed time only
 * above a fixed threshold.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.syvetor.vipgift.StringDecoder;

/**
 * 时间格式化工具
 */
public class TimeFormatter {
    /**
     * Millisecond spans that serve as the bucket limits in formatElapsed and as the divisors in
     * formatDuration.
     */
    public static final long MINUTE_MILLIS = 60000L;
    public static final long HOUR_MILLIS = 3600000L;
    public static final long DAY_MILLIS = 86400000L;

    /**
     * 按时间戳与当前时间的差值格式化：不足1分钟、不足1小时（按分钟数）、不足1天（按小时数）各用一种文案，否则按日期格式显示
     */
    public static String formatElapsed(long timestamp) {
        long start = System.currentTimeMillis();
        // A future timestamp gives a negative diff and falls into the under-a-minute case.
        long diff = System.currentTimeMillis() - timestamp;
        if (diff < MINUTE_MILLIS) {
            String result = StringDecoder.decode(
                new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754216900L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (diff < HOUR_MILLIS) {
            // Truncates, so a diff of 150,000 ms gives 2 minutes.
            int minutes = (int)(diff / 1000L / 60L);
            String result = String.format(StringDecoder.decode(
                new byte[]{}, new byte[]{}), minutes);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754216900L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (diff < DAY_MILLIS) {
            // A diff of 7,500,000 ms gives 2.08 hours, truncated to 2.
            int hours = (int)(diff / 1000L / 60L / 60L);
            String result = String.format(StringDecoder.decode(
                new byte[]{}, new byte[]{}), hours);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754216900L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // Used for ages of a day or more. A new SimpleDateFormat is built on each call, using the
        // default locale and time zone.
        String result = new SimpleDateFormat(StringDecoder.decode(
            new byte[]{}, new byte[]{})).format(Long.valueOf(timestamp));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216900L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 将时间分量格式化为字符串，小于10时使用格式化文案，否则直接转为字符串
     */
    public static String formatTimeUnit(int i) {
        long start = System.currentTimeMillis();
        // Values below 10, negatives included, go through the decoded pattern, while 10 and up
        // print plainly. For example, 42 gives "42".
        String result = i < 10 ? String.format(StringDecoder.decode(
            new byte[]{}, new byte[]{}), Integer.valueOf(i)) : Integer.toString(i);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216900L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 将毫秒时长按时、分、秒格式化
     */
    public static String formatDuration(long millis) {
        long start = System.currentTimeMillis();
        // A zero or negative duration returns a fixed decoded text instead of being split.
        if (millis <= 0L) {
            String result = StringDecoder.decode(
                new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754216900L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // Example: 3,725,000 ms gives 1 hour, 2 minutes (125,000 / 60,000) and 5 seconds (5,000 /
        // 1,000). Hours are not capped at 24.
        int hours = (int)(millis / HOUR_MILLIS);
        int minutes = (int)(millis % HOUR_MILLIS / MINUTE_MILLIS);
        int seconds = (int)(millis % MINUTE_MILLIS / 1000L);
        // Each component is passed to the pattern as a string already shaped by formatTimeUnit.
        String result = String.format(Locale.CHINA, StringDecoder.decode(
            new byte[]{}, new byte[]{}), formatTimeUnit(hours), formatTimeUnit(minutes), formatTimeUnit(seconds));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216900L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
