/*
 * Part of the stand-in for the app's own server: GDT's S2S bids. A protobuf bid request (GDTS2SBiddingBean.Req) for
 * a GDT ad of positions.json, under the ad's app, is answered in the server's wrapped answer with the ad's bid price
 * (in cents, as GDT's bids give it), a token that the won ad is loaded with, and the win and loss notice urls; a GDT
 * ad without a bid price gets no bid (nbr); the notices that come back are taken.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpServer;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

final class GdtBids {

    private static final String NOTICE_PATH = "/api/gdt/notice";

    private GdtBids() {
    }

    /** Answers GDT's bids among the protobuf bids, and takes their notices. */
    static void register(HttpServer http, List<AppServer.ProtobufBids> protobufBids) {
        protobufBids.add(GdtBids::answer);
        http.createContext(NOTICE_PATH, exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
    }

    /** The answer to a GDT bid request; null for a request that is not one for a GDT ad of the file. */
    private static byte[] answer(JSONObject data, byte[] body) {
        GDTS2SBiddingBean.Req request;
        try {
            request = GDTS2SBiddingBean.Req.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        if (request.getImpCount() == 0) {
            return null;
        }
        String tagId = request.getImp(0).getTagid();
        JSONObject ad = gdtAd(data, tagId, request.getApp().getId());
        if (ad == null) {
            return null;
        }
        String bidId = tagId + "-" + UUID.randomUUID();
        GDTS2SBiddingBean.Resp.Builder resp = GDTS2SBiddingBean.Resp.newBuilder().setId(bidId);
        if (ad.containsKey("bidPrice")) {
            String notice = "http://127.0.0.1:" + AppServer.PORT + NOTICE_PATH + "?adId=" + tagId + "&bidId=" + bidId;
            resp.setBidid(bidId).setCur("CNY").setToken(UUID.randomUUID().toString())
                    .addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder().addBid(GDTS2SBiddingBean.Bid.newBuilder()
                            .setId(bidId).setImpid(tagId)
                            .setPrice(new BigDecimal(ad.getString("bidPrice")).movePointRight(2).doubleValue())
                            .setNurl(notice + "&won").setLurl(notice + "&lost")));
        } else {
            resp.setNbr("no bid for placement " + tagId);
        }
        return NetProtobuf.Response.newBuilder().setCode(0).setData(resp.build().toByteString()).build().toByteArray();
    }

    /** The GDT ad of the file with the placement id under the app; null for none. */
    private static JSONObject gdtAd(JSONObject data, String adId, String appId) {
        return AppServer.ad(data, (positionId, ad) -> "GDT".equals(ad.getString("source"))
                && adId.equals(ad.getString("adId")) && appId.equals(ad.getString("appId")));
    }
}
