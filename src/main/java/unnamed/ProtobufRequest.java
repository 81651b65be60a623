/*
 * Sends a protobuf message as a Volley request and returns the reply, parsed as a protobuf
 * message, to the listeners held by NetRequest. Callers get a Builder from create, may set a
 * request message and raw mode, then call build, which checks the URL and copies the builder's
 * fields into a ProtobufRequest. buildRequest wraps those fields in a ProtobufVolleyRequest whose
 * callbacks go to handleResponse or handleError, and these log when logging is on and then forward
 * to the stored listeners. The inner request keeps the response bytes unparsed until delivery. At
 * delivery it either parses them straight into the prototype's type (raw mode) or first unwraps an
 * envelope carrying a code, a message and a data payload.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestQueueProvider;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProtobufRequest<T extends Message> extends NetRequest<ProtobufRequest<T>, T> {
    /**
     * Binds the builder to the context's shared request queue and fixes the response prototype at
     * once, because setResponseMessage is private and no other code path sets it. The prototype's
     * type decides what every successful reply is parsed into.
     */
    public static <T extends Message> Builder<T> create(Context context, T responseMessage) {
        long l = System.currentTimeMillis();
        Builder<T> builder = new Builder<T>(context, RequestQueueProvider.getRequestQueue(context)).setResponseMessage(responseMessage);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1696754217237L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Serialized by getBody on each call. If it is null, getBody returns null and the request
     * carries no body.
     */
    private final Message requestMessage;

    /**
     * Used only as a prototype. Its newBuilderForType() makes the builder that the reply bytes are
     * merged into, so its concrete type must match what the server sends.
     */
    private final T responseMessage;

    /**
     * When true, the response bytes are the message itself. When false, they are an envelope whose
     * data field carries the message.
     */
    private boolean useRawBytes;


    protected ProtobufRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = builder.requestMessage;
        this.responseMessage = builder.responseMessage;
        this.useRawBytes = builder.raw;
        this.requestType = 0;
    }

    @Override
    protected Request<?> buildRequest(String baseUrl, JSONObject msg) {
        long l = System.currentTimeMillis();
        final String url = baseUrl;
        // The URL Volley calls is requestUrl. baseUrl travels as paramValue, which getHeaders
        // sends as a header value, and it is also passed to both callbacks, which log it.
        ProtobufVolleyRequest request = new ProtobufVolleyRequest<T>(method, requestUrl, url, this.requestMessage, this.responseMessage, this.useRawBytes, new Response.Listener<T>() {
            @Override
            public void onResponse(final T m) {
                handleResponse(url, m);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(url, error);
            }
        });

        // A retry policy set on the builder wins. Otherwise the request gets a 30000 ms initial
        // timeout with Volley's default retry count and backoff multiplier.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        // Runs only when logging is enabled. Non-null params are logged in place of the request
        // message, which is printed as JSON through JsonFormat.
        if (LogUtils2.isEnabled()) {
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestUrl);
            if (this.params != null) {
                LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString());
            } else {
                LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            }
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1696754217237L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Called on Volley's delivery thread with the already parsed reply. Logging never blocks
     * delivery, and the listener still gets m when logging is off.
     */
    private void handleResponse(String url, Message m) {
        long l = System.currentTimeMillis();
        if (LogUtils2.isEnabled()) {
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestUrl);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            if (m != null) {
                // Replies whose class has this simple name are not printed. Every other non-null
                // reply is printed as JSON.
                if (!m.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (m != null ? JsonFormat.printToString(m) : ""));
                }
            }
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The inherited listener field is cast to a raw Response.Listener so that a Message can be
        // passed. If no listener was set, the reply is dropped silently.
        if (this.listener != null) {
            ((Response.Listener) this.listener).onResponse(m);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1696754217237L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the error's message, or an empty string for a null error, then hands the same error
     * object unchanged to the inherited error listener, if there is one.
     */
    private void handleError(String url, VolleyError error) {
        long l = System.currentTimeMillis();
        if (LogUtils2.isEnabled()) {
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestUrl);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append("" + (error != null ? error.getMessage() : "")).toString());
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1696754217237L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Obtained only through create, since the constructor is private. Setters return this so that
     * calls can be chained before build.
     */
    public static class Builder<T extends Message> extends NetRequest.NetRequestBuilder {

        private Message requestMessage;

        private T responseMessage;

        private boolean raw = false;

        /**
         * Delegates to build, so code working with the generic NetRequestBuilder gets the same
         * checks and the same IllegalArgumentException when no URL is set.
         */
        @Override
        public NetRequest getRequest() {
            long l = System.currentTimeMillis();
            ProtobufRequest<T> request = build();
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1696754217236L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }


        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Accepts any Message subtype, independent of the response type T, and stores it as a
         * plain Message.
         */
        public <M extends Message> Builder<T> setRequestMessage(M message) {
            long l = System.currentTimeMillis();
            this.requestMessage = message;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1696754217236L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * One-way switch: nothing in the builder turns raw mode off again.
         */
        public Builder<T> setRaw() {
            long l = System.currentTimeMillis();
            this.raw = true;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1696754217236L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        private Builder<T> setResponseMessage(T message) {
            long l = System.currentTimeMillis();
            this.responseMessage = message;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1696754217236L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A null params is replaced with an empty JSONObject before the request is made. A null
         * requestUrl is rejected with IllegalArgumentException, while an empty string passes this
         * check. The constructor copies the current field values, so later setter calls do not
         * change a request that is already built.
         */
        public ProtobufRequest<T> build() {
            long l = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }

            if (this.requestUrl == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l3 = System.currentTimeMillis() - l;
                if (l3 > 1696754217236L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            ProtobufRequest<T> request = new ProtobufRequest<T>(this);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1696754217236L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }


    /**
     * Typed on byte[], so parseNetworkResponse, which Volley runs off the main thread, only passes
     * the bytes through. All protobuf parsing and error classification happen in deliverResponse
     * on the delivery thread.
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {
        public static final int FLAG_DEBUG = 0;

        private final Object lock = new Object();

        private final Response.Listener<T> listener;

        private final MessageLite body;

        private final T prototype;

        private final boolean raw;

        /**
         * Sent by getHeaders as the only header when it is not empty.
         */
        private final String paramValue;


        public ProtobufVolleyRequest(int method, String url, String paramValue, MessageLite body, T prototype, boolean raw, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.paramValue = paramValue;
            this.body = body;
            this.listener = listener;
            this.prototype = prototype;
            this.raw = raw;
        }

        @Override
        protected void deliverResponse(byte[] response) {
            long l = System.currentTimeMillis();
            deliverRawResponse(response);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1696754217237L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            long l = System.currentTimeMillis();
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1696754217236L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long l = System.currentTimeMillis();
            // A non-empty paramValue yields a fresh map holding just that one entry, so
            // super.getHeaders is not consulted. A null or empty value falls back to Volley's base
            // headers.
            if (!TextUtils.isEmpty(this.paramValue)) {
                HashMap hashMap = new HashMap();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.paramValue);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1696754217236L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1696754217236L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public byte[] getBody() {
            long l = System.currentTimeMillis();
            // Serializes the message anew on each call and returns null when there is no message.
            if (this.body != null) {
                byte[] result = this.body.toByteArray();
                long l3 = System.currentTimeMillis() - l;
                if (l3 > 1696754217236L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1696754217236L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long l = System.currentTimeMillis();
            Response<byte[]> result;
            try {
                // The body is passed on untouched, together with a cache entry built from the
                // response headers. Any exception thrown here becomes a ParseError for the error
                // listener.
                result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> errorResult = Response.error(new ParseError(e));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1696754217236L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResult;
            }
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1696754217236L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }


        /**
         * Errors found here go through Volley's deliverError and so reach handleError. For
         * example, an envelope with code 0 and a data field holding serialized reply bytes ends
         * with the listener receiving the parsed reply. An envelope with code 5 and a message
         * instead sends a server error carrying 5 and that message. Only
         * InvalidProtocolBufferException is caught, so other runtime exceptions leave this method
         * uncaught.
         */
        protected void deliverRawResponse(byte[] data) {
            long l = System.currentTimeMillis();
            try {
                if (this.raw) {
                    // Raw mode copies the whole byte array into a ByteString and skips the
                    // envelope entirely.
                    deliverProtoResponse(ByteString.copyFrom(data));
                } else {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    if (LogUtils2.isEnabled()) {
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    // Only code 0 counts as success. Any other code, negative ones included,
                    // becomes a server error, and its data field is ignored.
                    if (response.getCode() == 0) {
                        deliverProtoResponse(response.getData());
                    } else {
                        StarbabaServerError serverError = new StarbabaServerError();
                        serverError.setErrorCode(response.getCode());
                        serverError.setMessage(response.getMsg());
                        deliverError(serverError);
                    }
                }
            } catch (InvalidProtocolBufferException exception) {
                if (LogUtils2.isEnabled()) {
                    exception.printStackTrace();
                }

                // A failure to parse either the envelope or the inner payload ends here. The
                // wrapper takes the protobuf exception's own stack trace, so the trace points at
                // the parse rather than at this line.
                ParseError parseError = new ParseError(exception);
                parseError.setStackTrace(exception.getStackTrace());
                this.deliverError(parseError);
            }

            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1696754217237L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * With no listener the bytes are never parsed, so a malformed payload raises no error.
         * Otherwise the listener is read under the lock, and the bytes are merged into a new
         * builder of the prototype's type. Building can still throw an unchecked exception when
         * required fields are missing, and this method does not catch it.
         */
        private void deliverProtoResponse(ByteString body) throws InvalidProtocolBufferException {
            long l = System.currentTimeMillis();
            if (this.listener != null) {
                Response.Listener<T> currentListener;
                synchronized (this.lock) {
                    currentListener = this.listener;
                }
                // The unchecked cast holds because newBuilderForType on the prototype builds a
                // message of the prototype's own class.
                currentListener.onResponse((T) this.prototype.newBuilderForType().mergeFrom(body).build());
            }
            long l_3 = System.currentTimeMillis() - l;
            if (l_3 > 1696754217237L) {
                System.out.println(l_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
