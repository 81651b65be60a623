/*
 * Counts loader-free report calls during the first 24 hours after attribution, passes each new
 * count to the callback and saves it to MMKV. The count starts from the stored value. report with
 * a loader does nothing, so only reportAll advances the count.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/*
 * 对上报次数的简单封装，归因超过一天后不再计数
 */
public class ShowCountReporter implements ReportStrategy {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV storage = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Must stay below storage, because fields are initialized in declaration order and this
     * initializer reads from it.
     */
    private int showCount = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void report(AdLoader adLoader, Callback2 callback) {

    }

    @Override
    public void report(Callback2 callback) {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            long installTime = userService.getUserAttributionTime();
            // Once more than 86,400,000 ms have passed since attribution nothing is counted; a
            // missing user service skips this check.
            if (System.currentTimeMillis() - installTime > 24 * 3600_000) {
                LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        lock.writeLock().lock();
        try {
            showCount++;
            LogUtils2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            // The callback is not null-checked, so callers must pass one, and ReportManager always
            // does. The count is saved after the callback, still under the lock.
            callback.onResult(String.valueOf(showCount));

            storage.encode(COUNT_KEY, showCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getId() {
        return ReportIds.SHOW_COUNT_STRATEGY_ID;
    }

}
