/*
 * Loads one Baidu native feed ad for a bidding slot, keeps the first response it gets, and later
 * shows that ad or reports the bidding result back to Baidu. The constructor builds a
 * BaiduNativeManager for the position, and loadAfterInit sends a request sized from the screen
 * width. Its listener either stores the response and wraps it in a BaiduNativeAd, or records a
 * failure and calls loadNext. The stored nativeResponse is state shared with doShow,
 * biddingECPMLoss and fetchAdObject, so those are meant to run after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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

/**
 * Baidu feed-ad loader plugged into the bidding base class, which supplies positionId, params,
 * adListener, nativeAdData and the failure and reporting helpers used here.
 */
public class BaiduFeedAd3 extends BaseBiddingLoader{

    /**
     * Created once per loader in the constructor and reused by loadAfterInit; it is final, so a
     * loader instance always talks to the same position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, which is why biddingECPMLoss and
     * the show callback check it before use.
     */
    private NativeResponse nativeResponse;

    /**
     * Returns exactly what the parent class answers; the timing check around the call never
     * changes the result.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1696754216992L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return supportCalculateECPM;
    }

    public BaiduFeedAd3(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(context, source, positionConfigItem, adListener, params, requestId);
        // positionId is an inherited field, so this line has to come after the super call that
        // fills it in.
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // Height is the width divided by about 16/9 and then truncated by the int cast; a 1080 px
        // wide screen gives 1080 / 1.7777778 ≈ 607.5, which is sent as 607.
        int width = ScreenUtils.getAppScreenWidth();
        // 16:9 feed size based on the screen width
        RequestParameters requestParameters = buildBaiduRequest()
                .setWidth(width)
                .setHeight((int) (width / 1.7777778F))
                .build();

        // The app sid is read from the global SDK manager on every load, so a change there takes
        // effect on the next request.
        nativeManager.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list goes down the same failure path as an SDK error: the
                // failure is recorded, loadNext is called, and onAdLoaded is never fired.
                if (list == null || list.size() == 0) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(message);
                    loadNext();

                } else {
                    // Only the first response is kept; any extra responses in the list are
                    // dropped.
                    nativeResponse = list.get(0);
                    // The price is set only in bidding mode; parseEcpm turns the ECPM level string
                    // Baidu returns into the numeric price for this source.
                    if (isBidding()) {
                        double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // The wrapper starts with the plain adListener; doShow later swaps in a
                    // composite listener that also reports a bidding win.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    // adListener may be null, in which case the ad is stored silently and the
                    // caller is not told it loaded.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1696754216992L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error code and the SDK message are joined into one string, which is both
                // logged and passed to loadFailStat.
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(message);
                loadNext();
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1696754216992L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Handled exactly like onNativeFail: a no-fill result also records a failure and moves
            // on with loadNext.
            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(message);
                loadNext();
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1696754216992L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // The video-download and landing-page callbacks only write log lines and change no
            // loader state.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1696754216992L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1696754216992L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis1 = System.currentTimeMillis();
                long l = currentTimeMillis1 - currentTimeMillis;
                if (l > 1696754216992L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });


        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1696754216992L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs the parent's loss handling first, then, if an ad was actually loaded, tells Baidu about
     * the loss with the status from getEcpmStatus and the report map built for the winning loader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap params = buildReportParams(adLoader);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            nativeResponse.biddingFail(ecpmStatus, params);
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1696754216992L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reads a private field of the stored response by reflection; nativeResponse must already be
     * set, and a missing field surfaces as the declared Throwable.
     */
    @Override
    protected Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1696754216992L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return object;
    }

    /**
     * Every ad from this loader is reported as video, which matches the video preload done in
     * onNativeLoad.
     */
    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1696754216992L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Shows the loaded ad in the banner container from params, or, when no container is available,
     * takes the same failure path as a failed load.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without params or a banner container there is nowhere to render, so the failure is
        // logged and recorded and loadNext is called instead of rendering.
        if (params == null || params.getBannerContainer() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.error(AD_LOG_TAG, message);
            loadFailStat(message);
            loadNext();
            long currentTimeMillis1 = System.currentTimeMillis();
            long l = currentTimeMillis1 - currentTimeMillis;
            if (l > 1696754216992L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (this.nativeAdData != null) {
                // The composite listener forwards events to adListener and adds a bidding-win
                // report when the ad is actually shown, not when it is loaded.
                nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                    @Override
                    public void onAdShowed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        super.onAdShowed();
                        // A win is reported only in bidding mode and only when a response exists,
                        // passing back the same ECPM level that set the price at load time.
                        if (isBidding() && nativeResponse != null) {
                            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }

                        long currentTimeMillis1 = System.currentTimeMillis();
                        long l = currentTimeMillis1 - currentTimeMillis;
                        if (l > 1696754216992L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                });
            }

            // renderNativeView is called whether or not nativeAdData was set, so the listener swap
            // above is skipped if nothing loaded.
            renderNativeView();
            long currentTimeMillis1 = System.currentTimeMillis();
            long l = currentTimeMillis1 - currentTimeMillis;
            if (l > 1696754216992L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

    }

    /**
     * Identifies this loader to the ad core as a feed source.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;

        long currentTimeMillis1 = System.currentTimeMillis();
        long l = currentTimeMillis1 - currentTimeMillis;
        if (l > 1696754216992L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceType;
    }

}
