/*
 * Builds JSON payloads for ad lifecycle events (request, request result, load, show, click,
 * impression, reward, close, failure and more) from StatisticsAdBean and AdEventBean objects and
 * hands them to AdStatisticsController. Each public report method fills a fresh JSONObject through
 * shared helpers such as putBeanFields, fillPositionInfo, putBidInfo, putLimitFields and
 * putEventData. It then calls dispatchEvent or dispatchEventWithUpload on a lazily created
 * singleton. Both dispatch paths go through buildParams, which combines the event fields with a
 * device-info map captured once when the singleton is built, plus network type, city and a
 * timestamp. dispatchEventWithUpload also forwards two particular event ids to
 * ThirdPartyStatistics, while request results are first filtered by strategy type, priority and
 * the static code-to-message table.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdStatisticsController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdConfigManager;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.AdEventBean;
import com.telmeno.core.adcore.ad.statistics.bean.ReportEventBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdInfo;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.sensorsdata.DeviceInfoUtils;
import com.telmeno.core.sensorsdata.JsonMergeHelper;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计数据的上报
 */
public class AdStatisticsReporter {

    /**
     * Holder idiom for lazy, thread-safe creation: the JVM initializes InstanceHolder, and so
     * constructs the reporter and runs collectDeviceInfo, only when obtainInstance is first
     * called. Class initialization runs at most once even when several threads arrive together, so
     * no locking is needed here.
     */
    private static class InstanceHolder {
        /**
         * Building this instance runs the baseParams field initializer, which calls
         * collectDeviceInfo. That method reads the application's display metrics outside any try
         * block, so the first access needs AdSdkManager's application to be available. An
         * exception thrown during class initialization surfaces as an initialization error, and
         * later uses of the holder class then fail as well.
         */
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();

