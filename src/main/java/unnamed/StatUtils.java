/*
 * Helpers for statistics upload. They build the upload payload from cached Stat rows, read the
 * session ids back from a server reply, and rebuild Stats from a payload that failed. They also
 * create new Stats and handler threads.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.TimeUtils;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报的一些工具类
 */
public final class StatUtils {
    /**
     * Each stat becomes one array entry holding its event name, its session id, a param object and
     * its age. The param object is its stored content plus the request id, the upload time and the
     * session id.
     */
    public static JSONObject buildUploadJson(List<Stat> stats, long uploadTime) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            long elapsedTime = TimeUtils.now();
            // Generated once, so every entry in this batch shares the same id.
            String userId = RequestIdUtils.generate();
            for (Stat stat : stats) {
                JSONObject object = new JSONObject();

                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                // Empty content starts a fresh object; content that is not valid JSON throws,
                // which ends the whole build in the catch below.
                JSONObject param = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTime);
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
                // Age in TimeUtils.now units: cached at 1000 and built at 4000 gives 3000.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedTime - stat.statCacheTime);
                jsonArray.put(object);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (JSONException e) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // Null only when an exception stopped the build before the array was added; an empty list
        // still gives an object with an empty array.
        return jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? jsonObject : null;
    }

    /**
     * Returns null when the reply is null or its array is missing or empty; otherwise it returns
     * one string per array element, in order.
     */
    public static List<String> parseSessionIds(JSONObject result) {
        List<String> sessionIds = null;
        if (result == null) {
            return sessionIds;
        }

        JSONArray data = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data == null || data.length() == 0) {
            return sessionIds;
        }

        sessionIds = new ArrayList<>(data.length());
        for (int i = 0; i < data.length(); i++) {
            sessionIds.add(data.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return sessionIds;
    }

    // The stats of an upload that did not go through, read back as buildUploadJson wrote them, to be cached again
    public static List<Stat> parseStats(JSONObject payload) {
        List<Stat> stats = new ArrayList<>();
        JSONArray data = payload == null ? null : payload.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject object = data.optJSONObject(i);
            if (object == null) {
                continue;
            }
            JSONObject param = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // createStat gives each rebuilt stat a new session id and cache time, so its age
            // starts again from zero; the param still carries the fields that buildUploadJson
            // added.
            stats.add(createStat(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), param));
        }
        return stats;
    }

    public static Handler createHandler(String name) {
        return createHandlerWithCallback(name, null);
    }

    /**
     * Each call starts its own new thread, and the returned handler runs its messages on that
     * thread.
     */
    public static Handler createHandlerWithCallback(String name, Handler.Callback callback) {
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return new Handler(handlerThread.getLooper(), callback);
    }

    public static Stat createStat(String eventName, JSONObject json) {
        Stat stat = new Stat();
        stat.sessionId = RequestIdUtils.generate();
        stat.eventName = eventName;
        stat.content = json == null ? "" : json.toString();
        stat.statCacheTime = TimeUtils.now();
        // New stats start with both upload flags false.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    // Logging is a no-op
    public static void log(String log) {
    }
}
