/*
 * Loads and shows a full-screen video ad from the openadsdk SDK for one position, using a slot it
 * builds itself in buildAdSlot8 rather than the inherited buildAdSlot. It uses that same slot for
 * both loadAd and getBidToken, so the bid token and the request describe the same slot. A
 * successful load stores the ad and attaches a download listener and an interaction listener. The
 * interaction listener forwards show, click, close, completion and skip events to adListener.
 * doShow shows the stored ad with the GAME_GIFT_BONUS scene. getAdSourceType reports REWARD_VIDEO,
 * and getAdvertisersInformation reads the ad's internal info by reflection, which needs a loaded
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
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
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * A subclass of CsjBiddingLoader that supplies its own slot, show scene and source type for
 * full-screen video.
 */
public class CsjAdType23Loader extends CsjBiddingLoader {
    /**
     * Returns readAdInfoJson's result unchanged; it throws if no ad has loaded yet, or if the
     * reflection lookups fail.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime =   System.currentTimeMillis();
        JSONObject result = readAdInfoJson();
        if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));return result;
    }
    
    /**
     * Passes every argument to the base loader unchanged; str is the platform SDK app id.
     */
    public CsjAdType23Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }
    
    /**
     * Set only by onFullScreenVideoAdLoad; while it is null, doShow does nothing and
     * readAdInfoJson throws NullPointerException.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built for each successful load and attached again in doShow before the ad is shown.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Uses buildAdSlot8, the same builder loadAd uses, so the token matches the slot that is
     * actually requested.
     */
    @Override
    protected String getBidToken() {
        long startTime =   System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
        if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));return result;
    }

    /**
     * Asynchronous: the outcome arrives later through one of the callbacks below, not as a return
     * value.
     */
    @Override
    protected void loadAd() {
        long startTime =   System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot8();
        createAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime =   System.currentTimeMillis();
                // Logs the SDK error code and message with the scene and position ids.
                LogUtils2.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The next source is started with loadNext before the failure is recorded as the
                // code and message joined into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime =   System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored first so that the later steps and doShow all use this ad.
                fullScreenVideoAd = ad;
                // Passes the ad's media extra info to the base class through applyRequestIds.
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // This download listener is replaced with a fresh one in doShow.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(CsjAdType23Loader.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    /**
                     * 广告展示
                     */
                    @Override
                    public void onAdShow() {
                        long startTime =   System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        // Every callback here checks adListener first, so events are silently
                        // dropped when no listener is set.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the video tips from params, or an empty string when params is
                        // null.
                        AdShowController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                        if(System.currentTimeMillis() - startTime > 1696754217147L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                    /**
                     * 广告点击
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime =   System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if(System.currentTimeMillis() - startTime > 1696754217147L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                    /**
                     * 广告关闭
                     */
                    @Override
                    public void onAdClose() {
                        long startTime =   System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Closing always sends onRewardFinish and then onAdClosed, whether or not
                        // the video was watched to the end.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        if(System.currentTimeMillis() - startTime > 1696754217147L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                    /**
                     * 视频播放完毕
                     */
                    @Override
                    public void onVideoComplete() {
                        long startTime =   System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The show controller is notified after adListener hears that the video
                        // finished.
                        AdShowController.getInstance(application).onVideoComplete();
                        if(System.currentTimeMillis() - startTime > 1696754217147L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                    @Override
                    public void onSkippedVideo() {
                        long startTime =   System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        if(System.currentTimeMillis() - startTime > 1696754217147L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                };
                // Attaching the listener here means events are forwarded even before doShow
                // attaches it again.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is sent last, so a listener that shows right away finds the ad stored
                // and wired up.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            // Only logs that the video is cached.
            @Override
            public void onFullScreenVideoCached() {
                long startTime =   System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            // The overload that receives the ad does nothing.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime =   System.currentTimeMillis();
                if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        });
        if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Builds the request slot for this position with vertical orientation, deep-link support and a
     * 500 x 500 dp express size.
     */
    private AdSlot buildAdSlot8() {
        long startTime =   System.currentTimeMillis();
        AdSlot.Builder builderSubAppend = new AdSlot
                .Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500) //期望的模版渲染尺寸，单位dp
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty is true for both null and an empty string, so in either case the slot
        // carries no bid; a non-empty bidAdm is attached with withBid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builderSubAppend.withBid(bidAdm);
        }
        // configureBuilder from the base class works on the same builder, after the fields above
        // are set and before build is called.
        configureBuilder(builderSubAppend);
        AdSlot result = builderSubAppend.build();
        if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));return result;
    }

    /**
     * Always returns true, so the base class treats this loader's format as video.
     */
    @Override
    protected boolean isVideo() {
        long startTime =   System.currentTimeMillis();
        if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));return true;
    }

    /**
     * Does nothing unless an ad has loaded and activity is non-null.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime =   System.currentTimeMillis();
        if(fullScreenVideoAd != null && activity != null) {
            // Each show attaches a new download listener and the stored interaction listener
            // before the ad is displayed.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(CsjAdType23Loader.this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene and a null scene description.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Always reports REWARD_VIDEO as the source type, even though the SDK object is a full-screen
     * video ad.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime =   System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));return result;
    }

    //通过反射从广告对象内部读取广告信息
    protected JSONObject readAdInfoJson() throws Throwable {
        long startTime =   System.currentTimeMillis();
        // getDeclaredField searches only the ad's runtime class, not its superclasses, and throws
        // NoSuchFieldException if the field is absent.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed so the field can be read from outside its declaring class.
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(fullScreenVideoAd);
        // Finds a no-argument method declared on the inner object's own class; its result is cast
        // to JSONObject, and any other type raises ClassCastException.
        Method declaredMethod = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) declaredMethod.invoke(fieldValue);
        if(System.currentTimeMillis() - startTime > 1696754217148L) System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));return result;
    }
}
