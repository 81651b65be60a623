/*
 * Loads one Baidu feed ad for a position through BaiduNativeManager, then takes part in bidding
 * and shows the ad. loadAfterInit sends the request. Its callback keeps the first NativeResponse,
 * records its ECPM when bidding, wraps it in a BaiduNativeAd stored in nativeAdData, and then
 * notifies adListener. An empty result, a failure or a no-ad result counts the load as failed and
 * moves on through loadNext. The stored nativeResponse is then shared by fetchAdObject,
 * biddingECPMLoss and doShow, so they only have an ad to act on after a successful load.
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

/**
 * The inherited positionId is read right after super(...), so the manager is bound to whatever
 * value the base constructor leaves there.
 */
public class AdTypeThreeLoader extends BaseBiddingLoader {

    /**
     * Created once per loader instance, and every load request from this loader goes through it.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First ad of the latest successful load; it stays null until onNativeLoad receives a
     * non-empty list, which is why the loss report and the show callback check it.
     */
    private NativeResponse nativeResponse;

    @Override
    public boolean isSupportCalculateECPM() {
        // Returns the base class answer unchanged; the timing around it prints only when the
        // elapsed milliseconds exceed the fixed threshold.
        long frogKeyBegin = System.currentTimeMillis();
        boolean isSupport = super.isSupportCalculateECPM();
        long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
        if (frogKeyEnd > 1696754216990L) {
            System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupport;
    }

    public AdTypeThreeLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener, AdWorkerParams params, String sdkParam) {
        super(context, adSource, positionConfigItem, adListener, params, sdkParam);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long frogKeyBegin = System.currentTimeMillis();
        // Parameters come from the base class Baidu builder, and the app sid from AdSdkManager is
        // set on the manager before each load so every request carries the current value.
        RequestParameters requestParameters = buildBaiduRequest().build();
        nativeManager.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long frogKeyBegin = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure: the load is counted as failed
                // and loadNext hands over to the next source, returning before nativeAdData is
                // touched.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
                    if (frogKeyEnd > 1696754216989L) {
                        System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                nativeResponse = list.get(0);
                // In bidding mode the ECPM level string reported by Baidu is parsed to a number
                // and stored as this source's price, so the base class can compare it with other
                // sources.
                if (isBidding()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // Built before onAdLoaded fires, so a listener that reacts to the load already
                // finds the ad that doShow will render.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
                if (frogKeyEnd > 1696754216989L) {
                    System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long frogKeyBegin = System.currentTimeMillis();
                // The error code and the message are joined into one string, which is both logged
                // and passed to loadFailStat.
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();

                long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
                if (frogKeyEnd > 1696754216989L) {
                    System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long frogKeyBegin = System.currentTimeMillis();
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();

                long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
                if (frogKeyEnd > 1696754216989L) {
                    System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long frogKeyBegin = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
                if (frogKeyEnd > 1696754216989L) {
                    System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long frogKeyBegin = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
                if (frogKeyEnd > 1696754216989L) {
                    System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long frogKeyBegin = System.currentTimeMillis();
                long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
                if (frogKeyEnd > 1696754216989L) {
                    System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
        if (frogKeyEnd > 1696754216990L) {
            System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // This loader always reports the FEED source type.
        long frogKeyBegin = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;

        long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
        if (frogKeyEnd > 1696754216990L) {
            System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        long frogKeyBegin = System.currentTimeMillis();
        // Reads one field of the Baidu response by reflection. nativeResponse must come from a
        // prior successful load, and the throws clause lets reflection errors reach the caller.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
        if (frogKeyEnd > 1696754216990L) {
            System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        long frogKeyBegin = System.currentTimeMillis();
        // The base class handles its loss bookkeeping first. Only when a response was loaded is
        // the loss reported to Baidu, with the status from getEcpmStatus and parameters built from
        // the loader passed in.
        super.biddingECPMLoss(loser);
        if (nativeResponse != null) {
            String status = getEcpmStatus();
            HashMap reportParams = buildReportParams(loser);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource()
                    .getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + status
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportParams.toString());
            nativeResponse.biddingFail(status, reportParams);
        }

        long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
        if (frogKeyEnd > 1696754216990L) {
            System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long frogKeyBegin = System.currentTimeMillis();
        if (nativeAdData != null) {
            // The wrapper keeps adListener's normal show callback through super.onAdShowed and
            // adds the bidding-win report on top of it.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long frogKeyBegin = System.currentTimeMillis();
                    super.onAdShowed();

                    // The win is reported only when the ad is actually displayed and only in
                    // bidding mode, and it passes Baidu's own ECPM level back as the price.
                    if (AdTypeThreeLoader.this.isBidding() && nativeResponse != null) {
                        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdTypeThreeLoader.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }

                    long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
                    if (frogKeyEnd > 1696754216989L) {
                        System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Rendering runs even when nativeAdData is null; in that case no win-report listener has
        // been installed.
        renderNativeView();

        long frogKeyEnd = System.currentTimeMillis() - frogKeyBegin;
        if (frogKeyEnd > 1696754216990L) {
            System.out.println(frogKeyEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
