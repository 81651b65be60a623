/*
 * Wraps an int code and a String value in BaseMessage<String>, naming code 1.
 */
package unnamed;

public class StringCodeBase extends com.telmeno.core.base.common.BaseMessage<String> {
    public StringCodeBase(int code, String value) {
        super(code, value);
    }

    public static final int CODE_ONE = 1;
}
