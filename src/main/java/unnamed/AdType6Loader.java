/*
 * Loads a splash ad from the qq.e SDK in two stages. loadAd only fetches it with a 5000 ms
 * timeout, and doShow later places it into the banner container from the worker params. The
 * listener forwards dismiss, present and click events to adListener. adLoaded separates an error
 * after a successful fetch, which is reported as a show failure, from one before it, which is
 * reported as a load failure and moves to the next source. videoFinished makes the countdown
 * trigger onVideoFinish at most once. Bidding results are sent to splashAd, and
 * getAdvertisersInformation returns raw ad JSON read by reflection. Each method also prints its
 * elapsed time when it exceeds a fixed threshold.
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
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class AdType6Loader extends GdtRewardVideoLoader {

    /**
     * Created in loadAd and used by every later step, so show, bidding and reflection calls expect
     * loadAd to have run.
     */
    private SplashAD splashAd;
    /**
     * Set once the fetch succeeds; from then on onNoAD is treated as a show failure, not a load
     * failure.
     */
    private boolean adLoaded;
    /**
     * Guards onVideoFinish so a countdown with several ticks under the limit reports it only once.
     */
    private boolean videoFinished;


    public AdType6Loader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, sourceConfig, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    public boolean isSupportCache() {
        long startTime =System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        // Start and end times are taken back to back, so the message prints only if the gap
        // exceeds the fixed threshold.
        if (elapsed > 1696754216772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime =System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long startTime =System.currentTimeMillis();
        SplashADListener splashListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                long startTime =System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime =System.currentTimeMillis();
                // These defaults, 500 and an empty message, are reported when the SDK passes a
                // null error.
                int code = 500;
                String message = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    message = adError.getErrorMsg();
                }
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The ad is marked not loaded on both paths.
                loadSucceed = false;
                // After a successful fetch the error arose while showing, so listeners get a show
                // failure and no other source is tried.
                if (adLoaded) {
                    notifyAdShowFailed(code, message);
                    showFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                } else {
                    // Before any fetch succeeded this counts as a load failure: it is tracked,
                    // recorded, and the next source is tried.
                    sendTrackingRequest("", 0, 3);
                    loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    loadNext();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long startTime =System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime =System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime =System.currentTimeMillis();
                // Fires on the first tick at or below 900 ms. For example, ticks of 1800, 1100 and
                // 850 trigger it at 850, and any later tick is skipped because videoFinished is
                // set.
                if (millisUntilFinished <= 900 && adListener != null && !videoFinished) {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                // Exposure is only logged; adListener learns of the show through onADPresent.
                long startTime =System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long l) {
                long startTime =System.currentTimeMillis();
                // splashAd is assigned before fetchAdOnly starts, so it is set when this callback
                // reads its ECPM and extra info.
                applyEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                applyRequestId(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // With no bid token the plain constructor is used; otherwise the token is passed so the
        // fetch is tied to that bid.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new com.qq.e.ads.splash.SplashAD(context, getPositionId(), splashListener,
                    5000);
        } else {
            splashAd = new com.qq.e.ads.splash.SplashAD(context, getPositionId(), splashListener,
                    5000, bidToken);
        }
        // This only fetches; nothing is displayed until showSplashAd calls showAd.
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showSplashAd(Activity activity) {
        long startTime =System.currentTimeMillis();
        // Showing needs a container attached to a window and a live, non-finishing activity. For
        // example, a finishing activity gives false, so the show fails with code -500.
        boolean result = params != null && params.getBannerContainer() != null && activity != null &&
                !activity.isFinishing() &&
                params.getBannerContainer().isAttachedToWindow();
        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        if (result) {
            // splashAd must come from loadAd; a call before any load would throw here.
            splashAd.showAd(params.getBannerContainer());
        } else {
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A failed precondition is reported to listeners with the fixed code -500 and is also
            // recorded as a show-failure stat.
            notifyAdShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime =System.currentTimeMillis();
        showSplashAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBiddingWin() {
        long startTime =System.currentTimeMillis();
        if (splashAd != null) {
            // Sent only when a splash ad exists, using the price set by the parent.
            splashAd.sendWinNotification(biddingPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBiddingLoss(String winAdnId, int winPrice) {
        long startTime =System.currentTimeMillis();
        if (splashAd != null) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdnId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // The winner's price comes first, then the fixed reason 1, then the winner's id.
            splashAd.sendLossNotification(winPrice, 1, winAdnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected JSONObject getRawResponse() throws Throwable {
        long startTime =System.currentTimeMillis();
        // Five hops. The first reads a field declared two classes above splashAd's class, the
        // middle three read fields declared on each object's own class, and the last reads one
        // from the superclass. Any null link throws at getClass().
        Object splashAdClient = ReflectionUtils.getFieldValue(splashAd, splashAd.getClass().getSuperclass()
                .getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adsBasicAd = ReflectionUtils.getFieldValue(splashAdClient, splashAdClient.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdPartyAd = ReflectionUtils.getFieldValue(adsBasicAd, adsBasicAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mAdData = ReflectionUtils.getFieldValue(thirdPartyAd, thirdPartyAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject rawAdData = (JSONObject) ReflectionUtils.getFieldValue(mAdData, mAdData.getClass()
                .getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAdData;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime =System.currentTimeMillis();
        // The advertiser data is the raw JSON returned by getRawResponse, and any reflection error
        // passes to the caller.
        JSONObject rawAdData = getRawResponse();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAdData;
    }
}
