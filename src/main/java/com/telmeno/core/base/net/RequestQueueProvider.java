package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue that the ad core's requests go through.
 */
public class RequestQueueProvider {

    private static RequestQueue queue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
