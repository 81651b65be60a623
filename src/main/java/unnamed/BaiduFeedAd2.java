/*
 * Loads one Baidu native feed ad for a placement and reports the outcome to the shared adListener.
 * The BaiduNativeManager is built once in the constructor from the inherited positionId.
 * loadAfterInit sets the app SID and starts an asynchronous feed request; its callback keeps the
 * first NativeResponse, records its price in bidding mode, wraps it as nativeAdData and signals
 * onAdLoaded, while empty, failed or no-ad results record a failure and call loadNext.
 * biddingECPMLoss, fetchAdObject and doShow all read nativeResponse, so they only have an ad to
 * work with after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd2 extends BaseBiddingLoader {
    /**
     * Created once in the constructor and reused for every feed request this loader makes.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only when a load returns a non-empty list; it stays null after a failure, which is why
     * biddingECPMLoss and doShow check it before use.
     */
    private NativeResponse nativeResponse;
    /**
     * Passes on the superclass answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime= System.currentTimeMillis();
        boolean result_= super.isSupportCalculateECPM();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1696754216986L) {
            System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    public BaiduFeedAd2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem,
            IAdListener adListener, AdWorkerParams adWorkerParams, String key) {
        // positionId, used on the next line, is the inherited field, read only after the
        // superclass constructor has run.
        super(context, adSource, positionItem, adListener,adWorkerParams, key);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Identifies this loader to the base class as a feed ad source.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime= System.currentTimeMillis();
        AdSourceType result_= AdSourceType.FEED;
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1696754216986L) {
            System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    /**
     * Starts the request and returns at once; the result arrives later through exactly one of the
     * load callbacks below rather than as a return value.
     */
    @Override
    protected void loadAfterInit() {
        long startTime= System.currentTimeMillis();
        RequestParameters requestParameters = buildBaiduRequest().build();
        // The app SID is read from the global AdSdkManager singleton and set on the manager before
        // each load, not once at construction.
        nativeManager.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            public void onNativeLoad(List<NativeResponse> list) {
                long startTime= System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as a failed load: the failure is
                // recorded, loadNext passes control to the next source, and the return skips the
                // success path.
                if (list == null || list.size() == 0) {
                    String errMsg = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(errMsg);
                    loadNext();
                    long elapsed= System.currentTimeMillis()-startTime;
                    if (elapsed>1696754216986L) {
                        System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                //设置ECPM等级
                if (isBidding()) {
                    // The SDK's ECPM level is converted by parseEcpm and stored as this source's
                    // price before onAdLoaded is called below.
                    double price = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // nativeAdData is the inherited field that doShow later checks; it wraps the same
                // response that bidding reports use.
                nativeAdData = new BaiduNativeAd(context,nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed= System.currentTimeMillis()-startTime;
                if (elapsed>1696754216986L) {
                    System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The message combines the numeric code and the SDK text, and follows the same
            // record-then-loadNext path as an empty result.
            public void onNativeFail(int code, String msg) {
                long startTime= System.currentTimeMillis();
                String errorMsg = code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils2.error(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long elapsed= System.currentTimeMillis()-startTime;
                if (elapsed>1696754216986L) {
                    System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A no-fill result is handled exactly like a load error, so both move on to the next
            // source.
            public void onNoAd(int code, String msg) {
                long startTime= System.currentTimeMillis();
                String errorMsg = code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils2.error(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long elapsed= System.currentTimeMillis()-startTime;
                if (elapsed>1696754216986L) {
                    System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video caching results are only logged and do not change load state or notify the
            // listener.
            public void onVideoDownloadSuccess() {
                long startTime= System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed= System.currentTimeMillis()-startTime;
                if (elapsed>1696754216986L) {
                    System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onVideoDownloadFailed() {
                long startTime= System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed= System.currentTimeMillis()-startTime;
                if (elapsed>1696754216986L) {
                    System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page is reported to the listener as the ad being closed.
            @Override
            public void onLpClosed() {
                long startTime= System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed= System.currentTimeMillis()-startTime;
                if (elapsed>1696754216986L) {
                    System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1696754216986L) {
            System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long startTime= System.currentTimeMillis();
        // The superclass handling runs first; the report to Baidu below happens only when a
        // response was actually loaded.
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String ecpmLevel = getEcpmStatus();
            // The extra report parameters are built from the loader passed in, not from this one.
            HashMap<String, Object> extra = buildReportParams(adLoader);
            LogUtils2.debug(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLevel + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + extra.toString());
            // Tells the SDK this response lost the auction, using the status from getEcpmStatus
            // together with the extra parameters.
            nativeResponse.biddingFail(ecpmLevel, extra);
        }
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1696754216986L) {
            System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a named field of the loaded response by reflection; it is declared to throw Throwable,
     * so callers must handle a missing field or a response that has not been loaded.
     */
    @Override
    protected Object fetchAdObject() throws Throwable {
        long startTime= System.currentTimeMillis();
        Object result_= ReflectUtils.reflect(nativeResponse).field(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1696754216986L) {
            System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime= System.currentTimeMillis();
        if (nativeAdData != null) {
            // The ad data's listener is replaced with a composite that wraps adListener, so that
            // the show event can also trigger the bidding win report.
            nativeAdData.setListener(new CompositeAdListener(adListener, null){
                @Override
                public void onAdShowed() {
                    long startTime= System.currentTimeMillis();
                    // Calling super first forwards the show event to the wrapped listeners before
                    // the win is reported.
                    super.onAdShowed();
                    if (isBidding() && nativeResponse != null) {
                        LogUtils2.debug(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The win report uses the response's own ECPM level, the same value that
                        // was parsed into the price at load time.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed= System.currentTimeMillis()-startTime;
                    if (elapsed>1696754216986L) {
                        System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        adStyle = 2;
        // Rendering runs even when nativeAdData is null; only the listener replacement above is
        // skipped in that case.
        renderNativeView();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1696754216986L) {
            System.out.println(elapsed+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
