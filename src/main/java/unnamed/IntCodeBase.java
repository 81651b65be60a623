/*
 * Wraps an int code in BaseMessage and names codes 1, 2 and 3.
 */
package unnamed;

/**
 * 基础的Code类，通过继承实现其他所需类型的Code
 */
public class IntCodeBase extends com.telmeno.core.base.common.BaseMessage {
    public IntCodeBase(int code) {
        super(code);
    }


    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
}
