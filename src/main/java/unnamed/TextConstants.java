/*
 * Three text constants, each decoded by StringDecoder when the interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface TextConstants {

    String TEXT_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    String TEXT_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    String TEXT_C = StringDecoder.decode(new byte[]{}, new byte[]{});
}
