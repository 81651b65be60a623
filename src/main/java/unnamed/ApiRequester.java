/*
 * Sends API calls through a shared singleton: each call starts from a base JSON body that NetUtils
 * builds for the app context. The caller's JSON parameters are merged into that body, and the
 * encoded result is handed to HttpRequester with the caller's listeners.
 */
package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import com.syvetor.basis.net.HttpRequester;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AppContext;
import com.telmeno.core.base.net.RequestQueueProvider;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiRequester {
    private static final ApiRequester INSTANCE = new ApiRequester();
    protected RequestQueue     requestQueue = RequestQueueProvider.getRequestQueue(AppContext.getContext());

    public static ApiRequester getInstance() {
        return INSTANCE;
    }

    /**
     * Protected, so subclasses can exist while other callers share the single instance from
     * getInstance.
     */
    protected ApiRequester() {}

    public Call sendRequest(final String api, String params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        JSONObject jSONObject = NetUtils.buildRequestJson(AppContext.getContext(), true, false);
        // If params is null or not JSON object text, the constructor throws before any put, the
        // error is ignored, and the request carries only the base fields. A param key that matches
        // a base key replaces the base value.
        try {
            // 将请求参数转换为 JSONObject 并添加到总的 JSON 对象中
            JSONObject paramsJson = new JSONObject(params);
            Iterator<String> keys = paramsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                jSONObject.put(key, paramsJson.get(key));
            }
        } catch (Exception ignored) {
        }
        // The OkHttp Call from HttpRequester is returned unchanged to the caller.
        return HttpRequester.request(api, NetUtils.createParams(jSONObject), listener,
                          errorListener
                         );
    }
}
