package com.syvetor.basis.net;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A request to the app's server whose answer is json: a POST of {@code body}, or a GET without one.
 */
public class JsonRequest extends JsonObjectRequest {

    public JsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }
}
