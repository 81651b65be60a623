/*
 * Loads and shows a Baidu full-screen video ad for one ad position through a loader that can take
 * part in bidding. loadAfterInit creates the SDK ad with a listener, sets its request parameters
 * and app sid, then starts the load. The listener turns SDK events into IAdListener callbacks; on
 * either failure it records the reason and calls loadNext. For bidding sources it stores the ad's
 * parsed eCPM as this source's price before reporting the load. Showing reports a bidding win at
 * the ad's own eCPM, biddingECPMLoss reports a loss, and doShow and fetchAdObject rely on the ad
 * field that loadAfterInit sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * @description 百度全屏视频加载
 */

public class FullScreenVideoWorker extends BaseBiddingLoader {

    /**
     * Set only in loadAfterInit and null before that, so the show and loss paths check it, while
     * doShow and fetchAdObject assume the load has already started.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Returns the base loader's answer unchanged, so this source supports eCPM calculation only
     * when the base class says so.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    /**
     * Passes every argument straight to the base loader; no SDK object exists yet, so nothing can
     * be shown until loadAfterInit runs.
     */
    public FullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams requestInfo, String adLogTag) {
        super(context, adSource, positionConfigItem, adListener, requestInfo, adLogTag);
    }

    /**
     * The field is assigned inside the expression, so it is already set when setRequestParameters,
     * setAppSid and load run, and when the listener callbacks fire later and read it; the false
     * argument goes to the SDK constructor as is.
     */
    @Override
    protected void loadAfterInit() {
        long start = System.currentTimeMillis();
        (fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            // Tells the host first, then reports a bidding win to the SDK, so the win is reported
            // when the ad shows, not when it loads.
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // Skips the win report if the ad object is absent.
                if (fullScreenVideoAd != null) {
                    LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            fullScreenVideoAd.getECPMLevel());
                    // The winning price sent back is the ad's own eCPM level, not a price from
                    // other sources.
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1696754216987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1696754216987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float the SDK passes is not used; only the close is forwarded.
            @Override
            public void onAdClose(float v) {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1696754216987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Records the SDK message and moves on to the next source through loadNext; the host
            // listener is not called here.
            @Override
            public void onAdFailed(String s) {
                long start = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadFailStat(s);
                loadNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1696754216987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This, not onAdLoaded, is the point where the host hears that the ad is ready.
            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // For bidding sources the eCPM level string is turned into a number by parseEcpm
                // and stored as the current source price before onAdLoaded reaches the host. Any
                // comparison the host makes on that event therefore sees the price already set.
                if (isBidding()) {
                    double ecpmPrice = parseEcpm(fullScreenVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1696754216987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Follows the same path as onAdFailed, but with a fixed reason string because the SDK
            // gives no message.
            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1696754216987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1696754216987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; the host is told later, from onVideoDownloadSuccess, once the video has
            // downloaded.
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1696754216987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwarded as a skip; the float argument is not used.
            @Override
            public void onAdSkip(float v) {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1696754216987L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        },false)).setRequestParameters(buildBaiduRequest().build());
        // The app sid comes from the AdSdkManager singleton and is set before load, so the request
        // is sent with it.
        fullScreenVideoAd.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        fullScreenVideoAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads a field of the ad by reflection, then a field of that value, and returns the second
     * value. The field names come from StringDecoder. Any reflection error propagates under the
     * declared Throwable. The method needs loadAfterInit to have run first.
     */
    @Override
    protected Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        ReflectUtils r = ReflectUtils.reflect(fullScreenVideoAd);
        ReflectUtils r2 = ReflectUtils.reflect((Object) r.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        Object target = r2.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Runs the base class's loss handling first, and only then reports the loss to the SDK.
     */
    @Override
    protected void biddingECPMLoss(AdLoader ecpmLossInfo) {
        long start = System.currentTimeMillis();
        super.biddingECPMLoss(ecpmLossInfo);
        // With no ad object there is nothing to report the loss to.
        if (fullScreenVideoAd != null) {
            String status = getEcpmStatus();
            // The report parameters are built by buildReportParams from the loader passed in, and
            // the status comes from getEcpmStatus; both go to biddingFail unchanged.
            HashMap map = buildReportParams(ecpmLossInfo);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    status + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            fullScreenVideoAd.biddingFail(status, map);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always FULL_VIDEO for this loader.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * The activity argument is not used; show is called on the ad built in loadAfterInit, so
     * calling this before loading throws a NullPointerException.
     */
    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        fullScreenVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
