/*
 * Builds a server-to-server bid request for one ad slot from app, screen, network and device data,
 * sends it over Volley, and returns a GDTS2SBiddingBean.Resp through a NetCallback. requestBid is
 * the single public entry, and on each call it picks one of two paths. One is a protobuf POST
 * assembled from GDTS2SBiddingBean messages. The other is a JSON POST of a BidRequest2 object
 * serialized with fastjson. Both paths report through the same callback type: the protobuf path
 * passes the decoded reply straight on, while the JSON path rebuilds a Resp field by field from
 * the reply. The only shared object is a lazily created singleton bound to the SDK context.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetUrlUtils;
import com.telmeno.core.base.net.RequestQueueProvider;
import com.telmeno.core.base.utils.StringUtils;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declares no fields of its own, so calls do not share state here. Everything a callback needs is
 * passed to it as an argument or captured as a final local.
 */
public final class BiddingRequester extends BaseNetController {

    /**
     * The holder class is initialized on the first call, so the instance is built lazily. The
     * JVM's class-initialization locking makes sure it is built only once, even when several
     * threads call at the same time.
     */
    public static BiddingRequester getInstance() {
        long startTime = System.currentTimeMillis();
        BiddingRequester result__ = SingletonHolder.INSTANCE;
        long timeCost__ = System.currentTimeMillis() - startTime;
        if (timeCost__ > 1696754216757L) {
            System.out.println(timeCost__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result__;
    }

    private static class SingletonHolder {
        private static final BiddingRequester INSTANCE = new BiddingRequester();
    }

    /**
     * Private, so getInstance is the only way to get an instance. AdSdkManager must already hold a
     * context before the first getInstance call, because the context is read once here and handed
     * to BaseNetController. The protobuf path later reads it back as the inherited context.
     */
    private BiddingRequester() {
        super(AdSdkManager.getContext());
    }

    /**
     * The config flag is read again on every call, so changing it affects the next bid. clientIp
     * is forwarded only to the JSON path because the protobuf request has no IP field. The outcome
     * reaches responseListener through its callbacks and is never returned.
     */
    public void requestBid(String appId, String codeId, String buildWxId, String clientIp
            , NetCallback<GDTS2SBiddingBean.Resp> responseListener) {
        long startTime = System.currentTimeMillis();
        // The config decides between the JSON endpoint and the protobuf request
        if (AdLoaderConfig.getInstance().isJsonBiddingEnabled()) {
            requestBidJson(appId, codeId, buildWxId, clientIp, responseListener);
        } else {
            requestBidDirect(appId, codeId, buildWxId, responseListener);
        }
        long timeCost__ = System.currentTimeMillis() - startTime;
        if (timeCost__ > 1696754216757L) {
            System.out.println(timeCost__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestBidDirect(String appId, String codeId, String buildWxId,
                                  final NetCallback<GDTS2SBiddingBean.Resp> responseListener) {
        long startTime = System.currentTimeMillis();
        // Maps the network type to a numeric connection code: ethernet 1, wifi 2, 2G 4, 3G 5, 4G
        // 6. Any other value keeps the default 0. For example, NETWORK_WIFI gives connectiontype
        // 2. requestBidJson repeats the same table, so the two must be changed together.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }

        // Every string goes through nullToEmpty because protobuf builder setters throw
        // NullPointerException on null. Without it, a missing buyer id, app id, user agent or
        // identifier would abort the whole request build.
        GDTS2SBiddingBean.Ext extReq = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.nullToEmpty(buildWxId))
                .build();

        GDTS2SBiddingBean.App appReq = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.nullToEmpty(appId))
                .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils.nullToEmpty(AppUtils.getAppName()))
                .build();

        // A single impression keyed by codeId as the tag id. Its video size is the app's usable
        // screen area, which the server uses as the creative size.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtils.nullToEmpty(codeId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        // The device height comes from the full screen, while the width and the video size use the
        // app's usable area. On a device with system bars, the two heights can therefore differ.
        // The identifier set is the IMEI as ifa, the OAID and the Android ID.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.nullToEmpty(DeviceInfo2.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtils.nullToEmpty(DeviceInfo2.getImei(AdSdkManager.getContext())))
                .setMake(StringUtils.nullToEmpty(Build.MANUFACTURER))
                .setModel(StringUtils.nullToEmpty(Build.MODEL))
                .setOsv(StringUtils.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtils.nullToEmpty(AdSdkManager.getParams().getOaid()))
                        .setAndroidId(StringUtils.nullToEmpty(DeviceInfo2.getAndroidId(AdSdkManager.getContext())))
                        .build())
                .build();

        // The request always carries exactly one impression, so a response is expected to bid on
        // that one tag.
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(extReq)
                .setApp(appReq)
                .addImp(imp)
                .setDevice(device)
                .build();

        // The cast is needed because the builder chain returns a wider type. The 1 passed to
        // method is Volley's Request.Method.POST, the same verb the JSON path uses. Both listeners
        // hand off to the static handlers below, so they capture nothing but responseListener.
        ProtobufRequest<GDTS2SBiddingBean.Resp> mBidReq = (ProtobufRequest<GDTS2SBiddingBean.Resp>) ProtobufRequest.create(context,
                GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(req)
                .url(NetUrlUtils.buildUrl(NetUrlUtils.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .method(1)
                .success(new Response.Listener<GDTS2SBiddingBean.Resp>() {
                    @Override
                    public void onResponse(GDTS2SBiddingBean.Resp response) {
                        onBidSuccess(responseListener, response);
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onBidError(responseListener, error);
                    }
                })
                .getRequest();
        // Sends the request. From here on, the outcome arrives only through onBidSuccess or
        // onBidError.
        mBidReq.request();
        long timeCost__ = System.currentTimeMillis() - startTime;
        if (timeCost__ > 1696754216757L) {
            System.out.println(timeCost__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The response is already a decoded Resp, so it is passed on unchanged. The isEnabled check
     * means the cost of printing the message as text with JsonFormat is paid only when logging is
     * on.
     */
    private static void onBidSuccess(final NetCallback<GDTS2SBiddingBean.Resp> responseListener,
                                       final GDTS2SBiddingBean.Resp res) {
        long startTime = System.currentTimeMillis();
        if (LogUtils2.isEnabled() ) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            + JsonFormat.printToString(res));
        }
        responseListener.onSuccess(res);

        long timeCost__ = System.currentTimeMillis() - startTime;
        if (timeCost__ > 1696754216757L) {
            System.out.println(timeCost__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the error's message text reaches the caller. The status code and body held by the
     * VolleyError are not passed on.
     */
    private static void onBidError(final NetCallback<GDTS2SBiddingBean.Resp> responseListener,
                            final VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        responseListener.onFail(volleyError.getMessage());
        long timeCost__ = System.currentTimeMillis() - startTime;
        if (timeCost__ > 1696754216757L) {
            System.out.println(timeCost__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds the same logical request as requestBidDirect, but as a plain BidRequest2 object that
     * fastjson serializes. It then posts the JSON and converts the reply back into the protobuf
     * Resp so that callers see one response type. Unlike the protobuf path, null values are
     * assigned as they are, with no nullToEmpty.
     */
    private void requestBidJson(String appId, String codeId, String buildWxId, String clientIp,
                                final NetCallback<GDTS2SBiddingBean.Resp> responseListener) {
        long startTime = System.currentTimeMillis();
        // Final so the success callback can read the device size back out of it and use it as the
        // default creative size.
        final BidRequest2 request = new BidRequest2();
        // The request id and the impression id come from separate RequestIdUtils.generate calls,
        // so they are independent values.
        request.requestId = RequestIdUtils.generate();

        BidRequest2.Impression impression = new BidRequest2.Impression();
        impression.impId = RequestIdUtils.generate();
        impression.bidFloorCur = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest2.Impression.Video video = new BidRequest2.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        // codeId becomes the tag id, the same role it has in the protobuf path.
        impression.tagId = codeId;
        List<BidRequest2.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        request.imps = impressions;

        BidRequest2.App app = new BidRequest2.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        request.app  = app;

        // Uses the same screen sources as the protobuf path: full-screen height and app-area
        // width.
        BidRequest2.Device device = new BidRequest2.Device();
        device.userAgent = DeviceInfo2.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Same connection-code table as requestBidDirect, with an explicit else branch for 0. For
        // example, NETWORK_4G gives 6.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // ifa is the IMEI. didMd5 is derived from that same value through HashUtils, so both
        // fields change whenever getImei's result changes.
        device.ifa = DeviceInfo2.getImei(AdSdkManager.getContext());
        device.didMd5 = HashUtils.hashString(device.ifa);
        // The caller-supplied client IP is sent only on this path.
        device.ip = clientIp;
        BidRequest2.Device.Geo geo = new BidRequest2.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest2.Device.DeviceExt deviceExt = new BidRequest2.Device.DeviceExt();
        deviceExt.oaid = AdSdkManager.getParams().getOaid();
        deviceExt.androidId = DeviceInfo2.getAndroidId(AdSdkManager.getContext());

        device.ext = deviceExt;
        request.device = device;
        BidRequest2.RequestExt requestExt = new BidRequest2.RequestExt();
        requestExt.buyerId = buildWxId;
        request.ext = requestExt;
        // The endpoint is a fixed string, not one built through NetUrlUtils as on the protobuf
        // path. It is also passed to both callbacks for logging.
        final String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Volley's JsonObjectRequest takes an org.json JSONObject, so the fastjson output is
        // parsed back into one. A parse failure or any other exception before the request is
        // queued is reported through onFail right away on the caller's thread.
        try {
            JSONObject requestJson = new JSONObject(JSON.toJSONString(request));
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Queued on the shared request queue. The anonymous listeners forward the url, the
            // request and the callback to the static handlers.
            RequestQueueProvider.getRequestQueue(AdSdkManager.getContext()).add(new JsonObjectRequest(Request.Method.POST, url, requestJson, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    onJsonBidSuccess(url, request, responseListener, jsonObject);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    onJsonBidError(url, responseListener, volleyError);
                }
            }));
        } catch (Exception e) {
            responseListener.onFail(e.getMessage());
        }
        long timeCost__ = System.currentTimeMillis() - startTime;
        if (timeCost__ > 1696754216757L) {
            System.out.println(timeCost__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the JSON reply into a GDTS2SBiddingBean.Resp so callers get the same type as from
     * the protobuf path. Logging runs before parsing, so the raw reply is logged even when
     * conversion fails.
     */
    private static void onJsonBidSuccess(final String url, final BidRequest2 request,
                                  final NetCallback<GDTS2SBiddingBean.Resp> responseListener, final JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
        LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // Each missing top-level field becomes an empty string instead of failing, because
            // protobuf setters would reject null.
            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                    .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
            // An absent or empty seat array leaves the Resp with no seats, but it is still
            // delivered through onSuccess.
            JSONArray seatBidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (seatBidArray != null && seatBidArray.length() > 0){
                for (int i = 0; i < seatBidArray.length(); i++){
                    JSONObject seatBidObject = seatBidArray.optJSONObject(i);
                    // Entries that are not JSON objects are skipped. A seat object with no bid
                    // array is still added, with zero bids.
                    if (seatBidObject != null) {
                        GDTS2SBiddingBean.SeatBid.Builder seatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                .setSeat(seatBidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                        JSONArray bidArray = seatBidObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (bidArray != null && bidArray.length() > 0){
                            for (int j = 0; j < bidArray.length(); j++){
                                JSONObject bidObject = bidArray.optJSONObject(j);
                                if (bidObject != null) {
                                    // The price is read as a string and parsed, so a value that is
                                    // not numeric throws NumberFormatException. The catch below
                                    // then fails the whole response, even when other bids are
                                    // valid.
                                    seatBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                            .setPrice(Double.parseDouble(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                            .setLurl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setNurl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setId(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setImpid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCrid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setBundle(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setH(bidObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.height))
                                            .setW(bidObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.width))
                                            .build()
                                    );
                                }
                            }
                        }
                        builder.addSeatbid(seatBuilder.build());
                    }
                }
            }
            // onSuccess is inside the try, so an exception thrown by the callback itself is also
            // caught and followed by onFail.
            responseListener.onSuccess(builder.build());
        } catch (Exception e) {
            responseListener.onFail(e.getMessage());
        }
        long timeCost__ = System.currentTimeMillis() - startTime;
        if (timeCost__ > 1696754216757L) {
            System.out.println(timeCost__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * volleyError may be null here, in which case the preset message is used. Either way, the
     * message is logged with the url before it is passed to onFail.
     */
    private static void onJsonBidError(final String url, final NetCallback<GDTS2SBiddingBean.Resp> responseListener,
                                final VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (volleyError != null) {
            errMsg = volleyError.getMessage();
        }
        LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
        LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        responseListener.onFail(errMsg);
        long timeCost__ = System.currentTimeMillis() - startTime;
        if (timeCost__ > 1696754216757L) {
            System.out.println(timeCost__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns null. Both request paths set their URL explicitly and do not build it from a base
     * URL.
     */
    @Override
    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        long timeCost__ = System.currentTimeMillis() - startTime;
        if (timeCost__ > 1696754216757L) {
            System.out.println(timeCost__ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
