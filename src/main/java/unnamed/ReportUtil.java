/*
 * Sends statistics about identifier lookups. Each sending method builds a JSON object with a name
 * and a value and passes it to AdStatisticsReporter.report. logAndReport logs whether a value was
 * found, its source and the elapsed time, but sends only the found flag. reportWithDelay sends the
 * elapsed time as the event value. A failed JSON put is printed, and the object is still sent as
 * built.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtil {
    /**
     * Sends only the delay, as the value of a fixed event name.
     */
    public static void reportWithDelay(boolean isSuccess, long delayMillis, int sourceType) {
        long startTime = System.currentTimeMillis();
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        reportEvent(eventName, delayMillis);
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216647L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The source type and elapsed time go only to the log; the report carries just hasResult.
     */
    public static void logAndReport(boolean hasResult, int sourceType, long elapsedTime) {
        long startTime = System.currentTimeMillis();
        LogUtils2.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + hasResult
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sourceType
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + elapsedTime);
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), hasResult);
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216647L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one string for type 1 and another for every other value, including SOURCE_CALLBACK
     * and SOURCE_NONE.
     */
    public static String describeType(int type) {
        long startTime = System.currentTimeMillis();
        String type2 = type == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216647L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type2;
    }

    /**
     * Builds a name and long-value pair. If a put throws, the partly filled object is still
     * reported.
     */
    public static void reportEvent(String eventName, long eventValue) {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216647L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same shape as reportEvent but carries a boolean value, and a partly filled object is
     * likewise still reported.
     */
    public static void reportFlag(String flagName, boolean flagValue) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flagName);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatisticsReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1696754216647L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
