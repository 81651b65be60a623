/*
 * Loads a single native feed ad through the Baidu mobile ads SDK and adapts it to the bidding
 * loader base class. The constructor binds a BaiduNativeManager to the position id. loadAfterInit
 * requests ads, and the feed listener stores the first response, records its ECPM when bidding,
 * wraps it in a display object and signals the listener, or records the failure and calls
 * loadNext. Later, doShow renders that wrapper and reports a bidding win on display, while
 * biddingECPMLoss reports a loss to the same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class BaiduFeedAd extends BaseBiddingLoader {
    /**
     * First ad from the most recent successful load. It stays null until onNativeLoad receives a
     * non-empty list, so the bidding, reflection and show paths all depend on a load having
     * finished.
     */
    private NativeResponse nativeResponse;

    /**
     * Created once per loader in the constructor and reused for every loadAfterInit call.
     */
    private BaiduNativeManager nativeManager;
    @Override
    public boolean isSupportCalculateECPM() {
        long _stat_mil = System.currentTimeMillis();
        // Adds no rule of its own and returns whatever the base class decides.
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();

        long _end_mil = System.currentTimeMillis() - _stat_mil;
        if (_end_mil > 1696754216985L) {
            System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isSupportCalculateECPM;
    }

    public BaiduFeedAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem position, IAdListener adListener,
                       AdWorkerParams workerParams, String appSid) {
        super(context, source, position, adListener, workerParams, appSid);
        // positionId is read after the base constructor has run, so the manager is tied to the
        // position passed in through the base class.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void loadAfterInit() {
        long _stat_mil = System.currentTimeMillis();
        RequestParameters requestParameters = buildBaiduRequest()
                .build();
        // The app sid is taken from the AdSdkManager singleton on every load, not from the appSid
        // constructor argument, which only goes to the base class.
        nativeManager.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                long _stat_mil = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as a failed load, the same as
                // onNativeFail.
                if (ads!=null&&ads.size()!=0){
                    // Only the first response is kept; any further ads in the list are ignored.
                    nativeResponse = ads.get(0);
                    // In bidding mode the SDK's ECPM level string goes through parseEcpm, and the
                    // result is stored before onAdLoaded fires, so the price is already set when
                    // the listener hears of the load.
                    if (isBidding()) {
                        double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // style 37 carries video material, which is preloaded here
                    if (nativeResponse.getStyleType() == 37){
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Style 37 responses get the context-aware wrapper, and video preloading
                        // starts right after the wrapper is built.
                        nativeAdData = new BaiduNativeAd(context,nativeResponse,adListener);
                        ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                    }else {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Every other style type uses BaiduNativeAd2, which takes no context.
                        nativeAdData = new BaiduNativeAd2(nativeResponse,adListener);
                    }
                    // nativeAdData is assigned on both branches before this point, so a listener
                    // reacting to onAdLoaded can show the ad at once; a null listener simply skips
                    // the notification.
                    if (adListener != null){
                        adListener.onAdLoaded();
                    }
                }else {
                    // The failure is recorded before loadNext, matching the order in the two error
                    // callbacks below.
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                }

                long _end_mil = System.currentTimeMillis() - _stat_mil;
                if (_end_mil > 1696754216984L) {
                    System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reasonCode, String message) {
                long _stat_mil = System.currentTimeMillis();
                // The code and message are joined with a decoded separator, so one string carries
                // both values to the log and to loadFailStat.
                String error = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                loadFailStat(error);
                loadNext();

                long _end_mil = System.currentTimeMillis() - _stat_mil;
                if (_end_mil > 1696754216984L) {
                    System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                long _stat_mil = System.currentTimeMillis();
                // Handled exactly like onNativeFail: an empty fill and an error both record a
                // failure and move on.
                String error = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                loadFailStat(error);
                loadNext();

                long _end_mil = System.currentTimeMillis() - _stat_mil;
                if (_end_mil > 1696754216984L) {
                    System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long _stat_mil = System.currentTimeMillis();
                // The download and landing-page callbacks only log; they change no loader state.
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long _end_mil = System.currentTimeMillis() - _stat_mil;
                if (_end_mil > 1696754216984L) {
                    System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long _stat_mil = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long _end_mil = System.currentTimeMillis() - _stat_mil;
                if (_end_mil > 1696754216984L) {
                    System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long _stat_mil = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long _end_mil = System.currentTimeMillis() - _stat_mil;
                if (_end_mil > 1696754216984L) {
                    System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long _end_mil = System.currentTimeMillis() - _stat_mil;
        if (_end_mil > 1696754216985L) {
            System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        long _stat_mil = System.currentTimeMillis();
        // Reads a field of the stored response by a name produced by StringDecoder, so it depends
        // on onNativeLoad having set nativeResponse. Any reflection failure propagates through the
        // declared Throwable.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long _end_mil = System.currentTimeMillis() - _stat_mil;
        if (_end_mil > 1696754216985L) {
            System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return object;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long _stat_mil = System.currentTimeMillis();

        // Always FEED, whatever style type the loaded response has.
        AdSourceType sourceType = AdSourceType.FEED;

        long _end_mil = System.currentTimeMillis() - _stat_mil;
        if (_end_mil > 1696754216985L) {
            System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceType;
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long _stat_mil = System.currentTimeMillis();

        // The base-class loss handling runs first. The SDK is told of the loss only when an ad was
        // actually loaded, with the reason from getEcpmStatus and parameters built from the loader
        // passed in.
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            String reason = getEcpmStatus();
            HashMap reportParams = buildReportParams(adLoader);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportParams.toString());
            nativeResponse.biddingFail(reason, reportParams);
        }

        long _end_mil = System.currentTimeMillis() - _stat_mil;
        if (_end_mil > 1696754216985L) {
            System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long _stat_mil = System.currentTimeMillis();

        // When no wrapper exists, the listener is not replaced, but adStyle is still set and
        // renderNativeView is still called.
        if (nativeAdData != null){
            // Wraps the original adListener, passing null as the second argument, so the base
            // callbacks still reach it through the super calls.
            nativeAdData.setListener(new CompositeAdListener(adListener,null) {
                @Override
                public void onAdShowed() {
                    long _stat_mil = System.currentTimeMillis();

                    // The wrapped listener is notified first; the win is reported to the SDK
                    // afterwards, and only in bidding mode.
                    super.onAdShowed();
                    if (isBidding()) {
                        if (nativeResponse != null) {
                            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            // The win is reported with the response's own ECPM level, not with the
                            // parsed price that setCurADSourceEcpmPrice stored at load time.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }

                    long _end_mil = System.currentTimeMillis() - _stat_mil;
                    if (_end_mil > 1696754216985L) {
                        System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The same style value is used for both wrapper types chosen in onNativeLoad.
        adStyle = 2;

        renderNativeView();

        long _end_mil = System.currentTimeMillis() - _stat_mil;
        if (_end_mil > 1696754216985L) {
            System.out.println(_end_mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
