/*
 * Holds string key constants in a top-level interface and two nested ones, ExtraKeys and CoreKeys.
 * Every value is produced by a StringDecoder.decode call when its interface is initialized. None
 * of them is written as a literal.
 */
package unnamed;

public interface ConfigKeys3 {

    /**
     * Interface fields are implicitly public static final, but these come from a method call. That
     * makes them runtime values rather than compile-time constants, so they cannot serve as switch
     * case labels or annotation values, and they are not inlined into calling classes.
     */
    String MAIN_KEY_1 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    String MAIN_KEY_2 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A nested interface initializes on its own: reading ExtraKeys.KEY_1 runs only the decode call
     * here, not those of ConfigKeys3 or CoreKeys.
     */
    interface ExtraKeys {
        String KEY_1 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * CoreKeys has 28 keys, KEY_1 through KEY_28. The numbers are only names, so callers should
     * reference each constant directly rather than depend on its position.
     */
    interface CoreKeys {
        String KEY_1 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_2 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_3 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_4 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_5 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_6 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_7 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_8 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_9 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_10 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_11 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_12 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_13 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_14 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_15 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_16 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_17 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_18 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_19 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_20 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_21 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_22 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_23 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_24 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_25 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_26 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_27 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_28 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
