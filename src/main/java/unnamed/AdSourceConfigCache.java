/*
 * Holds one shared map from string keys to AdSourceIDConfig, read from AdSourceIdConfigStore. init
 * or load must run before getInstance, which throws IllegalStateException while no instance
 * exists. load creates the single instance on its first call and on every call reassigns its map
 * to what the store returns. reset empties the current map and reloads through init. getConfigs
 * and getConfig read the map and both handle a null field.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdSourceIdConfigStore;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigCache {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by load. Nothing sets it back to null, so once built it lasts for the life of
     * the process.
     */
    private static AdSourceConfigCache instance;
    /**
     * Starts as an empty HashMap from the constructor. Each load reassigns it to the store's map
     * instead of merging into the old one.
     */
    private Map<String, AdSourceIDConfig> configs;

    /**
     * Throws until init or load has run at least once; after that it always returns the same
     * object.
     */
    public static AdSourceConfigCache getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1696754216372L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1696754216372L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void init() {
        long currentTimeMillis = System.currentTimeMillis();
        // init is load with a null Context. load never reads its argument, so both behave the
        // same.
        load(null);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1696754216372L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Context parameter is unused and the map comes only from AdSourceIdConfigStore. A repeat
     * call keeps the existing instance but swaps in a newly read map.
     */
    @Deprecated
    public static void load(Context sdk) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigCache();
        }
        instance.configs = AdSourceIdConfigStore.getAdSourceIdConfigs();
        // Logs the whole map's toString at debug level under TAG.
        LogUtils2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1696754216372L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance != null) {
            // Clears the held map object in place before init swaps in the store's map, so a
            // caller still holding that object from getConfigs sees it emptied.
            instance.configs.clear();
        }
        // With no instance yet, reset just performs the first load.
        init();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1696754216372L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSourceConfigCache() {
        configs = new HashMap<>();
    }

    /**
     * Returns the live field, not a copy, so caller edits change the cache. A null field yields a
     * fresh empty HashMap that is not stored back.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        if (configs != null) {
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1696754216372L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configs;
        }
        Map<String, AdSourceIDConfig> emptyConfig = new HashMap<>();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1696754216372L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyConfig;
    }

    /**
     * Returns null in three cases: the map field is null, the key is absent, or the key is mapped
     * to null. Callers cannot tell these apart.
     */
    public AdSourceIDConfig getConfig(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (configs == null) {
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1696754216372L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (!configs.containsKey(tag)) {
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1696754216372L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig config = configs.get(tag);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1696754216372L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
