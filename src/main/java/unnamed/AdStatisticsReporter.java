package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdConfigManager;
import com.telmeno.core.adcore.ad.statistics.bean.ReportEventBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.utils.DeviceInfoUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();

        static AdStatisticsReporter obtainInstance() {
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
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final Map<Integer, String> valueMap = new HashMap<>();
    private final Map<String, Object> baseParams = collectDeviceInfo();

    static {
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
        valueMap.put(200, "");
    }

    private AdStatisticsReporter() {
    }

    private static AdStatisticsReporter getInstance() {
        long start0 = System.currentTimeMillis();
        AdStatisticsReporter adStatisticsReporter = InstanceHolder.obtainInstance();
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adStatisticsReporter;
    }

    public static String getDeviceInfo() {
        long start0 = System.currentTimeMillis();
        String a = DeviceInfoUtils.getDeviceInfo();
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return a;
    }

    public static void reportFilteredBean(ReportEventBean bean) {
        long start0 = System.currentTimeMillis();
        String jsonStr = JSON.toJSONString(bean, new JsonFieldFilter(bean.getClass()), new SerializerFeature[0]);
        try {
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
        getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void reportAdExtended(StatisticsAdBean adBean) {
        long start0 = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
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
            putLimitFields(data, adBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(data, adBean);
        getInstance().dispatchEventWithUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long duration0 = System.currentTimeMillis() - start0;
        if (duration0 > 1696754216455L){ System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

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
}
