package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaders of one key (a network) that load at a time, up to a limit.
 */
public abstract class BasePool {

    private final List<AdLoader> loaders = new ArrayList<>();
    private int limit = Integer.MAX_VALUE;

    public abstract String getKey();

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Takes the loader in, unless the pool is full or holds it already. */
    public boolean add(AdLoader loader) {
        if (loaders.size() >= limit || loaders.contains(loader)) {
            return false;
        }
        return loaders.add(loader);
    }

    /** The loader is done, its ad loaded or not. */
    public void remove(AdLoader loader, boolean isSuccess) {
        loaders.remove(loader);
        LogUtils2.debug(getKey(), loader.getPositionId() + (isSuccess ? " loaded" : " failed") + ", " + loaders.size() + " left");
    }

    public int size() {
        return loaders.size();
    }
}
