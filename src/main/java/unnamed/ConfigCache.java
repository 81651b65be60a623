/*
 * Reads, writes and removes string settings named by JSON requests in an MMKV store picked by a
 * decoded tag. Keys are built from a decoded prefix plus the request's key field. Reads fall back
 * to SharedPrefs; writes and removals touch only MMKV.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppStatus;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class ConfigCache {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String resolveValue(JSONObject jsonObject) {
        // A missing key field becomes "", as optString returns for absent names.
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String localDefValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        String value = "";
        MMKV mmkv = AppStatus.getInstance().getMmkv(TAG);
        if (mmkv != null) {
            // When MMKV is missing, value stays "".
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, localDefValue);
        }
        // MMKV 中取到的是默认值时，降级读取 SharedPrefs
        if (localDefValue.equals(value)) {
            value = SharedPrefs.getInstance(AppContext.get()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, localDefValue);
        }
        return value;
    }

    public static boolean saveValue(JSONObject obj) {
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        MMKV mmkv = AppStatus.getInstance().getMmkv(TAG);
        if (mmkv != null) {
            // Returns MMKV's encode result; false when no MMKV instance is available.
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        return false;
    }

    public static void removeValue(JSONObject obj) {
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        MMKV mmkv = AppStatus.getInstance().getMmkv(TAG);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

}
