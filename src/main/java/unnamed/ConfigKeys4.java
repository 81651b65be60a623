/*
 * Groups four string constants into nested interfaces. Each is produced once by
 * StringDecoder.decode when its interface is initialized, so callers read plain fields and never
 * call the decoder themselves.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigKeys4 {

    interface PrimaryKeys {
        String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface PrimaryDetailKeys {
            String PRIMARY_DETAIL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface FallbackKeys {
        String FALLBACK_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface FallbackDetailKeys {
            String FALLBACK_DETAIL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
