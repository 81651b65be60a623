/*
 * Exposes one decoded String through a nested Items interface, computed by StringDecoder when
 * Items is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConstantGroup {

    interface Items{
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
