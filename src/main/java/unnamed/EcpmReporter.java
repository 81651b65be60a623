/*
 * Adds up ad eCPM values shown during the first day after user attribution, derives a running ARPU
 * figure from the total and hands that figure to the callback when it changes. The show count,
 * total eCPM and last ARPU are restored from MMKV in the constructor and written back as JSON
 * after each update under one write lock. Only the loader-based report does any work.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/*
 * 当前广告的价值，广告展示后会有广告价值的回调，然后就可以计算了。
 */
public class EcpmReporter implements ReportStrategy {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write side is ever taken, so concurrent accumulate calls update and save the totals
     * one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV storage = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Number of eCPM values added so far; it is restored from storage and saved together with the
     * totals.
     */
    private int showCount = 0;
    private BigDecimal accumulatedEcpm; // 计费的金额
    /**
     * Last ARPU computed; it is compared with the next one so the callback fires only when the
     * rounded value moves.
     */
    private BigDecimal accumulatedArpu; // 激活后一天内计费的金额

    public EcpmReporter() {
        // Reads the saved JSON state; a null or empty string leaves the fields unset and they fall
        // back to zero below.
        String v = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(v)) {
            CacheState state = JSON.parseObject(v, CacheState.class);
            if (state != null) {
                showCount = state.showCount;
                accumulatedEcpm = new BigDecimal(state.accumulativeEcpm);
                accumulatedArpu = new BigDecimal(state.accumulativeArpu);
            }
        }

        // Guarantees non-null totals so accumulate can always call add and multiply on them.
        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }

        if (accumulatedArpu == null) {
            accumulatedArpu = new BigDecimal(0);
        }
    }

    @Override
    public void report(AdLoader adLoader, Callback2 callback) {
        reportWithEcpm(adLoader.getPositionId(), adLoader.getEcpm(), callback);
    }

    /**
     * Has no work without a loader, so reportAll has no effect on this strategy.
     */
    @Override
    public void report(Callback2 callback) {
    }

    /**
     * Drops the value once more than 24 * 3600_000 = 86,400,000 ms have passed since attribution;
     * with no user service the check is skipped and the value still counts.
     */
    private void reportWithEcpm(String posId, double ecpm, Callback2 callback) {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            long installTime = userService.getUserAttributionTime();
            if (System.currentTimeMillis() - installTime > 24 * 3600_000) {
                LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        // AdEcpmTracker decides whether and when accumulate receives a BigDecimal for the raw
        // double.
        AdEcpmTracker.getInstance().withDecimal(ecpm, decimal -> accumulate(posId, userService, callback, decimal));
    }

    private void accumulate(String posId, IUserService userService, Callback2 callback, BigDecimal decimal) {
        lock.writeLock().lock();
        try {
            LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
            LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal);
            LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedArpu.toString());
            // Count and total grow before ARPU is derived, so the new figure includes this show.
            showCount++;
            accumulatedEcpm = accumulatedEcpm.add(decimal);
            LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());

            // ARPU is the total times 100 divided by 1000, rounded up at three decimals: a total
            // of 12.3456 gives 1234.56 / 1000 = 1.23456, stored as 1.235.
            BigDecimal arpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            // Without a user service no callback fires, yet the totals below are still updated and
            // saved.
            if (userService != null) {
                long installTime = userService.getUserAttributionTime();
                boolean inDay = (System.currentTimeMillis() - installTime) <= 24 * 3600_000;
                if (inDay) {
                    // compareTo ignores scale, so 1.230 and 1.23 are equal; the callback gets the
                    // cumulative ARPU string, not the increment, and runs while the write lock is
                    // held.
                    if (arpu.compareTo(accumulatedArpu) != 0) {
                        LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(arpu.toString());
                        }
                    }
                } else {
                    LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Stored even when the callback was skipped, so the next comparison is against the
            // latest figure.
            accumulatedArpu = arpu;


            // Totals go in as strings so the JSON keeps full BigDecimal precision.
            String state = CacheState.serialize(showCount, accumulatedEcpm.toString(), accumulatedArpu.toString());
            storage.encode(STATE_KEY, state);


        } finally {
            lock.writeLock().unlock();
        }

    }

    @Override
    public int getId() {
        return ReportIds.ECPM_STRATEGY_ID;
    }

    /**
     * JSON shape of the saved state; the JSONField names set the keys fastjson writes and reads.
     */
    private static class CacheState {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        public static String serialize(int showCount, String accumulativeEcpm, String accumulativeArpu) {
            CacheState state = new CacheState();
            state.showCount = showCount;
            state.accumulativeEcpm = accumulativeEcpm;
            state.accumulativeArpu = accumulativeArpu;

            return JSON.toJSONString(state);
        }
    }

}
