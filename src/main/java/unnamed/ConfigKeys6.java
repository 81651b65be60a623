/*
 * Declares eight string keys, each produced by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigKeys6 {
    /**
     * Interface fields are implicitly public static final; since these are not compile-time
     * constants, the first access to any of them runs all eight decode calls.
     */
    String cacheKeyA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String cacheKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheKeyC = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String cacheKeyD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String cacheKeyE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String cacheKeyF = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String cacheKeyG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String cacheKeyH = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
