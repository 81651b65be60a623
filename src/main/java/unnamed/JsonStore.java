/*
 * Stores one JSON object as its string form in a SharedPrefsHelper on the ad SDK context, so
 * saveJson and loadJson round-trip through toString and the JSONObject parser. Both methods time
 * their store call and print the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {

    private final SharedPrefsHelper store;

    public JsonStore() {
        store = new SharedPrefsHelper(AdSdkManager.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JSONObject loadJson() {
        long startTime = System.currentTimeMillis();
        String jsonString = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject;
        // A missing or empty value yields a fresh empty object, so callers get {} before anything
        // has been saved.
        if (TextUtils.isEmpty(jsonString)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
                // Unparseable stored text returns null instead, so callers must check for null.
                jsonObject = null;
            }
        }
        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1696754216652L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jsonObject;
    }

    public void saveJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        // jsonObject must be non-null, because toString() on null throws before anything is
        // written.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.toString());

        long endTime = System.currentTimeMillis() - startTime;

        if (endTime > 1696754216652L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
