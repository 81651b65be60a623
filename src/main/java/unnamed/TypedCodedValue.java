/*
 * Extends BaseMessage with two type constants, 0 and 1; its constructors pass the code, and
 * optionally a value, straight to the superclass.
 */
package unnamed;

public class TypedCodedValue extends com.telmeno.core.base.common.BaseMessage {
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;

    public TypedCodedValue() {
    }

    public TypedCodedValue(int code) {
        super(code);
    }

    public TypedCodedValue(int code, Object value) {
        super(code, value);
    }
}
