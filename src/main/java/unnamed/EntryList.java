/*
 * A BaseMessage of KeyValuePair entries; its constructors only forward their arguments to the
 * superclass, and TYPE_DEFAULT is zero.
 */
package unnamed;


public class EntryList extends com.telmeno.core.base.common.BaseMessage<KeyValuePair> {
    public static final int TYPE_DEFAULT = 0;

    public EntryList() {
    }

    public EntryList(int size) {
        super(size);
    }

    public EntryList(int initialCapacity, KeyValuePair initialData) {
        super(initialCapacity, initialData);
    }
}
