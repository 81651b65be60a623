package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * A client of one service of the app's server: its requests go to the server's host under the service's base path.
 */
public abstract class BaseNetController {

    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseNetController(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getRequestQueue(context);
    }

    /** The service's path under the host. */
    protected abstract String getBaseUrl();

    protected String buildUrl(String path) {
        return NetUrlUtils.buildUrl(NetUrlUtils.getHost(), getBaseUrl(), path);
    }

    /** The host joined with {@code basePath} and {@code path}, for a service that names its base path per request. */
    protected String buildUrl(String basePath, String path) {
        return NetUrlUtils.buildUrl(NetUrlUtils.getHost(), basePath, path);
    }

    protected NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.builder(context);
    }
}
