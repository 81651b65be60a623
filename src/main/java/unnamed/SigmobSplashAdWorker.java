/*
 * Loads and shows a Sigmob splash ad for one ad position, and turns the SDK's WindSplashADListener
 * callbacks into events on the shared IAdListener. loadAd builds the request from positionId and
 * bestWaiting, then loads with the bid token in bidding mode or without it otherwise. doShow can
 * display only once the SDK reports the ad ready, and destroy releases it. A failed load moves on
 * to the next source before the failure is recorded.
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
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

public class SigmobSplashAdWorker extends SigmobBiddingLoader {
    /**
     * A new instance is created on every loadAd call and is then used by doShow and destroy; it is
     * null before the first load and after destroy.
     */
    private WindSplashAD splashAd;


    public SigmobSplashAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams params, String appId) {
        super(ctx, adSource, adPosItem, adListener, params,appId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
    @Override
    protected void loadAd(){
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(positionId, makeRewardCallbackUserid(), null);
        // Auto-hide stays enabled. Dividing bestWaiting by 1000 and casting drops any fraction, so
        // 3500 gives 3 and any value under 1000 gives 0.
        splashAdRequest.setDisableAutoHideAd(false);
        // fetch delay is given to the SDK in seconds
        splashAdRequest.setFetchDelay((int) (bestWaiting / 1000));

        splashAd = new WindSplashAD(splashAdRequest,new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(error != null){
                    msg = error.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{})+error.toString();
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +msg);
                // The next source is started first, and the failure is then recorded with msg,
                // which holds the error code and text whenever error is non-null.
                loadNext();
                loadFailStat(msg);
            }

            @Override
            public void onSplashAdShow(String widAdKey) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                // String.valueOf keeps a null error from throwing and records the text "null".
                showFailStat(String.valueOf(error));
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
            }

            @Override
            public void onSplashAdClick(String widAdKey) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onSplashAdClose(String widAdKey) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // On close, onRewardFinish is fired before onAdClosed.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSplashAdSkip(String widAdKey) {

            }
        });

        // The bid token is used only when bidding mode is on and the token is non-empty; every
        // other case does a plain load.
        if(isBiddingMode() && !TextUtils.isEmpty(bidToken)){
            splashAd.loadAd(bidToken);
        }else{
            splashAd.loadAd();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Nothing happens if no ad was loaded, if it was destroyed, or if it is not ready yet. The
        // ad is drawn into the banner container from params, not into the given activity.
        if (splashAd != null && splashAd.isReady()) {
            splashAd.show(params.getBannerContainer());
        }
    }

    @Override
    public void destroy() {
        // The base teardown runs first. The SDK ad is then released and the reference cleared, so
        // a later doShow does nothing.
        super.destroy();
        if(splashAd != null){
            splashAd.destroy();
        }
        splashAd = null;
    }

}
