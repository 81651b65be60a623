package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdSdkManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {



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

    private Map<String, Object> collectDeviceInfo() {
        long uptimeMillis = System.currentTimeMillis();
        Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String release = Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE;
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), release);
        release = Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE;
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), release);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.sensorsdata.DeviceInfoUtils.getManufacturer());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.sensorsdata.DeviceInfoUtils.getManufacturer());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        if (TextUtils.isEmpty(Build.MODEL)) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL.trim());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL.trim());

        }

        try {
            PackageInfo packInfo = AdSdkManager.getApplication().getPackageManager().getPackageInfo(AdSdkManager.getApplication().getPackageName(), 0);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packInfo.versionName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packInfo.versionCode);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packInfo.versionName);
        } catch (Exception e) {
        }

        DisplayMetrics metrics = AdSdkManager.getApplication().getResources().getDisplayMetrics();
        int uiWidth = metrics.widthPixels;
        int uiHeight = metrics.heightPixels;
        int orientation=0;
        try {

            WindowManager wm = (WindowManager) AdSdkManager.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();

            orientation =display.getRotation();

            // Prefer the real display size, including system decorations, where available
            if (Build.VERSION.SDK_INT >= 17) {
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
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uiWidth);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uiHeight);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uiWidth);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uiHeight);
        }

        String androidId = DeviceInfo.getAndroidId(AdSdkManager.getApplication());
        if(!TextUtils.isEmpty(androidId)){
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getAppIdentifier());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 23603);

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Map<String, Object> resultData = Collections.unmodifiableMap(properties);

        long usageTime = System.currentTimeMillis() - uptimeMillis;
        if (usageTime > 1696754216456L) {
            System.out.println(usageTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultData;
    }

    // Holds the lazily created singleton instance
    private static class InstanceHolder {

        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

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
