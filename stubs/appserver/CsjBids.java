/*
 * Part of the stand-in for the app's own server: its answers to CSJ's server-side bids (BidClient2's request, a
 * protobuf CSJS2SBiddingBean.Req of the SDK's bid token and the ad slot, which names the app, the position and the
 * ad). The ad that positions.json gives a bid price under that position is bid for at that price, with an ad markup
 * that the won ad loads with; any other slot gets no bid. The answer goes back in the server's wrapper.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.UUID;

final class CsjBids implements AppServer.ProtobufBids {

    private static final String BID = "0";
    private static final String NO_BID = "1";

    @Override
    public byte[] answer(JSONObject data, byte[] request) {
        CSJS2SBiddingBean.Req req;
        try {
            req = CSJS2SBiddingBean.Req.parseFrom(request);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        if (req.getToken().isEmpty() || req.getAdsLotsCount() == 0 || !req.getUnknownFields().asMap().isEmpty()) {
            return null; // not a CSJ bid request
        }
        String slot = req.getAdsLots(0);
        CSJS2SBiddingBean.Resp.Builder resp = CSJS2SBiddingBean.Resp.newBuilder()
                .setStatusCode(NO_BID).setDesc("no bid for slot " + slot);
        JSONObject item = AppServer.ad(data, (positionId, ad) -> "CSJ".equals(ad.getString("source"))
                && ad.containsKey("bidPrice") && slot.endsWith(positionId + ad.getString("adId")));
        if (item != null) {
            double price = item.getDoubleValue("bidPrice");
            resp.setStatusCode(BID).setPrice(price).setDesc("bid " + price + " for slot " + slot)
                    .setAdm(item.getString("adId") + ":" + UUID.randomUUID());
        }
        return NetProtobuf.Response.newBuilder().setCode(0).setData(resp.build().toByteString()).build().toByteArray();
    }
}
