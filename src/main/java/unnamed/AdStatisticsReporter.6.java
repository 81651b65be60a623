package unnamed;
import android.text.TextUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计上报类
 */
public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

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

    private static void fillPositionInfo(StatisticsAdBean statisticsAdBean, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPositionId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosDbId());

            //有虚拟广告位时上报其信息，否则上报本地广告位信息
            String vAdPosId = statisticsAdBean.getvAdPosId();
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
            if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getPlacementRequestId());
            }

            //补充用户的所在地理位置信息
            IUserService userService = ServiceLocator.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String currentIp = wxUserInfo.getCurrentIp();
                    String currentCity = wxUserInfo.getCurrentCity();
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentIp);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
                }
            }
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


}
