/*
 * Posts a JSON body with a shared OkHttp client and reports back through Volley's listener and
 * error types, so callers handle it like a Volley request. OkHttp runs its callback off the main
 * thread, so each outcome goes through ThreadHelper.runOnMainThread before a listener is called.
 * The returned Call lets the caller cancel the request.
 */
package com.syvetor.basis.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThreadHelper;

/**
 * Sends a json body to the app's server with OkHttp and hands the json answer, or the error (an HTTP error status
 * among them), to the caller on the main thread.
 */
public class HttpRequester {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves every request, so connections and threads are shared. Only the connect
     * timeout is set, to 30 s; reads and writes keep OkHttp's defaults.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).build();

    public static Call request(String url, JSONObject body, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        Call call = CLIENT.newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadHelper.runOnMainThread(() -> errorListener.onErrorResponse(new VolleyError(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String text;
                try {
                    // A missing body becomes "". On a 2xx answer, new JSONObject("") then throws,
                    // so the error listener gets a ParseError.
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    // A failure to read the body is reported the same way as a network failure, as
                    // a VolleyError on the main thread.
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    // For a non-2xx status, the code and raw body go into a NetworkResponse, so
                    // the error listener can read statusCode and data, for example a 500 with the
                    // server's error text. Headers are not carried.
                    NetworkResponse answer = new NetworkResponse(response.code(), text.getBytes(), Collections.emptyMap(), false);
                    ThreadHelper.runOnMainThread(() -> errorListener.onErrorResponse(new ServerError(answer)));
                    return;
                }
                try {
                    JSONObject answer = new JSONObject(text);
                    ThreadHelper.runOnMainThread(() -> listener.onResponse(answer));
                } catch (JSONException e) {
                    ThreadHelper.runOnMainThread(() -> errorListener.onErrorResponse(new ParseError(e)));
                }
            }
        });
        return call;
    }
}
