/*
 * Sends a server-to-server bid request for one position and reports the result to a NetCallback as
 * a protobuf Resp, whichever transport is used. requestBidding chooses between a JSON POST and a
 * protobuf request built on the host from NetUrlUtils, and both paths end in the callback's
 * onSuccess or onFail. The JSON reply is rebuilt field by field into the same Resp type, so
 * callers get one shape from both paths. The one shared instance is created lazily by a holder
 * class and is tied to the SDK-wide context.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.RequestQueueProvider;
import com.telmeno.core.base.net.NetUrlUtils;
import com.telmeno.core.base.utils.StringUtils;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BiddingRequester2 extends BaseNetController {

    /**
     * Every method here except the constructor times itself the same way: it compares the elapsed
     * milliseconds with a fixed threshold and prints to stdout only above it. The check never
     * changes a return value or a callback.
     */
    public static BiddingRequester2 getInstance() {
        long t1 = System.currentTimeMillis();
        BiddingRequester2 result = BiddingRequester2.InstanceHolder.instance;
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217014L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This reads AdSdkManager's context once, when the instance is first created through
     * getInstance, and later context changes do not reach it.
     */
    protected BiddingRequester2() {
        super(AdSdkManager.getContext());
    }

    /**
     * The config flag is read on every call, so a change applies to the next request. buyerId is
     * sent only on the JSON path; the protobuf path has no field for it.
     */
    public final void requestBidding(String ksSDKToken, String posId, String buyerId, NetCallback<KuaiShouS2SBiddingBean.Resp> listener) {
        long t1 = System.currentTimeMillis();
        // JSON endpoint when enabled by config, protobuf request otherwise
        if (AdLoaderConfig.getInstance().isJsonBiddingEnabled()) {
            postBiddingJson(ksSDKToken, posId, AdLoaderConfig.getInstance().getBiddingUrl(), buyerId, listener);
        } else {
            sendBiddingRequest(ksSDKToken, posId, listener);
        }
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217014L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * posId must be a decimal long. Long.parseLong throws NumberFormatException for null or for
     * text such as "abc", nothing here catches it, and so it reaches requestBidding's caller
     * rather than the listener. A null token is sent as an empty string.
     */
    private void sendBiddingRequest(String ksSDKToken, String posId, NetCallback<KuaiShouS2SBiddingBean.Resp> listener) {
        long t1 = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.create(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                        .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                                .setSdkToken(StringUtils.nullToEmpty(ksSDKToken))
                                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                        .setPosId(Long.parseLong(posId))
                                        .build()).build())
                        .setRaw()
                        .url(NetUrlUtils.buildUrl(NetUrlUtils.getHost(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .method(1)
                        .success((Response.Listener<KuaiShouS2SBiddingBean.Resp>) response -> deliverResponse(listener, response))
                        .fail((Response.ErrorListener) error -> deliverError(listener, error))
                        .getRequest()).request();
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217014L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is a raw type, so onSuccess receives the Resp with no generic check. The
     * response is formatted as JSON text only when LogUtils2 reports that logging is on, so
     * printToString runs only then.
     */
    private static void deliverResponse(NetCallback listener, KuaiShouS2SBiddingBean.Resp response) {
        long t1 = System.currentTimeMillis();
        if (LogUtils2.isEnabled()) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
        }
        listener.onSuccess(response);
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217014L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the VolleyError's message is passed on, and it may be null. The error object and any
     * network response it carries are dropped.
     */
    private static void deliverError(NetCallback listener, VolleyError error) {
        long t1 = System.currentTimeMillis();
        listener.onFail(error.getMessage());
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217014L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request is posted to the decoded tag constant, while the url argument only goes into the
     * body. The body holds url, buyerId, the token and an impression array; its one entry carries
     * posId as a string and the integer 1.
     */
    private final void postBiddingJson(String ksSDKToken, String posId, String url, String buyerId,
                                       NetCallback<KuaiShouS2SBiddingBean.Resp> listener) {
        long t1 = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buyerId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ksSDKToken);
            JSONArray ksAdImpInfosArray = new JSONArray();
            JSONObject ksAdImpInfo = new JSONObject();
            ksAdImpInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            ksAdImpInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Putting at index 0 of the new empty array leaves exactly one impression entry.
            ksAdImpInfosArray.put(0, ksAdImpInfo);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ksAdImpInfosArray);

            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The request is queued and the method returns at once. The lambdas run later, when
            // Volley delivers the reply or the error, and they keep tag and listener from this
            // call.
            RequestQueueProvider.getRequestQueue(AdSdkManager.getContext()).add(new JsonObjectRequest(
                    Request.Method.POST, tag, jsonObject,
                    (JSONObject response) -> {
                        handleJsonResponse(tag, listener, response);
                    }
                    , (VolleyError error) -> {
                handleErrorResponse(tag, listener, error);
            }
            ));

        } catch (Exception e) {
            // A failure while building the JSON or queueing the request is reported to onFail with
            // the exception's message, so no reply is sent for that attempt.
            listener.onFail(e.getMessage());
        }
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217014L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the flat JSON reply onto the protobuf message. Missing result and llsid become -1 and
     * missing strings become empty. For example, an empty JSON object still gives a Resp with
     * request id "-1", error message "" and no bids.
     */
    private static void handleJsonResponse(String tag, NetCallback listener, JSONObject response) {
        long t1 = System.currentTimeMillis();
        LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
        LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuider = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                    .setResult(result)
                    .setErrorMsg(errorMsg)
                    .setLlsid(llsid)
                    .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                    .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
            JSONArray adBidsArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bids are copied in array order. An entry that is not a JSON object makes
            // optJSONObject return null and is skipped, so it does not fail the reply. Within a
            // bid, a missing creative id becomes -1 and missing prices become 0.
            if (adBidsArray != null && adBidsArray.length() > 0) {
                for (int i = 0; i < adBidsArray.length(); i++) {
                    JSONObject adBid = adBidsArray.optJSONObject(i);
                    if (adBid != null) {
                        ksOriginResponseBuider.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                .setCreativeId(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                .setEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                .setBidEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                .setWinNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setLossNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .build());
                    }
                }
            }

            // The request id is llsid as text, so llsid 12345 gives "12345". If building the
            // message or the listener's onSuccess throws, the catch below calls onFail, so such a
            // listener gets both callbacks.
            listener.onSuccess(
                    KuaiShouS2SBiddingBean.Resp.newBuilder()
                            .setRequestId("" + llsid)
                            .setKsOriginResponse(ksOriginResponseBuider.build())
                            .build());

        } catch (Exception e) {
            listener.onFail(e.getMessage());
        }
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217014L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses a decoded default message when error is null; otherwise it uses getMessage, which may
     * itself be null. The target tag and message are logged before onFail, so the log shows which
     * endpoint failed.
     */
    private static void handleErrorResponse(String tag, NetCallback listener, VolleyError error) {
        long t1 = System.currentTimeMillis();
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error != null) {
            message = error.getMessage();
        }
        LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        listener.onFail(message);
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217014L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected String getRequestPath() {
        long t1 = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217014L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This is the same host that sendBiddingRequest passes to NetUrlUtils.buildUrl, read again on
     * every call.
     */
    @Override
    protected String getBaseUrl() {
        long t1 = System.currentTimeMillis();
        String result = NetUrlUtils.getHost();
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217014L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The JVM initializes this nested class on the first getInstance call, not at load time, and
     * runs that initialization once, so concurrent first callers all get the one instance without
     * explicit locking.
     */
    private static class InstanceHolder {
        private static final BiddingRequester2 instance = new BiddingRequester2();
    }
}
