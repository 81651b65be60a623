/*
 * Turns a JSON object of encrypted per-app values into lists of ad placement strings. parseConfig
 * sends each value through decryptConfig, which RSA-decrypts it with the class's private key.
 * parseEntry then reads four fields from the decrypted JSON in a fixed order. cacheConfig walks
 * the same kind of input only when AdSdkManager.isDebug is true, replacing each value with its
 * decrypted JSON object and logging the combined result; it stores nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedConfigParser {

    /**
     * Key string passed to RSAUtils.decryptByPrivate for every entry.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Never returns null. Empty input and malformed outer JSON both yield an empty map, the latter
     * after the JSONException is caught. Every key gets an entry even if its value is empty or
     * decrypts to empty text; such keys map to an empty list. For example, {"a":"", "b":<cipher>}
     * gives a→[] and b→ the four strings from parseEntry.
     */
    public static Map<String, List<String>> parseConfig(String configStr) {
        final long startTime = System.currentTimeMillis();
        Map<String, List<String>> decryptedConfig = new HashMap<>();
        if (TextUtils.isEmpty(configStr)) {
            long costMillis = System.currentTimeMillis() - startTime;
            if (costMillis > 1696754216372L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decryptedConfig;
        }
        try {
            JSONObject configJson = new JSONObject(configStr);
            Iterator<String> keys = configJson.keys();
            while (keys.hasNext()) {
                String appId = keys.next();
                // optString returns "" for a missing key and the JSON text for a non-string value,
                // so a nested object would be passed on as ciphertext.
                String encryptStr = configJson.optString(appId);
                List<String> adPlaceList = new ArrayList<>();
                if (!TextUtils.isEmpty(encryptStr)) {
                    String decryptStr = decryptConfig(encryptStr);
                    if (!TextUtils.isEmpty(decryptStr)) {
                        // parseEntry returns either exactly four strings or an empty list when the
                        // decrypted text is not a JSON object.
                        adPlaceList.addAll(parseEntry(decryptStr));
                    }
                }
                decryptedConfig.put(appId, adPlaceList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long costMillis = System.currentTimeMillis() - startTime;
        if (costMillis > 1696754216372L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptedConfig;
    }

    /**
     * The RSAUtils result is returned unchanged, so whether bad ciphertext gives null, empty text
     * or an exception depends on RSAUtils.
     */
    public static String decryptConfig(String encrpted) {
        final long startTime = System.currentTimeMillis();
        String decryptStr = RSAUtils.decryptByPrivate(encrpted, privateKey);
        long costMillis = System.currentTimeMillis() - startTime;
        if (costMillis > 1696754216372L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptStr;
    }

    /**
     * The argument holds decrypted JSON despite its name. Positions are fixed: splash at 0,
     * interstitial at 1, banner at 2, reward at 3. Missing keys become "" so all four slots stay,
     * and callers can index by position. A JSONException from the constructor leaves the list
     * empty.
     */
    private static List<String> parseEntry(String encrpted) {
        final long startTime = System.currentTimeMillis();
        List<String> adPlaceList = new ArrayList<>();
        try {
            JSONObject entryJson = new JSONObject(encrpted);
            String splash = entryJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String interstitial = entryJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String banner = entryJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String reward = entryJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            adPlaceList.add(splash);
            adPlaceList.add(interstitial);
            adPlaceList.add(banner);
            adPlaceList.add(reward);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long costMillis = System.currentTimeMillis() - startTime;
        if (costMillis > 1696754216372L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPlaceList;
    }

    // Decrypts every entry of the given config and logs the result.
    public static void cacheConfig(String encrptedConfig) {
        final long startTime = System.currentTimeMillis();
        // When isDebug is false the method returns at once, so nothing is decrypted or logged.
        if (!AdSdkManager.isDebug()) {
            long costMillis = System.currentTimeMillis() - startTime;
            if (costMillis > 1696754216372L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(encrptedConfig)) {
            // Empty input only logs a warning with a null tag.
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costMillis = System.currentTimeMillis() - startTime;
            if (costMillis > 1696754216372L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject realConfig;
        try {
            realConfig = new JSONObject(encrptedConfig);
            Iterator<String> keys = realConfig.keys();
            while (keys.hasNext()) {
                String appId = keys.next();
                String entryEncrpted = realConfig.optString(appId);
                if (!TextUtils.isEmpty(entryEncrpted)) {
                    String entryDecrpted = decryptConfig(entryEncrpted);
                    // Unlike parseConfig, a decrypted value that is not a JSON object throws here
                    // and ends the whole walk.
                    JSONObject entryConfig = new JSONObject(entryDecrpted);
                    // put on a key that is already present replaces its value, so the key set
                    // being iterated keeps the same names.
                    realConfig.put(appId, entryConfig);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON failure discards the partly decrypted object, so the log below shows "{}".
            realConfig = new JSONObject();
        }
        String appConfigStr = realConfig.toString();
        // Logs the full decrypted config at info level with a null tag.
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + appConfigStr);
        long costMillis = System.currentTimeMillis() - startTime;
        if (costMillis > 1696754216372L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
