/*
 * Loads a full-screen video ad through the ad SDK as a bidding source and shows it later on an
 * Activity. loadAd requests the ad asynchronously with the slot from buildAdSlot. The success
 * callback stores the ad and builds an interaction listener that forwards show, click, close,
 * completion and skip events to adListener, then reports onAdLoaded. doShow and
 * getAdvertisersInformation both need that earlier successful load, because they read
 * fullScreenVideoAd, and destroy drops that reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdShowController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class CsjAdType25Loader extends CsjBiddingLoader {

    /**
     * Set only by the load-success callback and cleared by destroy; doShow checks it for null,
     * while getAdInfoJson dereferences it directly.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and attached again in doShow, so events raised while showing
     * go through the same forwarding code.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Delegates to getAdInfoJson, so it throws if no load has succeeded yet, because
     * fullScreenVideoAd is still null at that point.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject info = getAdInfoJson();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1696754217147L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Passes every argument unchanged to CsjBiddingLoader; this class adds no state of its own at
     * construction.
     */
    public CsjAdType25Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * Asks the SDK manager for a bidding token for the same slot that loadAd later requests,
     * passing the fixed arguments true and 8, and hands the token back to the bidding base class.
     */
    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1696754217147L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Starts an asynchronous load and returns at once, so a result arrives only through the
     * listener methods below, never as a return value.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        createAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            // Failure path: logs the scene id, position id, code and message, calls loadNext, then
            // records the failure through loadFailStat with code and message joined into one
            // string.
            @Override
            public void onError(int code, String message) {
                //加载失败
                long thread_start_time = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long thread_cost = System.currentTimeMillis() - thread_start_time;
                if (thread_cost > 1696754217146L) {
                    System.out.println(thread_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching without an ad argument only logs; no event reaches adListener, because
            // onAdLoaded is reported from onFullScreenVideoAdLoad instead.
            @Override
            public void onFullScreenVideoCached() {
                long thread_start_time = System.currentTimeMillis();
                //视频广告缓存成功的回调
                LogUtils2.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long thread_cost = System.currentTimeMillis() - thread_start_time;
                if (thread_cost > 1696754217146L) {
                    System.out.println(thread_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This overload does no work beyond its timing check, so caching never changes loader
            // state.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long thread_start_time = System.currentTimeMillis();
                long thread_cost = System.currentTimeMillis() - thread_start_time;
                if (thread_cost > 1696754217146L) {
                    System.out.println(thread_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path: stores the ad, applies its request ids, attaches a download listener
            // and an interaction listener, and only then reports onAdLoaded. A caller that shows
            // the ad straight from onAdLoaded therefore finds both listeners already installed.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long thread_start_time = System.currentTimeMillis();
                //视频广告数据加载成功的回调
                LogUtils2.info(AD_LOG_TAG, toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                fullScreenVideoAd = ad;
                // Request ids are taken from the ad's media extra info, so they are known before
                // any show or click event can fire.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // The download listener is bound to this loader; doShow installs a fresh one again
                // before showing.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(CsjAdType25Loader.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    // Reports onAdShowed, then asks AdShowController to show the video tips from
                    // params; when params is null an empty string is passed instead.
                    @Override
                    public void onAdShow() {
                        long thread_start_time = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        AdShowController.getInstance(application).showVideoTips(params != null?params.getVideoTips():"");
                        long thread_cost = System.currentTimeMillis() - thread_start_time;
                        if (thread_cost > 1696754217146L) {
                            System.out.println(thread_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A click on the video bar is reported to the listener as a plain onAdClicked.
                    @Override
                    public void onAdVideoBarClick() {
                        long thread_start_time = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long thread_cost = System.currentTimeMillis() - thread_start_time;
                        if (thread_cost > 1696754217146L) {
                            System.out.println(thread_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Closing reports onRewardFinish and then onAdClosed, in that order, both
                    // guarded by the same null check on adListener.
                    @Override
                    public void onAdClose() {
                        long thread_start_time = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long thread_cost = System.currentTimeMillis() - thread_start_time;
                        if (thread_cost > 1696754217146L) {
                            System.out.println(thread_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Completion is reported to adListener as onVideoFinish and also passed on to
                    // AdShowController.onVideoComplete.
                    @Override
                    public void onVideoComplete() {
                        long thread_start_time = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        AdShowController.getInstance(application).onVideoComplete();
                        long thread_cost = System.currentTimeMillis() - thread_start_time;
                        if (thread_cost > 1696754217146L) {
                            System.out.println(thread_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A skip is forwarded as onSkippedVideo, and no close event is sent from here;
                    // onAdClose sends that separately.
                    @Override
                    public void onSkippedVideo() {
                        long thread_start_time = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long thread_cost = System.currentTimeMillis() - thread_start_time;
                        if (thread_cost > 1696754217146L) {
                            System.out.println(thread_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Installs the listener before onAdLoaded is reported, so events during an
                // immediate show are not lost.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long thread_cost = System.currentTimeMillis() - thread_start_time;
                if (thread_cost > 1696754217146L) {
                    System.out.println(thread_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1696754217147L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false; the timing lines around the return have no effect on the result.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1696754217147L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Does nothing when no ad has loaded or ctx is null. Otherwise it attaches both listeners
     * again and shows the ad in the GAME_GIFT_BONUS scene with a null scene string.
     */
    @Override
    protected void doShow(Activity ctx) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && ctx != null) {
            //在获取到广告后展示
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(CsjAdType25Loader.this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(ctx, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1696754217147L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base destroy first and then drops the ad reference, after which doShow does nothing
     * and getAdInfoJson fails.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if(fullScreenVideoAd != null){
            fullScreenVideoAd = null;
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1696754217147L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports this full-screen loader to the base class as AdSourceType.INTERACTION.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1696754217147L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    // Reads a hidden field of the loaded ad via reflection and invokes its JSON-returning method.
    protected JSONObject getAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the ad's exact runtime class, not inherited fields, and
        // throws NoSuchFieldException when the name is absent; every exception leaves through the
        // throws Throwable clause.
        Field declaredField = fullScreenVideoAd.getClass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not assumed to be public, so access checks are switched off before reading
        // it.
        declaredField.setAccessible(true);
        Object holder = declaredField.get(fullScreenVideoAd);
        // Invokes a no-argument declared method on the held object and casts the result. A
        // non-JSONObject result throws ClassCastException, and a null result is returned as null.
        JSONObject info = (JSONObject) holder.getClass()
                .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(holder);
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1696754217147L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
