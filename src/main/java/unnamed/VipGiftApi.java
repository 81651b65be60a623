/*
 * Builds and queues JSON network requests through a single shared client. Each public method
 * builds a URL, starts a parameter object from the inherited commonParams, adds its own fields,
 * wraps both in a cacheable JsonRequest, adds it to the inherited requestQueue and returns a
 * RequestHandle for it. Results arrive later through the caller's Volley listener and error
 * listener, not through the return value. The first five methods build the URL with
 * NetUtils.buildUrl and getSignKey; the last three use NetUtils.buildUrlWithHost with the current
 * base URL and getServerName.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.net.BaseNetClient;
import com.syvetor.basis.net.JsonRequest;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class VipGiftApi extends BaseNetClient {
    /**
     * Created lazily by getInstance. The static synchronized method holds the class lock, so
     * concurrent first calls still build only one instance.
     */
    private static VipGiftApi instance;

    protected VipGiftApi() {
        // Passes the application context rather than an activity, so the long-lived singleton does
        // not keep a shorter-lived context alive.
        super(AppContext.getApplication());
    }

    public static synchronized VipGiftApi getInstance() {
        if (instance == null) {
            instance = new VipGiftApi();
        }
        return instance;
    }

    @Override
    protected String getPath() {
        // Supplies the path that BaseNetClient asks for. StringDecoder produces it on every call;
        // it is not stored.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    protected String getSignKey() {
        // Signing key passed to NetUtils.buildUrl by the five methods that use that URL form. It
        // is produced again on each call.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends all seven order fields of orderRequest, which must not be null because each field is
     * read directly. For an object-valued field that is null, JSONObject.put removes the key
     * instead of failing.
     */
    public RequestHandle requestWithParams(OrderRequest orderRequest,
                                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(), AppContext.getContext());
        // The shared parameters go in first. Any request-specific key added below with the same
        // name replaces the common value, because JSONObject.put overwrites.
        JSONObject jsonObject = NetUtils.createParams(commonParams);

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderRequest.goodsId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderRequest.goodsType);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderRequest.payAmount);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderRequest.orderId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderRequest.extraInfo);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderRequest.couponId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderRequest.payChannel);

        JsonRequest request = new JsonRequest(url,
                NetUtils.buildBody(jsonObject, AppContext.getContext()), listener, errorListener);
        // Every request built in this class is marked cacheable in the same way.
        request.setShouldCache(true);

        // Adding the request to the queue starts it asynchronously. The returned handle refers to
        // this same queued request.
        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * Sends only the common parameters. Only the decoded endpoint separates it from
     * requestUserInfo, which is built the same way.
     */
    public RequestHandle requestBasic
            (Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(), AppContext.getContext());
        JSONObject jsonObject = NetUtils.createParams(commonParams);

        JsonRequest request = new JsonRequest(url,
                NetUtils.buildBody(jsonObject, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);

        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * bean must not be null. Its two Alipay identifiers are the only fields added to the common
     * parameters.
     */
    public RequestHandle requestAlipayAuth(AlipayAuthBean bean,
                                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(), AppContext.getContext());
        JSONObject jsonObject = NetUtils.createParams(commonParams);

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        jsonObject.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliUserId);

        JsonRequest request = new JsonRequest(url,
                NetUtils.buildBody(jsonObject, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);

        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle requestUserInfo
            (Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(), AppContext.getContext());
        JSONObject jsonObject = NetUtils.createParams(commonParams);

        JsonRequest request = new JsonRequest(url,
                NetUtils.buildBody(jsonObject, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);

        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * Unlike requestWithParams, this sends only the order id of orderRequest.
     */
    public RequestHandle requestWithHeader(OrderRequest orderRequest,
                                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignKey(), AppContext.getContext());
        JSONObject jsonObject = NetUtils.createParams(commonParams);

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderRequest.orderId);

        JsonRequest request = new JsonRequest(url,
                NetUtils.buildBody(jsonObject, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);

        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle requestWithDeviceInfo
            (Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // The base URL is read once and kept in a final variable. The URL and the response
        // callback below then use the same value, even if the configured base URL changes while
        // the request is in flight.
        final String baseUrl = NetUtils.getBaseUrl(AppContext.getContext());
        final String url = NetUtils.buildUrlWithHost(baseUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServerName(), AppContext.getContext());
        JSONObject jsonObject = NetUtils.createParams(commonParams);

        int curUserId = DeviceConfig.getInstance().getUserId();
        // The user id is sent only when positive; a value of 0 or below leaves the key out
        // entirely.
        if (curUserId > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curUserId);
        }

        String token = ComponentProvider.INSTANCE.getComponents().user().getToken();
        // TextUtils.isEmpty covers both null and "", so a missing token is left out rather than
        // sent as an empty value.
        if (!TextUtils.isEmpty(token)) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        }

        // The device id is added unconditionally, unlike the user id and token above.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceConfig.getInstance().getDeviceId());

        // The base URL used for this request is attached to the response before it is delivered
        JsonRequest request = new JsonRequest(url,
                NetUtils.buildBody(jsonObject, AppContext.getContext()), object -> {
            try {
                // If adding the base URL fails, the exception is swallowed, so the caller's
                // listener still receives the response, without that key.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), baseUrl);
            } catch (JSONException e) {
            }

            // The listener receives the same object that was just modified, so it can read the
            // base URL together with the server's fields.
            listener.onResponse(object);
        }, errorListener);
        request.setShouldCache(true);

        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    /**
     * Builds its URL on the host the same way as requestWithDeviceInfo, but sends only the common
     * parameters and passes the listener through unchanged.
     */
    public RequestHandle requestWithAltSign
            (final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrlWithHost(NetUtils.getBaseUrl(AppContext.getContext()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServerName(), AppContext.getContext());
        JSONObject jsonObject = NetUtils.createParams(commonParams);

        JsonRequest request = new JsonRequest(url,
                NetUtils.buildBody(jsonObject, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);

        requestQueue.add(request);
        return RequestHandle.from(request);
    }

    public RequestHandle requestWithType(int type,
                                         final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        String url = NetUtils.buildUrlWithHost(NetUtils.getBaseUrl(AppContext.getContext()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServerName(), AppContext.getContext());
        JSONObject jsonObject = NetUtils.createParams(commonParams);

        // type is sent as given, with no range check here.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        JsonRequest request = new JsonRequest(url,
                NetUtils.buildBody(jsonObject, AppContext.getContext()), listener, errorListener);
        request.setShouldCache(true);

        requestQueue.add(request);
        return RequestHandle.from(request);
    }
}
