/*
 * Eight String constants, each decoded by StringDecoder from a pair of byte arrays when the
 * interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface EncodedConstants {

    /**
     * These reads are not compile-time constants, so each use from another class goes through this
     * interface and triggers its initialization.
     */
    String VALUE_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_E = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_F = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_G = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_H = StringDecoder.decode(new byte[]{}, new byte[]{});
}
