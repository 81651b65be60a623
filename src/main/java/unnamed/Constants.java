/*
 * Groups two decoded Strings in a nested Entries interface; both are computed by StringDecoder
 * when Entries first initializes.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class Constants {

    public interface Entries {
        String VALUE_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
