/*
 * A key/value pair whose key and value are fixed at construction, with mutable extras: items,
 * label and tag.
 */
package unnamed;

import java.util.List;

public class KeyValue {
    public final String key;
    public final String value;
    public List<String> items;
    public String label;
    public String tag;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static KeyValue of(String key, String value) {
        // A shorthand for the constructor.
        return new KeyValue(key, value);
    }
}
