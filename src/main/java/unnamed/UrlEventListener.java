/*
 * Times each phase of an OkHttp call and reports it to StopwatchRegistry under the request URL.
 * createFactory gives OkHttp a factory that builds a fresh listener for every call, so the url
 * field holds per-call state. callStart must run first, because it captures the URL that every
 * later hook passes to a registry setter. Each phase has a start setter and an end setter. A call
 * finishes through either setStopTime or setFallbackStopTime, depending on whether OkHttp reports
 * success or failure.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the phases of each OkHttp call, keyed by request URL, to {@link StopwatchRegistry}.
 */
public class UrlEventListener extends EventListener {

    /**
     * The key for every registry update made by this listener. It is null until callStart runs and
     * is set only there, so events for a redirect or retry followed inside the same call still
     * report under the first request's URL.
     */
    private String url;

    /**
     * Returns a factory to install with OkHttpClient.Builder.eventListenerFactory. OkHttp calls
     * create once per call, which keeps the url field from being shared between calls.
     */
    public static EventListener.Factory createFactory() {
        final long startTime = System.currentTimeMillis();
        EventListener.Factory factory = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                final long startTime = System.currentTimeMillis();
                // Creates a new instance per call rather than sharing one listener, because each
                // instance stores the URL of its own call.
                UrlEventListener listener = new UrlEventListener();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754217234L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217234L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Runs first for each call. It records the call's overall start and captures the URL that keys
     * all later updates.
     */
    @Override
    public void callStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.callStart(call);
        // Uses the full URL string, including any query. Requests that differ only in query
        // parameters get separate keys, while two calls with an identical URL write to the same
        // key.
        url = call.request().url().toString();
        StopwatchRegistry.setStartTime(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217234L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Phase A covers the DNS lookup. OkHttp fires DNS and connect events only when it builds a new
     * connection, so a call served by a pooled connection gets no marks for phases A, B or C.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        final long startTime = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        StopwatchRegistry.setStartA(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217234L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        final long startTime = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        StopwatchRegistry.setEndA(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217234L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Phase B covers establishing the connection. Its end is marked in connectEnd, which OkHttp
     * fires after the TLS handshake, so phase B contains phase C.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        final long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        StopwatchRegistry.setStartB(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217234L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Phase C covers the TLS handshake. It fires only for HTTPS, so a plain HTTP call leaves C
     * unmarked.
     */
    @Override
    public void secureConnectStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        StopwatchRegistry.setStartC(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217234L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        final long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        StopwatchRegistry.setEndC(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217234L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes phase B. If the attempt fails, connectFailed runs instead and setEndB is not called.
     * When OkHttp then tries another route, connectStart fires again and calls setStartB a second
     * time for the same URL.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        final long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        StopwatchRegistry.setEndB(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports nothing to the registry, so a failed route leaves phase B with a start mark and no
     * end mark from that attempt.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        final long startTime = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Connection acquisition is passed to the base class only and produces no registry mark.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        final long startTime = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Connection release, like acquisition, produces no registry mark.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        final long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Phase D covers writing the request headers.
     */
    @Override
    public void requestHeadersStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        StopwatchRegistry.setStartD(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        final long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        StopwatchRegistry.setEndD(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Phase E covers the request body. OkHttp fires it only for requests that carry a body, so a
     * GET leaves E unmarked.
     */
    @Override
    public void requestBodyStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        StopwatchRegistry.setStartE(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        final long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        StopwatchRegistry.setEndE(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Phase F covers reading the response headers.
     */
    @Override
    public void responseHeadersStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        StopwatchRegistry.setStartF(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        final long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        StopwatchRegistry.setEndF(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Phase G covers consuming the response body. Its end fires only after the caller reads the
     * body fully or closes it, so an unclosed body leaves G open and also holds back callEnd.
     */
    @Override
    public void responseBodyStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        StopwatchRegistry.setStartG(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        final long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        StopwatchRegistry.setEndG(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks a successful finish. OkHttp ends a call with either this method or callFailed, so the
     * registry receives exactly one of the two stop setters per call.
     */
    @Override
    public void callEnd(Call call) {
        final long startTime = System.currentTimeMillis();
        super.callEnd(call);
        StopwatchRegistry.setStopTime(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the stop of a failed call through setFallbackStopTime instead of setStopTime, still
     * keyed by the URL captured in callStart. Phases that were started before the failure keep
     * their start marks without end marks.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        final long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        StopwatchRegistry.setFallbackStopTime(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217235L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
