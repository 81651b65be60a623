package com.telmeno.core.statistics;

import unnamed.LogUtils2;

/**
 * Values that a pushed message hands to the statistics.
 */
public class StatisticsHelper {
    private static volatile String recordedValue;

    /** Keeps the message's value for the statistics that follow; the last one counts. */
    public static void recordValue(String value) {
        recordedValue = value;
        LogUtils2.debug("StatisticsHelper", "recorded " + value);
    }
}
