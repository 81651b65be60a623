/*
 * Message type on BaseMessage<Object> carrying a state code (idle, loading, done) with optional
 * data; both constructors pass straight to the superclass.
 */
package unnamed;

import com.telmeno.core.base.common.BaseMessage;

public class StateMessage extends BaseMessage<Object> {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_DONE = 2;

    public StateMessage(int state) {
        super(state);
    }

    public StateMessage(int state, Object data) {
        super(state, data);
    }
}
