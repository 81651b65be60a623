/*
 * Groups seven string constants in a nested interface. Each is decoded from a pair of byte arrays
 * when Constants is first initialized, and as interface fields they are implicitly public, static
 * and final.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 字符串常量表
 */
interface StringTable {
    interface Constants {
        String FIRST_VALUE   = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SECOND_VALUE  = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD_VALUE   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOURTH_VALUE  = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String FIFTH_VALUE   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SIXTH_VALUE   = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String SEVENTH_VALUE = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
