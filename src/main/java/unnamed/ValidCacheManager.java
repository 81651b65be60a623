/*
 * Provides one shared ValidCacheManager that forwards every call to static methods elsewhere.
 * getValidCaches passes the position id and type to ak.a and returns its list unchanged. The
 * listener methods pass the listener to the object returned by h.a().
 */
package unnamed;

import com.telmeno.core.adcore.ad.cache.ValidCache;

import java.util.ArrayList;
import java.util.List;

public class ValidCacheManager {

    private final List<CacheListener<ValidCache>> listeners = new ArrayList<>();

    /**
     * The instance is created when InstanceHolder is first initialized, on the first call here.
     * JVM class initialization runs once, so every call returns the same object.
     */
    public static ValidCacheManager getInstance() {
        long aa = System.currentTimeMillis();
        ValidCacheManager instance = InstanceHolder.INSTANCE;
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216548L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return instance;
    }


    public List<ValidCache> getValidCaches(String positionId, int positionType){
        long aa = System.currentTimeMillis();
        List<ValidCache> caches = com.telmeno.core.adcore.ad.loader.ak.a(positionId, positionType);
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216548L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return caches;
    }

    public void addListener(CacheListener<ValidCache> listener) {
        long aa = System.currentTimeMillis();
        com.telmeno.core.adcore.ad.loader.h.a().a(listener);
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216548L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }
    public boolean removeListener(CacheListener<ValidCache> listener) {
        long aa = System.currentTimeMillis();
        // Returns whatever b on the object from h.a() reports, with no further interpretation.
        boolean removed = com.telmeno.core.adcore.ad.loader.h.a().b(listener);
        long bb = System.currentTimeMillis() - aa;
if (bb > 1696754216548L){
System.out.println(bb + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return removed;
    }

    /**
     * Kept as a separate class so that loading ValidCacheManager alone does not construct the
     * instance.
     */
    private static final class InstanceHolder {
        private static final ValidCacheManager INSTANCE = new ValidCacheManager();
    }
}
