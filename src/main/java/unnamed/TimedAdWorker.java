/*
 * Acts as a pool keyed by a source id that defers setLimit, add, remove and size to BasePool
 * without changing their arguments or results. Its only state of its own is the id, which getKey
 * returns.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public class TimedAdWorker extends BasePool {

    @Override
    public void setLimit(int limit) {
        long t = System.currentTimeMillis();
        super.setLimit(limit);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void remove(AdLoader loader, boolean isSuccess) {
        long t = System.currentTimeMillis();
        // Passes the success flag through unchanged, so any bookkeeping tied to it happens in
        // BasePool.
        super.remove(loader, isSuccess);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean add(AdLoader task) {
        long t = System.currentTimeMillis();
        // Returns BasePool's result unchanged, so whether a loader is accepted is decided there.
        boolean r = super.add(task);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int size() {
        long t = System.currentTimeMillis();
        int r = super.size();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216451L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Fixed at construction and used as the pool's key. A null id is stored as given.
     */
    private final String mSourceId;

    public TimedAdWorker(String sourceId) {
        this.mSourceId = sourceId;
    }

    @Override
    public String getKey() {
        long t = System.currentTimeMillis();
        String r = mSourceId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216451L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
