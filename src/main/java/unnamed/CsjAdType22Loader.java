/*
 * Loads and shows a full-screen video ad from the openadsdk SDK for one configured position,
 * supplying the format-specific steps to CsjBiddingLoader. loadAd builds the slot with the
 * inherited buildAdSlot and requests an ad; the result comes back asynchronously through one of
 * the listener callbacks. On failure the base loader moves on with loadNext. On success the ad is
 * stored and an interaction listener is attached; that listener forwards show, click, close,
 * completion and skip events to adListener. doShow, getBidToken and getAdvertisersInformation then
 * work on that stored ad, and the last of these reads SDK internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdShowController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告加载、展示封装。
 */
public class CsjAdType22Loader extends CsjBiddingLoader {

    /**
     * Set only in onFullScreenVideoAdLoad and null before that, so doShow does nothing until a
     * load succeeds, and getExtraInfo throws NullPointerException if it is called first.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Built once for each successful load and kept here so doShow can attach the same instance
     * again right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to CsjBiddingLoader unchanged; the last one is the platform SDK app
     * id.
     */
    public CsjAdType22Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener listener,AdWorkerParams params,String platformSdkAppId) {
        super(ctx, adSource, positionItem,listener,params,platformSdkAppId);
    }

    /**
     * Always returns true, so the base class treats this loader's format as video.
     */
    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns as soon as the request is issued; only one of the callbacks below reports the
     * outcome, and until then fullScreenAd stays as it was.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // createAdNative and buildAdSlot come from the base class, so the slot uses its position
        // and bid settings.
        TTAdNative adNative = createAdNative();
        AdSlot adSlot = buildAdSlot();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            // Failure path: logs the SDK error code and message together with the scene and
            // position ids.
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before loadFailStat, so the fallback starts first and the failure
                // is recorded afterwards as the code and message joined into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754217150L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path: the steps below store the ad and wire it up, and only then report it
            // as loaded.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long loadStart = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored before anything else so that every later step, and doShow, works on this
                // ad.
                fullScreenAd = ad;
                // The ad's media extra info is handed to the base class through applyRequestIds.
                applyRequestIds(fullScreenAd.getMediaExtraInfo());
                // Download events from the ad are sent to a listener bound to this loader
                // instance.
                fullScreenAd.setDownloadListener(new AdDownloadListener(CsjAdType22Loader.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    // Fires when the SDK displays the ad; the log line carries the scene and
                    // position ids.
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        // Each callback in this listener checks adListener first, so events are
                        // simply dropped when no listener is registered.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        // Video tips come from params, and an empty string is used when params is
                        // null.
                        AdShowController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1696754217150L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1696754217150L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Closing forwards onRewardFinish and then onAdClosed, in that order,
                        // whether or not the video played to the end.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1696754217150L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        // The show controller is told about completion after adListener has been
                        // notified.
                        AdShowController.getInstance(application).onVideoComplete();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1696754217150L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1696754217150L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaching the listener here lets events from this ad reach adListener even
                // before doShow attaches it again.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded is sent last, so a listener that shows at once finds fullScreenAd set
                // and its listeners attached.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStart;
                if (loadElapsed > 1696754217150L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cache callback only logs; it does not change any state.
            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754217150L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the ad does nothing.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754217150L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ad has loaded or when activity is null; otherwise it attaches the
     * stored listener again before showing.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the SDK's ad manager for a bidding token for a slot built the same way as the one
        // loadAd sends.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns the JSON from getExtraInfo as an Object; any reflection exception propagates to the
     * caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject res = getExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    // Reads the SDK's internal ad object by reflection and asks it for its extra info.
    protected JSONObject getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField looks only at the runtime class of the loaded ad, not its superclasses,
        // and throws NoSuchFieldException if that class has no such field.
        Field f = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Required because the field is read from outside its declaring class.
        f.setAccessible(true);
        Object mRewardAd = f.get(fullScreenAd);
        // Looks up a no-argument method declared on the inner object's own class; the value it
        // returns is cast to JSONObject, so any other type raises ClassCastException.
        Method m2 = mRewardAd.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject extraInfo = (JSONObject) m2.invoke(mRewardAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

}
