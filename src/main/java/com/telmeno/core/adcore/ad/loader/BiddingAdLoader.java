package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * A loader whose network bids either through the app's server (S2S: the bid's token, price and notice urls are kept
 * here, and the end of the bidding goes back as {@link #requestGdtBidding()} on a win and {@link #reportSourceStat()}
 * on a loss) or through its own SDK (C2S).
 */
public abstract class BiddingAdLoader extends AdLoader {

    protected String s2sBidToken;
    /** The S2S bid's price in yuan; null without one. */
    protected Double s2sBidPrice;
    protected String s2sWinNoticeUrl;
    protected String s2sLossNoticeUrl;
    /** Whether the network's SDK has the ad. */
    protected boolean loadSucceed;

    public BiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                           IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }

    /** Whether the ad's bid goes through the app's server. */
    protected abstract boolean isBiddingModeS2s();

    @Override
    protected void onS2sBidSuccess(String adToken, double price, String winUrl, String lossUrl) {
        s2sBidToken = adToken;
        s2sBidPrice = price;
        s2sWinNoticeUrl = winUrl;
        s2sLossNoticeUrl = lossUrl;
        super.onS2sBidSuccess(adToken, price, winUrl, lossUrl);
    }

    @Override
    protected void reportBidWin() {
        if (isBiddingModeS2s()) {
            requestGdtBidding();
        }
    }

    @Override
    protected void reportBidLoss() {
        if (isBiddingModeS2s()) {
            reportSourceStat();
        }
    }

    /** Sends the S2S win notice. */
    protected void requestGdtBidding() {
    }

    /** Sends the S2S loss notice, naming the winner's network. */
    protected void reportSourceStat() {
    }
}
