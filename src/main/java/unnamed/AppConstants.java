/*
 * Holds three string constants, each computed once at class initialization by passing a pair of
 * byte arrays to StringDecoder.decode.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 应用常量
 */
public class AppConstants {

    public static final String PRIMARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String SECONDARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String TERTIARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

}
