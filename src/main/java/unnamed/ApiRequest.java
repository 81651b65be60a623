/*
 * Sends JSON POST requests through one shared OkHttp client and reports the results through
 * Volley-style listeners. postJson builds a header from the ad SDK's report parameters, a time
 * value and a signature. It wraps the payload under one key, AES-encrypts it and enqueues the
 * call. The callback decrypts the reply and splits on its return code. It then posts success or
 * error delivery to the main thread, where logSuccess or logFailure first write verbose details if
 * LogUtils2 is enabled.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.encode.AESUtils;
import com.telmeno.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {

    /**
     * Null until the first getClient call, then reused by every request made through this class.
     */
    private static OkHttpClient client;
    protected static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Builds the client on first use with a 30-second connect timeout, retry on connection failure
     * and an event listener factory from UrlEventListener. Later calls return the same instance.
     */
    public static OkHttpClient getClient() {
        long time = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(UrlEventListener.createFactory())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient var = client;
        time = System.currentTimeMillis() - time;
        if (time > 1696754217236L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Returns at once, because the request is only enqueued. Later, listener receives the inner
     * object of a reply whose return code is 0, and errorListener receives every other outcome.
     * Either listener may be null, and the matching outcome is then dropped without notice.
     */
    public static void postJson(Context context, String url, JSONObject jsonObject,
                                final com.android.volley.Response.Listener<JSONObject> listener,
                                final com.android.volley.Response.ErrorListener errorListener) {
        long time = System.currentTimeMillis();

        // The time and signature entries below are added to the object that getReportParam
        // returns.
        JSONObject head = AdSdkManager.getInstance().getReportParam();

        // The time is put before signing so that the signature covers it, and the signature is
        // then stored in the same object. A JSONException is swallowed, so the header goes out
        // with whatever fields were set by then.
        try {
            head.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis());
            String sign = EncodeUtils.sign(head);
            head.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException ignore) {

        }

        // Kept final so that the log helpers in the callback print the exact header that was sent.
        final String headContent = head.toString();
        final JSONObject finalJsonObject = jsonObject;
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value carry non-ASCII text from the report parameters,
        // which Headers.Builder.add would reject.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headContent);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headerBuilder.build());
        // With a null payload no body is attached, so the request uses the builder's default GET
        // method.
        if (jsonObject != null) {
            // The payload is nested under a single key in a wrapper object. The wrapper's JSON
            // text is then AES-encrypted and sent as the body with the decoded media type.
            JSONObject data1 = new JSONObject();
            try {
                data1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody bodyJSON = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), AESUtils.encrypt(data1.toString()));
            builder.post(bodyJSON);
        }
        Request request = builder.build();
        // OkHttp runs these callbacks on its own thread, so each listener call is moved to the
        // main thread with ThreadHelper.runOnMainThread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final long time = System.currentTimeMillis();

                if (errorListener != null) {
                    ThreadHelper.runOnMainThread(() -> {
                        long start = System.currentTimeMillis();
                        logFailure(call, headContent, finalJsonObject, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1696754217235L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1696754217235L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                final long time = System.currentTimeMillis();

                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() consumes the body, so it can be read only once. A failure
                        // to decrypt or parse falls through to the catch below and is reported as
                        // a ParseError.
                        final JSONObject data = new JSONObject(AESUtils.decrypt(body.string()));
                        // optInt yields 0 when the key is missing or not numeric, so a reply
                        // without a return code is handled as a success.
                        int retCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (retCode == 0) {
                            if (listener != null) {
                                ThreadHelper.runOnMainThread(() -> {
                                    long start = System.currentTimeMillis();
                                    logSuccess(call, headContent, finalJsonObject, data);
                                    // optJSONObject yields null when that key is absent or not an
                                    // object, so listener can receive null.
                                    listener.onResponse(data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long duration = System.currentTimeMillis() - start;
                                    if (duration > 1696754217235L) {
                                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // For a non-zero code, the code and the message become a
                            // StarbabaServerError. optString yields an empty string when the
                            // message is missing. The full reply is still logged through
                            // logSuccess, because the server did answer.
                            String msg = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final StarbabaServerError error = new StarbabaServerError();
                            error.setErrorCode(retCode);
                            error.setMessage(msg);
                            if (errorListener != null) {
                                ThreadHelper.runOnMainThread(() -> {
                                    long start = System.currentTimeMillis();
                                    logSuccess(call, headContent, finalJsonObject, data);
                                    errorListener.onErrorResponse(error);
                                    long duration = System.currentTimeMillis() - start;
                                    if (duration > 1696754217235L) {
                                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A response with no body is reported as a ParseError that wraps a
                        // NullPointerException. The stack trace is copied so that the error
                        // carries the exception's trace.
                        final NullPointerException exception = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError error = new ParseError(exception);
                        error.setStackTrace(exception.getStackTrace());
                        if (errorListener != null) {
                            ThreadHelper.runOnMainThread(() -> {
                                long start = System.currentTimeMillis();
                                logFailure(call, headContent, finalJsonObject, exception);
                                errorListener.onErrorResponse(error);
                                long duration = System.currentTimeMillis() - start;
                                if (duration > 1696754217235L) {
                                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Catches failures while reading, decrypting or parsing the body. The stack
                    // trace is printed only when logging is enabled.
                    if (LogUtils2.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadHelper.runOnMainThread(() -> {
                            long start = System.currentTimeMillis();
                            logFailure(call, headContent, finalJsonObject, e);
                            errorListener.onErrorResponse(error);
                            long duration = System.currentTimeMillis() - start;
                            if (duration > 1696754217235L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1696754217235L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if (time > 1696754217236L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the method, the URL, the unencrypted payload, the header and the full decrypted reply.
     * It does nothing when LogUtils2 is disabled. It runs on the main thread just before the
     * listener is called.
     */
    private static void logSuccess(Call call, String headContent, JSONObject jsonObject, JSONObject response) {
        long time = System.currentTimeMillis();

        if (LogUtils2.isEnabled()) {
            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();

            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null payload is logged as an empty string.
            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null ? "" : jsonObject.toString()));

            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + headContent);

            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        time = System.currentTimeMillis() - time;
        if (time > 1696754217236L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as logSuccess, but the last detail is the exception message instead of the
     * reply.
     */
    private static void logFailure(Call call, String headContent, JSONObject jsonObject, Exception e) {
        long time = System.currentTimeMillis();

        if (LogUtils2.isEnabled()) {
            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();

            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null ? "" : jsonObject.toString()));

            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + headContent);

            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());

            LogUtils2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        time = System.currentTimeMillis() - time;
        if (time > 1696754217236L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
