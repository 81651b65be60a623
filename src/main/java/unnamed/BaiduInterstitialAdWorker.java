/*
 * Loads and shows a Baidu express interstitial ad as one bidding-capable ad source. loadAfterInit
 * creates the ExpressInterstitialAd, stores it in expressAd, attaches a listener and starts the
 * request. The listener passes SDK events on to the shared adListener and reports load failures
 * through loadFailStat and loadNext. The ad is announced as loaded from onVideoDownloadSuccess,
 * which first records the ad's eCPM when bidding. doShow, biddingECPMLoss and fetchAdObject all
 * read expressAd, so they only reach a real ad after loadAfterInit has run; doShow and
 * biddingECPMLoss check it for null first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Plugs Baidu's interstitial SDK into BaseBiddingLoader's load, show and bidding hooks and reports
 * itself as an INTERACTION source.
 */
public class BaiduInterstitialAdWorker extends BaseBiddingLoader {
    /**
     * Null until loadAfterInit runs and replaced on each later call; the listener callbacks,
     * doShow, fetchAdObject and biddingECPMLoss all read this one field.
     */
    private ExpressInterstitialAd expressAd;
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return supportCalculateECPM;
    }

    /**
     * Passes every argument to BaseBiddingLoader, which holds the context, source, position
     * config, listener and params used by the other methods.
     */
    public BaiduInterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String extra) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, extra);
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built from the application context and the configured positionId; it is stored in
        // expressAd before the listener is attached, so the callbacks can read it.
        ExpressInterstitialAd expressInterstitialAd = new ExpressInterstitialAd(this.application, this.positionId);
        this.expressAd = expressInterstitialAd;
        // The app sid is taken from the AdSdkManager singleton rather than from this worker's own
        // config.
        expressInterstitialAd.setAppSid(com.telmeno.core.adcore.core.AdSdkManager.getInstance().getBaiduAppSid());
        this.expressAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onAdCacheSuccess() {
                // Only logs; a cached ad is not reported to adListener at this point.
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADLoaded() {
                // Only logs; onAdLoaded is sent from onVideoDownloadSuccess instead, so callers
                // hear of the ad only after its media has downloaded.
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // adListener may be null, so each forwarding callback checks it before use.
                if (BaiduInterstitialAdWorker.this.adListener != null) {
                    BaiduInterstitialAdWorker.this.adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdClose() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (BaiduInterstitialAdWorker.this.adListener != null) {
                    BaiduInterstitialAdWorker.this.adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdFailed(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Records the SDK's error code and message, then loadNext passes the request on,
                // so a failure here does not end the whole load.
                BaiduInterstitialAdWorker.this.loadFailStat(i, str);
                BaiduInterstitialAdWorker.this.loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Handled exactly like onAdFailed: the code and message are recorded and loading
                // moves on with loadNext.
                BaiduInterstitialAdWorker.this.loadFailStat(i, str);
                BaiduInterstitialAdWorker.this.loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (BaiduInterstitialAdWorker.this.adListener != null) {
                    // Exposure is reported to the caller as onAdShowed.
                    BaiduInterstitialAdWorker.this.adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A failed exposure is reported as a show failure with code -100, the same code
                // doShow uses when the ad is missing or not ready.
                BaiduInterstitialAdWorker.this.notifyAdShowFailed(-100, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // The price is set only in bidding mode and before onAdLoaded, so the eCPM parsed
                // from getECPMLevel is already stored when the listener learns the ad loaded.
                if (BaiduInterstitialAdWorker.this.isBidding()) {
                    BaiduInterstitialAdWorker baiduInterstitialAdWorker = BaiduInterstitialAdWorker.this;
                    baiduInterstitialAdWorker.setCurADSourceEcpmPrice(baiduInterstitialAdWorker.parseEcpm(baiduInterstitialAdWorker.expressAd.getECPMLevel()));
                }
                if (BaiduInterstitialAdWorker.this.adListener != null) {
                    LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    BaiduInterstitialAdWorker.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs; unlike onAdFailed it calls neither loadFailStat nor loadNext, so this
                // path neither records a failure nor moves loading on.
                LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Closing the landing page is only logged and is not passed on to adListener.
                LogUtils2.info(BaiduInterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754216983L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        // Request parameters are set after the listener and before load(), so the request carries
        // them and its callbacks have a receiver.
        this.expressAd.setRequestParameters(buildBaiduRequest().build());
        this.expressAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of expressAd by a name decoded at runtime, then a second such field of
        // that result, and returns it; a failed lookup reaches the caller, since the method
        // declares throws Throwable.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return obj;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first; Baidu is then told of the loss only if an ad was
        // created.
        super.biddingECPMLoss(adLoader);
        if (this.expressAd != null) {
            // The status and report params passed to biddingFail are the same values written to
            // the debug log.
            String ecpmStatus = getEcpmStatus();
            HashMap buildReportParams = buildReportParams(adLoader);
            String str = this.AD_LOG_TAG;
            // The debug line joins the source type, position id, eCPM status and report params,
            // each preceded by a decoded label.
            LogUtils2.debug(str, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSource().getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + ecpmStatus + StringDecoder.decode(new byte[] {}, new byte[] {}) + buildReportParams.toString());
            this.expressAd.biddingFail(ecpmStatus, buildReportParams);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = this.expressAd;
        // A missing or not-ready ad leads to a show failure with code -100 instead of calling
        // show.
        if (expressInterstitialAd == null || !expressInterstitialAd.isReady()) {
            notifyAdShowFailed(-100, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            this.expressAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always INTERACTION, the type this worker gives the base loader for interstitials.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754216983L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adSourceType;
    }
}
