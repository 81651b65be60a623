/*
 * Adapts a Wind SDK rewarded-video ad to the bidding loader base class. loadAd builds a request
 * from positionId, a reward-callback user id and extra data, attaches a listener and starts
 * loading. The listener passes SDK events on to adListener, and it calls loadNext and the fail
 * stats on errors. doShow and destroy work on the ad object that loadAd creates, so loadAd must
 * run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdWorker extends SigmobBiddingLoader {
    /**
     * Set in loadAd and attached again in doShow just before showing.
     */
    private WindRewardVideoAdListener rewardVideoListener;
    /**
     * Null until loadAd runs, and null again after destroy.
     */
    private WindRewardVideoAd rewardVideoAd;
    public RewardVideoAdWorker(final Context ctx, final AdSource source, final PositionConfigBean.PositionConfigItem positionConfigItem,
                               final IAdListener adListener, final AdWorkerParams params, final String loadMode) {
        super(ctx, source, positionConfigItem, adListener, params, loadMode);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void loadAd() {
        // Each loadAd call replaces the previous listener and ad object.
        rewardVideoListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only a full load is passed to adListener; the preload callbacks below only log.
                if(adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) adListener.onAdShowed();
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) adListener.onVideoFinish();
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                // Closing reports onRewardFinish before onAdClosed, whether or not a reward was
                // granted.
                if(adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                // A null reward info counts as not rewarded, so onStimulateSuccess fires only when
                // the SDK sets isReward.
                boolean isReward = windRewardInfo != null && windRewardInfo.isReward();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + isReward );
                if(adListener != null && isReward) adListener.onStimulateSuccess();
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String adsourceUnitId) {
                // With a non-null error, the reason joins the error code, a separator and the
                // error's text; otherwise a fixed fallback string is used.
                String reason = (windAdError != null) ? windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // A load failure moves on to the next loader first, then records the failure stat
                // with the same reason.
                loadNext();
                loadFailStat(reason);
            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                String reason = (windAdError != null) ? windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // A play failure records the show stat and tells adListener, but does not call
                // loadNext.
                showFailStat(reason);
                if(adListener != null) adListener.onAdShowFailed();
            }
        };
        // fastjson parses the extra-data JSON into a string-to-object map that the request carries
        // with the reward callback.
        Map<String, Object> objectMap = JSON.parseObject(makeRewardCallbackExtraData(), new TypeReference<HashMap<String, Object>>(){});
        WindRewardAdRequest wadRequest = new WindRewardAdRequest(positionId, makeRewardCallbackUserid(), objectMap);
        rewardVideoAd = new WindRewardVideoAd(wadRequest);
        rewardVideoAd.setWindRewardVideoAdListener(rewardVideoListener);
        // In bidding mode the ad is loaded with the bid token when one is present
        if(isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            // TextUtils.isEmpty is true for both null and "", so a missing token falls through to
            // the plain load.
            rewardVideoAd.loadAd(bidToken);
        } else {
            rewardVideoAd.loadAd();
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader loser) {
        // Only calls the base class; kept as a place for reward-video handling.
        super.biddingECPMWin(loser);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
    }

    @Override
    protected boolean isVideo() {
        // Reports this loader as a video ad.
        return true;
    }


    @Override
    protected void doShow(Activity activity) {
        try {
            // If the ad is null or not ready, the call returns without showing anything and
            // without reporting a failure.
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                rewardVideoAd.setWindRewardVideoAdListener(rewardVideoListener);
                HashMap<String, String> map = new HashMap<>();
                // Shows with an empty option map.
                rewardVideoAd.show(map);
            }
        } catch (Exception e) {
            // Any exception from the SDK is recorded as a show failure using its message, which
            // may be null.
            showFailStat(e.getMessage());
        }
    }

    @Override
    public void destroy() {
        // The base class is destroyed first; nulling the field afterwards makes a later doShow a
        // no-op.
        super.destroy();
        if(rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
    }
}
