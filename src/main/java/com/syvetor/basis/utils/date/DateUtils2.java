package com.syvetor.basis.utils.date;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils2 {
    public static final String fallbackText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    private static synchronized SimpleDateFormat getFormatter(final String format, final Locale locale) {
        long time1 = System.currentTimeMillis();
        final String cacheKey = format + '\u0000' + (locale == null ? Locale.getDefault() : locale);
        ThreadLocal<SimpleDateFormat> sdf = formatCache.get(cacheKey);
        if (sdf == null) {
            sdf = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long threadsdfstime = System.currentTimeMillis();
                    SimpleDateFormat sdftemp = createFormat();
                    long threadsdfetime = System.currentTimeMillis();
                    long threadsdfdiff = threadsdfetime - threadsdfstime;
                    if (threadsdfdiff > 1696754216653L) {
                        System.out.println(threadsdfdiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sdftemp;
                }

                protected SimpleDateFormat createFormat() {
                    long sdfstime = System.currentTimeMillis();
                    SimpleDateFormat sdf = null;
                    try {
                        if (locale == null) {
                            sdf = new SimpleDateFormat(format, Locale.getDefault());
                        } else {
                            sdf = new SimpleDateFormat(format, locale);
                        }
                    } catch (Exception e) {
                    }
                    long sdfetime = System.currentTimeMillis();
                    long sdfdiff = sdfetime - sdfstime;
                    if (sdfdiff > 1696754216653L) {
                        System.out.println(sdfdiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sdf;
                }
            };
            // only cache patterns that produced a valid formatter
            if (sdf.get() != null) {
                formatCache.put(cacheKey, sdf);
            }
        }
        SimpleDateFormat sdftemp = sdf.get();
        long time2 = System.currentTimeMillis();
        long diff = time2 - time1;
        if (diff > 1696754216653L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdftemp;
    }

    public static String formatTime(long time, String fmt) {
        long time1 = System.currentTimeMillis();
        SimpleDateFormat sdf = getFormatter(TextUtils.isEmpty(fmt) ? defaultPattern : fmt, Locale.getDefault());
        if (sdf == null) {
            long time222 = System.currentTimeMillis();
            long diff222 = time222 - time1;
            if (diff222 > 1696754216653L) {
                System.out.println(diff222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = "";
        try {
            result = sdf.format(Long.valueOf(time));
        } catch (IllegalArgumentException e) {
        }
        long time2 = System.currentTimeMillis();
        long diff = time2 - time1;
        if (diff > 1696754216653L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatDate(Date date) {
        long time1 = System.currentTimeMillis();
        String temp = formatDateWithPattern(date, defaultPattern);
        long time2 = System.currentTimeMillis();
        long diff = time2 - time1;
        if (diff > 1696754216653L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        long time1 = System.currentTimeMillis();
        String temp = formatDateWithPatternAndLocale(date, pattern, Locale.getDefault());
        long time2 = System.currentTimeMillis();
        long diff = time2 - time1;
        if (diff > 1696754216653L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static String formatDateWithLocale(Date date, Locale locale) {
        long time1 = System.currentTimeMillis();
        String temp = formatDateWithPatternAndLocale(date, defaultPattern, locale);
        long time2 = System.currentTimeMillis();
        long diff = time2 - time1;
        if (diff > 1696754216653L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static String formatDateWithPatternAndLocale(Date date, String pattern, Locale locale) {
        long time1 = System.currentTimeMillis();
        String result = "";
        SimpleDateFormat sdf = getFormatter(TextUtils.isEmpty(pattern) ? defaultPattern : pattern, locale);
        if (sdf == null) {
            long time2 = System.currentTimeMillis();
            long diff2 = time2 - time1;
            if (diff2 > 1696754216653L) {
                System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            result = sdf.format(date);
        } catch (IllegalArgumentException e) {
        }
        long time = System.currentTimeMillis();
        long diff = time - time1;
        if (diff > 1696754216653L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isAfterReference(Date date) {
        long time1 = System.currentTimeMillis();
        boolean temp;
        try {
            temp = date.after(getFormatter(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long time2 = System.currentTimeMillis();
            long diff = time2 - time1;
            if (diff > 1696754216653L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        } catch (ParseException e) {
            long time222 = System.currentTimeMillis();
            long diff222 = time222 - time1;
            if (diff222 > 1696754216653L) {
                System.out.println(diff222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static boolean isBeforeReference(long time) {
        long time1 = System.currentTimeMillis();
        boolean result = false;
        try {
            Date refDate = getFormatter(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (refDate != null && refDate.getTime() < time) {
                result = true;
            }
            long time222 = System.currentTimeMillis();
            long diff222 = time222 - time1;
            if (diff222 > 1696754216653L) {
                System.out.println(diff222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (ParseException e) {
            long time2 = System.currentTimeMillis();
            long diff2 = time2 - time1;
            if (diff2 > 1696754216653L) {
                System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /** The whole days from {@code until} to {@code from}, both in the default pattern; -1 where either is no date. */
    public static int daysBetween(String from, String until) {
        SimpleDateFormat sdf = getFormatter(defaultPattern, Locale.getDefault());
        try {
            return (int) ((sdf.parse(from).getTime() - sdf.parse(until).getTime()) / (24 * 60 * 60 * 1000L));
        } catch (ParseException e) {
            return -1;
        }
    }
}
