// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), which no registry serves: only the members this project
// calls. The id is made on this device: a random id kept in the app's preferences, the same on every later query.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Main {
    private static final String STORE = "shuzilm_stand_in";
    private static final String KEY_ID = "queryId";
    private static final Map<String, String> CONFIG = new ConcurrentHashMap<>();
    private static volatile String appKey;

    private Main() {
    }

    /** Settings of the SDK; the stand-in keeps them and reads none. */
    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    /** Starts the SDK with the app's key; queries before it answer no id. */
    public static void init(Context context, String key) {
        appKey = key;
    }

    /** Answers the device's id on the main thread; null while the SDK is not started. */
    public static void getQueryID(Context context, String channel, String message, int mode, IdListener listener) {
        String id = appKey == null ? null : deviceId(context);
        new Handler(Looper.getMainLooper()).post(() -> listener.onId(id));
    }

    private static synchronized String deviceId(Context context) {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String id = store.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    public interface IdListener {
        void onId(String queryId);
    }
}
