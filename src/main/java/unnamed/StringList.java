/*
 * A raw BaseMessage whose constructors only forward a size and an optional String default to the
 * superclass.
 */
package unnamed;


public class StringList extends com.telmeno.core.base.common.BaseMessage {
    public static final int TYPE_DEFAULT = 0;

    public StringList() {
    }

    public StringList(int size) {
        super(size);
    }

    public StringList(int size, String defaultValue) {
        super(size, defaultValue);
    }
}
