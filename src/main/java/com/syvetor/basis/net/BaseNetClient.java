package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.telmeno.core.base.net.RequestQueueProvider;

import org.json.JSONObject;

/**
 * A client of one service of the app's server: its requests go through the app's one request queue, to the server's
 * host under the service's name ({@link #getServerName()}, the path that the subclass gives), each with the common
 * request head ({@link #commonParams}).
 */
public abstract class BaseNetClient {

    protected final Context context;
    protected final RequestQueue requestQueue;
    /** The request head that each request of this client starts from: product, channel, app version, device id. */
    protected final JSONObject commonParams;

    protected BaseNetClient(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getRequestQueue(context);
        this.commonParams = NetUtils.buildRequestJson(context, false, false);
    }

    /** The service's path on the server. */
    protected abstract String getPath();

    /** The service's name in the urls of its requests. */
    protected String getServerName() {
        return getPath();
    }
}
