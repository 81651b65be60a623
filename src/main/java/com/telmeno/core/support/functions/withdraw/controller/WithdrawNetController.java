/*
 * Sends withdraw requests as JSON POSTs to paths under the api/withdraw base and hands each answer
 * or error unchanged to the caller's Volley listeners. Each public method builds a small body with
 * body(), adds fields where needed, and passes it to post(). post() builds and fires the request
 * through BaseNetController's builder. WeChat binding is bindAccount with the type fixed to 1.
 * Nothing is parsed or kept here.
 */
package com.telmeno.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The withdraw service of the app's server: the amounts that the user can withdraw, the user's withdraw records,
 * and binding the WeChat or Alipay account that withdrawn money goes to.
 */
public class WithdrawNetController extends BaseNetController {

    /** The account kinds that {@link #bindAccount} binds. */
    private static final int BIND_TYPE_WX = 1;

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getBaseUrl() {
        // Base path that buildUrl joins with list, records and bind.
        return "api/withdraw";
    }

    public void fetchWithdrawList(String referrerId, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        post("list", body("referrerId", referrerId), listener, errorListener);
    }

    public void fetchWithdrawRecords(String referrerId, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        post("records", body("referrerId", referrerId), listener, errorListener);
    }

    public void bindWx(String wxId, String nickname, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        // Calls bindAccount with type BIND_TYPE_WX (1); wxId becomes accountId and nickname
        // becomes name.
        bindAccount(BIND_TYPE_WX, wxId, nickname, listener, errorListener);
    }

    public void bindAccount(int type, String accountId, String name, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        JSONObject body = body("accountId", accountId);
        try {
            // type and name are added to the body that already holds accountId. With org.json, a
            // null name leaves the name key out.
            body.put("type", type).put("name", name);
        } catch (JSONException ignored) {
        }
        post("bind", body, listener, errorListener);
    }

    private static JSONObject body(String key, String value) {
        JSONObject body = new JSONObject();
        try {
            // A null value leaves the key out, so the request is sent with an empty object.
            body.put(key, value);
        } catch (JSONException ignored) {
        }
        return body;
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        // The listeners are passed through as given, so callers receive the raw JSON response or
        // VolleyError.
        requestBuilder().url(buildUrl(path)).json(body).method(Request.Method.POST)
                .success(listener).fail(errorListener).build().request();
    }
}
