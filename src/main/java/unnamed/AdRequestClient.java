/*
 * Sends ad-fetch and event-report HTTP requests for the ad SDK through a single shared client.
 * requestAd builds a relative path from the product id, the channel and an optional bid, then
 * resolves it with buildUrl. It sends a request whose string body goes to parseResponse; that
 * method hands the caller's success listener a nested JSON object, or calls the error listener.
 * reportEvent POSTs a JSON body to a fixed path and only logs the outcome. All URLs are joined as
 * host, then getBaseUrl, then the relative path.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestClient extends BaseNetController {

    /**
     * Takes the application context from AdSdkManager at the moment the singleton is first
     * created, so AdSdkManager must already hold the application by then.
     */
    protected AdRequestClient() {
        super(AdSdkManager.getApplication());
    }

    /**
     * The JVM initialises the holder class, and so creates INSTANCE, lazily on the first
     * getInstance call and only once, with no explicit locking.
     */
    private static class SingletonHolder {
        private static final AdRequestClient INSTANCE = new AdRequestClient();

        static AdRequestClient getInstance() {
            long _tstart = System.currentTimeMillis();
            AdRequestClient adRequestClient = INSTANCE;
            long _tdiff = System.currentTimeMillis() - _tstart;
            if (_tdiff > 1696754216644L) {
                System.out.println(_tdiff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequestClient;
        }
    }

    public static AdRequestClient getInstance() {
        long _tstart = System.currentTimeMillis();
        AdRequestClient adRequestClient = SingletonHolder.getInstance();
        long _tdiff = System.currentTimeMillis() - _tstart;
        if (_tdiff > 1696754216645L) {
            System.out.println(_tdiff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestClient;
    }

    @Override
    protected String buildUrl(String url) {
        long _tstart = System.currentTimeMillis();
        // Both requestAd and reportEvent pass only a relative path here, so host or base-path
        // changes belong in NetUrlUtils.getHost or getBaseUrl.
        String returnString = NetUrlUtils.buildUrl(NetUrlUtils.getHost(), getBaseUrl(), url);
        long _tdiff = System.currentTimeMillis() - _tstart;
        if (_tdiff > 1696754216645L) {
            System.out.println(_tdiff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnString;
    }

    public void requestAd(String bid, Response.Listener<JSONObject> responseListener,
                          Response.ErrorListener errorListener) {
        long _tstart = System.currentTimeMillis();
        String channel;
        // A non-empty custom channel wins; if it is null or "", the default channel is used
        // instead.
        if (!TextUtils.isEmpty(AdSdkManager.getCustomChannel())) {
            channel = AdSdkManager.getCustomChannel();
        } else {
            channel = AdSdkManager.getDefaultChannel();
        }
        // The path is decoded prefix + product id + decoded separator + channel, and the bid
        // segment is added only when the bid is non-empty.
        StringBuilder url = new StringBuilder()
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(AdSdkManager.getParams().getProductId())
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).append(channel);
        if (!TextUtils.isEmpty(bid)) {
            url.append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).append(bid);
        }
        // The success callback receives the raw body as a String, so JSON parsing and extraction
        // happen in parseResponse rather than in the caller's listener.
        NetRequest req = (NetRequest) NetRequest.builder(AdSdkManager.getApplication())
                .url(buildUrl(url.toString()))
                .success((Response.Listener<String>) response -> AdRequestClient.parseResponse(responseListener,
                        errorListener, response))
                .fail((Response.ErrorListener) error -> AdRequestClient.deliverError(errorListener, error))
                .build();
        req.request();
        long _tdiff = System.currentTimeMillis() - _tstart;
        if (_tdiff > 1696754216645L) {
            System.out.println(_tdiff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For each body, exactly one of the two listeners is called. A body holding a JSON object
     * under the decoded key goes to the success listener. A missing key or a non-object value goes
     * to the error listener, because optJSONObject returns null for both. Unparseable text also
     * goes to the error listener.
     */
    private static void parseResponse(Response.Listener<JSONObject> responseListener,
                                      Response.ErrorListener errorListener, String response) {
        long _tstart = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(response);
            JSONObject resultJson = json.optJSONObject(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resultJson != null) {
                responseListener.onResponse(resultJson);
            } else {
                errorListener.onErrorResponse(new VolleyError(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (JSONException e) {
            errorListener.onErrorResponse(new VolleyError(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long _tdiff = System.currentTimeMillis() - _tstart;
        if (_tdiff > 1696754216645L) {
            System.out.println(_tdiff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Network failures are forwarded unchanged, so the caller sees Volley's own error rather than
     * a wrapped one.
     */
    private static void deliverError(Response.ErrorListener errorListener, VolleyError error) {
        long _tstart = System.currentTimeMillis();
        errorListener.onErrorResponse(error);
        long _tdiff = System.currentTimeMillis() - _tstart;
        if (_tdiff > 1696754216645L) {
            System.out.println(_tdiff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body holds the action, the bid when non-empty, and apid. Passing null for action or apid
     * to JSONObject.put drops that key instead of failing.
     */
    public void reportEvent(String action, String bid, String apid) {
        long _tstart = System.currentTimeMillis();
        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            if (!TextUtils.isEmpty(bid)) {
                json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), bid);
            }
            json.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), apid);
            requestBuilder().url(url).json(json)
                    .success((Response.Listener<JSONObject>) object -> AdRequestClient.onReportSuccess(object))
                    .fail((Response.ErrorListener) error -> AdRequestClient.onReportError(error))
                    .method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long _tdiff = System.currentTimeMillis() - _tstart;
        if (_tdiff > 1696754216645L) {
            System.out.println(_tdiff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report outcomes are only logged here, with no callback to the code that called reportEvent.
     */
    private static void onReportSuccess(JSONObject jsonObject) {
        long _tstart = System.currentTimeMillis();
        LogUtils2.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _tdiff = System.currentTimeMillis() - _tstart;
        if (_tdiff > 1696754216645L) {
            System.out.println(_tdiff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onReportError(VolleyError error) {
        long _tstart = System.currentTimeMillis();
        LogUtils2.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        long _tdiff = System.currentTimeMillis() - _tstart;
        if (_tdiff > 1696754216645L) {
            System.out.println(_tdiff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBaseUrl() {
        long _tstart = System.currentTimeMillis();
        String returnString = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        long _tdiff = System.currentTimeMillis() - _tstart;
        if (_tdiff > 1696754216645L) {
            System.out.println(_tdiff + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnString;
    }
}
