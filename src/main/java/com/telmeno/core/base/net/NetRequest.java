package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * A request to a server, built step by step ({@link #builder(Context)}: url, json body, method, listeners) and sent
 * through the core's request queue with {@link #request()}. With a json body the answer is a JSONObject, else the
 * answer's text; a subclass builds its own kind of request in {@link #buildRequest}.
 */
public class NetRequest<SELF extends NetRequest<SELF, T>, T> {

    /** What {@link #buildRequest} makes: the subclass's own request, a json request, a text request. */
    protected static final int REQUEST_OWN = 0;
    protected static final int REQUEST_JSON = 1;
    protected static final int REQUEST_STRING = 2;

    protected final RequestQueue requestQueue;
    protected final int method;
    protected final String requestUrl;
    protected final JSONObject params;
    protected final Response.Listener<T> listener;
    protected final Response.ErrorListener errorListener;
    protected RetryPolicy retryPolicy;
    protected int requestType;

    @SuppressWarnings("unchecked")
    protected NetRequest(NetRequestBuilder builder) {
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.requestUrl = builder.requestUrl;
        this.params = builder.params;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.requestType = builder.params != null ? REQUEST_JSON : REQUEST_STRING;
    }

    public static NetRequestBuilder builder(Context context) {
        return new NetRequestBuilder(context, RequestQueueProvider.getRequestQueue(context));
    }

    /** Sends the request; its answer reaches the listeners on the main thread. */
    public void request() {
        requestQueue.add(buildRequest(requestUrl, params));
    }

    @SuppressWarnings("unchecked")
    protected Request<?> buildRequest(String url, JSONObject params) {
        Request<?> request = requestType == REQUEST_JSON
                ? new JsonObjectRequest(method, url, params, (Response.Listener<JSONObject>) listener, errorListener)
                : new StringRequest(method, url, (Response.Listener<String>) listener, errorListener);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }

    public static class NetRequestBuilder {
        protected final Context context;
        protected final RequestQueue requestQueue;
        protected int method = Request.Method.GET;
        protected String requestUrl;
        protected JSONObject params;
        protected Response.Listener listener;
        protected Response.ErrorListener errorListener;

        public NetRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public NetRequestBuilder url(String url) {
            this.requestUrl = url;
            return this;
        }

        /** The json body; a request with one is a json request. */
        public NetRequestBuilder json(JSONObject json) {
            this.params = json;
            return this;
        }

        /** The http method, as {@link Request.Method} numbers it. */
        public NetRequestBuilder method(int method) {
            this.method = method;
            return this;
        }

        public <R> NetRequestBuilder success(Response.Listener<R> listener) {
            this.listener = listener;
            return this;
        }

        public NetRequestBuilder fail(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }

        public NetRequest getRequest() {
            return build();
        }
    }
}
