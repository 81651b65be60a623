/*
 * Loads one Baidu native feed ad for this worker's ad position and fits it into the shared bidding
 * loader's flow. The constructor builds a BaiduNativeManager for positionId. loadAfterInit sends
 * the request, keeps the first response, records its price when bidding, wraps it in BaiduNativeAd
 * or BaiduNativeAd2 and signals adListener; empty results and failures record a failure and call
 * loadNext. nativeResponse is shared state written by the load callback and read by doShow,
 * biddingECPMLoss and fetchAdObject, so those give no bidding report or ad object until a load has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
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

/**
 * Feed ad worker whose context, positionId, params, adListener and nativeAdData fields come from
 * BaseBiddingLoader, not from this class.
 */
public class BaiduNativeAdWorker2 extends BaseBiddingLoader {

    /**
     * Stays null until onNativeLoad receives a non-empty list, and is replaced by the first item
     * of each later successful load.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once, so every load from this worker targets the positionId it had when it was
     * constructed.
     */
    private BaiduNativeManager nativeManager;
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean superResult = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return superResult;
    }


    public BaiduNativeAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adConfigId) {
        super(context, adSource, positionConfigItem, listener, params, adConfigId);
        // The super constructor has already run when this line executes, so positionId holds
        // whatever that constructor assigned.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = buildBaiduRequest();
        // Width is set only when a banner container exists and has been laid out. For example, a
        // container that has not been measured yet reports width 0, so the builder keeps whatever
        // buildBaiduRequest configured.
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        int w = container != null ? container.getWidth() : 0;
        if (w > 0) {
            builder.setWidth(w);
        }
        // The app sid is read from AdSdkManager and set again before every request.
        nativeManager.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, following the same path as
                // onNativeFail and onNoAd: record the failure, then call loadNext.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                } else {
                    // Only the first response is used; any further items in the list are ignored.
                    nativeResponse = list.get(0);
                    // The price is parsed from the SDK's ECPM level only in bidding mode, and
                    // becomes this source's current eCPM price.
                    if (isBidding()) {
                        double price = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }
                    // style type 37 gets its video material preloaded
                    if (nativeResponse.getStyleType() == 37) {

                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // This branch passes context to the wrapper and starts preloading the
                        // video material, which the other branch does not do.
                        nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Every style other than 37 is wrapped without a context and without a
                        // preload.
                        nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                    }

                    // This runs after nativeAdData has been assigned, so the listener already sees
                    // the wrapped ad when it is notified.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1696754216994L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216994L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                // errMsg is the numeric code, a fixed separator, then the SDK message; onNoAd
                // builds it the same way.
                String errMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                // Reporting the failure before loadNext keeps the failure statistics in the same
                // order as the loading chain.
                loadFailStat(errMsg);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216994L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                String errMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                loadFailStat(errMsg);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216994L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216994L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216994L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216994L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // reads the SDK's inner ad object by reflection
    @Override
    protected Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The field is read from the runtime object held in nativeResponse, so call this only
        // after a successful load. Any reflection failure is passed to the caller through the
        // throws clause.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap lossInfoMap = buildReportParams(adLoader);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmStatus
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossInfoMap.toString());
            // The same map that was logged above is the one sent with the bidding-failure report.
            nativeResponse.biddingFail(ecpmStatus, lossInfoMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    // Calling super first lets the wrapped adListener receive onAdShowed before
                    // the win is reported.
                    super.onAdShowed();
                    if (isBidding() && nativeResponse != null) {
                        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win is reported with the same ECPM level that was parsed into the
                        // price at load time.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1696754216995L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Always returns FEED, whichever style type was loaded.
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
