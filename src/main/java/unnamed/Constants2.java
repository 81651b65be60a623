/*
 * Configuration constants, decoded when Config is first loaded; codeBase adds 100000 to a decoded
 * integer.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants2 {
    interface Config{
        String apiKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        int codeBase = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
