// Stand-in for AndroidX collection's SimpleArrayMap (AndroidX is served only by Google's repository), in which
// PermissionsDispatcher's PermissionUtils keeps its table of permissions: only the members it calls.
package androidx.collection;

import java.util.HashMap;
import java.util.Map;

public class SimpleArrayMap<K, V> {
    private final Map<K, V> map;

    public SimpleArrayMap(int capacity) {
        map = new HashMap<>(capacity);
    }

    public V put(K key, V value) {
        return map.put(key, value);
    }

    public V get(Object key) {
        return map.get(key);
    }
}
