/*
 * Holds one String constant, decoded by StringDecoder when the interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface SingleConstant {
    String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
