/*
 * Sends MatchInfo reports through SecureRequestSender and skips a report whose key is already
 * stored as sent or is listed as in flight. The key is owner followed by testName. A persistent
 * MMKV store records keys whose request succeeded, and pendingKeys holds keys between submit and a
 * callback. Success writes the key to the store and clears it from pendingKeys. Failure only
 * clears it, so a later submit sends again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.syvetor.basis.utils.AppStatus;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduplicator {

    private static volatile RequestDeduplicator instance;
    /**
     * The store name is shared by submit and onSuccess, so the sent-check reads the same store
     * that success writes to.
     */
    private static final String cacheStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Keys of requests that are currently in flight
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private RequestDeduplicator() {}

    public static RequestDeduplicator getInstance() {
        if (instance == null) {
            synchronized (RequestDeduplicator.class) {
                if (instance == null) {
                    instance = new RequestDeduplicator();
                }
            }
        }
        return instance;
    }

    // Sends the info once: skipped if already stored as sent or if a request for it is still pending
    public void submit(MatchInfo matchInfo) {
        String key = matchInfo.owner + matchInfo.testName;
        try {
            MMKV mmkv = AppStatus.getInstance().getMmkv(cacheStoreName);
            // A key never written reads as false. If the store is unavailable, the sent-check is
            // skipped and only the pending list can stop a resend.
            if (mmkv != null && mmkv.decodeBool(key)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (pendingKeys.contains(key)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Added before sending so that both callbacks and the catch block have an entry to
            // remove.
            pendingKeys.add(key);
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If send throws, the catch below removes the key so a later submit can try again.
            SecureRequestSender.getInstance().send(matchInfo,
                    response -> onSuccess(key, matchInfo, response),
                    error -> onError(matchInfo, key, error));
        } catch (Exception e) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            pendingKeys.remove(key);
        }
    }

    /**
     * Persisting true makes later submits return early, even after a restart. If the store is
     * null, only the pending entry is cleared, so the report can be sent again.
     */
    private void onSuccess(String key, MatchInfo matchInfo, JSONObject object) {
        MMKV mmkv = AppStatus.getInstance().getMmkv(cacheStoreName);
        if (mmkv != null) {
            mmkv.encode(key, true);
        }
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingKeys.remove(key);
    }

    /**
     * Nothing is persisted on failure, so the report stays eligible for another submit.
     */
    private void onError(MatchInfo matchInfo, String key, VolleyError volleyError) {
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
        pendingKeys.remove(key);
    }
}
