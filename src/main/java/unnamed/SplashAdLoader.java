/*
 * Wraps an SDK splash ad as a loader that can take part in bidding. loadAfterInit builds
 * screen-sized request parameters, creates the SplashAd with a listener, sets the app sid and
 * starts the load; results come back only through that listener. The listener turns SDK callbacks
 * into calls on the shared IAdListener: cache success records the eCPM when bidding and then
 * reports loaded, while a load or cache failure records a stat and calls loadNext. The splashAd
 * field is set in loadAfterInit and is read by doShow, the bidding win and loss reports,
 * fetchAdObject and destroy, so those calls belong after a load has started.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.dn;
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

public class SplashAdLoader extends BaseBiddingLoader {

    /**
     * Null until loadAfterInit runs, which is why the bidding-loss, display and destroy paths
     * check it before use.
     */
    private SplashAd splashAd;

    @Override
    public boolean isSupportCalculateECPM(){
        long deadline = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long timeEscaped = System.currentTimeMillis() - deadline;
        if(timeEscaped > 1696754216982L){
            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Hands every argument to the base loader unchanged; no SDK object exists until loadAfterInit.
     */
    public SplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkParams, String supplierConfig) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkParams,supplierConfig);

    }

    @Override
    protected void loadAfterInit() {
        // Results are not returned here; they arrive later through the listener callbacks passed
        // to the SplashAd.
        long deadline = System.currentTimeMillis();
        // Height and width are the screen size in dp, not pixels: a 1080 by 2340 pixel screen at
        // density 3 gives width 360 and height 780.
        RequestParameters requestParameters = buildBaiduRequest()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        // Passes the application context instead of the loader's context, so the SDK object gets
        // no Activity reference through this argument.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, requestParameters,
                new SplashInteractionListener() {
                    @Override
                    public void onADLoaded() {
                        // Nothing is reported to adListener here; readiness is signalled from
                        // onAdCacheSuccess, after the material has downloaded.
                        long deadline = System.currentTimeMillis();
                        long timeEscaped = System.currentTimeMillis() - deadline;
                        if(timeEscaped > 1696754216981L){
                            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /** 广告加载失败 */
                    @Override
                    public void onAdFailed(String reason) {
                        long deadline = System.currentTimeMillis();
                        LogUtils2.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                        // The failure stat is recorded before loadNext so it is counted against
                        // this source before the next loader takes over; adListener is not told
                        // here.
                        loadFailStat(reason);
                        loadNext();
                        long timeEscaped = System.currentTimeMillis() - deadline;
                        if(timeEscaped > 1696754216981L){
                            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /** 素材下载成功 */
                    @Override
                    public void onAdCacheSuccess() {
                        long deadline = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // The price is read only in bidding mode, and before onAdLoaded, so it is
                        // already stored when the caller compares loaders.
                        if(isBidding()){
                            // The SDK reports price as a level string; parseEcpm converts it into
                            // the double kept by the base class.
                            double ecpm = parseEcpm(splashAd.getECPMLevel());
                            setCurADSourceEcpmPrice(ecpm);
                        }
                        if(adListener != null){
                            adListener.onAdLoaded();
                        }
                        long timeEscaped = System.currentTimeMillis() - deadline;
                        if(timeEscaped > 1696754216981L){
                            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /** 素材下载失败 */
                    @Override
                    public void onAdCacheFailed() {
                        long deadline = System.currentTimeMillis();
                        // A failed material download is handled like a load failure: record the
                        // stat, then hand off with loadNext.
                        loadFailStat("material download failed");
                        loadNext();
                        long timeEscaped = System.currentTimeMillis() - deadline;
                        if(timeEscaped > 1696754216981L){
                            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onLpClosed() {
                        long deadline = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long timeEscaped = System.currentTimeMillis() - deadline;
                        if(timeEscaped > 1696754216981L){
                            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdPresent() {
                        long deadline = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The caller hears about the display first; the bidding-win report to the
                        // SDK follows and runs only if splashAd is set.
                        if(adListener != null){
                            adListener.onAdShowed();
                        }
                        if(splashAd != null) {
                            LogUtils2.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    positionId + StringDecoder.decode(new byte[]{}, new byte[]{})+ splashAd.getECPMLevel());

                            // Reports a win to the SDK at display time, using the SDK's own eCPM
                            // level as the price; biddingECPMLoss sends the matching loss report.
                            splashAd.biddingSuccess(splashAd.getECPMLevel());
                        }
                        long timeEscaped = System.currentTimeMillis() - deadline;
                        if(timeEscaped > 1696754216982L){
                            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        long deadline = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null){
                            adListener.onAdClosed();
                        }
                        long timeEscaped = System.currentTimeMillis() - deadline;
                        if(timeEscaped > 1696754216982L){
                            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long deadline = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null){
                            adListener.onAdClicked();
                        }
                        long timeEscaped = System.currentTimeMillis() - deadline;
                        if(timeEscaped > 1696754216982L){
                            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // The app sid is set before load() so that it applies to the request this load sends.
        splashAd.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        // Starts the request; the outcome arrives through the listener's callbacks.
        splashAd.load();
        long timeEscaped = System.currentTimeMillis() - deadline;
        if(timeEscaped > 1696754216982L){
            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected Object fetchAdObject() throws Throwable {
        long deadline = System.currentTimeMillis();
        // Reads the SDK's internal ad object through two private fields
        dn ad = (dn) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The first hop is cast to dn, so a field holding another type fails with
        // ClassCastException; any such reflection error leaves through the throws clause.
        Object bdAdObject = ReflectUtils.reflect(ad).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long timeEscaped = System.currentTimeMillis() - deadline;
        if(timeEscaped > 1696754216982L){
            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned as a plain Object with no check; callers get whatever the second field holds.
        return bdAdObject;
    }

    @Override
    protected void biddingECPMLoss(AdLoader winAdLoader){
        long deadline = System.currentTimeMillis();
        // The base loss handling runs first and runs even when splashAd is still null, for example
        // when the loss comes before any load.
        super.biddingECPMLoss(winAdLoader);

        if(splashAd != null) {
            // The status comes from getEcpmStatus and the reason map from buildReportParams for
            // the winning loader; both go to the SDK as well as into the debug log.
            String winEcpmStatus = getEcpmStatus();
            HashMap<String, Object> reasonParams = buildReportParams(winAdLoader);
            LogUtils2.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    positionId + StringDecoder.decode(new byte[]{}, new byte[]{})+ winEcpmStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonParams.toString());
            // Tells the SDK this ad lost the auction; this is the counterpart of the
            // biddingSuccess call made when the ad is shown.
            splashAd.biddingFail(winEcpmStatus, reasonParams);
        }
        long timeEscaped = System.currentTimeMillis() - deadline;
        if(timeEscaped > 1696754216982L){
            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long deadline = System.currentTimeMillis();
        // A splash is shown inside a container supplied through params; without one it logs, shows
        // a debug toast and returns, and adListener is not called.
        if(params.getBannerContainer() == null){
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.error(AD_LOG_TAG,errMsg);
            debugToast(errMsg);
            long timeEscaped = System.currentTimeMillis() - deadline;
            if(timeEscaped > 1696754216982L){
                System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }else{
            // splashAd is used without a null check, so doShow is valid only after loadAfterInit
            // has created it.
            splashAd.show(params.getBannerContainer());
        }
        long timeEscaped = System.currentTimeMillis() - deadline;
        if(timeEscaped > 1696754216982L){
            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType(){
        long deadline = System.currentTimeMillis();
        // Tags this loader as a splash source for the shared loader logic.
        AdSourceType result = AdSourceType.SPLASH;
        long timeEscaped = System.currentTimeMillis() - deadline;
        if(timeEscaped > 1696754216982L){
            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long deadline = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is released; the null check covers destroy
        // being called before any load.
        super.destroy();
        if(splashAd != null){
            splashAd.destroy();
        }
        long timeEscaped = System.currentTimeMillis() - deadline;
        if(timeEscaped > 1696754216982L){
            System.out.println(timeEscaped + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
