/*
 * Adapts the Sigmob interstitial SDK to the platform's ad loader. loadAd builds a request and one
 * listener that turns SDK events into adListener calls and fail statistics, then starts a load
 * using the bid token or a plain load. doShow reuses that listener and shows the ad only once the
 * SDK reports it ready, and destroy releases the SDK ad and drops the listener. loadAd must run
 * before doShow, since windAd is only created there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.util.HashMap;

/**
 * Reports itself as a full-video source and as video, though the SDK object is an interstitial.
 */
public class SigmobInterstitialAdapter extends SigmobBiddingLoader{
    /**
     * Created anew on each loadAd call, so a second load replaces the previous SDK ad without
     * destroying it.
     */
    private WindInterstitialAd windAd;
    /**
     * Kept as a field so doShow can attach the same listener again before showing.
     */
    private WindInterstitialAdListener windAdListener;
    public SigmobInterstitialAdapter(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String optId) {
        super(context, sourceConfig, positionConfigItem, adListener, adWorkerParams, optId);
    }
    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }


    @Override
    protected void loadAd() {
        // The request carries the position id and the reward-callback user id; the third argument
        // is passed as null.
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(positionId, makeRewardCallbackUserid(), null);
        windAdListener = new WindInterstitialAdListener() {

            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Only a full load success reports loaded; the preload callbacks above only
                    // log.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdPlayStart(String s) {
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

            }

            @Override
            public void onInterstitialAdPlayEnd(String s) {
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                if (adListener != null) {
                    // Play end maps to video finish, which is reported separately from the close
                    // below.
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onInterstitialAdClicked(String s) {
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            // Closing the ad is reported as the reward being finished as well
            @Override
            public void onInterstitialAdClosed(String s) {
                LogUtils2.info(AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                if (adListener != null) {
                    // Reward finish is sent before close, so listeners see the reward before the
                    // ad is closed.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
                // The next source is requested before the message is built, so failover starts
                // whether or not the SDK supplied an error object.
                loadNext();
                String message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                // With a null error the default message is kept, so the fail statistic is still
                // recorded.
                if(windAdError!=null){
                    message = windAdError.getErrorCode()+ StringDecoder.decode(new byte[]{}, new byte[]{})+windAdError.toString();
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) +message);
                loadFailStat(message);
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String placementId) {
                String message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                if(windAdError!=null){
                    // The message combines the error code and the error's toString, the same way
                    // as for load errors.
                    message = windAdError.getErrorCode()+ StringDecoder.decode(new byte[]{}, new byte[]{})+windAdError.toString();
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) +message);
                showFailStat(message);
            }
        };
        windAd = new WindInterstitialAd(request);
        windAd.setWindInterstitialAdListener(windAdListener);
        // In bidding mode the ad is loaded from the bid response
        if(isBiddingMode()&&!TextUtils.isEmpty(bidToken)){
            windAd.loadAd(bidToken);
        }else {
            // In bidding mode with an empty or null token this plain load is used instead.
            windAd.loadAd();
        }

    }

    @Override
    protected boolean isVideo() {
        return true;
    }



    @Override
    protected void doShow(Activity activity) {
        try{
            // If the ad is missing or not ready, nothing is shown and no fail statistic is
            // recorded.
            if (windAd != null && windAd.isReady()) {
                windAd.setWindInterstitialAdListener(windAdListener);
                windAd.show(new HashMap<String, String>());
            }
        }catch (Exception e){
            // Any exception from the SDK during show is reported as a show failure; the message
            // may be null.
            showFailStat(e.getMessage());
        }
    }
    @Override
    public void destroy() {
        // The parent is destroyed first, then the SDK ad, and the listener reference is cleared so
        // a later doShow cannot reattach it.
        super.destroy();
        if(windAd!=null){
            windAd.destroy();
        }
        windAdListener = null;
    }
}
