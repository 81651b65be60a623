package unnamed;

import com.telmeno.core.base.common.ValueHolder;

public class IntOption extends ValueHolder<Integer> {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public IntOption(int def) {
        super(def);
    }

}
