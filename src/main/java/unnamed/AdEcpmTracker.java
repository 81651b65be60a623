/*
 * Keeps a running daily total of ad eCPM values, derives a rounded value from it, persists the
 * totals as JSON in MMKV and hands a changed value to a callback. A loader report flows through
 * recordEcpm and withDecimal into updateStats, which does all mutation under the write lock. The
 * show count, eCPM total, derived value and cached day are shared state that the constructor
 * restores and each update writes back. A single instance is created lazily through
 * InstanceHolder. Days are compared as formatted date strings.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdEcpmTracker implements ReportStrategy {
    /**
     * Preference key for the date recorded by isFirstShowToday; written only when no value is
     * stored there yet.
     */
    private static final String DATE_KEY;
    /**
     * Preference key under which updateStats writes the JSON record of all four counters.
     */
    private static final String STATS_KEY;
    private static final String TAG;
    private static final String UNUSED_KEY;
    /**
     * Formats the current time into a day string; two times count as the same day only when their
     * formatted strings are equal, so the pattern decides how often totals roll over.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * Sum of every eCPM recorded since the last day rollover; reset to zero by updateStats when
     * cacheDay is not today.
     */
    private BigDecimal accumulatedEcpm;
    /**
     * Last derived value, accumulated eCPM times 100 divided by 1000; each new result is compared
     * against it to decide whether the callback fires.
     */
    private BigDecimal arpu;
    /**
     * Formatted day of the last update; null or empty makes isSameDay return false and forces a
     * reset.
     */
    private String cacheDay;
    /**
     * Guards the counters during updateStats so concurrent reports cannot interleave the reset,
     * add and persist steps.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Number of recorded values since the last rollover; persisted but not used in the derived
     * value.
     */
    private int showCount = 0;

    public interface ResultCallback {
        void result(BigDecimal value);
    }

    /**
     * Restores state from the stored JSON record; with nothing stored, or a record that parses to
     * null, both decimal totals start at zero and showCount stays 0.
     */
    private AdEcpmTracker() {
        this.showCount = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        this.dateFormat = simpleDateFormat;
        String string = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(string)) {
            StatsRecord statsRecord = JSON.parseObject(string, StatsRecord.class);
            if (statsRecord != null) {
                this.showCount = statsRecord.showCount;
                // Amounts are stored as strings and rebuilt with the String constructor, so the
                // scale written by toString comes back exactly.
                this.accumulatedEcpm = new BigDecimal(statsRecord.accumulativeEcpm);
                this.arpu = new BigDecimal(statsRecord.accumulativeArpu);
                this.cacheDay = statsRecord.cacheDayArpu;
            }
            if (this.accumulatedEcpm == null) {
                this.accumulatedEcpm = new BigDecimal(0);
            }
            if (this.arpu == null) {
                this.arpu = new BigDecimal(0);
            }
        } else {
            this.accumulatedEcpm = new BigDecimal(0);
            this.arpu = new BigDecimal(0);
        }
    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        UNUSED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        DATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        STATS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void report(AdLoader adLoader, ReportStrategy.Callback2 callback2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1696754216542L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        recordEcpm(adLoader.getPositionId(), adLoader.getEcpm(), callback2);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1696754216542L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void report(ReportStrategy.Callback2 callback2) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1696754216542L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getId() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1696754216542L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /**
     * Converts the double to BigDecimal and passes it straight to updateStats; all work happens
     * synchronously on the caller's thread.
     */
    private void recordEcpm(final String str, double d, final ReportStrategy.Callback2 callback2) {
        long currentTimeMillis = System.currentTimeMillis();
        withDecimal(d, bigDecimal -> updateStats(str, callback2, bigDecimal));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1696754216542L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets the counters on a new day, adds the value, recomputes the derived value, optionally
     * reports it and persists the record, all while holding the write lock.
     */
    private void updateStats(String str, ReportStrategy.Callback2 callback2, BigDecimal bigDecimal) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            LogUtils2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            LogUtils2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal);
            // Checked before cacheDay is rewritten below; reversing the order would make every
            // call look like the same day and the totals would never reset.
            if (!isSameDay(this.cacheDay)) {
                this.showCount = 0;
                this.accumulatedEcpm = new BigDecimal(0);
                this.arpu = new BigDecimal(0);
            }
            LogUtils2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            String str2 = TAG;
            LogUtils2.debug(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulatedEcpm.toString());
            LogUtils2.debug(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arpu.toString());
            this.showCount = this.showCount + 1;
            this.accumulatedEcpm = this.accumulatedEcpm.add(bigDecimal);
            LogUtils2.debug(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtils2.debug(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulatedEcpm.toString());
            // accumulated eCPM * 100 / 1000, rounded up to 3 decimals
            BigDecimal bigDecimal2 = this.accumulatedEcpm.multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            // For example an accumulated total of 12.3456 becomes 1234.56, then 1.23456, which
            // rounds away from zero to 1.235.
            LogUtils2.debug(str2, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal2.toString());
            // The callback fires only when isFirstShowToday holds and the new value differs from
            // the previous one by compareTo, which ignores scale, so 1.2 and 1.200 count as equal.
            // After a rollover arpu is zero, so the first nonzero value of the day always differs.
            if (isFirstShowToday()) {
                LogUtils2.debug(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (bigDecimal2.compareTo(this.arpu) != 0) {
                    LogUtils2.debug(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback2 != null) {
                        callback2.onResult(bigDecimal2.toString());
                    }
                }
            } else {
                LogUtils2.debug(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils2.debug(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Assigned after the comparison above so the next call compares against this result.
            this.arpu = bigDecimal2;
            this.cacheDay = this.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            // Persisted inside the lock so the stored record matches the in-memory counters; the
            // constructor restores from it on the next start.
            this.store.putString(STATS_KEY, StatsRecord.toJson(this.showCount, this.accumulatedEcpm.toString(), this.arpu.toString(), this.cacheDay));
        } finally {
            this.lock.writeLock().unlock();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1696754216542L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than its
     * binary expansion; the callback runs before this method returns.
     */
    public void withDecimal(double d, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        resultCallback.result(BigDecimal.valueOf(d));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1696754216542L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value set by the latest updateStats call or restored by the constructor.
     */
    public BigDecimal getArpu() {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal bigDecimal = this.arpu;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1696754216542L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }

    /**
     * On first use stores today's date and returns true; afterwards returns whether the stored
     * date equals today. The stored date is written only when the key is empty, so it keeps the
     * first day recorded.
     */
    private boolean isFirstShowToday() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = this.store.getString(DATE_KEY, null);
        if (TextUtils.isEmpty(string)) {
            this.store.putString(DATE_KEY, this.dateFormat.format(Long.valueOf(System.currentTimeMillis())));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1696754216542L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean equals = string.equals(this.dateFormat.format(Long.valueOf(System.currentTimeMillis())));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1696754216542L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Returns false for a null or empty day, which makes updateStats reset; otherwise compares the
     * string with today's formatted date.
     */
    private boolean isSameDay(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1696754216542L) {
                return false;
            }
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        boolean equals = str.equals(this.dateFormat.format(Long.valueOf(System.currentTimeMillis())));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1696754216542L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Returns the shared instance; the first call loads InstanceHolder, whose static initialiser
     * builds the tracker once under the JVM's class-initialisation locking.
     */
    public static AdEcpmTracker getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdEcpmTracker instance = InstanceHolder.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1696754216542L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private static class InstanceHolder {
        private static final AdEcpmTracker INSTANCE = new AdEcpmTracker();

        static AdEcpmTracker get() {
            long currentTimeMillis = System.currentTimeMillis();
            AdEcpmTracker instance = INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1696754216541L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * JSON shape of the persisted counters; the JSONField names set the stored keys that the
     * constructor reads back into these fields.
     */
    private static class StatsRecord {
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        /**
         * Builds the record from the four values in argument order count, eCPM total, derived
         * value, day, and serialises it with fastjson.
         */
        public static String toJson(int i, String str, String str2, String str3) {
            long currentTimeMillis = System.currentTimeMillis();
            StatsRecord statsRecord = new StatsRecord();
            statsRecord.showCount = i;
            statsRecord.accumulativeEcpm = str;
            statsRecord.accumulativeArpu = str2;
            statsRecord.cacheDayArpu = str3;
            String jSONString = JSON.toJSONString(statsRecord);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1696754216541L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONString;
        }
    }
}
