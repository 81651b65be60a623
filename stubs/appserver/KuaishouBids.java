/*
 * Part of the stand-in for the app's own server (see AppServer): Kuaishou's S2S bids. BiddingRequester2 posts a
 * KuaiShouS2SBiddingBean.Req (the Kuaishou SDK's bid token and the ad's position id) and reads the Resp's bytes as
 * they come (raw). The price is the one that positions.json gives the Kuaishou ad of that position id.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.UUID;

final class KuaishouBids implements AppServer.ProtobufBids {

    private static final long RESULT_BID = 1;
    private static final long RESULT_NO_BID = 40001;

    /** The bid for the Kuaishou ad that the request names; null for a request that names none. */
    @Override
    public byte[] answer(JSONObject data, byte[] request) {
        KuaiShouS2SBiddingBean.Req req;
        try {
            req = KuaiShouS2SBiddingBean.Req.parseFrom(request);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        if (req.getAdImpInfoCount() == 0 || req.getAdImpInfo(0).getPosId() <= 0) {
            return null; // no Kuaishou position id: another network's request
        }
        String posId = String.valueOf(req.getAdImpInfo(0).getPosId());
        JSONObject item = AppServer.ad(data, (positionId, ad) -> "KuaiShou".equals(ad.getString("source"))
                && posId.equals(ad.getString("adId")));
        return item != null ? bid(req, item).toByteArray() : null;
    }

    /** The ad's bid price in cents, or no bid where the ad has no price or the request no SDK token. */
    private static KuaiShouS2SBiddingBean.Resp bid(KuaiShouS2SBiddingBean.Req req, JSONObject item) {
        long llsid = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
        KuaiShouS2SBiddingBean.KsOriginResponse.Builder answer = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                .setLlsid(llsid);
        if (!item.containsKey("bidPrice") || req.getSdkToken().isEmpty()) {
            answer.setResult(RESULT_NO_BID).setErrorMsg("no bid for posId " + item.getString("adId")
                    + (req.getSdkToken().isEmpty() ? " without an SDK token" : ""));
        } else {
            long cents = item.getBigDecimal("bidPrice").movePointRight(2).longValue();
            answer.setResult(RESULT_BID).addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                    .setCreativeId(llsid).setEcpm(cents).setBidEcpm(cents));
        }
        return KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId(String.valueOf(llsid))
                .setKsOriginResponse(answer).build();
    }
}
