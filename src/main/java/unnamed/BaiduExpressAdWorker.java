/*
 * Loads one Baidu express feed ad through BaiduNativeManager, renders it, and later puts its view
 * into the banner container from the worker params. The constructor binds the manager to the
 * position id, and loadAfterInit requests ads, keeps the first response in expressResponse,
 * records its eCPM when bidding, registers interaction callbacks and starts rendering. A
 * successful render reports the ad as loaded. An empty result, SDK error, no-fill or render
 * failure records a failure stat and calls loadNext. doShow, biddingECPMLoss and fetchAdObject all
 * read that same response, so they only do real work after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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
 * Inherits positionId, params, adListener, AD_LOG_TAG and the bidding and reporting helpers it
 * calls from its base classes, and fills in the load, show, loss-report and ad-object hooks.
 */
public class BaiduExpressAdWorker extends BaseBiddingLoader{
    /**
     * Created once in the constructor and final, so every load made by this worker goes through
     * the same manager and position id.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * The single ad kept from the latest load. It stays null until onNativeLoad receives a
     * non-empty list, and the show, loss-report, exposure and reflection paths check or read it.
     */
    private ExpressResponse expressResponse = null;
    /**
     * Compared with the response's style type in doShow, and responses of this style get a fixed
     * fraction of the screen width instead of the full container width.
     */
    private static final int FEED_STYLE_TYPE = 41;


    /**
     * Adds no logic of its own and returns whatever the base class decides.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long start_time = System.currentTimeMillis();
        boolean ret = super.isSupportCalculateECPM();


        long funcExeTime = System.currentTimeMillis() - start_time;
        if(funcExeTime > 1696754216991L){
            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * All arguments are passed straight to the base constructor.
     */
    public BaiduExpressAdWorker(Context context,AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                AdWorkerParams params, String sceneId) {
        super(context,adSource, positionConfigItem, adListener, params, sceneId);
        // positionId is read after the super call, so the manager is bound to whatever value the
        // base constructor leaves there.
        nativeManager = new BaiduNativeManager(context,positionId);
    }

