package unnamed;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdStatisticsController;
import com.telmeno.core.adcore.ad.statistics.bean.AdEventBean;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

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
        getInstance().dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1696754216456L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long beginTime = System.currentTimeMillis();
        try {
            JSONObject o2 = buildParams(event, obj);
            AdStatisticsController.getInstance(AdSdkManager.getContext()).handleEvent(event, o2);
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

}
