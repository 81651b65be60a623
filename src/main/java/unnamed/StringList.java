package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class StringList extends BaseEvent {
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
