/*
 * Routes an incoming JSON payload. route first reads a nested object to update the ad launch
 * parameter, record a statistics value and, if asked, start the SDK's activity. It then offers the
 * raw payload to up to two handler methods found by reflection at class load. If neither accepts
 * it, AdCheckChain is the fallback. The other helpers copy values into Intent extras or build a
 * payload string, with keys from StringDecoder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.statistics.StatisticsHelper;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageRouter {

    /**
     * Resolved once at class load; each stays null if its class or method is not found, and route
     * then skips it.
     */
    private static Method sFirstHandlerMethod;
    private static Method sSecondHandlerMethod;

    static {
        // Each lookup has its own try, so a failed first lookup does not stop the second.
        // getMethod finds only public (Context, String) methods. They are invoked with a null
        // receiver, so only static methods can succeed.
        try {
            String className1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> firstHandlerClass = Class.forName(className1);
            sFirstHandlerMethod = firstHandlerClass.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Context.class, String.class);
        } catch (Exception e) {
        }
        try {
            String className2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> secondHandlerClass = Class.forName(className2);
            sSecondHandlerMethod = secondHandlerClass.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Context.class, String.class);
        } catch (Exception e) {
        }
    }

    public static void route(Context context, String payload) {
        long startTime = System.currentTimeMillis();
        // Any failure here, including a payload that is not JSON, is swallowed and routing
        // continues with the handlers below.
        try {
            JSONObject json = new JSONObject(payload);
            JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                String value = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or missing value leaves the launch parameter unchanged.
                if (!TextUtils.isEmpty(value)) {
                    AdSdkManager.setLaunchParam(value);
                }
                // Recorded even when the key is missing, because optString then yields an empty
                // string.
                StatisticsHelper.recordValue(data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                boolean shouldLaunch = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // Needs the flag set to true (a missing flag counts as false) and SDK params
                // present.
                if (shouldLaunch && AdSdkManager.getParams() != null) {
                    Class<?> activeCls = AdSdkManager.getParams().getActivityClass();
                    if (activeCls != null) {
                        Intent closeIntent = new Intent(context, activeCls);
                        // NEW_TASK lets a non-Activity context, such as a service, start the
                        // activity.
                        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(closeIntent);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // The second handler runs only if the first is absent, throws or returns false.
        boolean handled = false;
        try {
            if (sFirstHandlerMethod != null) {
                // Unboxing a null or non-boolean result throws here, which leaves handled false.
                handled = (boolean) sFirstHandlerMethod.invoke(null, context, payload);
            }
        } catch (Exception e) {
        }
        if (!handled && sSecondHandlerMethod != null) {
            try {
                handled = (boolean) sSecondHandlerMethod.invoke(null, context, payload);
            } catch (Exception ignored) {
            }
        }
        if (!handled) {
            // Its return value is ignored.
            AdCheckChain.isAllowed(context, payload);
        }
        // Elapsed-time check that prints the duration when exceeded
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putJsonExtra(Intent intent, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Does nothing if either argument is null; a missing key puts an empty string.
        if (intent != null && jsonObject != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putExtras(Intent intent, String primaryValue, String secondaryValue) {
        long startTime = System.currentTimeMillis();
        // The secondary extra is written only with a non-empty primary.
        if (intent != null && !TextUtils.isEmpty(primaryValue)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryValue);

            if (!TextUtils.isEmpty(secondaryValue))
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryValue);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildPayload(String value, String jsonText) {
        long startTime = System.currentTimeMillis();
        // If jsonText does not parse, the trace is printed and the result keeps only the first
        // key. A null value removes that key instead of storing null.
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(jsonText));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String result = payload.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