    @Override
    protected void loadAfterInit() {
        long start_time = System.currentTimeMillis();
        // The request options come from the inherited buildBaiduRequest builder.
        RequestParameters requestParameters = buildBaiduRequest().build();
        // The app sid is taken from the AdSdkManager singleton and set again on every load, before
        // the request is sent.
        nativeManager.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        // The load is asynchronous: this method returns at once and all outcomes arrive later
        // through the listener's callbacks.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long start_time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failed load. The stat is recorded, the next
                // source is tried, and the early return keeps list.get(0) from running on nothing.
                if(list == null || list.size() == 0){
                    String message = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(message);
                    loadNext();

                    long funcExeTime = System.currentTimeMillis() - start_time;
                    if(funcExeTime > 1696754216991L){
                        System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept, and any further responses in the list are
                // ignored.
                expressResponse = list.get(0);
                // The price is recorded only in bidding mode, where parseEcpm turns the SDK's
                // ECPMLevel value into a double for comparison with other sources.
                if(isBidding()){
                    double price = parseEcpm(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // The listener is attached before render() is called, so both render outcomes
                // reach these callbacks.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long start_time = System.currentTimeMillis();
                        LogUtils2.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        // Every listener call is null-guarded because the worker may have been
                        // created without a listener.
                        if(adListener != null) adListener.onAdClicked();

                        long funcExeTime = System.currentTimeMillis() - start_time;
                        if(funcExeTime > 1696754216990L){
                            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long start_time = System.currentTimeMillis();
                        LogUtils2.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Exposure is reported to the listener first. If a response is held, the
                        // SDK is then told the bid won at the response's own ECPM level.
                        if(adListener != null) adListener.onAdShowed();
                        if(expressResponse != null) {
                            LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + getSource().getSourceType()
                                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }

                        long funcExeTime = System.currentTimeMillis() - start_time;
                        if(funcExeTime > 1696754216990L){
                            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        long start_time = System.currentTimeMillis();
                        String message = i + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        LogUtils2.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message );
                        // A render failure takes the same path as a load failure: the stat is
                        // recorded and the next source is tried, so a fetched but unrenderable ad
                        // never reports as loaded.
                        loadFailStat(message);
                        loadNext();

                        long funcExeTime = System.currentTimeMillis() - start_time;
                        if(funcExeTime > 1696754216990L){
                            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long start_time = System.currentTimeMillis();
                        LogUtils2.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + height );

                        // Loaded is signalled only here, after rendering succeeds, not when
                        // onNativeLoad receives the list, so callers cannot try to show an ad that
                        // has no rendered view yet.
                        if(adListener != null) adListener.onAdLoaded();

                        long funcExeTime = System.currentTimeMillis() - start_time;
                        if(funcExeTime > 1696754216990L){
                            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long start_time = System.currentTimeMillis();
                        LogUtils2.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) );

                        long funcExeTime = System.currentTimeMillis() - start_time;
                        if(funcExeTime > 1696754216990L){
                            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // Starts rendering, and the result arrives in onAdRenderSuccess or onAdRenderFail.
                expressResponse.render();

                long funcExeTime = System.currentTimeMillis() - start_time;
                if(funcExeTime > 1696754216991L){
                    System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(final int i, final String s) {
                long start_time = System.currentTimeMillis();
                String message = i + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message );
                loadFailStat(message);
                loadNext();

                long funcExeTime = System.currentTimeMillis() - start_time;
                if(funcExeTime > 1696754216991L){
                    System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onNoAd(final int i, final String s) {
                long start_time = System.currentTimeMillis();
                String message = i + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message );
                loadFailStat(message);
                loadNext();

                long funcExeTime = System.currentTimeMillis() - start_time;
                if(funcExeTime > 1696754216991L){
                    System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onVideoDownloadSuccess() {
                long start_time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) );

                long funcExeTime = System.currentTimeMillis() - start_time;
                if(funcExeTime > 1696754216991L){
                    System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onVideoDownloadFailed() {
                long start_time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) );

                long funcExeTime = System.currentTimeMillis() - start_time;
                if(funcExeTime > 1696754216991L){
                    System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onLpClosed() {
                long start_time = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) );

                long funcExeTime = System.currentTimeMillis() - start_time;
                if(funcExeTime > 1696754216991L){
                    System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });


        long funcExeTime = System.currentTimeMillis() - start_time;
        if(funcExeTime > 1696754216991L){
            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        long start_time = System.currentTimeMillis();
        // reads the SDK's internal ad object from the response by reflection
        Object obj = ReflectUtils.reflect(expressResponse).field(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).get();


        long funcExeTime = System.currentTimeMillis() - start_time;
        if(funcExeTime > 1696754216991L){
            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start_time = System.currentTimeMillis();
        // This worker always reports itself as a feed source, whatever the response's style type.
        AdSourceType adSourceType = AdSourceType.FEED;


        long funcExeTime = System.currentTimeMillis() - start_time;
        if(funcExeTime > 1696754216991L){
            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected void biddingECPMLoss(AdLoader resultPageAdLoader) {
        long start_time = System.currentTimeMillis();
        super.biddingECPMLoss(resultPageAdLoader);
        if(expressResponse != null) {
            String lossStatus = getEcpmStatus();
            HashMap<String,Object> params = buildReportParams(resultPageAdLoader);
            LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + lossStatus + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            // The loss status and report params are passed on without change, and the same values
            // appear in the debug log line before this call.
            expressResponse.biddingFail(lossStatus,params);
        }

        long funcExeTime = System.currentTimeMillis() - start_time;
        if(funcExeTime > 1696754216991L){
            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start_time = System.currentTimeMillis();
        // The ad is shown only if a response was loaded and the SDK still reports it as available.
        // Otherwise the show fails with code -100.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View adView = expressResponse.getExpressAdView();
            // Both a container from the worker params and an express view are required, and a
            // missing one also ends in the -100 show failure.
            if (this.params.getBannerContainer() != null&&adView!=null) {
                ViewGroup.LayoutParams layoutParams = null;
                if(expressResponse.getStyleType() == FEED_STYLE_TYPE){// this style is shown at three quarters of the screen width
                    // The multiplication happens before the integer division, so a 1080 px wide
                    // screen gives 1080*3/4 = 810 px. The height wraps the content in both
                    // branches.
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth()*3/4, ViewGroup.LayoutParams.WRAP_CONTENT);
                }else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity passed to doShow is bound for ad interactions before the view is
                // attached.
                expressResponse.bindInteractionActivity(activity);
                // The view is added without clearing the container first, so any existing children
                // stay in place.
                this.params.getBannerContainer().addView(adView,layoutParams);
            }else {
                notifyAdShowFailed(-100, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            notifyAdShowFailed(-100, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long funcExeTime = System.currentTimeMillis() - start_time;
        if(funcExeTime > 1696754216991L){
            System.out.println(funcExeTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
