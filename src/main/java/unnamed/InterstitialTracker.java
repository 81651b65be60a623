/*
 * Tracks how long one target activity, matched by its package-qualified class name, stays in use,
 * and reports that time with a count of its starts for the day. The constructor loads the daily
 * counter from shared preferences. onActivityStart raises the counter and writes it back. The
 * first time onPageEnter sees the target activity, it builds a repeating timer, then opens a
 * measurement window by recording a start time. onPageExit updates the elapsed time and, for page
 * type 0, flags a reset and calls the timer's execute. Each timer run sends a report from
 * ReportTask, then posts onTimeout to the main thread, which reopens or closes the window.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;

import java.util.Calendar;

/**
 * 活动停留时间上报类
 */
public class InterstitialTracker {

    public static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});


    /**
     * These are the first and second timing arguments to schedule: 60 × 1000 = 60 000 ms and 3 ×
     * 60 × 1000 = 180 000 ms.
     */
    private static final int INITIAL_DELAY_MS = 60*1000;
    private static final int PERIOD_MS = 3*60*1000;


    public static final String countKey = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String dayKey = StringDecoder.decode(new byte[]{},new byte[]{});

    private final String targetClassName;
    /**
     * Wall-clock milliseconds when the current window opened. A value of 0 means no window is
     * open, and onPageEnter tests this to choose between opening one and refreshing the elapsed
     * time.
     */
    private long startTime;
    /**
     * The last elapsed time computed from startTime. markStart sets it back to 0 after each report
     * cycle.
     */
    private long durationMillis;
    /**
     * Set by onPageExit for page type 0, so the next markStart clears startTime to 0 instead of
     * reopening the window.
     */
    private boolean shouldReset;
    /**
     * Starts counted on showDay, which holds a day-of-year value (1–366). saveCounters writes both
     * fields together.
     */
    private int showCount;
    private int showDay;

    /**
     * Null until onPageEnter meets the target activity. isTimerRunning only tests whether it is
     * non-null.
     */
    private RepeatingTimer timer;
    private SharedPrefsHelper store;

    /**
     * No window is open at first, and the counters load at once, so AdSdkManager.getContext() is
     * read during construction.
     */
    public InterstitialTracker(final String targetClassName) {
        this.targetClassName = targetClassName;
        startTime = 0L;
        durationMillis = 0L;
        shouldReset = false;
        loadCounters();
    }

    /**
     * Sends the report first, then hands checkTask to ThreadHelper.runOnMainThread, so the window
     * change in markStart happens after the duration has been measured.
     */
    private class ReportTask implements Runnable {
        @Override public void run() {
            long temp = System.currentTimeMillis();
            reportDuration();
            ThreadHelper.runOnMainThread(checkTask);
            long costTime = System.currentTimeMillis()-temp;
            if (costTime > 1696754216237L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    private final Runnable checkTask = new Runnable() {
        @Override public void run() {
            onTimeout();
        }
    };

    private void onTimeout() {
        long temp = System.currentTimeMillis();
        LogUtils2.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
        markStart();
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216242L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void loadCounters() {
        long temp = System.currentTimeMillis();
        store = new SharedPrefsHelper(AdSdkManager.getContext(),StringDecoder.decode(new byte[]{},new byte[]{}));
        showCount = store.getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        showDay = store.getInt(StringDecoder.decode(new byte[]{},new byte[]{}));

        // A stored day that differs from today's day-of-year means the count belongs to an earlier
        // day, so the count restarts at 0. For example, stored day 120 with today 121 gives count
        // 0 and day 121. This is not written back until saveCounters runs.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (showDay != currentDay) {
            showCount = 0;
            showDay = currentDay;
        }
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216240L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }}

    /**
     * Only the target activity counts. Each of its starts adds one to today's count and saves it
     * at once.
     */
    public void onActivityStart(Activity activity) {
        long temp = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long costTime = System.currentTimeMillis()-temp;
            if (costTime > 1696754216240L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        updateShowCount(true);
        saveCounters();
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216240L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void updateShowCount(boolean increment) {
        long temp = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // On the same day, the count grows only when increment is true. On a new day the count
        // becomes 1 even when increment is false, so a report run after the day changes counts as
        // that day's first.
        if (showDay == currentDay) {
            if (increment) {
                showCount += 1;
            }
        } else {

            showDay = currentDay;
            showCount = 1;
        }
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216240L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }}

    private void saveCounters() {
        long temp = System.currentTimeMillis();
        store.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), showCount);
        store.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), showDay);
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216240L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private boolean isTimerRunning() {
        long temp = System.currentTimeMillis();
        boolean result = timer != null;
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216240L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }



    public static final String[] ignoredActivities = new String[] {};

    /**
     * pageType is not read here.
     */
    public void onPageEnter(Activity activity, int pageType) {
        long temp = System.currentTimeMillis();
        // The timer is created and scheduled once, and only for the target activity. After that,
        // entries of any activity pass the isTimerRunning check below.
        if (timer == null && isTargetActivity(activity)) {
            timer = new RepeatingTimer();
            timer.schedule(new ReportTask(), INITIAL_DELAY_MS, PERIOD_MS);
            LogUtils2.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (!isTimerRunning()) {
            long costTime = System.currentTimeMillis()-temp;
            if (costTime > 1696754216240L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        LogUtils2.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
        // An open window is kept as it is. Entering again only refreshes durationMillis and logs
        // it in whole seconds.
        if (startTime != 0) {
            // already started
            durationMillis = computeElapsed();
            LogUtils2.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}) + getDurationSeconds() + StringDecoder.decode(new byte[]{},new byte[]{}));
        }else{
            final String activityClass = activity.getClass().getSimpleName();

          // An ignored activity, matched by a substring of its simple class name, never opens a
          // window.
          if(!isIgnoredActivity(activityClass)){
                startTime = System.currentTimeMillis();
                if(timer != null){
                    timer.start();
                }
                LogUtils2.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
            }else{
                LogUtils2.warn(logTag,StringDecoder.decode(new byte[]{},new byte[]{}) + activityClass);
            }
        }
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216240L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }}



    /**
     * Does nothing until the timer exists. Every exit refreshes durationMillis, but only page type
     * 0 from an activity that is not ignored also sets shouldReset and calls timer.execute(). The
     * next markStart then closes the window.
     */
    public void onPageExit(Activity activity, int pageType) {
        long temp = System.currentTimeMillis();
        if (!isTimerRunning()) {
            long costTime = System.currentTimeMillis()-temp;
            if (costTime > 1696754216240L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        durationMillis = computeElapsed();

        if (pageType == 0) {
            final String activityClass = activity.getClass().getSimpleName();
            if(isIgnoredActivity(activityClass)){
                LogUtils2.warn(logTag,StringDecoder.decode(new byte[]{},new byte[]{}) + activity.getClass().getSimpleName());
                long costTime = System.currentTimeMillis()-temp;
                if (costTime > 1696754216240L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }        LogUtils2.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}));
            shouldReset = true;
            timer.execute();
        }


        LogUtils2.info(logTag,StringDecoder.decode(new byte[]{},new byte[]{}) + getDurationSeconds() + StringDecoder.decode(new byte[]{},new byte[]{}));
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216240L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Returns true for the first entry contained in the name. With the empty array shown, the loop
     * never runs and the result is false.
     */
    private boolean isIgnoredActivity(String activityClass){
        long temp = System.currentTimeMillis();
        for (String ignoredActivity : ignoredActivities) {
            if(activityClass.contains(ignoredActivity)){
                long costTime = System.currentTimeMillis()-temp;
                if (costTime > 1696754216240L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }
        }
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216240L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }


    /**
     * Measures the elapsed time and moves the counter to today without adding one. It saves the
     * counter, then queues a report with the duration and today's count on CachedExecutor.
     */
    private void reportDuration() {
        long temp = System.currentTimeMillis();
        durationMillis = computeElapsed();
        updateShowCount(false);
        saveCounters();

        CachedExecutor.execute(new com.telmeno.core.common.DurationReportTask(durationMillis, showCount));
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216240L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private boolean isTargetActivity(Activity activity) {
        long temp = System.currentTimeMillis();
        // Compares the canonical, package-qualified name, so the constructor needs the full name,
        // not the simple name the ignore list is checked against.
        boolean result = activity.getClass().getCanonicalName().equals(targetClassName);
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216241L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Either closes the window, leaving startTime at 0 after a flagged exit, or reopens it at the
     * current time. In both cases the stored duration is cleared, so the next measurement starts
     * from here.
     */
    private void markStart() {
        long temp = System.currentTimeMillis();

        if (shouldReset) {
            shouldReset = false;
            startTime = 0L;
        } else {
            startTime = System.currentTimeMillis();
        }
        durationMillis = 0L;
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216241L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private int getDurationSeconds() {
        long temp = System.currentTimeMillis();

       // Integer division truncates, so 125 400 ms gives 125 s.
       int result =  (int) (durationMillis / 1000L);
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216242L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    private long computeElapsed() {
        long temp = System.currentTimeMillis();
        // Subtracts whatever startTime holds now, so the result is a window length only while a
        // window is open.
        long result = System.currentTimeMillis() - startTime;
        long costTime = System.currentTimeMillis()-temp;
        if (costTime > 1696754216242L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
