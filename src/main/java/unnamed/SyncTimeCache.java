/*
 * Keeps a sync timestamp in a SharedPrefsHelper store and mirrors it in lastSyncTime so reads can
 * skip storage. saveSyncTime writes both the store and the field, and getSyncTime re-reads storage
 * when the field lags the clock by more than the TTL.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;

public class SyncTimeCache {
    private final SharedPrefsHelper store;
    /**
     * Starts at 0, so the first getSyncTime call always finds it stale and reads from storage.
     */
    private long lastSyncTime = 0;
    private static final int CACHE_TTL_MS = 30000; // 30 seconds

    public SyncTimeCache() {
        store = new SharedPrefsHelper(AdSdkManager.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveSyncTime(long l) {
        long startTime = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), l);
        this.lastSyncTime = l;
        long t = System.currentTimeMillis() - startTime;

        if (t > 1696754216652L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getSyncTime() {
        long startTime = System.currentTimeMillis();
        // Re-read from storage once the cached time is older than the TTL
        if (System.currentTimeMillis() - lastSyncTime > CACHE_TTL_MS) {
            // Age is measured from the stored timestamp itself, not from the last read: after
            // saveSyncTime(now), calls within 30000 ms return the field, and an old stored value
            // is re-read on every call.
            lastSyncTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = lastSyncTime;
        long t = System.currentTimeMillis() - startTime;

        if (t > 1696754216652L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCacheDuration() {
        // In this implementation, the cache duration is a constant.
        long startTime = System.currentTimeMillis();
        long t = System.currentTimeMillis() - startTime;

        if (t > 1696754216652L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The int TTL widens to long on return.
        return CACHE_TTL_MS;
    }
}
