package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.sensorsdata.JsonMergeHelper;

import java.sql.Timestamp;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    public static String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final Map<String, Object> baseParams = collectDeviceInfo();

    /**
     * 上报一条统计事件
     *
     * @param eventId    事件id
     * @param jsonObject 上报数据
     */
    public static void report(String eventId, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        AdStatisticsReporter.getInstance().dispatchEvent(eventId, jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216456L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private JSONObject buildParams(String eventId, JSONObject jsonObject) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject(this.baseParams);
        String networkName = NetworkTypeHelper.getNetworkTypeName(AdSdkManager.getContext());
        //加入网络类型
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), networkName);
        WxUserLoginResult userInfo = ServiceLocator.getService(IUserService.class)
                .getWxUserInfo();
        String cityStr = userInfo != null ? userInfo.getCurrentCity() : null;
        //加入城市字段
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), cityStr);
        Timestamp systemDate = new Timestamp(System.currentTimeMillis());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), systemDate.toString());
        JsonMergeHelper.merge(jsonObject, params);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), networkName);
        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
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
            long stratifyBestWaiting = adBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1L) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), stratifyBestWaiting);
            }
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

            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adBean.getAdSdkVersionCode());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adBean.getAdSdkVersionName());
            }

            //真正填充的广告位
            if (!TextUtils.isEmpty(adBean.getFillAdpos())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getFillType());
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adBean.getFillAdpos());
            }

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

    private static class InstanceHolder {
        private final static AdStatisticsReporter instance = new AdStatisticsReporter();
    }
}
