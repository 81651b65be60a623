/*
 * Loads and shows a full-screen interstitial ad from the com.qq.e SDK, feeding its events into the
 * loader lifecycle inherited from GdtRewardVideoLoader. loadAd builds the UnifiedInterstitialAD on
 * the current activity, with or without a bid token, applies the mute option and starts the load.
 * The SDK callbacks then drive the shared adListener (loaded, shown, clicked, video finished,
 * reward and close), or pass control to loadNext on failure. The interstitialAD field links every
 * later call: doShow, the bidding win and loss notices, destroy and the reflection walk in
 * getAdInfoJson all act on the ad that loadAd created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class AdType8Loader extends GdtRewardVideoLoader {


    /**
     * Set only in loadAd and null before it; doShow, the bidding notices and destroy check for
     * null, while the listener callbacks and getAdInfoJson use it directly.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Returns the JSON that getAdInfoJson digs out of the SDK ad, and passes on anything that
     * reflection walk throws, such as when no ad has been created yet.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = getAdInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Passes every argument unchanged to the parent loader, which holds the context, source,
     * position config, listener and params that the rest of this class reads.
     */
    public AdType8Loader(Context context, AdSource adSourceBean, PositionConfigBean.PositionConfigItem sceneInfoBean,
                             IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String moduleAdConfigStr) {
        super(context, adSourceBean, sceneInfoBean, adWorkerListener, adWorkerParams, moduleAdConfigStr);
    }

    /**
     * The SDK ad has to be built on an activity, so without one the load fails at once and no SDK
     * object is made.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String err = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(AD_LOG_TAG, err);
            // loadNext hands the slot to the next loader before loadFailStat records the reason,
            // and the debug toast adds sceneAdId so the failing slot can be identified.
            loadNext();
            loadFailStat(err);
            if (AdSdkManager.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + err, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216767L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One listener serves the whole life of the ad, from load result through exposure and
        // click to close; most callbacks only log, and just a few reach adListener.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // A no-fill first sends a tracking request with an empty first argument, then
                // hands over with loadNext; the failure stat joins the SDK error code and message.
                sendTrackingRequest("", 0, 3);
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216767L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long receiveStartTime = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price, price level and the request id come from the ad as soon as it arrives, so
                // they are set before onAdLoaded tells the caller.
                applyEcpmPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyRequestId(interstitialAD.getExtraInfo());
                // loadSucceed is raised before adListener hears of the load, so code reacting to
                // onAdLoaded already sees the success flag.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only once an ad has arrived; of its callbacks
                // only onVideoComplete reaches adListener, and the others just log.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoReady(long l) {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1696754216766L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1696754216766L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1696754216766L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1696754216766L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1696754216766L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1696754216766L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        // The SDK may pass a null error here, and then only the log prefix is
                        // written, without a message or code.
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1696754216766L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1696754216766L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1696754216766L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long receiveElapsed = System.currentTimeMillis() - receiveStartTime;
                if (receiveElapsed > 1696754216767L) {
                    System.out.println(receiveElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216767L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216767L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is the point at which the caller is told the ad was shown, not
                // onADOpened.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216767L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216767L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app and both render results are received but cause no action.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216767L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Every close reports reward finished and then closed, in that order, whether
                    // or not onVideoComplete came before it.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216767L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216767L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216767L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The activity is fetched again here; the null check above ensured that this load has one.
        Activity activity = getActivity();
        // With a bidding token the ad is created through the token constructor
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            // The token constructor passes null in its fourth slot and adds the bid token as its
            // fifth.
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, listener, null, bidToken);
        }
        // The video option is set before loadFullScreenAD, so it is in place when the load starts.
        applyVideoOption();
        interstitialAD.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing before the ad exists; one muted flag covers both auto-play and the detail page,
     * so for example a mutedConfig of 2 turns sound on for both.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        // 0 leaves the SDK default, 1 mutes, anything else plays with sound
        if (interstitialAD != null && mutedConfig != 0) {
            boolean isMuted = mutedConfig == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(isMuted)
                    .setDetailPageMuted(isMuted)
                    .build();
            interstitialAD.setVideoOption(option);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true: the price comes from the SDK's getECPM, read in onADReceive.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Tells the SDK it won at biddingPrice; before loadAd has created the ad this is a no-op.
     */
    @Override
    protected void reportBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (null != interstitialAD) {
            interstitialAD.sendWinNotification(biddingPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows on the activity passed in here, which need not be the one the ad was loaded on;
     * without a created ad nothing happens.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the source type, position, reason and price, then tells the SDK it lost at that ecpm
     * with a fixed second argument of 1 and the given reason.
     */
    @Override
    protected void reportBiddingLoss(String restReason, int ecpm) {
        long startTime = System.currentTimeMillis();
        if (null != interstitialAD) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + restReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            interstitialAD.sendLossNotification(ecpm, 1, restReason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, so this loader is treated as a video ad.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The parent is torn down first, then the SDK ad is released; the field still points at the
     * destroyed ad afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports reward video even though the SDK object is an interstitial.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    // Walks the SDK's internal objects by reflection down to the ad's JSON data
    protected JSONObject getAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first field is read from the grandparent class of the ad's runtime type and the last
        // from the parent class of the model object, while the middle steps use each object's own
        // class; a null at any step or a missing field throws to the caller.
        Object logicObj = ReflectionUtils.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfoModelObj = ReflectionUtils.getFieldValue(logicObj, logicObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object panelObj = ReflectionUtils.getFieldValue(adInfoModelObj, adInfoModelObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object gdtInfoModelObj = ReflectionUtils.getFieldValue(panelObj, panelObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(gdtInfoModelObj, gdtInfoModelObj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