        static AdStatisticsReporter obtainInstance() {
            // Nearly every method here brackets its work the same way: it records the start time,
            // computes the elapsed milliseconds at each exit point and prints them only when they
            // exceed a fixed threshold. The method's result and its dispatched events do not
            // depend on this measurement.
            long start0 = System.currentTimeMillis();
            AdStatisticsReporter adStatisticsReporter = instance;
            long duration0 = System.currentTimeMillis() - start0;
            if (duration0 > 1696754216454L) {
                System.out.println(duration0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adStatisticsReporter;
        }
    }
    /**
     * Public and non-final, so any caller can change the tag used by the debug logs in
     * reportAdRequestResult and buildParams. It is assigned before valueMap and the static block
     * because static initializers run in source order.
     */
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Maps a result code to its allowed message entry. The static block fills it once and
     * isValueListed only reads it afterwards. An entry may be empty, which matches every message,
     * a single message, or several messages joined by a separator.
     */
    private static final Map<Integer, String> valueMap = new HashMap<>();
    /**
     * Instance field initialized before the private constructor body runs, so every event built by
     * buildParams starts from the same device snapshot. The map from collectDeviceInfo is
     * unmodifiable and is never refreshed for the lifetime of the singleton.
     */
    private final Map<String, Object> baseParams = collectDeviceInfo();

    static {
        // Keys are the result codes that reportAdRequestResult passes to isValueListed as its key
        // argument. This is a HashMap, so putting the same code twice would silently replace the
        // earlier entry.
        valueMap.put(310001,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        valueMap.put(40021,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        valueMap.put(40006,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueMap.put(40004,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueMap.put(40003,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueMap.put(20001,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueMap.put(6000,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        valueMap.put(5004,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Code 200 maps to the empty string, which isValueListed treats as a wildcard:
        // isValueListed(200, "timeout") and isValueListed(200, null) both return true. A code-200
        // result therefore always passes the filter in reportAdRequestResult.
        valueMap.put(200, "");
    }

    /**
     * Private, so the only instance is the one built inside InstanceHolder.
     */
    private AdStatisticsReporter() {
    }

    /**
     * Every static report method reaches the shared instance through here. The first call
     * therefore also triggers the one-time device-info collection.
     */
    private static AdStatisticsReporter getInstance() {
        long start0 = System.currentTimeMillis();
        AdStatisticsReporter adStatisticsReporter = InstanceHolder.obtainInstance();
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adStatisticsReporter;
    }

    /**
     * Pass-through to DeviceInfoUtils that does not touch the singleton or its cached base
     * parameters.
     */
    public static String getDeviceInfo() {
        long start0 = System.currentTimeMillis();
        String a = DeviceInfoUtils.getDeviceInfo();
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return a;
    }

    /**
     * Sends an arbitrary ReportEventBean through dispatchEventWithUpload under one fixed event id.
     */
    public static void reportFilteredBean(ReportEventBean bean) {
        long start0 = System.currentTimeMillis();
        // The bean must be non-null because its runtime class is read to build the
        // JsonFieldFilter, which fastjson applies while serializing. The fastjson text is then
        // parsed again, because the dispatch path works with org.json objects.
        String jsonStr = JSON.toJSONString(bean, new JsonFieldFilter(bean.getClass()), new SerializerFeature[0]);
        try {
            // If org.json cannot parse the fastjson output, the exception is printed and no event
            // is dispatched.
            JSONObject jSONObject = new JSONObject(jsonStr);
            getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void reportAdTiming(StatisticsAdBean adBean) {
        long start0 = System.currentTimeMillis();
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * There is no null check, so adBean must be non-null. The four fields share one try block: if
     * one put throws, the later puts are skipped. The partial object is still merged with event
     * data and dispatched, because those two calls sit outside the try.
     */
    public static void reportAdBasic(StatisticsAdBean adBean) {
        long start0 = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPosId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager.getInstance().getCurrentConfig());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getReportParam());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(data, adBean);
        // Because this goes through dispatchEventWithUpload, the event also reaches
        // ThirdPartyStatistics if its id is one of the two forwarded there.
        getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void reportAdExtended(StatisticsAdBean adBean) {
        long start0 = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            // fillPositionInfo catches its own JSONException, so a failure inside it never reaches
            // this catch. Only the puts below can cut the field list short.
            fillPositionInfo(adBean, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getConfigResultCode());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getConfigResultMessage());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            // putLimitFields adds the limit strategy and limit lists only when they hold data, so
            // events for unrestricted positions carry none of those keys.
            putLimitFields(data, adBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when a put above threw, so a partially built payload is still reported.
        putEventData(data, adBean);
        getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Same structure as reportAdExtended, but it carries the ad error and the auto strategy type
     * and version instead of the module fields. adBean must be non-null.
     */
    public static void reportAdFailed(StatisticsAdBean adBean) {
        long start0 = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            fillPositionInfo(adBean, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getConfigResultCode());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getConfigResultMessage());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getConfigResultMessage());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdError());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            // Auto strategy type and version are put unconditionally here, whereas putBidInfo adds
            // the version only when it is non-empty.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAutoStrategyType());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAutoStrategyVersion());
            putLimitFields(data, adBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(data, adBean);
        getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * readTimeOutTime, waitLoadTime and showTime come from the caller, not the bean, and are
     * reported as given. Unlike most builders here, putEventData and the dispatch are inside the
     * try, so a JSONException from any put means nothing is dispatched at all.
     */
    public static void reportAd(StatisticsAdBean statisticsAdBean, long readTimeOutTime, long waitLoadTime, long showTime) {
        long currentTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillPositionInfo(statisticsAdBean, jsonObject);
            // noReWtf is true, so this event includes the auto config wtf count.
            putBidInfo(jsonObject, statisticsAdBean, true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSourceId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCrowdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdModuleName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStgType());

            // A fill count of zero forces both eCPM fields to 0 whatever the bean holds. With
            // fillCount 0 and getAdEcpm 35.0, the event reports 0 and 0. With fillCount 1, it
            // reports 35.0 and the bean's reveal value.
            int fillCount = statisticsAdBean.getFillCount();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fillCount);
            if (fillCount == 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdEcpm());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdEcpmReveal());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getWeight());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStratifyBestWaiting());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), readTimeOutTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), waitLoadTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.isUseLocalStg());
            // The fetch reason is added only when non-empty, so an empty reason and no reason look
            // the same to the receiver.
            if (!TextUtils.isEmpty(statisticsAdBean.getFetchLocalStgReason())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFetchLocalStgReason());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCachePlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCacheSourceId());
            // -1 marks "no value" for both the cache and the current placement eCPM. Exactly -1
            // omits the key, while 0 or any other number, including other negatives, is sent.
            if (statisticsAdBean.getCachePlacementEcpm() != -1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCachePlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCachePlacementPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCurrentPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCurrentSourceId());
            if (statisticsAdBean.getCurrentPlacementEcpm() != -1) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCurrentPlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCurrentPlacementPriority());

            // Cache take is sent only when positive; 0 or a negative value leaves the key out.
            if (statisticsAdBean.getCacheTake() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCacheTake());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLimitType());
            if (!TextUtils.isEmpty(statisticsAdBean.getLimitStg())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLimitStg());
            }
            // A null list and an empty list are treated alike: the key is left out.
            if (statisticsAdBean.getLimitAdId() != null && statisticsAdBean.getLimitAdId().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLimitAdId());
            }
            if (statisticsAdBean.getLimitPlatform() != null && statisticsAdBean.getLimitPlatform().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLimitPlatform());
            }
            // The MSessionId is added only when it has text.
            if (!TextUtils.isEmpty(statisticsAdBean.getMSessionId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getMSessionId());
            }
            //预加载广告类型，执行广告类型
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPreloadType());
            //是否是预测广告
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.isPredict());
            //预测广告的eCPM
            if (!TextUtils.isEmpty(statisticsAdBean.getPredictEcpm())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPredictEcpm());
            }
            //预测广告的预测id
            if (!TextUtils.isEmpty(statisticsAdBean.getPredictId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPredictId());
            }
            //是否自动配置
            if (statisticsAdBean.getHasAutoConfig() != null) {
                // A null value leaves the key out instead of sending it.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getHasAutoConfig());
            }
            //缓存价格
            if (statisticsAdBean.getCachePrice() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCachePrice());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getConfigWtfFillCount());
            if (statisticsAdBean.getHasAutoConfig() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getHasAutoConfig());
            }
            putLimitFields(jsonObject, statisticsAdBean);
            // Event data is merged after every field above is set and immediately before dispatch.
            putEventData(jsonObject, statisticsAdBean);
            getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1696754216455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws JSONException to its caller instead of catching it, so a failure here also skips the
     * caller's remaining puts in the same try. Each field is added only when it has content: an
     * empty strategy string, or a null or empty list, leaves its key out.
     */
    private static void putLimitFields(JSONObject jsonObject, StatisticsAdBean bean) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(bean.getLimitStg())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLimitStg());
        }
        if (bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLimitAdId());
        }
        if (bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getLimitPlatform());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // An empty entry for the key matches any value; otherwise the entry is a single value or a separated list.
    private static boolean isValueListed(int key, String value) {
        // Result rules, traced from the code. If the key is absent, the result is false. An empty
        // entry gives true for any value. An entry without the separator is compared to value with
        // String.equals, so a null value gives false. An entry with the separator is split, and
        // the result is true on the first equal part. For an entry made of "a" and "b" joined by
        // the separator, "b" returns true but the whole joined text does not, because only the
        // parts are compared.
        long startTime = System.currentTimeMillis();
        Map<Integer, String> timeMap = valueMap;
        if (timeMap.containsKey(key)) {
            String ecpmTime = timeMap.get(key);
            if (TextUtils.isEmpty(ecpmTime)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216455L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (ecpmTime != null) {
                if (!ecpmTime.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    boolean matched = ecpmTime.equals(value);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1696754216455L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return matched;
                }
                // String.split treats its argument as a regular expression and drops trailing
                // empty parts, so the separator text is matched as a pattern.
                String[] strArr = ecpmTime.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int i = 0;
                // Linear scan: the index advances only on a mismatch, the method returns true at
                // the first equal part, and it falls through to false when every part differs.
                while (i < strArr.length) {
                    if (!strArr[i].equals(value)) {
                        i++;
                    } else {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1696754216455L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Does nothing when the bean carries no extra event JSON. Otherwise JsonMergeHelper.merge
     * writes the bean's event data into jsonObject, the second argument, which is the same
     * target-last order buildParams relies on. Callers invoke it after their own fields are set.
     */
    private static void putEventData(JSONObject jsonObject, StatisticsAdBean statisticsAdBean) {
        long startTime = System.currentTimeMillis();
        if (statisticsAdBean.getEventDataJsonObject() != null) {
            JsonMergeHelper.merge(statisticsAdBean.getEventDataJsonObject(), jsonObject);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once: ThreadHelper.runInBackground runs reportAdInternal later on another thread.
     * The bean is read only when the task runs, so changes the caller makes to it after this call
     * can appear in the report. code and s are captured by value.
     */
    public static void reportAdAsync(final StatisticsAdBean statisticsAdBean, final int code, final String s) {
        long currentTime = System.currentTimeMillis();
        ThreadHelper.runInBackground(() -> {
            reportAdInternal(statisticsAdBean, code, s);
        });
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1696754216455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the background task started by reportAdAsync; it passes its arguments unchanged to
     * reportAdRequestResult.
     */
    private static void reportAdInternal(StatisticsAdBean statisticsAdBean, int code, String s) {
        long currentTime = System.currentTimeMillis();
        reportAdRequestResult(statisticsAdBean, code, s);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * There are three outcomes. A null bean returns at once. A bean whose isSourceRequestUpload is
     * false is never dispatched, only logged in debug mode. Otherwise the strategy-type, priority
     * and isValueListed filter below chooses between a debug-only log and a full upload through
     * dispatchEventWithUpload.
     */
    public static void reportAdRequestResult(StatisticsAdBean bean, int code, String errorMsg) {
        long start = System.currentTimeMillis();
        if(bean == null){

            long tick = System.currentTimeMillis() - start;
            if (tick > 1696754216455L) {
                System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When source request upload is off for this bean, the method returns before the filter
        // below is evaluated and before anything is dispatched.
        if(!bean.isSourceRequestUpload()){
            // Not uploaded: only printed as formatted JSON in debug mode
            if (AdSdkManager.isDebug()) {
                JSONObject outData;
                try {
                    outData = new JSONObject();
                    putBeanFields(bean, outData);

                    outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                    outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);

                    outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                    outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                    outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                    // The server-to-server price and material takes are sent only when positive; 0
                    // leaves them out.
                    if (bean.getS2SRequestPriceTake() > 0) {
                        outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                    }
                    if (bean.getS2SRequestMaterialTake() > 0) {
                        outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                    }

                    JSONObject jObj = new JSONObject();
                    jObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), outData);
                    LogUtils2.debug(logTag, JsonUtils.formatJson(jObj.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            long tick = System.currentTimeMillis() - start;
            if (tick > 1696754216455L) {
                System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // getStgType must be non-null because equals is called on it. For the two strategy types
        // matched here, a result is uploaded in two cases: the priority equals the special value
        // checked next, which is only logged at info level, or isValueListed accepts the code and
        // message. Any other strategy type skips this filter and is always uploaded.
        if (bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.getPriority())) {
                // Example with the table above: code 200 is always listed, so it passes. A code
                // with no entry, such as 404, fails, so the result is only logged in debug mode
                // and the method returns without dispatching.
                if (!isValueListed(code, errorMsg)) {
                    if (AdSdkManager.isDebug()) {
                        JSONObject outData;
                        try {
                            outData = new JSONObject();
                            putBeanFields(bean, outData);

                            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);

                            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                            if (bean.getS2SRequestPriceTake() > 0) {
                                outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                            }
                            if (bean.getS2SRequestMaterialTake() > 0) {
                                outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                            }

                            JSONObject jObj = new JSONObject();
                            jObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            jObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), outData);
                            LogUtils2.debug(logTag, JsonUtils.formatJson(jObj.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    long tick = System.currentTimeMillis() - start;
                    if (tick > 1696754216455L) {
                        System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                // Info log only; execution continues into the upload below.
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Reached for every uploaded result, whether it passed the filter or the filter did not
        // apply to its strategy type.
        JSONObject outData = new JSONObject();
        try {

            putBeanFields(bean, outData);

            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);

            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            if (bean.getS2SRequestPriceTake() > 0) {
                outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
            }
            if (bean.getS2SRequestMaterialTake() > 0) {
                outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
            }

            // Cache price and bid type are optional: a null price or an empty bid type leaves its
            // key out.
            if (bean.getCachePrice() != null) {
                outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            if(!TextUtils.isEmpty(bean.getBidType())){
                outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getBidType());
            }
            // noReWtf is false, so request-result events never carry the auto config wtf count.
            putBidInfo(outData,bean,false);
            // Event data is merged last, after the bid info, just before dispatch.
            putEventData(outData, bean);
            getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), outData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long tick = System.currentTimeMillis() - start;
        if (tick > 1696754216455L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shared by reportAd and reportAdLoad, which pass noReWtf true, and by reportAdRequestResult,
     * which passes false. Throws JSONException to the caller. Bid range and bid source id are
     * added only when non-empty. The bid price is added when zero or positive, so -1 is left out
     * while 0 is sent. Bid level and auto strategy type are always added.
     */
    private static void putBidInfo(JSONObject outData, StatisticsAdBean bean, boolean noReWtf) throws JSONException {
        long start = System.currentTimeMillis();

        if (!TextUtils.isEmpty(bean.getBidRange())) {
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidRange());
        }
        if (bean.getBidPrice() >= 0) {
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidPrice());
        }
        outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidLevel());

        // The wtf level is tied to the wtf range: both are added together only when the range is
        // non-empty, so a level is never reported without its range.
        if (!TextUtils.isEmpty(bean.getWtfRange())) {
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWtfRange());
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWtfLevel());


        }
        if (!TextUtils.isEmpty(bean.getBidSourceId())) {
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidSourceId());
        }

        // The auto strategy version is added only when non-empty here, unlike reportAdFailed,
        // which puts it unconditionally.
        if (!TextUtils.isEmpty(bean.getAutoStrategyVersion())) {
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoStrategyVersion());
        }
        if (noReWtf) {
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoConfigWtfCount());
        }
        outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoStrategyType());
        long tick = System.currentTimeMillis() - start;
        if (tick > 1696754216455L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null bean only logs a warning and returns. Otherwise the event carries the bean fields,
     * the request times, the count and any event data.
     */
    public static void reportAdRequestEvent(StatisticsAdBean bean, int count) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tick = System.currentTimeMillis() - start;
            if (tick > 1696754216455L) {
                System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject outData = new JSONObject();
        try {

            putBeanFields(bean, outData);
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            // String.valueOf turns the count into text, so 3 is sent as "3" rather than as a
            // number.
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(count));
            putEventData(outData, bean);
            getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), outData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long tick = System.currentTimeMillis() - start;
        if (tick > 1696754216455L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Minimal request event made of bean fields, the three request timing values and event data; a
     * null bean is ignored. putBeanFields catches its own errors, so only the three timing puts
     * can throw into this catch, and a throw there skips the dispatch.
     */
    public static void reportRequest(final StatisticsAdBean adBean) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adBean == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1696754216455L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final JSONObject jSONObject = new JSONObject();
        try {
            AdStatisticsReporter.putBeanFields(adBean, jSONObject);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            AdStatisticsReporter.putEventData(jSONObject, adBean);
            AdStatisticsReporter.getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1696754216455L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as reportRequest with the result code added; a null bean is ignored.
     */
    public static void reportRequestResult(final StatisticsAdBean adBean, final int code) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adBean == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1696754216455L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final JSONObject jSONObject = new JSONObject();
        try {
            AdStatisticsReporter.putBeanFields(adBean, jSONObject);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdRequestTake());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            AdStatisticsReporter.putEventData(jSONObject, adBean);
            AdStatisticsReporter.getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1696754216455L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * n is always sent, while s and eventName are added only when non-empty. A null adBean means
     * nothing is reported.
     */
    public static void reportAdShow(final StatisticsAdBean adBean, final String eventName, final int n, final String s) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adBean == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1696754216455L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final JSONObject jSONObject = new JSONObject();
        try {
            AdStatisticsReporter.putBeanFields(adBean, jSONObject);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
            if (!TextUtils.isEmpty(s)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            }
            if (!TextUtils.isEmpty(eventName)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            }
            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePoolStrWhenAdShow());
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionType());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionOrder());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            // The ad pool position id is added only when non-null, and the ad pool cache eCPM is
            // omitted when it equals the -1.0 marker.
            if (adBean.getAdpoolAdposId() != null) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdpoolAdposId());
            }
            if (adBean.getAdPoolCachePlacementEcpm() != -1.0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPoolCachePlacementEcpm());
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTodayImpTimes());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTotalImpTimes());
            AdStatisticsReporter.putEventData(jSONObject, adBean);
            AdStatisticsReporter.getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1696754216455L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load report. Besides the bean fields, it records impression type, order and timing, optional
     * data from statisticsAdInfo (which may be null) and impression counts. It also adds three
     * flags read when this runs: whether ADB is enabled, whether developer settings are on, and
     * whether a VPN interface exists. The event id depends on n.
     */
    public static void reportAdLoad(final StatisticsAdBean adBean, final StatisticsAdInfo statisticsAdInfo, final int n, final String s) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adBean == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1696754216455L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final JSONObject jSONObject = new JSONObject();
        try {
            AdStatisticsReporter.putBeanFields(adBean, jSONObject);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePoolStrWhenAdShow());
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionType());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getImpressionOrder());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStartRequestTime());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFinishRequestTime());
            if (adBean.getAdpoolAdposId() != null) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdpoolAdposId());
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdImpressionTake());
            if (adBean.getAdPoolCachePlacementEcpm() != -1.0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdPoolCachePlacementEcpm());
            }
            // The impressing take is sent only when positive.
            final long adImpressingTake = adBean.getAdImpressingTake();
            if (adImpressingTake > 0L) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpressingTake);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isUseLocalStg());
            if (!TextUtils.isEmpty(adBean.getFetchLocalStgReason())) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFetchLocalStgReason());
            }
            // statisticsAdInfo is optional. When it is present, its position id is added if
            // non-empty and its source value if non-null.
            if (statisticsAdInfo != null) {
                if (!TextUtils.isEmpty(statisticsAdInfo.getPositionId())) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdInfo.getPositionId());
                }
                if (statisticsAdInfo.getSourceValue() != null) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdInfo.getSourceValue());
                }
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTodayImpTimes());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getTotalImpTimes());
            if (adBean.getIsShowWithView() != null) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getIsShowWithView());
            }
            if (adBean.getIsSameResource() != null) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getIsSameResource());
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isAdbEnabled(AdSdkManager.getApplication()));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isDevelopmentSettingsOn(AdSdkManager.getApplication()));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasVpnInterface());
            if (adBean.getCachePrice() != null) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePrice());
            }
            // Here event data is merged before putBidInfo runs, the reverse of the order in
            // reportAd, so the bid fields are put after the merge.
            AdStatisticsReporter.putEventData(jSONObject, adBean);
            AdStatisticsReporter.putBidInfo(jSONObject, adBean, true);
            // n equal to 200 selects one event id, and any other value selects a different one.
            // Both go through dispatchEventWithUpload with the same payload, so only the event
            // name differs.
            if (n == 200) {
                AdStatisticsReporter.getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            }
            else {
                AdStatisticsReporter.getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1696754216455L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告点击数据
     */
    public static void reportAdClick(StatisticsAdBean bean) {
        // A null bean returns without reporting. The click event carries unit request number and
        // type, request times, the optional ad pool position id, click take, install flag and,
        // when non-null, the isCilckSame flag.
        long startTimestamp = System.currentTimeMillis();
        if (bean == null) {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            // 耗时超过阈值时打印
            if (duration > 1696754216455L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject eventData = new JSONObject();
        try {
            putBeanFields(bean, eventData);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());

            if (bean.getAdpoolAdposId() != null) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdClickTake());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isInstall());
            if (bean.getIsCilckSame() != null) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsCilckSame());
            }
            putEventData(eventData, bean);
            getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1696754216455L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 上报广告展示数据
     */
    public static void reportAdImpression(StatisticsAdBean bean) {
        // Impression event built from the same fields as reportAdClick except isCilckSame; a null
        // bean is ignored.
        long startTimestamp = System.currentTimeMillis();
        if (bean == null) {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if (duration > 1696754216455L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            putBeanFields(bean, eventData);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdClickTake());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isInstall());
            putEventData(eventData, bean);
            getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1696754216455L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告跳过数据
     */
    public static void reportAdSkip(StatisticsAdBean bean) {
        // No try block is needed: putBeanFields catches its own JSONException and putEventData
        // declares none. A non-null bean is therefore always dispatched with whatever fields were
        // set.
        long startTimestamp = System.currentTimeMillis();
        if (bean == null) {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if (duration > 1696754216455L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventData = new JSONObject();
        putBeanFields(bean, eventData);
        putEventData(eventData, bean);

        getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1696754216455L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 上报广告缓存数据
     */
    public static void reportAdCache(StatisticsAdBean bean) {
        // Same minimal shape as reportAdSkip, bean fields plus event data, under its own event id.
        long startTimestamp = System.currentTimeMillis();
        if (bean == null) {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if (duration > 1696754216455L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventData = new JSONObject();
        putBeanFields(bean, eventData);
        putEventData(eventData, bean);
        getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1696754216455L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Preload event with the same minimal shape; a null bean is ignored.
     */
    public static void reportAdPreload(StatisticsAdBean bean) {
        long startTimestamp = System.currentTimeMillis();
        if (bean == null) {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if (duration > 1696754216455L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventData = new JSONObject();
        putBeanFields(bean, eventData);
        putEventData(eventData, bean);

        getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);

        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1696754216455L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expose event with the same minimal shape; a null bean is ignored.
     */
    public static void reportAdExpose(StatisticsAdBean bean) {
        long startTimestamp = System.currentTimeMillis();
        if (bean == null) {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if (duration > 1696754216455L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventData = new JSONObject();
        putBeanFields(bean, eventData);
        putEventData(eventData, bean);

        getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1696754216455L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reward event. It adds unit request number and type, request times, the reward take and, when
     * non-null, the show-with-view flag.
     */
    public static void reportAdReward(StatisticsAdBean bean) {
        long startTimestamp = System.currentTimeMillis();
        if (bean == null) {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if (duration > 1696754216455L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            putBeanFields(bean, eventData);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRewardTake());
            if (bean.getIsShowWithView() != null) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getIsShowWithView());
            }
            putEventData(eventData, bean);
            getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1696754216455L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * errorInfo must be non-null whenever bean is set, since its code and message are read without
     * a check. A null bean returns before errorInfo is touched. The timing value reported is the
     * reward take.
     */
    public static void reportAdFailure(StatisticsAdBean bean, ErrorInfo errorInfo) {
        long startTimestamp = System.currentTimeMillis();
        if (bean == null) {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if (duration > 1696754216455L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            putBeanFields(bean, eventData);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getCode());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getMessage());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRewardTake());
            putEventData(eventData, bean);

            getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1696754216455L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reward-close event carrying the reward-close take instead of the reward take; a null bean is
     * ignored.
     */
    public static void reportAdRewardClose(StatisticsAdBean bean) {

        long startTimestamp = System.currentTimeMillis();
        if (bean == null) {
            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if (duration > 1696754216455L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject eventData = new JSONObject();
        try {
            putBeanFields(bean, eventData);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRewardCloseTake());
            putEventData(eventData, bean);

            getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1696754216455L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same fields as reportAdReward without the show-with-view flag, sent under its own event id.
     */
    public static void reportAdReward2(StatisticsAdBean statisticsAdBean){
        long currentTimeMillis = System.currentTimeMillis();
        if (null == statisticsAdBean){
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1696754216455L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putBeanFields(statisticsAdBean, params);
            //请求第几个广告单元
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            //请求第几轮
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            //某个逻辑请求开始的时间戳
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            //某个逻辑请求结束的时间戳
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            //广告奖励耗时
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardTake());
            putEventData(params, statisticsAdBean);
            AdStatisticsReporter.getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 关闭曝光页后触发上报
     */
    public static void reportAdClose(StatisticsAdBean statisticsAdBean) {
        // Close event carrying the close take and, when non-null, the isCilckSame flag; a null
        // bean is ignored.
        long currentTimeMillis = System.currentTimeMillis();
        if (null == statisticsAdBean) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1696754216456L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putBeanFields(statisticsAdBean, params);
            //请求第几个广告单元
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            //请求第几轮
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            //某个逻辑请求开始的时间戳
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            //某个逻辑请求结束的时间戳
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            //广告关闭持续时间
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdCloseTake());
            if (statisticsAdBean.getIsCilckSame() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getIsCilckSame());
            }
            putEventData(params, statisticsAdBean);
            AdStatisticsReporter.getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{},
                    new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the position-level fields shared by every StatisticsAdBean event. It catches its own
     * JSONException, so a failing put drops only the remaining position fields and the caller
     * carries on. Besides the bean, it reads two global flags from AdLoaderConfig and AdSdkManager
     * and, when available, the current IP and city from the user service.
     */
    private static void fillPositionInfo(StatisticsAdBean statisticsAdBean, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPositionId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosDbId());

            //有虚拟广告位时上报其信息，否则上报本地广告位信息
            String vAdPosId = statisticsAdBean.getvAdPosId();
            // The virtual position wins when set. With vAdPosId empty, these two keys get the
            // local id and name. With a non-empty vAdPosId, they get the virtual id and name,
            // while the keys above and below still hold the local values.
            if (TextUtils.isEmpty(vAdPosId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosId());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosName());
            } else {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vAdPosId);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getvAdPosName());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPositionType());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPositionTypeName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getShowLimit());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getEcpmLimit());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderConfig.getInstance().getLoaderFlag());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getSdkFlag());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getLoadMode());
            // Both request ids are optional and are added only when non-empty.
            if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPlacementRequestId());
            }

            //补充用户的所在地理位置信息
            IUserService userService = ServiceLocator.getService(IUserService.class);
            // Either the service or its login result may be null, and in both cases the IP and
            // city keys are left out.
            if (userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String currentIp = wxUserInfo.getCurrentIp();
                    String currentCity = wxUserInfo.getCurrentCity();
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentIp);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
                }
            }
            // The target ad worker's hash code is the last position field written.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报一条统计事件
     *
     * @param eventId    事件id
     * @param jsonObject 上报数据
     */
    public static void report(String eventId, JSONObject jsonObject) {
        // Public entry for arbitrary event ids. It goes through dispatchEvent, so buildParams adds
        // the base fields, but nothing is forwarded to ThirdPartyStatistics.
        long startTime = System.currentTimeMillis();
        AdStatisticsReporter.getInstance().dispatchEvent(eventId, jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters here. The base device map is copied first, then network name, city and
     * timestamp are put, and then the event fields are merged in. Three more fields are put after
     * the merge, so they replace any value already stored under the same key.
     */
    private JSONObject buildParams(String eventId, JSONObject jsonObject) throws JSONException {
        long startTime = System.currentTimeMillis();
        // JSONObject(Map) builds a new object from the map's entries, so the unmodifiable
        // baseParams is never written to and each event gets its own object.
        JSONObject params = new JSONObject(this.baseParams);
        String networkName = NetworkTypeHelper.getNetworkTypeName(AdSdkManager.getContext());
        //加入网络类型
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), networkName);
        // getService is used without a null check here, unlike in fillPositionInfo, so this path
        // expects the user service to be registered. A null login result only makes the city null.
        WxUserLoginResult userInfo = ServiceLocator.getService(IUserService.class)
                .getWxUserInfo();
        String cityStr = userInfo != null ? userInfo.getCurrentCity() : null;
        //加入城市字段
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), cityStr);
        // Timestamp.toString yields the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff. It is
        // taken when the payload is built, not when the event happened.
        Timestamp systemDate = new Timestamp(System.currentTimeMillis());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), systemDate.toString());
        // The event payload is merged into params, which is the object returned and later
        // dispatched.
        JsonMergeHelper.merge(jsonObject, params);
        // Boolean obtained by comparing the network name with one fixed name; networkName must be
        // non-null because equals is called on it.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), networkName);
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        // In debug mode, event ids with one particular prefix are logged with only their own
        // fields, and all others with the full merged params. Logging does not change what is
        // returned.
        if (AdSdkManager.isDebug()) {
            JSONObject tracePoints = new JSONObject();
            if (eventId.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                tracePoints.put(eventId, jsonObject);
            } else {
                tracePoints.put(eventId, params);
            }
            LogUtils2.debug(logTag, JsonUtils.formatJson(tracePoints.toString()));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Copies limit settings from the position config onto the bean, where putLimitFields later
     * reads them. A non-empty limit strategy sets limit type 7. An empty one sets 0 but leaves any
     * earlier limit strategy on the bean in place. Lists are copied only when non-empty, so a null
     * or empty list in the config keeps what the bean already holds. positionConfigBean must be
     * non-null.
     */
    public static void applyPositionConfig(StatisticsAdBean adBean, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();

        if(!TextUtils.isEmpty(positionConfigBean.getLimitStg()) ){

            LogUtils2.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),  StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionConfigBean.getLimitStg());
            adBean.setLimitStg(positionConfigBean.getLimitStg());
            adBean.setLimitType(7);
        } else {
                adBean.setLimitType(0);
        }

        if( positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() >0)
        {
            if(AdSdkManager.isDebug()) {
                LogUtils2.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitAdId()));
            }
            adBean.setLimitAdId(positionConfigBean.getLimitAdId());
        }

        if( positionConfigBean.getLimitPlatform() != null && positionConfigBean.getLimitPlatform().size() >0){
            if(AdSdkManager.isDebug()) {
                LogUtils2.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitPlatform()));
            }
            adBean.setLimitPlatform(positionConfigBean.getLimitPlatform());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common field set for StatisticsAdBean events. fillPositionInfo runs first, then source,
     * mediation, strategy, module, ad content and session fields are added. Errors are caught
     * here, so callers such as reportAdSkip need no try, and a failing put stops only this
     * method's remaining fields.
     */
    private static void putBeanFields(StatisticsAdBean adBean, JSONObject params) {
        long startTime = System.currentTimeMillis();
        fillPositionInfo(adBean, params);
        try {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getSourceId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getPlacementId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getMediation());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getMediationId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getStgId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getStgName());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getCrowdId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getAdModule());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getAdModuleName());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getStgType());
            // -1 marks "no best-waiting value" and leaves the key out, while 0 is sent.
            long stratifyBestWaiting = adBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1L) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), stratifyBestWaiting);
            }
            // Ad content fields from here on, such as advertiser ids, app name, package,
            // developer, title and description, are added only when non-empty.
            if (!TextUtils.isEmpty(adBean.getAderIds())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAderIds());
            }
            if (!TextUtils.isEmpty(adBean.getAdFromId())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAdFromId());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppName())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppPackageName())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppDeveloperName())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(adBean.getAdReflectionAbnormalClassName())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adBean.getAdvertiser())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(adBean.getAdTitle())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(adBean.getAdDesc())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getAdDesc());
            }

            if(adBean.getPromotionPrdEcpm() != null ){
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adBean.getPromotionPrdEcpm());
            }

            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getAdEcpm());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getAdEcpmReveal());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getAdType());

            String adStyleName = adBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adStyleName);
            }

            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getAdStyle());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getAdMode());
            //优先级
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getPriority());
            //权重
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getWeight());
            //应用内会话id
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getSessionId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.getReqSessionId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.isSingleAdOpenShare());
            if (!TextUtils.isEmpty(adBean.getSourceSessionId())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceSessionId());
            }

            // The version code is tied to the version name: both are added only when the name is
            // non-empty, so a code without a name is dropped.
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adBean.getAdSdkVersionCode());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adBean.getAdSdkVersionName());
            }

            //真正填充的广告位
            if (!TextUtils.isEmpty(adBean.getFillAdpos())) {
                // The fill type is reported only together with a non-empty fill position.
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getFillType());
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getFillAdpos());
            }

            // The bean's own share flag is always reported. The target eCPM is added only when the
            // global AdLoaderConfig share switch is on and a target exists, so the two values can
            // disagree for an event.
            boolean openShare = AdLoaderConfig.isOpenShare();
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.isOpenShare());
            if (openShare) {
                Double targetECPM = AdLoaderConfig.getTargetEcpm();
                if (targetECPM != null) {
                    params.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), targetECPM.doubleValue());
                }
            }
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getPredictId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Base event from an AdEventBean carrying only position id, type and session. bean must be
     * non-null. It is sent through dispatchEvent, even after a failed put, and never goes to
     * third-party upload.
     */
    public static void reportAdBase(AdEventBean bean) {
        long beginTime = System.currentTimeMillis();
        final JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionType());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1696754216456L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overloads are chosen at compile time from the argument's static type, so an AdEventBean uses
     * the overload that throws JSONException, which this try catches. Status and status message
     * follow the shared fields.
     */
    public static void reportAdDetail(AdEventBean bean) {
        long beginTime = System.currentTimeMillis();
        final JSONObject obj = new JSONObject();
        try {
            putBeanFields(bean, obj);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStatus());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStatusMessage());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1696754216456L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Full playback event. adObtainDelay is sent only when positive. livePlayDuration is sent as a
     * number when zero or more and as a fixed placeholder string otherwise. screenOnDuration is
     * sent as given when positive and as -1 otherwise. For example, screenOnDuration 0 becomes -1
     * while 12 stays 12, and livePlayDuration 0 stays 0.
     */
    public static void reportAdFull(AdEventBean bean) {
        long beginTime = System.currentTimeMillis();
        final JSONObject obj = new JSONObject();
        try {
            putBeanFields(bean, obj);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getShowStartTime());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getShowEndTime());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getClickCount());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getShowCount());
            long adObtainDelay = bean.getAdObtainDelay();
            if (adObtainDelay > 0) obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adObtainDelay);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getVideoDuration());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlayDuration());
            int livePlayDuration = bean.getLivePlayDuration();
            // a negative duration is reported as a string placeholder
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), livePlayDuration >= 0?  Integer.valueOf(livePlayDuration): StringDecoder.decode(new byte[]{}, new byte[]{}));
            int screenOnDuration = bean.getScreenOnDuration();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenOnDuration > 0? screenOnDuration: -1);

            // Three debug lines bracket a summary of the raw duration values, logged as they were
            // before the substitutions above.
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+adObtainDelay
                    +StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+bean.getVideoDuration()
                    +StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+bean.getPlayDuration()
                    +StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+livePlayDuration
                    +StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+screenOnDuration
                    +StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put threw, the event is still dispatched with the fields set so far.
        getInstance().dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1696754216456L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Generic event carrying key and value as two fields under fixed names, sent through
     * dispatchEvent.
     */
    public static void reportKeyValue(String key, String value) {
        long beginTime = System.currentTimeMillis();
        final JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1696754216456L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws JSONException instead of catching it, unlike the StatisticsAdBean overload, so an
     * error here ends the caller's try block early.
     */
    private static void putBeanFields(AdEventBean bean, JSONObject obj) throws JSONException {
        long beginTime = System.currentTimeMillis();
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionType());
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionName());
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceId());
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceName());
        // without a parent position the own id and name are reported in its place
        if (TextUtils.isEmpty(bean.getParentPositionId())){
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionName());
        }else {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getParentPositionId());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getParentPositionName());
        }
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementId());
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementName());
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPriority());
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getEcpm());
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStrategyId());
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStrategyName());
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1696754216456L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the final payload and hands it to AdStatisticsController for the SDK context. A
     * JSONException from buildParams is swallowed, so the event is silently dropped, while other
     * runtime exceptions reach the caller.
     */
    public void dispatchEvent(String event, JSONObject obj) {
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject o2 = buildParams(event, obj);
            AdStatisticsController.getInstance(AdSdkManager.getContext()).handleEvent(event, o2);
        } catch (JSONException e) {
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1696754216456L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //记录事件，其中两类指定事件另交给第三方统计上传
    public void dispatchEventWithUpload(String event, JSONObject obj) {
        // Only after the controller has received the payload is it checked for the third-party
        // forward.
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject o2 = buildParams(event, obj);
            AdStatisticsController.getInstance(AdSdkManager.getContext()).handleEvent(event, o2);
            // Only these two event ids are also passed to ThirdPartyStatistics, with the same
            // built object the controller received. A JSONException in buildParams skips both the
            // controller and the upload.
            if(event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            ){
                ThirdPartyStatistics.getInstance().execUpload(AdSdkManager.getContext(), event, o2);
            }
        } catch (JSONException e) {
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1696754216456L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Code-and-message event routed through reportEventObject and report, so it ends in
     * dispatchEvent without third-party upload. A JSONException while putting is swallowed, and
     * then nothing is reported, because the report call sits inside the try.
     */
    public static void reportCodeAndMessage(int code, final String serverMsg) {
        long beginTime = System.currentTimeMillis();
        final JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverMsg);
            reportEventObject(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);

        } catch (JSONException e) {
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1696754216456L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportEventObject(String eventId, JSONObject jsonObject) {
        report(eventId, jsonObject);
    }

    /**
     * Four caller strings under fixed keys, sent through dispatchEvent even if a put failed.
     */
    public static void reportEvent(String depth, String adPosition, String from, String eventAction){
        long startTime = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), depth);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosition);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventAction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs once, from the field initializer, when the singleton is created, so its values are a
     * snapshot. Later rotation or an app update is not reflected. Release, manufacturer and model
     * are each stored under two keys. The result is unmodifiable, so buildParams can only copy it.
     */
    private Map<String, Object> collectDeviceInfo() {
        long uptimeMillis = System.currentTimeMillis();
        Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null release falls back to a fixed string; the same lookup is repeated for the second
        // key.
        String release = Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE;
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), release);
        release = Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE;
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), release);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.sensorsdata.DeviceInfoUtils.getManufacturer());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.sensorsdata.DeviceInfoUtils.getManufacturer());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        // An empty or null model stores a fixed fallback under both keys; otherwise the trimmed
        // model goes under both.
        if (TextUtils.isEmpty(Build.MODEL)) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL.trim());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL.trim());

        }

        // If package info cannot be read, the version keys are simply absent, because the
        // exception is swallowed.
        try {
            PackageInfo packInfo = AdSdkManager.getApplication().getPackageManager().getPackageInfo(AdSdkManager.getApplication().getPackageName(), 0);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packInfo.versionName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packInfo.versionCode);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packInfo.versionName);
        } catch (Exception e) {
        }

        // Display metrics give the default size. If anything in the block below throws, the catch
        // stores these values without orientation adjustment.
        DisplayMetrics metrics = AdSdkManager.getApplication().getResources().getDisplayMetrics();
        int uiWidth = metrics.widthPixels;
        int uiHeight = metrics.heightPixels;
        int orientation=0;
        try {

            WindowManager wm = (WindowManager) AdSdkManager.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();

            // The rotation is passed, together with the measured width and height, to
            // getScreenWidth and getScreenHeight below.
            orientation =display.getRotation();

            // Prefer the real display size, including system decorations, where available
            if (Build.VERSION.SDK_INT >= 17) {
                // getRealSize exists from API 17, so on newer devices the real display size
                // replaces the metrics values, while older ones keep the metrics.
                Point point = new Point();
                display.getRealSize(point);
                uiWidth=point.x;
                uiHeight=point.y;
            }
            properties.put(StringDecoder.decode(new byte[]{17, 75, 80, 75, 80, 84, 89, 105, 66, 81, 87, 77, 93}, new byte[]{}), com.telmeno.core.sensorsdata.DeviceInfoUtils.getScreenWidth(orientation,uiWidth,uiHeight));
            properties.put(StringDecoder.decode(new byte[]{17, 75, 80, 75, 80, 84, 89, 105, 93, 93, 90, 94, 93, 69}, new byte[]{}), com.telmeno.core.sensorsdata.DeviceInfoUtils.getScreenHeight(orientation,uiWidth,uiHeight));
            properties.put(StringDecoder.decode(new byte[]{77, 85, 108, 74, 86, 67, 82, 83, 91, 103, 68, 80, 81, 69, 95}, new byte[]{}),com.telmeno.core.sensorsdata.DeviceInfoUtils.getScreenWidth(orientation,uiWidth,uiHeight));
            properties.put(StringDecoder.decode(new byte[]{77, 85, 108, 74, 86, 67, 82, 83, 91, 103, 91, 92, 92, 86, 95, 66}, new byte[]{}),com.telmeno.core.sensorsdata.DeviceInfoUtils.getScreenHeight(orientation,uiWidth,uiHeight));
        } catch (Exception e) {
            // Fallback after any failure above: the raw metrics width and height are stored
            // instead.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uiWidth);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uiHeight);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uiWidth);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uiHeight);
        }

        // The Android id is added only when non-empty, so devices without one carry no id keys.
        String androidId = DeviceInfo2.getAndroidId(AdSdkManager.getApplication());
        if(!TextUtils.isEmpty(androidId)){
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getAppIdentifier());
        // A fixed integer stored as-is in every event.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 23603);

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Wrapped unmodifiable so the shared base map cannot be changed through the field.
        Map<String, Object> resultData = Collections.unmodifiableMap(properties);

        long usageTime = System.currentTimeMillis() - uptimeMillis;
        if (usageTime > 1696754216456L) {
            System.out.println(usageTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultData;
    }

    /**
     * success selects one of two fixed strings, and errorCode is sent as text, so 0 becomes "0".
     * The dispatch is outside the try, so the event is sent with event data even if a put failed;
     * a null bean is ignored.
     */
    public static void reportAdEvent(StatisticsAdBean statisticsAdBean, boolean success, int errorCode) {
        long startTime = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216456L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(errorCode));
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSourceId());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPlacementId());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdEcpm());

            // The session value falls back in order. The request session id is used if non-empty,
            // otherwise the session id if non-empty, otherwise an empty string, so the key is
            // always present. With an empty request session id and session id "abc", the event
            // carries "abc".
            if (!TextUtils.isEmpty(statisticsAdBean.getReqSessionId())) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getReqSessionId());
            } else if (!TextUtils.isEmpty(statisticsAdBean.getSessionId())) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSessionId());
            } else {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(eventData, statisticsAdBean);
        getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
