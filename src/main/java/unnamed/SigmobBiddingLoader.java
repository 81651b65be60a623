/*
 * An abstract Sigmob ad loader that, in bidding mode, first requests a price from a bid server and
 * reports the auction result through win or loss notice URLs; outside bidding mode it goes
 * straight to loadAd. loadAfterInit sends the bid request with the app id, position id and SDK
 * token. The anonymous callback reposts each outcome to the main thread and drops it if the loader
 * has already timed out. A usable price goes to onS2sBidSuccess along with the notice URLs. Empty
 * or unparseable responses and network failures advance to the next loader, record a failure stat
 * and send a loss notice. reportBidWin and reportBidLoss rewrite placeholder tokens in the
 * inherited notice-URL fields with an AES-encrypted price, and reportBidLoss also inserts a loss
 * code and a winner code, before sending each URL through NetRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.sigmob.windad.WindAds;

import java.math.BigDecimal;
import java.util.List;

/**
 * Abstract, so a concrete subclass is needed; it inherits this bidding step, its win and loss
 * notices, and the loadAd path used outside bidding mode.
 */
public abstract class SigmobBiddingLoader extends AdLoader {
    /**
     * Token in both the win and loss notice URLs that is replaced by the encrypted price, so
     * changing it affects both reports.
     */
    private static final String PRICE_PLACEHOLDER = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token in the loss URL that is replaced by the loss code, either 2 or 2000.
     */
    private static final String TIMEOUT_PLACEHOLDER = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token in the loss URL that is replaced by the winner code; the loss debug line also logs it
     * verbatim.
     */
    private static final String SOURCE_TYPE_PLACEHOLDER = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});

    public SigmobBiddingLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String s) {
        super(context, source, item, listener, params, s);
    }

    /**
     * Reads the token from the shared WindAds instance on every call rather than caching it, so
     * each bid request carries a freshly fetched value.
     */
    private String getSdkToken() {
        long startTime = System.currentTimeMillis();
        String token = WindAds.sharedAds().getSDKToken();
        long elapsed = System.currentTimeMillis() - startTime;
        // Each method in this class times its body this way; the check only writes to standard
        // output and does not change any returned value or state.
        if (elapsed > 1696754217117L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return token;
    }

    @Override
    protected void loadAfterInit() {
        // In bidding mode nothing is loaded until the bid callback resolves, while the else branch
        // calls loadAd immediately on the calling thread.
        long startTime = System.currentTimeMillis();
        if (this.isBiddingMode()) {
            // The cast requires the source to be a SigmobSource, otherwise a ClassCastException is
            // thrown before any request is sent.
            BidClient.getInstance().requestBid(((SigmobSource) this.getSource()).getAppId(), this.positionId, this.getSdkToken(), new NetCallback<BidResponse>() {
                @Override
                public void onSuccess(BidResponse response) {
                    long callStart = System.currentTimeMillis();
                    // Success is handed to the main thread, so processResponse reads and changes
                    // loader state there rather than on the callback's thread.
                    ThreadHelper.runOnMainThread(() -> processResponse(response));
                    long elapsed = System.currentTimeMillis() - callStart;
                    if (elapsed > 1696754217117L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                private void processResponse(BidResponse response) {
                    long callStart = System.currentTimeMillis();
                    // A response that arrives after the loader timed out is ignored, so neither a
                    // success nor a failure is reported a second time.
                    if (SigmobBiddingLoader.this.isTimeOut) {
                        long elapsed = System.currentTimeMillis() - callStart;
                        if (elapsed > 1696754217117L) {
                            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    String bidId = response.bidId;
                    List<BidResponse.SeatBid> seatBids = response.seatBids;
                    // Falls through to the failure report when no usable price is found
                    parsePrice:
                    {
                        if (seatBids != null && !seatBids.isEmpty()) {
                            // Only the first seat and its first bid are examined; any further
                            // seats or bids are ignored.
                            List<BidResponse.SeatBid.Bid> bids = seatBids.get(0).bids;
                            if (bids != null && !bids.isEmpty()) {
                                BidResponse.SeatBid.Bid bid = bids.get(0);
                                String price = bid.price;
                                if (!TextUtils.isEmpty(price)) {
                                    try {
                                        // The price text is parsed as a double eCPM, for example
                                        // "12.5" gives 12.5. Because the try also wraps
                                        // onS2sBidSuccess, an exception from either call leaves
                                        // the labelled block and is reported as a failure.
                                        Double ecpm = Double.parseDouble(price);
                                        SigmobBiddingLoader.this.onS2sBidSuccess(bidId, ecpm, bid.winNoticeUrl, bid.lossNoticeUrl);
                                    } catch (Exception e) {
                                        break parsePrice;
                                    }
                                    long elapsed = System.currentTimeMillis() - callStart;
                                    if (elapsed > 1696754217117L) {
                                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // Returning here skips the failure report below, which only
                                    // the break or an unusable response reaches.
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when the seats, the bids or the price are null or empty, or when
                    // parsing throws; the server's noBidReason becomes the failure code.
                    this.handleFailure(response.noBidReason, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - callStart;
                    if (elapsed > 1696754217117L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Shared by the no-bid path and onFail, so both kinds of failure take the same
                // main-thread route and the same timeout check.
                private void handleFailure(String code, String message) {
                    long callStart = System.currentTimeMillis();
                    ThreadHelper.runOnMainThread(() -> processFailure(code, message));
                    long elapsed = System.currentTimeMillis() - callStart;
                    if (elapsed > 1696754217117L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                private void processFailure(String code, String message) {
                    long callStart = System.currentTimeMillis();
                    if (SigmobBiddingLoader.this.isTimeOut) {
                        long elapsed = System.currentTimeMillis() - callStart;
                        if (elapsed > 1696754217117L) {
                            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // The next loader starts first, then the failure is recorded as the code
                    // joined to the message. Finally reportBidLoss runs, which in this class sends
                    // nothing while lossNoticeUrl is null.
                    SigmobBiddingLoader.this.loadNext();
                    SigmobBiddingLoader.this.loadFailStat(code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    SigmobBiddingLoader.this.reportBidLoss();
                    long elapsed = System.currentTimeMillis() - callStart;
                    if (elapsed > 1696754217117L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String message) {
                    long callStart = System.currentTimeMillis();
                    // Transport failures use the fixed code "504", which keeps them apart from the
                    // server-supplied noBidReason codes.
                    this.handleFailure(String.valueOf(504), message);
                    long elapsed = System.currentTimeMillis() - callStart;
                    if (elapsed > 1696754217117L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        } else {
            this.loadAd();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217117L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected void reportBidWin() {
        long startTime = System.currentTimeMillis();
        // This does nothing unless a win URL is stored and the loader is in bidding mode.
        if (this.winNoticeUrl != null && this.isBiddingMode()) {
            LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The eCPM is scaled by 100 and turned into text through BigDecimal, for example 12.5
            // becomes "1250.0".
            String ecpm = BigDecimal.valueOf(this.getEcpm() * 100.0).toString();
            LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // The price is encrypted with the source's Sigmob app key before it is put into the
            // URL, so the source must again be a SigmobSource.
            String encryptedPrice = AesUtil.encrypt(((SigmobSource) this.getSource()).getSigmobAppKey(), ecpm);
            // The substituted URL is written back to winNoticeUrl, replacing the template held
            // there.
            this.winNoticeUrl = this.winNoticeUrl.replace(PRICE_PLACEHOLDER, encryptedPrice);
            LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.winNoticeUrl);
            ((NetRequest) NetRequest.builder(AdSdkManager.getApplication()).url(this.winNoticeUrl)
                    .success((Response.Listener<String>) response -> onBidResponse(response))
                    .fail((Response.ErrorListener) error -> onBidError(error)).build())
                    .request();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217117L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Success handler for the win notice; it only logs.
     */
    private void onBidResponse(String response) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217118L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Error handler for the win notice; the error is logged and otherwise dropped.
     */
    private void onBidError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217118L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected void reportBidLoss() {
        long startTime = System.currentTimeMillis();
        // This does nothing unless a loss URL is stored and the loader is in bidding mode.
        if (this.lossNoticeUrl != null && this.isBiddingMode()) {
            LogUtils2.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneAdId, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoaderStratifyGroup parentGroup = this.getParentAdLoaderStratifyGroup();
            // 2000 when the parent group has finished or this loader timed out, otherwise 2
            int lossCode;
            // && binds tighter than ||, so this reads as (group present and finished) or timed
            // out. A null group with no timeout gives 2, while a timeout alone gives 2000 even
            // when the group is null.
            if (parentGroup != null && parentGroup.isFinished() || this.isTimeOut) {
                lossCode = 2000;
            } else {
                lossCode = 2;
            }
            // Maps the winning loader's source type to a numeric code, 10001 when unknown
            int winnerCode;
            if (this.winnerLoader != null) {
                String sourceType = this.winnerLoader.getSource().getSourceType();
                int sourceIndex = -1;
                // Matches by hashCode and then by equals, so a different string with a colliding
                // hash still leaves sourceIndex at -1.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 4;
                        }
                        break;
                    case 67034:
                        if (sourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 0;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 3;
                        }
                        break;
                    default:
                        break;
                }

                // Turns the index into the winner code, for example index 0 gives 2 and index 5
                // gives 1; an index of -1 gives 10001, the same code as when there is no winner.
                switch (sourceIndex) {
                    case 0:
                        winnerCode = 2;
                        break;
                    case 1:
                        winnerCode = 3;
                        break;
                    case 2:
                        winnerCode = 5;
                        break;
                    case 3:
                        winnerCode = 4;
                        break;
                    case 4:
                        winnerCode = 6;
                        break;
                    case 5:
                        winnerCode = 1;
                        break;
                    default:
                        winnerCode = 10001;
                }
            } else {
                winnerCode = 10001;
            }

            LogUtils2.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneAdId, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + lossCode + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + SOURCE_TYPE_PLACEHOLDER + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerCode);
            // winningPrice is an int and is encrypted as plain digits, unlike the win path, which
            // sends eCPM times 100 with a decimal part.
            int price = this.winningPrice;
            LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            String encryptedPrice = AesUtil.encrypt(((SigmobSource) this.getSource()).getSigmobAppKey(), String.valueOf(price));
            // All three tokens are replaced in one chain, and the result is stored back in
            // lossNoticeUrl.
            this.lossNoticeUrl = this.lossNoticeUrl.replace(PRICE_PLACEHOLDER, encryptedPrice).replace(TIMEOUT_PLACEHOLDER, String.valueOf(lossCode)).replace(SOURCE_TYPE_PLACEHOLDER, String.valueOf(winnerCode));
            LogUtils2.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossNoticeUrl);
            ((NetRequest) NetRequest.builder(AdSdkManager.getApplication()).url(this.lossNoticeUrl)
                    .success((Response.Listener<String>) response -> onReportResponse(response))
                    .fail((Response.ErrorListener) error -> onReportError(error)).build())
                    .request();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217117L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Success handler for the loss notice; it only logs.
     */
    private void onReportResponse(String response) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217118L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Error handler for the loss notice; the error is logged and otherwise dropped.
     */
    private void onReportError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217117L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean biddingMode = this.isBiddingMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217117L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return biddingMode;
    }
}
