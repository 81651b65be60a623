/*
 * Message type built on BaseMessage that carries an action code (show, hide or toggle) and,
 * optionally, a data object, both passed straight to the superclass.
 */
package unnamed;

import com.telmeno.core.base.common.BaseMessage;

public class ActionMessage extends BaseMessage {
    public static final int ACTION_SHOW = 0x01;
    public static final int ACTION_HIDE = 0x02;
    public static final int ACTION_TOGGLE = 0x03;

    public ActionMessage() {
    }

    public ActionMessage(int action) {
        super(action);
    }

    public ActionMessage(int action, Object data) {
        super(action, data);
    }
}
