/*
 * Holds three string keys that the shared decoder produces when the class is initialized. One key
 * is private and the other two are public for other classes to read.
 */
package unnamed;

public class ConfigKeys2 {

    private static final String KEY_PRIVATE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_PRIMARY = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
}
