/*
 * Persists a single boolean in a SharedPrefsHelper store opened on the ad SDK context, with the
 * file and key names both produced by StringDecoder.decode. Each accessor times its own store call
 * and prints the elapsed milliseconds with a decoded suffix only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;

public class BooleanStore {
    private final SharedPrefsHelper store;

    public BooleanStore() {
        store = new SharedPrefsHelper(AdSdkManager.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean loadBoolean() {
        long startTime = System.currentTimeMillis();
        // Passes true as the default, so a key that was never saved reads as true rather than
        // false.
        boolean result = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1696754216652L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void saveBoolean(boolean b) {
        long startTime = System.currentTimeMillis();

        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), b);

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1696754216652L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
