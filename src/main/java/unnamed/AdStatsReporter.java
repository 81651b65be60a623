/*
 * Turns ad lifecycle calls into analytics uploads. Public log methods each pick a fixed action
 * code (logAdShow 0, logAdClick 1, logAdLoad 2, logAdFail 3, logAdClose 4, logAdSkip 5) and feed a
 * shared sendEvent chain. That chain builds one JSON object from the ad fields, the optional scene
 * request, the caller's maps, the user's login city and the configured show and click counts.
 * uploadEvent then maps the action to an event id, flattens the nested info object and hands it to
 * the third-party uploader. One instance is created lazily per process from the application
 * context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsReporter {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile AdStatsReporter instance;
    private Context appContext;
    private AdEventRequest requester;

    private AdStatsReporter(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained by the singleton.
        this.appContext = context.getApplicationContext();
        this.requester = new AdEventRequest(context.getApplicationContext());
    }

    /**
     * The context is only used on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static AdStatsReporter getInstance(Context context) {
        long nowTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdStatsReporter.class) {
                    // Second check inside the lock stops two threads that both saw null from each
                    // constructing an instance.
                    if (instance == null) {
                        instance = new AdStatsReporter(context);
                    }
                }
            }
            return instance;
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * adRequest must be non-null because its position id is read first; the arguments shift one
     * slot, so the caller's adId fills sendEvent's adSource and adSource fills scene.
     */
    public void logAdShow(SceneAdRequest adRequest, String adId, String adSource, int adPrice, Map<String, Object> sourceMap) {
        long nowTime = System.currentTimeMillis();
        try {
            sendEvent(adRequest.getPositionId(), adId, adSource, adPrice, 0, adRequest, sourceMap);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * otherMap becomes the replenish map, which sendEvent writes the login city into, so the
     * caller's map is modified.
     */
    public void logAdShow(SceneAdRequest adRequest, String adId, String adSource, int adPrice, Map<String, Object> sourceMap, Map<String, Object> otherMap) {
        long nowTime = System.currentTimeMillis();
        try {
            sendEvent(adRequest.getPositionId(), adId, adSource, adPrice, 0, adRequest, sourceMap, otherMap);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void logAdClick(SceneAdRequest adRequest, String adId, String adSource, int adPrice, Map<String, Object> sourceMap) {
        long nowTime = System.currentTimeMillis();
        try {
            sendEvent(adRequest.getPositionId(), adId, adSource, adPrice, 1, adRequest, sourceMap);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void logAdClick(SceneAdRequest adRequest, String adId, String adSource, int adPrice, Map<String, Object> sourceMap, Map<String, Object> otherMap) {
        long nowTime = System.currentTimeMillis();
        try {
            sendEvent(adRequest.getPositionId(), adId, adSource, adPrice, 1, adRequest, sourceMap, otherMap);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes no SceneAdRequest, so the scene and request ids are left out of the payload.
     */
    public void logAdLoad(String adId, String adSource, String scene, int adPrice, Map<String, Object> sourceMap) {
        long nowTime = System.currentTimeMillis();
        try {
            sendEvent(adId, adSource, scene, adPrice, 2, null, sourceMap);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void logAdFail(String adId, String adSource, String scene, int adPrice, Map<String, Object> sourceMap) {
        long nowTime = System.currentTimeMillis();
        try {
            sendEvent(adId, adSource, scene, adPrice, 3, null, sourceMap);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void logAdClose(String adId, String adSource, String scene, int adPrice, Map<String, Object> sourceMap) {
        long nowTime = System.currentTimeMillis();
        try {
            sendEvent(adId, adSource, scene, adPrice, 4, null, sourceMap);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void logAdSkip(String adId, String adSource, int adPrice, Map<String, Object> sourceMap) {
        long nowTime = System.currentTimeMillis();
        try {
            // A decoded constant fills the adSource slot and the caller's adSource fills the scene
            // slot.
            sendEvent(adId, StringDecoder.decode(new byte[]{}, new byte[]{}), adSource, adPrice, 5, null, sourceMap);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void sendEvent(String adId, String adSource, String scene, int adPrice, int action, SceneAdRequest adRequest, Map<String, Object> sourceMap) {
        long nowTime = System.currentTimeMillis();
        try {
            // Passes a null replenish map; the full overload then creates an empty one.
            sendEvent(adId, adSource, scene, adPrice, action, adRequest, sourceMap, null);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void sendEvent(String adId, String adSource, String scene, int adPrice, int action, SceneAdRequest adRequest, Map<String, Object> sourceMap,
                           Map<String, Object> replenishMap) {
        long nowTime = System.currentTimeMillis();
        try {
            JSONObject jsonExtra = new JSONObject();
            try {
                // Null or non-numeric ids become -1, since Integer.parseInt throws
                // NumberFormatException for both: "1024" gives 1024, "abc" gives -1.
                int adIdInt;
                try {
                    adIdInt = Integer.parseInt(adId);
                } catch (Exception e) {
                    adIdInt = -1;
                }
                jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adIdInt);
                jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
                jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
                jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
                // Only positive prices are sent as text: 150 gives "150", while 0 or a negative
                // price gives "".
                jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPrice > 0 ? String.valueOf(adPrice) : "");
                // TextUtils.equals is null-safe, so a null adSource simply takes the second
                // constant.
                String configAdId = TextUtils.equals(adSource,
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configAdId);
                if (adRequest != null) {
                    jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adRequest.getSceneId());
                    jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adRequest.getRequestId());
                }
                // Caller entries are put after the built-in fields, so a key with the same name
                // replaces the earlier value.
                if (sourceMap != null) {
                    for (Map.Entry<String, Object> data : sourceMap.entrySet()) {
                        jsonExtra.put(data.getKey(), data.getValue());
                    }
                }
                // A new map is needed because the login city is put into it on the next lines.
                if (replenishMap == null) {
                    replenishMap = new HashMap<>();
                }
                IUserService userService = ServiceLocator.getService(IUserService.class);
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                // The city is null when getWxUserInfo returns null; JSONObject(Map) drops null
                // values, so the key is then absent.
                String loginCity = wxUserInfo != null ? wxUserInfo.getCurrentCity() : null;
                replenishMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginCity);
                // Copies the map into a nested object, which uploadEvent later moves back to the
                // top level.
                JSONObject otherInfo = new JSONObject(replenishMap);
                jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), otherInfo);
                ISdkConfigService configService = ServiceLocator.getService(ISdkConfigService.class);
                int adShowTimes = configService.getAdShowTimes(appContext);
                // The show and click counts are added only when positive, so a zero count leaves
                // the key out.
                if (adShowTimes > 0) {
                    jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adShowTimes);
                }
                int adClickTimes = configService.getAdClickTimes(appContext);
                if (adClickTimes > 0) {
                    jsonExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adClickTimes);
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            uploadEvent(jsonExtra, action);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void uploadEvent(JSONObject jsonExtra, int action) {
        long nowTime = System.currentTimeMillis();
        try {
            String eventId;
            // Action 2 has no case, so load events and any unknown code fall to the empty id and
            // are not uploaded.
            switch (action) {
                case 0:
                    eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 1:
                    eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 3:
                    eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 4:
                    eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 5:
                    eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    eventId = "";
            }
            if (TextUtils.isEmpty(eventId)) {
                return;
            }
            // the nested info object is flattened into the top level before upload
            JSONObject other = jsonExtra.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (other != null) {
                // Removing the nested key first means only its entries remain, and any entry whose
                // key matches a top-level key overwrites it.
                jsonExtra.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    Iterator<String> iterator = other.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        jsonExtra.put(key, other.opt(key));
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
            // Uploads the flattened object under the chosen event id using the stored application
            // context.
            com.telmeno.core.statistics.third_party.ThirdPartyStatistics.getInstance().execUpload(appContext, eventId, jsonExtra);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Error listener for sendRequest; it logs only the message of the Volley error.
     */
    private static void logVolleyError(VolleyError volleyError) {
        long nowTime = System.currentTimeMillis();
        try {
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success listener for sendRequest; it logs a fixed debug line and does not read the response.
     */
    private static void logResponse(JSONObject jsonObject) {
        long nowTime = System.currentTimeMillis();
        try {
            LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Routes the raw fields to AdEventRequest.postEvent with the two logging listeners, bypassing
     * the JSON building and uploading path used by the log methods.
     */
    public void sendRequest(int action, String adId, String adSource, String adPrice, String s) {
        long nowTime = System.currentTimeMillis();
        try {
            requester.postEvent(action, adId, adSource, adPrice, s,
                    AdStatsReporter::logResponse,
                    AdStatsReporter::logVolleyError);
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
