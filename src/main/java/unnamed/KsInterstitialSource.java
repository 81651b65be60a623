/*
 * Loads and shows one Kuaishou interstitial ad within the adcore source lifecycle. loadAd waits
 * for the SDK through runWhenSdkReady and then runs requestBidToken, which asks the SDK load
 * manager for interstitial ads. A successful load stores the first ad and a new interaction
 * listener in fields, then calls adListener.onAdLoaded. doShow depends on that stored state: it
 * reattaches the listener and shows the ad with a play config set by mutedConfig. An error or an
 * empty result calls loadNext and loadFailStat instead, and getAdvertisersInformation reads the
 * loaded ad's first AdInfo through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialSource extends KuaishouBiddingLoader {

    /**
     * Null until onInterstitialAdLoad gets a non-empty list, so doShow and
     * getAdvertisersInformation are meant to run only after a successful load.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Created in the same callback as interstitialAd and kept so doShow can attach it again before
     * each show.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialSource(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        // Every argument goes to the superclass unchanged; this class adds no setup of its own.
        super(ctx, adSource,adPositionItem, adListener, adWorkerParams,positionId);
    }
    @Override
    protected void loadAd() {
        long startTime=System.currentTimeMillis();
        // The method reference makes the request start only when runWhenSdkReady decides the SDK
        // can take it; loadAd returns at once and the outcome comes later through listener
        // callbacks.
        runWhenSdkReady(this::requestBidToken);
        long endTime=System.currentTimeMillis();
        long elapsed=endTime-startTime;
        if(elapsed>1696754217013L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    @Override
    protected AdSourceType getAdSourceType() {
        // Interstitial ads are reported to the framework as the INTERACTION source type.
        AdSourceType sourceType=AdSourceType.INTERACTION;
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1696754217013L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sourceType;
    }
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1696754217013L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The result is fixed at true, so the framework always treats this source as able to
        // calculate ECPM.
        return true;
    }
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Stays null when the template is missing or has no AdInfo entries, so callers must accept
        // a null result.
        AdInfo adInfo=null;
        long startTime=System.currentTimeMillis();
        // getDeclaredField searches only the runtime class itself, not its superclasses, so a
        // field declared on a parent would throw NoSuchFieldException, which propagates through
        // the throws clause.
        Class<?> adClass=interstitialAd.getClass();
        // the SDK keeps its ad template in a private field
        Field templateField=adClass.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Required because the field is private; without it, get throws IllegalAccessException.
        templateField.setAccessible(true);
        // Throws ClassCastException if the field holds something other than an AdTemplate.
        AdTemplate template=(AdTemplate) templateField.get(interstitialAd);
        // The null check runs first, and the size check guards get(0) against an empty list.
        if(null!=template&&template.adInfoList.size()>0){
            adInfo=template.adInfoList.get(0);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1696754217013L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adInfo;
    }
    @Override
    protected void doShow(Activity activity) {
        long startTime=System.currentTimeMillis();
        // If no ad has loaded or no activity is given, nothing is shown and no listener event
        // follows.
        if (interstitialAd != null && activity != null) {
            // Starts from the builder's default settings; only the sound setting is changed below.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .build();
            // Reattached so that every event from this show reaches this source's adListener.
            interstitialAd.setAdInteractionListener(interactionListener);
            // mutedConfig: 0 keeps the default, 1 mutes, anything else plays with sound
            if (mutedConfig != 0) {
                // The negation turns the muted flag into the SDK's sound-enabled flag: a value of
                // 1 passes false, and a value of 2 passes true.
                playConfig.setVideoSoundEnable(!(mutedConfig == 1));
            }
            interstitialAd.showInterstitialAd(activity, playConfig);
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1696754217013L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1696754217013L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    private void requestBidToken() {
        long startTime=System.currentTimeMillis();
        // The request runs asynchronously: this method returns right away, and the result arrives
        // in the anonymous listener below.
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(),new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                long callbackStart=System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{})+msg);
                // Lets the framework move on to the next source first, then records the failure
                // with the code and message joined into one string.
                loadNext();
                loadFailStat(code+StringDecoder.decode(new byte[]{},new byte[]{})+msg);
                long elapsed=System.currentTimeMillis()-callbackStart;
                if(elapsed>1696754217012L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long callbackStart=System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+adNumber);
                long elapsed=System.currentTimeMillis()-callbackStart;
                if(elapsed>1696754217012L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                long callbackStart=System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+list);
                // A null or empty list counts as a failure: the next source is tried, a failure
                // stat is logged, and onAdLoaded is never called.
                if (list == null || list.size() == 0) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                    long elapsed=System.currentTimeMillis()-callbackStart;
                    if(elapsed>1696754217012L){
                        System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used; any further ads in the list are ignored.
                interstitialAd = list.get(0);
                // Passes the ad's media extra info to the superclass for its placement request id.
                applyPlacementRequestId(interstitialAd.getMediaExtraInfo());

                // A fresh listener for each load, mapping SDK events to adListener: click to
                // onAdClicked, show to onAdShowed, page dismiss to onAdClosed and skip to
                // onSkippedVideo. The remaining events are only logged.
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long eventStart=System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Each callback checks adListener for null, so with no listener set the
                        // event is only logged.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed=System.currentTimeMillis()-eventStart;
                        if(elapsed>1696754217012L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long eventStart=System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsed=System.currentTimeMillis()-eventStart;
                        if(elapsed>1696754217012L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long eventStart=System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        long elapsed=System.currentTimeMillis()-eventStart;
                        if(elapsed>1696754217012L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long eventStart=System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long elapsed=System.currentTimeMillis()-eventStart;
                        if(elapsed>1696754217012L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int what, int extra) {
                        long eventStart=System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{})+what+StringDecoder.decode(new byte[]{},new byte[]{})+extra);
                        long elapsed=System.currentTimeMillis()-eventStart;
                        if(elapsed>1696754217012L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long eventStart=System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        long elapsed=System.currentTimeMillis()-eventStart;
                        if(elapsed>1696754217012L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long eventStart=System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        long elapsed=System.currentTimeMillis()-eventStart;
                        if(elapsed>1696754217012L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long eventStart=System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if(adListener!=null){
                            adListener.onSkippedVideo();
                        }
                        long elapsed=System.currentTimeMillis()-eventStart;
                        if(elapsed>1696754217012L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                };
                // Attached as soon as the listener is created, and attached again in doShow before
                // showing.
                interstitialAd.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    // Called only after both fields are set, so a doShow triggered from this
                    // callback finds a ready ad.
                    adListener.onAdLoaded();
                }
                long elapsed=System.currentTimeMillis()-callbackStart;
                if(elapsed>1696754217012L){
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1696754217013L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
