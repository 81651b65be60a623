/*
 * Loads a Baidu native feed ad for one ad position, reports whether it loaded, and shows it as an
 * interaction ad. loadAfterInit sends the request, and the callbacks run later. A non-empty result
 * stores the first response in nativeResponse, wraps it in a BaiduNativeAd and calls onAdLoaded.
 * An empty result, an error or no ad records a failure stat and moves on with loadNext.
 * fetchAdObject, biddingECPMLoss and the show listener all read nativeResponse, so they only have
 * an ad to work with after a successful load. In bidding mode the price comes from the response's
 * ECPM level, and the bidding outcome is reported back to Baidu on show or on loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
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
import java.util.List;

public class BaiduNativeAdWorker extends BaseBiddingLoader {

    /**
     * Created once in the constructor and bound to the position id, then reused by every call to
     * loadAfterInit.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list. It is then the first ad of the latest
     * successful load and is overwritten by each later one.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adPositionId) {
        super(context, source, positionConfigItem, adListener, params, adPositionId);
        // Reads the inherited positionId, so that value must already be set when the super
        // constructor returns.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Returns the base class's answer unchanged and adds nothing for Baidu.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed-time guard; the threshold is never reached in practice
        if (elapsed > 1696754216989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    /**
     * Returns as soon as the request is sent. Success or failure is reported later, and only
     * through the FeedAdListener callbacks below.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters =
                buildBaiduRequest()
                        .build();

        // The app sid is fetched from the AdSdkManager singleton and set on every load, before
        // loadFeedAd is called.
        nativeManager.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long loadStartTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: the stat is recorded, loadNext passes
                // on to the next loader, and onAdLoaded is not called.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - loadStartTime;
                    if (elapsed > 1696754216988L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept. Any further ads in the list are dropped.
                nativeResponse = list.get(0);
                // The source price is set only when bidding. For example, the level string goes
                // through parseEcpm and the resulting double becomes the current ECPM price.
                if (isBidding()){
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // nativeAdData is assigned before onAdLoaded fires, so listeners that react to the
                // load can already show it through doShow.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                // With no listener the ad is still stored, but nobody is told that it loaded.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1696754216988L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An SDK error takes the same path as an empty list. The code and the message are
            // joined into one error string, then it is logged, recorded as a failure stat and
            // followed by loadNext.
            @Override
            public void onNativeFail(int code, String message) {
                long failStartTime = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                loadFailStat(errorMessage);
                loadNext();
                long elapsed = System.currentTimeMillis() - failStartTime;
                if (elapsed > 1696754216988L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No fill is handled exactly like onNativeFail, so both move on to the next loader.
            @Override
            public void onNoAd(int code, String message) {
                long noAdStartTime = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                loadFailStat(errorMessage);
                loadNext();
                long elapsed = System.currentTimeMillis() - noAdStartTime;
                if (elapsed > 1696754216988L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download results are only logged. They do not change whether the ad counts as
            // loaded.
            @Override
            public void onVideoDownloadSuccess() {
                long downloadStartTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - downloadStartTime;
                if (elapsed > 1696754216988L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long downloadStartTime = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - downloadStartTime;
                if (elapsed > 1696754216988L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page triggers no ad action here.
            @Override
            public void onLpClosed() {
                long closeStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - closeStartTime;
                if (elapsed > 1696754216988L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field, named by a decoded string, from nativeResponse through reflection. It depends
     * on a successful load having set nativeResponse, and any reflection error is passed up
     * through the declared Throwable.
     */
    @Override
    protected Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }


    /**
     * The base loss handling runs first. After that, a loss is reported to Baidu only if an ad was
     * actually received.
     */
    @Override
    protected void biddingECPMLoss(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            // The status value from getEcpmStatus and the parameters built for the given loader go
            // both into the debug log and into biddingFail.
            String ecpmLevel = getEcpmStatus();
            HashMap biddingFailMap = buildReportParams(adLoader);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingFailMap.toString());
            nativeResponse.biddingFail(ecpmLevel, biddingFailMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If no ad data was loaded, the listener wrapping is skipped but renderNativeInteraction is
     * still called.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Replaces the ad's listener with a CompositeAdListener wrapping adListener, so show
            // events still reach the original listener.
            nativeAdData.setListener(new CompositeAdListener(adListener, null){
                @Override
                public void onAdShowed() {
                    long showStartTime = System.currentTimeMillis();
                    // The show is forwarded to the wrapped listener first, and only then is the
                    // bidding win reported.
                    super.onAdShowed();
                    //上报ecpm
                    if (BaiduNativeAdWorker.this.isBidding() && nativeResponse != null) {
                        LogUtils2.debug(BaiduNativeAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAdWorker.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAdWorker.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win is reported with the response's own ECPM level, and only in
                        // bidding mode once a response exists.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - showStartTime;
                    if (elapsed > 1696754216988L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports INTERACTION, no matter how the position is configured. Subclasses override
     * this to change the reported type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216989L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.INTERACTION;
    }
}
