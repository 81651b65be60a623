/*
 * Shared base for Baidu-backed loaders that can take part in bidding. It keeps one parsed eCPM
 * value, using sentinel numbers for never parsed, empty input and parse failure, and maps those
 * states to a status label. It builds Baidu request parameters from BidRecordManager and report
 * maps that give a loader's source type a numeric code. A show failure goes to the richer
 * IAdListener2 callback when the listener supports it. Advertiser details are read by reflection
 * from the object that fetchAdObject returns and are copied into mStatisticsAdBean.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.managers.BidRecordManager;

import java.lang.reflect.Field;
import java.util.HashMap;

abstract class BaseBiddingLoader extends AdLoader {

    /**
     * Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not the most negative one,
     * so it differs from 0.0 and from both negative sentinels and marks an eCPM that has never
     * been parsed.
     */
    private static final double UNSET_VALUE = Double.MIN_VALUE;
    /**
     * Stored when parseEcpm gets null or an empty string.
     */
    private static final double INVALID_VALUE = -1.0;
    /**
     * Stored when the text is present but is not a valid number.
     */
    private static final double PARSE_FAILED = -2.0;

    /**
     * Shared state between parseEcpm, which writes it, and getEcpmStatus, which reads it; each
     * parse call overwrites it.
     */
    private double ecpm = UNSET_VALUE;

    public BaseBiddingLoader(Context ctx,
                             AdSource adSource,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams params, String from) {
        super(ctx, adSource, positionConfigItem, adListener, params, from);
    }


    /**
     * True only when the inherited property field equals 5; this flag also selects the status
     * label for an unset eCPM and the BidRecordManager parameters.
     */
    final boolean isBidding() {
        long startTime=System.currentTimeMillis();
        boolean boole= property == 5;
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216995L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boole;
    }


    /**
     * The parameter shadows the field, which is why the field is always written as this.ecpm.
     * Examples: "1250" gives 12.5, "abc" gives -2.0, and null or "" gives -1.0.
     */
    final double parseEcpm(String ecpm) {
        long startTime=System.currentTimeMillis();
        if (ecpm != null && !ecpm.isEmpty()) {
            try {
                this.ecpm = Double.parseDouble(ecpm);
                // The input is in hundredths, so 1250 becomes 12.5; buildReportParams multiplies
                // by 100 to go back to that scale.
                this.ecpm /= 100;
            } catch (Exception e) {
                // Any exception, normally NumberFormatException for non-numeric text, leaves
                // PARSE_FAILED in the field instead of a partial value.
                this.ecpm = PARSE_FAILED;
            }
            long endTime=System.currentTimeMillis();
            if (endTime-startTime>1696754216995L){
                System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this.ecpm;
        }
        this.ecpm = INVALID_VALUE;
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216995L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return INVALID_VALUE;
    }



    final String getEcpmStatus() {
        long startTime=System.currentTimeMillis();
        // Picks one of four labels: -1.0 gives the first, the unset sentinel gives one of two
        // depending on isBidding, and any other value, including PARSE_FAILED and real prices,
        // gives the last. Exact double equality works here because the sentinels are assigned
        // directly and never computed.
        String ecpm = this.ecpm == INVALID_VALUE? StringDecoder.decode(new byte[]{}, new byte[]{}) : (this.ecpm == UNSET_VALUE)?( (isBidding()? StringDecoder.decode(new byte[]{}, new byte[]{}):  StringDecoder.decode(new byte[]{}, new byte[]{}) ) )  : StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216995L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }



    @Override
    public boolean isSupportCalculateECPM() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216995L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so every subclass reports that it can provide an eCPM.
        return true;
    }


    /**
     * With a null listener nothing happens; a plain IAdListener gets the callback without the code
     * and message, and only an IAdListener2 receives them as an ErrorInfo.
     */
    protected void notifyAdShowFailed(int code, String msg) {
        long startTime=System.currentTimeMillis();

        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216996L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Returns an empty map when loader is null; otherwise the map holds the price in hundredths
     * and a numeric source code.
     */
    protected HashMap<String, Object> buildReportParams(AdLoader loader) {
        long startTime=System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        if (loader != null) {
            // The value is scaled by 100 and truncated toward zero, so 12.345 gives 1234.5 and
            // then 1234.
            int ecpm = (int) (loader.getEcpm() * 100);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            String sourceType = loader.getSource().getSourceType();
            // Checks run in order and the first match wins, giving codes 1, 2, 3, 4, 5 or 9; any
            // other source type, including null (equals is called on the decoded string), gets 10.
            if( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType) ){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            }else if( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType) ){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            }else if( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType) ){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            }else if( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType) ){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            }else if( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType) ){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            }else if( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType) ){
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            }else{
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216996L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * With a null map from BidRecordManager the builder comes back with no custom entries;
     * otherwise four entries are copied across, and a key absent from the map adds a null value.
     */
    protected RequestParameters.Builder buildBaiduRequest() {
        long startTime=System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> map = BidRecordManager.getInstance().getBaiduParams(positionType,isBidding());
        LogUtils2.verbose(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +positionType+ StringDecoder.decode(new byte[]{}, new byte[]{})+isBidding()+ StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+ StringDecoder.decode(new byte[]{}, new byte[]{}) +(map != null ? map.toString() : ""));
        if (map != null) {
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The whole parameter map is saved as text on the statistics bean so the request can
            // be matched later.
            mStatisticsAdBean.setCsjRequestId(map.toString());
        }

        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216996L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }


    /**
     * Returns null here, so unless a subclass overrides it, setAdvertisersEvent finds no ad object
     * and clears the advertiser fields.
     */
    protected Object fetchAdObject() throws Throwable{
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216996L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads six named fields from the ad object by reflection; a value is kept only if it is a
     * String, and the sixth is only logged.
     */
    @Override
    protected void setAdvertisersEvent() {
        long startTime=System.currentTimeMillis();
        String title = null;
        String desc = null;
        String appName = null;
        String packageName = null;
        String developerName = null;
        Object obj = null;
        try {
            obj = fetchAdObject();
        } catch (Throwable e) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (obj != null) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(obj);

            Object titleObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object descObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object appNameObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object packageObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object developerObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object extraObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (titleObj instanceof String) {
                title = (String) titleObj;
            }
            if (descObj instanceof String) {
                desc = (String) descObj;
            }
            if (appNameObj instanceof String) {
                appName = (String) appNameObj;
            }
            if (packageObj instanceof String) {
                packageName = (String) packageObj;
            }
            if (developerObj instanceof String) {
                developerName = (String) developerObj;
            }

            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + developerName + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraObj);
        }
        // These five setters always run, even without an ad object, so earlier values on the bean
        // are replaced, possibly with null.
        mStatisticsAdBean.setAdAppName(appName);
        mStatisticsAdBean.setAdAppDeveloperName(developerName);
        mStatisticsAdBean.setAdAppPackageName(packageName);
        mStatisticsAdBean.setAdDesc(desc);
        mStatisticsAdBean.setAdTitle(title);
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216996L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }



    /**
     * obj must not be null. Only the fields declared on the runtime class itself are listed, not
     * inherited ones, one name and value per line, with the line separator taken from a system
     * property.
     */
    protected String dumpFields(Object obj) {
        long startTime=System.currentTimeMillis();
        Class<?> clazz = obj.getClass();
        StringBuilder sb = new StringBuilder();
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(clazz.getName()).append( StringDecoder.decode(new byte[]{}, new byte[]{}) + property);
        for (Field field : clazz.getDeclaredFields()) {
            // setAccessible lets private fields be read; if a read still fails, val stays null and
            // the text "null" is appended.
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName());
            sb.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object val = null;
            try {
                val = field.get(obj);
            } catch (IllegalAccessException ignored) {
            }
            sb.append(val);
            sb.append(property);

        }
        String s = sb.append( StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216996L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

}
