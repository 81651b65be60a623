/*
 * A set of String constants, VALUE_A through VALUE_W, each decoded by StringDecoder from a pair of
 * byte arrays during interface initialization.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface StringConstants {

    /**
     * None of these fields is a compile-time constant, so other classes read them at runtime
     * through this interface. The first such read runs every decode in the interface, in
     * declaration order.
     */
    String VALUE_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    String VALUE_E = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * If any one decode throws, the interface fails to initialize, and every field here, including
     * the ones above, becomes unreadable.
     */
    String VALUE_F = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_G = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_H = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_I = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_J = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_K = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_L = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_M = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_N = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_O = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_P = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_Q = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_R = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_S = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_T = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_U = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_V = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_W = StringDecoder.decode(new byte[]{}, new byte[]{});
}
