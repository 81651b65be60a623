/*
 * A singleton network client that posts one MatchInfo's isMatch, owner and testName, together with
 * the inherited commonParams, as a cacheable JsonRequest on the inherited queue. The caller
 * supplies the listeners, and RequestDeduplicator uses them to track sent and pending reports.
 */
package unnamed;

import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetClient;
import com.syvetor.basis.net.JsonRequest;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class SecureRequestSender extends BaseNetClient {

    private static volatile SecureRequestSender instance;

    /**
     * Protected rather than private, so a subclass can call it, although getInstance only ever
     * builds this class.
     */
    protected SecureRequestSender() {
        super(AppContext.getContext());
    }

    public static SecureRequestSender getInstance() {
        if (instance == null) {
            synchronized (SecureRequestSender.class) {
                if (instance == null) {
                    instance = new SecureRequestSender();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * No deduplication happens here: every call enqueues a new request, and a null info throws
     * before anything is queued.
     */
    public RequestHandle send(MatchInfo info, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String baseUrl = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerName(), AppContext.getContext());
        JSONObject payload = NetUtils.createParams(commonParams);
        // The three MatchInfo fields go under their decoded keys alongside the common parameters.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.isMatch);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.owner);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.testName);
        JsonRequest request = new JsonRequest(baseUrl, NetUtils.buildBody(payload, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }
}
