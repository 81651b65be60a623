/*
 * Singleton network client built on BaseNetClient that sends requests through the base class's
 * requestQueue. Each call encodes the caller's body by adding the app prefix, udid and a
 * timestamp, compressing it at level 3 and Base64-encoding it without line wraps. The encoded text
 * goes into one field of the common params before a JsonRequest is built. post also adds the build
 * version to the body; get sets a 5-second timeout with no retries.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetClient;
import com.syvetor.basis.net.JsonRequest;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CompressUtils;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 基础网络请求类
 */
public class SecureApiClient extends BaseNetClient {

    /**
     * Volatile so that double-checked locking in getInstance never exposes a half-built client.
     */
    private static volatile SecureApiClient INSTANCE = null;

    private SecureApiClient() {
        super(AppContext.getApplication());
    }

    public static SecureApiClient getInstance(){
        if(INSTANCE == null){
            synchronized (SecureApiClient.class){
                if(INSTANCE == null) {
                    INSTANCE = new SecureApiClient();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    protected String getPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }


    /**
     * Changes the caller's object in place. If compression or encoding throws, it returns the
     * plain JSON text, which includes any fields already added.
     */
    private String encodeBody(JSONObject object){
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.APP_PREFIX);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetUtils.getUdid(context));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // getBytes() uses the platform default charset, while the Base64 result is read back
            // as UTF-8.
            byte[] data = object.toString().getBytes();
            data = CompressUtils.compress(data, 3);
            return new String(Base64.encode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e){
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * 网络请求
     */
    public RequestHandle post(JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {

        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{},new byte[]{}), getServerName(), AppContext.getContext());

        // Base params are built from the inherited commonParams; the encoded body is added as one
        // extra field.
        JSONObject baseParams = NetUtils.createParams(commonParams);

        int configVersion = DeviceConfig.getInstance().getBuildVersion();
        // Added before encodeBody, so the version travels inside the compressed payload.
        body.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), configVersion);

        baseParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), encodeBody(body));


        JsonRequest request = new JsonRequest(url, NetUtils.buildBody(baseParams, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * 网络请求
     */
    public RequestHandle get(JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {

        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{},new byte[]{}), getServerName(), AppContext.getContext());

        JSONObject baseParams = NetUtils.createParams(commonParams);

        baseParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), encodeBody(body));


        JsonRequest request = new JsonRequest(url, NetUtils.buildBody(baseParams, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);
        // A 5000 ms initial timeout, 0 retries and a 0 backoff multiplier; post keeps the queue's
        // default policy instead.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0f));
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

}
