/*
 * Persists a single string in a SharedPrefsHelper store on the ad SDK context, with the file and
 * key names both produced by StringDecoder.decode.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;

public class StringStore {
    private final SharedPrefsHelper store;

    public StringStore() {
        store = new SharedPrefsHelper(AdSdkManager.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String loadString() {
        long startTime = System.currentTimeMillis();
        // Returns whatever the helper's getString gives for the key, with no conversion of a
        // missing value to a default.
        String resultData = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;

        // The elapsed time is printed with a decoded suffix only when it exceeds the fixed
        // threshold; otherwise the call is silent.
        if (elapsedTime > 1696754216652L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultData;
    }

    public void saveString(String s) {
        long startTime = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        long elapsedTime = System.currentTimeMillis() - startTime;

        if (elapsedTime > 1696754216652L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
