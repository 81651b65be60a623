package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计数据的上报
 */
public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

    /**
     * 上报广告点击数据
     */
    public static void reportAdClick(StatisticsAdBean bean) {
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
}
