package unnamed;
import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

    public static void reportAdRequestResult(StatisticsAdBean bean, int code, String errorMsg) {
        long start = System.currentTimeMillis();
        if(bean == null){

            long tick = System.currentTimeMillis() - start;
            if (tick > 1696754216455L) {
                System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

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

        if (bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.getPriority())) {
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
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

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

            if (bean.getCachePrice() != null) {
                outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            if(!TextUtils.isEmpty(bean.getBidType())){
                outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),bean.getBidType());
            }
            putBidInfo(outData,bean,false);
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


    private static void putBidInfo(JSONObject outData, StatisticsAdBean bean, boolean noReWtf) throws JSONException {
        long start = System.currentTimeMillis();

        if (!TextUtils.isEmpty(bean.getBidRange())) {
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidRange());
        }
        if (bean.getBidPrice() >= 0) {
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidPrice());
        }
        outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidLevel());

        if (!TextUtils.isEmpty(bean.getWtfRange())) {
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWtfRange());
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWtfLevel());


        }
        if (!TextUtils.isEmpty(bean.getBidSourceId())) {
            outData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidSourceId());
        }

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
}
