/*
 * Loads and shows a Kuaishou SDK rewarded video through the loader flow of its superclass. loadAd
 * waits for the SDK to be ready and then sends the load request. The first ad returned is stored
 * in rewardVideoAd and reported as loaded. An error or an empty result moves control to loadNext
 * and records a failure stat. doShow sets a listener that passes click, playback, reward and close
 * events to adListener and mStatisticsAdBean, then starts a monitor under monitorKey and shows the
 * ad, so a load must succeed before any show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraReward;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdAdapter extends KuaishouBiddingLoader{

    /**
     * Set only by a successful load callback. doShow checks it for null, but
     * getAdvertisersInformation uses it directly and throws if no ad has loaded.
     */
    private KsRewardVideoAd rewardVideoAd;

    private String monitorKey;
    private ArrayList<String> monitorIds;

    public RewardVideoAdAdapter(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener
            , AdWorkerParams adWorkerParams, String sspTag) {
        super(ctx, sdkSupplier, adPositionItem, adListener, adWorkerParams, sspTag);
        // The hashCode part gives each adapter instance its own key. The same key is passed to
        // startMonitor before the show and to stopMonitor on play start or play error.
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionItem.getAdPositionType() + this.hashCode();
        monitorIds = new ArrayList<>();
        // A one-element list that is handed to startMonitor each time doShow shows an ad.
        monitorIds.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Sends the rewarded-video load request with the scene from createSceneBuilder. Results come
     * back later on the listener, not on the calling thread.
     */
    private void requestBidToken() {

        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        KsScene scene =  createSceneBuilder().build();
        loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // On error, control moves to the next source and the failure is recorded as the
                // code and message joined by decoded text.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            // Left empty, so loading depends only on onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> results) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ad) {
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element is used. A null list, an empty list or a null first
                // element all take the failure branch below.
                if (ad != null && ad.size() > 0 && ad.get(0) != null) {
                    rewardVideoAd = ad.get(0);
                    applyPlacementRequestId(ad.get(0).getMediaExtraInfo());
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    protected void loadAd() {
        // Defers the request until the SDK is ready, so requestBidToken never runs against an
        // uninitialised SDK.
        runWhenSdkReady(()->{

            requestBidToken();
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {

        // If no ad is loaded, the ad is no longer enabled or the activity is null, nothing is
        // shown and no failure is reported.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null){
                        // The click-same flag is stored before the click is forwarded, so
                        // listeners see up-to-date statistics.
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        adListener.onAdClicked();
                    }

                }

                @Override
                public void onPageDismiss() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    );

                    if(adListener != null){
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        // Each dismissal reports the reward as finished and then the ad as closed,
                        // in that order.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }

                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Stops the monitor started in doShow, because onVideoPlayStart, which would
                    // otherwise stop it, may never run.
                    AdActionControl.getInstance().stopMonitor(monitorKey);
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);

                    showFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    notifyShowFailed(code,StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null){
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long position) {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null){

                        adListener.onSkippedVideo();
                    }

                }

                @Override
                public void onVideoPlayStart() {

                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The result of stopMonitor sets the show-with-view flag. The result of
                    // saveResuourceId, keyed by the placement request id, sets the same-resource
                    // flag.
                    boolean isShowwithview = AdActionControl.getInstance().stopMonitor(monitorKey);
                    mStatisticsAdBean.setIsShowWithView(isShowwithview);
                    boolean isSameResource = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}),mStatisticsAdBean.getPlacementRequestId());
                    mStatisticsAdBean.setIsSameResource(isSameResource);

                    if(adListener != null){
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onRewardVerify() {

                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null){
                        adListener.onStimulateSuccess();
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                }

                @Override
                public void onExtraRewardVerify(int rewardTyp) {
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardTyp);
                    // Only extra-reward type 1 is forwarded, and only to an IAdListener2. Any
                    // other type is logged as a warning.
                    if(rewardTyp == 1){
                        if(adListener != null && adListener instanceof IAdListener2){
                            ((IAdListener2)adListener).onAdExtraReward(new ExtraReward());
                        }
                    }else{
                        LogUtils2.warn(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardTyp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });

            // Forces portrait playback for every show.
            KsVideoPlayConfig configBuilder = new KsVideoPlayConfig.Builder().showLandscape(false)
                    .build();
            // mutedConfig: 0 keeps the SDK default, 1 mutes the video
            if(mutedConfig != 0){
                // Example: a value of 1 turns sound off, while 2 or any other nonzero value turns
                // sound on.
                configBuilder.setVideoSoundEnable(mutedConfig != 1);
            }
            // Starts the monitor just before the show call, so the playback callbacks above can
            // stop it.
            AdActionControl.getInstance().startMonitor(monitorKey,monitorIds);
            rewardVideoAd.showRewardVideoAd(activity, configBuilder);
        }
    }

    protected void notifyShowFailed(int errorCode,String errorMsg) {
        if (adListener != null) {
            // An IAdListener2 gets the code and message in an ErrorInfo, while a plain IAdListener
            // gets only the failure event.
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads the SDK's internal ad info through reflection
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object adInfo = field.get(rewardVideoAd);
        // The cast throws ClassCastException if the field holds some other type, while a null
        // value passes through.
        return (AdInfo) adInfo;
    }
}
