package com.telmeno.core.base.utils;

/** The clock the statistics stamp their events with. */
public class TimeUtils {

    /** Now, in milliseconds since the epoch. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
