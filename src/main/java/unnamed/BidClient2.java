/*
 * Sends server-to-server bid requests for one ad slot and delivers the result to a NetCallback as
 * a CSJS2SBiddingBean.Resp. requestBid chooses between two wire formats using AdLoaderConfig's
 * custom bidding flag. The legacy path sends a Req message and passes the Resp straight through.
 * The custom path sends a BidRequest and converts the BidResponse into a Resp before delivery.
 * Either way, callers see one response type and a failure path that carries only a message string.
 * One shared instance, bound to the SDK context, serves every request.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetUrlUtils;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingCustomBean;

public final class BidClient2 extends com.telmeno.core.base.net.BaseNetController {
    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches InstanceHolder, and JVM
     * class initialization guarantees that happens exactly once, even across threads.
     */
    private static class InstanceHolder {
        private static final BidClient2 INSTANCE = new BidClient2();
    }

    public static BidClient2 getInstance() {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        BidClient2 localVar = InstanceHolder.INSTANCE;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217155L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
        return localVar;
    }

    /**
     * AdSdkManager.getContext() is read only once, when the first getInstance call builds the
     * instance, and is handed to the base controller; later requests use that same context field.
     */
    private BidClient2() {
        super(AdSdkManager.getContext());
    }

    /**
     * The flag is read on every call, so switching custom bidding on or off affects the next
     * request. ip is used only by the custom path; the legacy request ignores it.
     */
    public void requestBid(String token, String posId, String adCode, String ip, NetCallback<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        if (AdLoaderConfig.getInstance().isCustomBiddingEnabled()) {
            requestCustomBid(token, posId, adCode, ip, listener);
        } else {
            requestLegacyBid(token, posId, adCode, listener);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217155L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }


    /**
     * The Resp default instance is passed as the reply type, so a success reply arrives already as
     * the caller's Resp with no conversion step.
     */
    private void requestLegacyBid(String token, String posId, String adCode, NetCallback<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        // A null token is sent as an empty string. The single ad slot string joins the app id,
        // posId and adCode in that order, with decoded separators between them. The custom path
        // builds its slot id the same way.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.create(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(
                        CSJS2SBiddingBean.Req.newBuilder()
                                .setToken(com.telmeno.core.base.utils.StringUtils.nullToEmpty(token))
                                .addAdsLots(
                                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + AdSdkManager.getAppId()
                                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + posId
                                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + adCode)
                                .build()

                )
                .url(NetUrlUtils.buildUrl(
                        NetUrlUtils.getHost(),
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                )
                .method(1)
                .success((Response.Listener<CSJS2SBiddingBean.Resp>) resp -> notifySuccess(listener, resp))
                .fail((Response.ErrorListener) error -> notifyError(listener, error))
                .build();
        // The listener is called from the success or fail handlers when the request completes, not
        // necessarily before this method returns.
        request.request();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217155L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }

    /**
     * The JSON dump is built only when LogUtils2 is enabled, so printToString costs nothing when
     * logging is off; the Resp itself is forwarded unchanged.
     */
    private static void notifySuccess(NetCallback<CSJS2SBiddingBean.Resp> listener, CSJS2SBiddingBean.Resp response) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        if (LogUtils2.isEnabled()) {
            LogUtils2.info(
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                            + JsonFormat.printToString(response));
        }
        listener.onSuccess(response);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217155L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }

    /**
     * Only the error's message text reaches the caller, and Throwable.getMessage can be null, so
     * listeners must accept a null failure reason.
     */
    private static void notifyError(NetCallback<CSJS2SBiddingBean.Resp> listener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        listener.onFail(error.getMessage());

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217155L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }

    /**
     * Each call gets a fresh request id from RequestIdUtils; a null id, ip or token is replaced by
     * an empty string before it is set on the BidRequest. The token travels as sdkToken here
     * rather than as the top-level token used by the legacy Req.
     */
    private void requestCustomBid(String token, String posId, String adCode, String ip, NetCallback<CSJS2SBiddingBean.Resp> listener) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.create(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setRaw()
                .setRequestMessage(
                        CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                                .setRequestId(com.telmeno.core.base.utils.StringUtils.nullToEmpty(RequestIdUtils.generate()))
                                .setAdxName(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setIp(com.telmeno.core.base.utils.StringUtils.nullToEmpty(ip))
                                .addAdslots(
                                        CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                                .setId(
                                                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                                                                + AdSdkManager.getAppId()
                                                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                                                                + posId
                                                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                                                                + adCode)
                                                .build())
                                .setSdkToken(com.telmeno.core.base.utils.StringUtils.nullToEmpty(token))
                                .build()
                )
                .url(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .method(1)
                .success((Response.Listener<CSJS2SBiddingCustomBean.BidResponse>) response -> deliverBidResponse(listener, response))
                .fail((Response.ErrorListener) error -> notifyCustomError(listener, error))
                .build();
        // As on the legacy path, the success and fail handlers run when the response arrives; this
        // method only starts the request.
        request.request();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217155L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }

    /**
     * Unlike notifySuccess, the raw BidResponse is logged on every success, whether or not
     * LogUtils2 is enabled, and only then mapped to the legacy Resp type.
     */
    private static void deliverBidResponse(NetCallback<CSJS2SBiddingBean.Resp> listener,
                                           CSJS2SBiddingCustomBean.BidResponse biddingResponse) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        LogUtils2.info(
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                        + JsonFormat.printToString(biddingResponse));

        // Status code, reason and desc are always copied, even when there are no ads, so a no-bid
        // reply still reaches onSuccess with its status.
        CSJS2SBiddingBean.Resp.Builder respBuilder = CSJS2SBiddingBean.Resp.newBuilder()
                .setStatusCode(biddingResponse.getStatusCode())
                .setReason(biddingResponse.getReason())
                .setDesc(biddingResponse.getDesc());
        // Only the first ad is used. Its price is divided by 100.0, so a price of 1250 becomes
        // 12.5 in the Resp. With no ads, the price keeps the Resp default.
        if (biddingResponse.getAdsCount() > 0) {
            respBuilder.setPrice(biddingResponse.getAds(0).getPrice() / 100.0);
            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = biddingResponse.getAds(0).getCreative();
            // adm and the notice urls are copied only when the creative has at least one win or
            // loss notice url; otherwise the Resp carries a price but no adm.
            if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                respBuilder.setAdm(creative.getAdm());
                for (String url : creative.getWinNoticeUrlList()) {
                    respBuilder.addWinNoticeUrl(url);
                }
                for (String url : creative.getLossNoticeUrlList()) {
                    respBuilder.addLossNoticeUrl(url);
                }
            }
        }
        // Callers get the same Resp type as on the legacy path, so they do not need to know which
        // format served the bid.
        listener.onSuccess(respBuilder.build());

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217155L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }

    /**
     * Same handling as notifyError, used by the custom path: only the possibly-null message is
     * forwarded.
     */
    private static void notifyCustomError(NetCallback<CSJS2SBiddingBean.Resp> listener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();

        listener.onFail(error.getMessage());

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217155L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
    }

    /**
     * Returns null. Both request paths here set a full url on each request instead of relying on a
     * base url.
     */
    @Override
    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1696754217155L) {
            byte[] keys3 = {};
            byte[] values3 = {};
            String data3 = com.syvetor.vipgift.StringDecoder.decode(keys3, values3);
            stringBuilder.append(costTime).append(data3);
            System.out.println(stringBuilder.toString());// 输出提示信息
        }
        return null;
    }
}
