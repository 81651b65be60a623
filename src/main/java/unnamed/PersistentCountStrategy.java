/*
 * Counts reports for ad positions of type 6 or 4 and persists the running total in MMKV, so the
 * count continues across restarts. The constructor loads the stored total. Each matching report
 * increments the total under a write lock, passes the new value to the callback as a string, and
 * then writes it back. Other position types and a null loader leave the count untouched.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Description: 触达统计到指定的广告位
 */
public class PersistentCountStrategy implements ReportStrategy {
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int count = 0;
    private static final String TAG = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PREF_KEY = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Field initializers run before the constructor body, so this store is already open when the
     * constructor reads COUNT_KEY from it (default 0).
     */
    private final MMKV store = MmkvProvider.getMmkv(PREF_KEY);

    public PersistentCountStrategy() {
        this.count = store.getInt(COUNT_KEY, 0);
    }

    @Override
    public void report(AdLoader loader, Callback2 callback) {
        long aa = System.currentTimeMillis();
        if (loader == null) {
            long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216547L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return;
        }
        int type = loader.getPositionType();

        // Example: with 3 stored, the next type-4 or type-6 report sends "4" to the callback and
        // stores 4.
        if (type == 6 || type == 4) {
            lock.writeLock().lock();
            try {
                count += 1;
                String positionId = loader.getPositionId();

                LogUtils2.debug(TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                LogUtils2.debug(TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

                // The callback runs before encode and still inside the lock. If it throws, the
                // in-memory count has already risen but is not persisted, and the finally block
                // still releases the lock.
                callback.onResult(String.valueOf(count));
                store.encode(COUNT_KEY, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216547L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void report(Callback2 callback) {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216547L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public int getId() {
        long aa = System.currentTimeMillis();
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216547L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // Identifies this strategy as 5, distinct from 6 and 7 used by the price strategies.
        return 5;
    }
}
