/*
 * Builds ad-event network requests on top of BaseNetController. postJson joins a decoded sub path
 * onto a decoded exchange base, then sends the given JSON through the inherited request builder
 * and hands the result to the caller's success and error listeners. getBaseUrl supplies the root
 * the controller works from. Each method wraps its body in a timing block that prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class AdEventRequest extends BaseNetController {
    private final String basePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Protected, so only this package or subclasses create it; AdStatsReporter passes the
     * application context.
     */
    protected AdEventRequest(Context appContext) {
        super(appContext);
    }

    @Override
    protected String getBaseUrl() {
        long nowTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            // Runs in finally, so the elapsed time is measured even when the return expression
            // throws.
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected void postJson(JSONObject jsonObject, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long nowTime = System.currentTimeMillis();
        try {
            String exchangeBasePath = StringDecoder.decode(new byte[]{}, new byte[]{});
            // buildUrl combines the base and the sub path into the full URL sent below.
            String newPath = buildUrl(exchangeBasePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Method code 1 matches Volley's Request.Method.POST, so the JSON goes out as a POST
            // body.
            requestBuilder().url(newPath).json(jsonObject).success(responseListener).fail(errorListener).method(1).build().request();
        } finally {
            long executeTime = System.currentTimeMillis() - nowTime;
            if (executeTime > 1696754216852L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected void postEvent(int action, String adId, String adSource, String adPrice, String s, Response.Listener<JSONObject> responseListener,
                             Response.ErrorListener errorListener) {
        long nowTime = System.currentTimeMillis();
        long executeTime = System.currentTimeMillis() - nowTime;
        if (executeTime > 1696754216852L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
