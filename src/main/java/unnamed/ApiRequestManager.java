/*
 * A lazily created singleton network client that builds JSON requests for the server given by
 * getServerName and adds them to the inherited request queue. Each public method builds a URL with
 * NetUtils.buildUrl. All except requestDefault then start a payload from the inherited
 * commonParams, add their own fields and wrap it with NetUtils.buildBody. Every method then
 * creates a cacheable JsonRequest, enqueues it and returns a RequestHandle made from it. Results
 * and failures reach the caller only through the listeners it passes in.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.BaseNetClient;
import com.syvetor.basis.net.JsonRequest;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CompressUtils;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class ApiRequestManager extends BaseNetClient {

    /**
     * Volatile so that a thread reading a non-null value sees a fully constructed instance under
     * the double-checked locking below.
     */
    private static volatile ApiRequestManager instance;

    /**
     * Private, so getInstance is the only way to get an instance; the base client receives the
     * context from AppContext.
     */
    private ApiRequestManager() {
        super(AppContext.getContext());
    }

    public static ApiRequestManager getInstance() {
        // The outer check avoids locking once the instance exists, and the inner check stops two
        // racing threads from each building one.
        if (instance == null) {
            synchronized (ApiRequestManager.class) {
                if (instance == null) {
                    instance = new ApiRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getPath() {
        // The base client uses this path, produced by StringDecoder.decode.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle requestDefault(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // Unlike the other methods, the path passed to buildUrl has the app's version suffix
        // placed between two decoded parts.
        String baseUrl = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + NetUtils.getVersionSuffix(AppContext.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getServerName(), AppContext.getContext());
        // The body is null, so no payload and none of the commonParams are sent by this method.
        JsonRequest request = new JsonRequest(baseUrl, null, listener, errorListener);
        // Marks the response as eligible for Volley's cache; every method here does the same.
        request.setShouldCache(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle requestWithDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String baseUrl = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerName(), AppContext.getContext());
        JSONObject payload = NetUtils.createParams(commonParams);
        // Collecting the device fields is wrapped so that any failure is only logged. The request
        // is still sent with whichever fields were put before the failing step.
        try {
            String deviceId = NetUtils.getUdid(context);
            // TextUtils.isEmpty is true for both null and "", so a missing device id simply leaves
            // its field out.
            if (!TextUtils.isEmpty(deviceId)) {
                // Compressed, then Base64 encoded without line wraps
                byte[] compressed = CompressUtils.compress(deviceId.getBytes(), 3);
                // The charset name for the String constructor is decoded at runtime. If it is not
                // supported, the exception lands in the catch below and the remaining fields are
                // skipped.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(compressed, 2), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String userId = ComponentProvider.INSTANCE.getComponents().user().getUserId();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceConfig.getInstance().getModel());
            ComponentProvider.INSTANCE.getComponents().user().load();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceConfig.getInstance().getScreenSize());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceConfig.getInstance().getBrand());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceConfig.getInstance().getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is built from the payload as it stands, which may be only partly filled if the
        // try block failed.
        JsonRequest request = new JsonRequest(baseUrl, NetUtils.buildBody(payload, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * Sends only the common parameters, with no fields of its own.
     */
    public RequestHandle requestPlain(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String baseUrl = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerName(), AppContext.getContext());
        JSONObject payload = NetUtils.createParams(commonParams);
        JsonRequest request = new JsonRequest(baseUrl, NetUtils.buildBody(payload, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle requestWithParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String baseUrl = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerName(), AppContext.getContext());
        JSONObject payload = NetUtils.createParams(commonParams);
        // With org.json, putting a null param removes the key rather than storing a null, so the
        // body then carries only commonParams.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        JsonRequest request = new JsonRequest(baseUrl, NetUtils.buildBody(payload, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * Adds appId from AppConfig and the caller's type to the common parameters; type is stored as
     * a JSON number.
     */
    public RequestHandle requestWithIdAndType(int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String appId = AppConfig.APP_ID;
        String baseUrl = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerName(), AppContext.getContext());
        JSONObject payload = NetUtils.createParams(commonParams);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        JsonRequest request = new JsonRequest(baseUrl, NetUtils.buildBody(payload, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }
}
