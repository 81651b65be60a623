/*
 * Keeps per-day show and click counters in one private preferences file, each keyed by its kind
 * prefix plus the local date; the static methods write the counts, and the interface methods read
 * today's values.
 */
package com.telmeno.core.base.services;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the ads that the core's workers show and that are clicked, per day, in the app's preferences.
 */
public class SdkConfigService implements ISdkConfigService {
    private static final String STORE = "ad_times";
    private static final String SHOWN = "shown_";
    private static final String CLICKED = "clicked_";

    public static void countShow(Context context) {
        count(context, SHOWN);
    }

    public static void countClick(Context context) {
        count(context, CLICKED);
    }

    @Override
    public int getAdShowTimes(Context context) {
        return store(context).getInt(SHOWN + today(), 0);
    }

    @Override
    public int getAdClickTimes(Context context) {
        return store(context).getInt(CLICKED + today(), 0);
    }

    /**
     * Synchronized so that two counts in the process cannot both read the same total and lose an
     * increment.
     */
    private static synchronized void count(Context context, String kind) {
        SharedPreferences store = store(context);
        // The key changes at local midnight, so yesterday's entries stay in the file and a new
        // day's count starts at 0.
        String key = kind + today();
        store.edit().putInt(key, store.getInt(key, 0) + 1).apply();
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
