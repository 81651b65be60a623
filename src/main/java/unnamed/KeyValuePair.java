/*
 * A mutable string pair; the constructor always replaces the empty-string field defaults with its
 * arguments, so null arguments stay null.
 */
package unnamed;

public class KeyValuePair {
    private String key = "";
    private String value = "";

    public KeyValuePair(String k, String v) {
        key = k;
        value = v;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
