/*
 * Sends event reports to a server as JSON requests built on BaseNetController. buildUrl joins the
 * host from getHost, the fixed base path from getBaseUrl and an endpoint path. getHost chooses
 * between two hosts by the network mode the scene ad service reports. reportEvent and
 * reportWithType both build a two-field JSON body, sign the URL, send it with method code 1 and
 * ignore the result. They differ only in the first field: a constant 2 in one, and the text
 * ReportUtil gives for the type in the other.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequest extends BaseNetController {
    protected ServerRequest(Context context) {
        super(context);
    }
    @Override
    protected String getBaseUrl() {
        // Same timing pattern as the other methods: the elapsed time is measured from entry and
        // printed in finally only above the fixed limit.
        long startTime = System.currentTimeMillis();
        try {
            // Fixed base path placed between host and endpoint by buildUrl.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216646L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }

    private String getHost() {
        long startTime = System.currentTimeMillis();
        try {
            // Net mode 0 picks the first host and any other value picks the second, so every
            // nonzero mode shares one host.
            if (ServiceLocator.getService(IModuleSceneAdService.class).getNetMode() == 0) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216646L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }

    /**
     * Fire-and-forget report; the caller gets no result, and both listeners below do nothing.
     */
    public void reportEvent(String event) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            try {
                // The first field is always the constant 2 here; reportWithType puts a type
                // description in its place.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Goes through this class's buildUrl override, so the current net mode decides the
            // host on each call.
            String signedUrl = buildUrl(endpoint);
            // Method code 1 sends the JSON body; the success and failure listeners are attached
            // before build.
            NetRequest mReq = (NetRequest) NetRequest.builder(context)
                    .url(signedUrl)
                    .json(json)
                    .method(1)
                    .success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            long startTime = System.currentTimeMillis();
                            try {
                                handleResponse(response);
                            } finally {
                                {
                                    long d1 = System.currentTimeMillis() - startTime;
                                    if (d1 > 1696754216646L) {
                                        System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                                }
                            }
                        }

                        // Empty body: a successful response is received but not read.
                        public void handleResponse(JSONObject response) {
                            long startTime = System.currentTimeMillis();
                            try {
                            } finally {
                                {
                                    long d1 = System.currentTimeMillis() - startTime;
                                    if (d1 > 1696754216646L) {
                                        System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                                }
                            }
                        }
                    })
                    .fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long startTime = System.currentTimeMillis();
                            try {
                            } finally {
                                {
                                    long d1 = System.currentTimeMillis() - startTime;
                                    if (d1 > 1696754216646L) {
                                        System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                                }
                            }
                        }
                    })
                    .build();
            // Sends the built request; delivery and listener calls happen later.
            mReq.request();
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216646L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }

    /**
     * The type value is passed to ReportUtil.describeType, and only that result is stored, not the
     * raw number.
     */
    public void reportWithType(String event, int type) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            try {
                // Same field layout as reportEvent, with the described type instead of the
                // constant.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtil.describeType(type));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Endpoint and signing follow the same path as reportEvent, through the overridden
            // buildUrl.
            String signedUrl = buildUrl(endpoint);
            NetRequest mReq = (NetRequest) NetRequest.builder(context)
                    .url(signedUrl)
                    .json(json)
                    .method(1)
                    .success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            long startTime = System.currentTimeMillis();
                            try {
                                handleResponse(response);
                            } finally {
                                {
                                    long d1 = System.currentTimeMillis() - startTime;
                                    if (d1 > 1696754216646L) {
                                        System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                                }
                            }
                        }

                        // Kept empty like reportEvent's handler, so a response body has no effect.
                        public void handleResponse(JSONObject response) {
                            long startTime = System.currentTimeMillis();
                            try {
                            } finally {
                                {
                                    long d1 = System.currentTimeMillis() - startTime;
                                    if (d1 > 1696754216646L) {
                                        System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                                }
                            }
                        }
                    })
                    .fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long startTime = System.currentTimeMillis();
                            try {
                            } finally {
                                {
                                    long d1 = System.currentTimeMillis() - startTime;
                                    if (d1 > 1696754216646L) {
                                        System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                                }
                            }
                        }
                    })
                    .build();
            mReq.request();
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216646L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }

    @Override
    protected String buildUrl(String appPath) {
        long startTime = System.currentTimeMillis();
        try {
            // getHost is evaluated on each call, so a change in net mode affects the next report
            // without a new instance.
            return NetUrlUtils.buildUrl(getHost(), getBaseUrl(), appPath);
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216646L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }
}
