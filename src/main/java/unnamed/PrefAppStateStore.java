/*
 * Singleton AppStateStore backed partly by memory and partly by SharedPrefs obtained through
 * AppContext. The flag lives only in an in-memory map, so it returns to its default of true in
 * each new process. The timestamp, text and item sets go to SharedPrefs, but the item methods use
 * two stores: addItem and containsItem go through getApp, while saveItems and countUnseen go
 * through getDefault.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.basis.utils.TimeSource;
import com.syvetor.basis.utils.date.DateStyle;
import com.syvetor.basis.utils.date.DateUtils2;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PrefAppStateStore implements AppStateStore {

    private Map<String, Boolean> flagMap = new HashMap<>();

    private static class SingletonHolder {
        private static final PrefAppStateStore instance = new PrefAppStateStore();
    }

    private PrefAppStateStore() {
    }

    public static PrefAppStateStore getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Falls back to defaultValue both when the key is absent and when it maps to null, so the
     * unboxing on return never sees null.
     */
    private boolean getBoolOrDefault(String key, boolean defaultValue) {
        if (!flagMap.containsKey(key)) {
            return defaultValue;
        }
        if (null == flagMap.get(key)) {
            return defaultValue;
        }

        return flagMap.get(key);
    }

    @Override
    public void setFlag(boolean value) {
        flagMap.put(StringDecoder.decode(new byte[]{} ,new byte[]{}), value);
    }

    @Override
    public boolean isFlagSet() {
        boolean isUseCache = getBoolOrDefault(StringDecoder.decode(new byte[]{} ,new byte[]{}), true);
        return isUseCache;
    }

    @Override
    public void saveTimestamp() {
        SharedPrefs sharedPrefs = SharedPrefs.getApp(AppContext.get());
        sharedPrefs.putString(StringDecoder.decode(new byte[]{} ,new byte[]{}),
                DateUtils2.format(new Date(TimeSource.getInstance().getCurrentTime()),
                        DateStyle.YYYY_MM_DD_HH_MM_SS)
        );
        sharedPrefs.apply();
    }

    @Override
    public int countUnseen(Set<String> items) {
        Set<String> storedItems = SharedPrefs.getDefault(AppContext.get()).getStringSet(StringDecoder.decode(new byte[]{} ,new byte[]{}), new HashSet<String>());

        // Removes stored entries from the caller's set in place and returns what is left: items
        // {a,b,c} with stored {b} leaves items as {a,c} and returns 2. A null set returns 0.
        if (null != items) {
            items.removeAll(storedItems);
            return items.size();
        }
        return 0;
    }

    @Override
    public void saveItems(Set<String> items) {
        // A null set leaves the stored set unchanged.
        if (null == items)
            return;

        SharedPrefs sp = SharedPrefs.getDefault(AppContext.get());
        sp.putStringSet(StringDecoder.decode(new byte[]{} ,new byte[]{}), items);
        sp.apply();
    }

    @Override
    public String getStoredText() {
        String textStr = SharedPrefs.getApp(AppContext.get()).getString(StringDecoder.decode(new byte[]{} ,new byte[]{}), "");
        return textStr;
    }

    @Override
    public void addItem(String item) {
        SharedPrefs sp = SharedPrefs.getApp(AppContext.get());
        // Reads the stored set, defaulting to empty, adds the item and writes the set back; a
        // duplicate item leaves the set the same size.
        Set<String> ss = sp.getStringSet(StringDecoder.decode(new byte[]{} ,new byte[]{}), new HashSet<String>());
        ss.add(item);
        sp.putStringSet(StringDecoder.decode(new byte[]{} ,new byte[]{}), ss);
        sp.apply();
    }

    @Override
    public boolean containsItem(String item) {
        Set<String> ss = SharedPrefs.getApp(AppContext.get()).getStringSet(StringDecoder.decode(new byte[]{} ,new byte[]{}), new HashSet<String>());
        return ss.contains(item);
    }

}
