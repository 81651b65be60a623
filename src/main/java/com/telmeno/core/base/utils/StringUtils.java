package com.telmeno.core.base.utils;

/**
 * Text helpers of the core.
 */
public class StringUtils {

    /** {@code text}, or "" for null. */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
