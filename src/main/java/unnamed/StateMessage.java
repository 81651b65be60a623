package unnamed;


public class StateMessage extends CodedValue<Object> {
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
