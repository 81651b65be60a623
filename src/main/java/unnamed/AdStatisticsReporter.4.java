package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdInfo;
import com.telmeno.core.adcore.core.AdSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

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
            final long adImpressingTake = adBean.getAdImpressingTake();
            if (adImpressingTake > 0L) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpressingTake);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isUseLocalStg());
            if (!TextUtils.isEmpty(adBean.getFetchLocalStgReason())) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getFetchLocalStgReason());
            }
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
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(AdSdkManager.getApplication()));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isDevelopmentSettingsOn(AdSdkManager.getApplication()));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.hasVpnInterface());
            if (adBean.getCachePrice() != null) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePrice());
            }
            AdStatisticsReporter.putEventData(jSONObject, adBean);
            AdStatisticsReporter.putBidInfo(jSONObject, adBean, true);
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

    // Holds the lazily created singleton instance.
    private static class InstanceHolder
    {
        private static final AdStatisticsReporter instance;
        
        static {
            instance = new AdStatisticsReporter();
        }
    }
}
