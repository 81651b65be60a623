/*
 * Loads one feed ad through the ad SDK for a bidding loader, then wraps it for native rendering.
 * getBidToken and loadAd both build their request with buildAdSlot2, so the token and the load
 * describe the same slot, and a non-empty bidAdm is attached with withBid. On a successful load
 * the first ad is stored in feedAd, wrapped in a CsjNativeAd held in nativeAdData, and adListener
 * is told. An error or an empty list leads to loadNext instead. getAdvertisersInformation reads
 * JSON out of the stored ad by reflection, so it needs a prior successful load, and destroy
 * releases that ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class CsjAdType5Loader extends CsjBiddingLoader {
    /**
     * Set only in onFeedAdLoad and cleared in destroy; getFeedAdExtraJson dereferences it
     * directly, so calling that before a load or after destroy throws NullPointerException, which
     * the throws Throwable clause passes up.
     */
    private TTFeedAd feedAd;


    /**
     * Returns the reflected JSON from getFeedAdExtraJson unchanged; a missing field or method, or
     * a result of the wrong type, reaches the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        final long startTime = System.currentTimeMillis();
        JSONObject jsonObject = getFeedAdExtraJson();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1696754217149L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }




    public CsjAdType5Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, params, sceneAdId);
        // Set after super, so it overrides whatever the base constructor chose; buildAdSlot2 reads
        // it to decide whether to call supportRenderControl.
        this.needsRenderControl = true;
    }

    /**
     * Builds a single-ad request: one ad, a 640x320 image size, orientation 1, and the reward
     * callback user id and extra data. configureBuilder runs before the render-control and bid
     * options, so those two are applied on top of whatever it sets.
     */
    private AdSlot buildAdSlot2(){
        final long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        configureBuilder(builder);
        if(this.needsRenderControl){
            builder.supportRenderControl();
        }

        // A null or empty bid response skips withBid, giving a request without a bid.
        if(!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        AdSlot adSlot = builder.build();
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if(elapsed > 1696754217149L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }


    /**
     * Builds a fresh slot on each call and asks the SDK manager for a token with the flag false
     * and the literal 5; the token is returned as the SDK gives it.
     */
    @Override
    protected String getBidToken() {
        final long startTime = System.currentTimeMillis();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        String bidToken = ttAdManager.getBiddingToken(buildAdSlot2(), false, 5);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if(elapsed > 1696754217149L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  bidToken;
    }

    /**
     * Starts an asynchronous feed load; the method returns right after loadFeedAd, and results
     * arrive only through the anonymous listener below.
     */
    @Override
    protected void loadAd() {
        final long startTime = System.currentTimeMillis();
        TTAdNative mTTAdNative = createAdNative();

        TTAdNative.FeedAdListener mTtAdNativeListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                final long errorStartTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before loadFailStat, so the fallback starts before the failure
                // text, code plus separator plus message, is recorded.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                final long endTime = System.currentTimeMillis();
                final long elapsed = endTime - errorStartTime;
                if(elapsed > 1696754217149L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                final long loadStartTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A null or empty list leads to loadNext just like an error, but unlike onError it
                // records no failure statistic.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    final long endTime = System.currentTimeMillis();
                    final long elapsed = endTime - loadStartTime;
                    if(elapsed > 1696754217149L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept even if several come back; buildAdSlot2 asks for one
                // with setAdCount(1).
                feedAd = ads.get(0);
                nativeAdData = new CsjNativeAd(feedAd, adListener, CsjAdType5Loader.this);
                // Request ids from the ad's media extra info are applied before onAdLoaded fires.
                applyRequestIds(ads.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                final long endTime = System.currentTimeMillis();
                final long elapsed = endTime - loadStartTime;
                if(elapsed > 1696754217149L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };


        mTTAdNative.loadFeedAd(buildAdSlot2(), mTtAdNativeListener);

        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if(elapsed > 1696754217149L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rendering is left to renderNativeView; the activity argument is not used here.
     */
    @Override
    protected void doShow(Activity activity) {
        final long startTime = System.currentTimeMillis();
        renderNativeView();
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if(elapsed > 1696754217149L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks one level up the ad's class hierarchy for the declared field, reads its value, then
     * invokes a no-argument declared method on that value and casts the result. Because both names
     * are resolved at runtime, a change to those internals shows up as NoSuchFieldException,
     * NoSuchMethodException or ClassCastException.
     */
    protected JSONObject getFeedAdExtraJson() throws Throwable{
        final long startTime = System.currentTimeMillis();
        // Reads a private field of the SDK's ad object and invokes a method on it to obtain its JSON data
        Field mediaExtraField = feedAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mediaExtraField.setAccessible(true);
        Object mediaExtraObj = mediaExtraField.get(feedAd);
        Method method = mediaExtraObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) method.invoke(mediaExtraObj);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if(elapsed > 1696754217149L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * super.destroy runs first, then the ad is destroyed and cleared; the null check means a
     * repeated destroy skips the ad.
     */
    @Override
    public void destroy() {
        final long startTime = System.currentTimeMillis();
        super.destroy();
        if(feedAd != null){
            feedAd.destroy();
            feedAd = null;
        }
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if(elapsed > 1696754217149L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
