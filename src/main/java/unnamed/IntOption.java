/*
 * Wraps an Integer default value in BaseMessage, with two type constants.
 */
package unnamed;


public class IntOption extends com.telmeno.core.base.common.BaseMessage<Integer> {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public IntOption(int def) {
        super(def);
    }

}
