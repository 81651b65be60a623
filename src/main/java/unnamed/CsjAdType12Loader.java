/*
 * Loads one native, non-template ad through the Pangle TTAdNative API on top of CsjBiddingLoader's
 * bidding flow. getBidToken and loadAd build their slot with the same method, so the token and the
 * load describe the same request. A successful load keeps the first ad, applies its request ids,
 * wraps it in CsjNativeAd and reports onAdLoaded. A failure hands over with loadNext and records
 * loadFailStat. doShow renders through renderNativeView. Reading the advertiser JSON needs a
 * loaded ad, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class CsjAdType12Loader extends CsjBiddingLoader {

    /**
     * The first ad from a successful load; it stays null before then, and getMediaExtraJson
     * dereferences it without a check.
     */
    private TTNativeAd nativeAd;

    public CsjAdType12Loader(Context ctx, AdSource sdkConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adType) {
        super(ctx, sdkConfig, positionConfigItem, adListener, params, adType);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getMediaExtraJson();
    }

    @Override
    protected String getBidToken() {
        // Builds the token from the same slot that loadAd uses, so a bid answer matches the later
        // load.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 1);
    }


    @Override
    protected void loadAd() {
        AdSlot mAdSlot = buildAdSlot6();
          createAdNative().loadNativeAd(mAdSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // Moves on to the next source first, then records the failure as the code joined
                // to the message.
                loadNext();
                loadFailStat(i + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list counts as a failure, just like onError.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used, because the slot asks for a single ad.
                nativeAd = list.get(0);
                applyRequestIds(nativeAd.getMediaExtraInfo());
                // Wraps the ad together with the listener and this loader, so its events can reach
                // both.
                nativeAdData = new CsjNativeAd(nativeAd, adListener,CsjAdType12Loader.this);
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is optional, so loading completes silently without one.
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }
        });
    }


    /**
     * Builds a slot for one native ad with a 600x257 image size. The bid answer is added only when
     * bidAdm is non-empty. configureBuilder runs last, so its settings apply on top of these.
     */
    private AdSlot buildAdSlot6() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        if(!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    // Reads the JSON held by an internal object of the SDK's ad superclass via reflection.
    protected JSONObject getMediaExtraJson() throws Throwable {
        // Looks up the field on the superclass of the ad's runtime class. If the SDK's class
        // layout differs, this throws and the Throwable reaches getAdvertisersInformation's
        // caller.
        Field field = nativeAd.getClass().getSuperclass().getDeclaredField(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object obj = field.get(nativeAd);
        java.lang.reflect.Method mtd = obj.getClass().getDeclaredMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject)(mtd.invoke(obj));
    }



    @Override
    public void destroy() {
        // Releases the SDK ad before the parent's cleanup; it is skipped when no ad was ever
        // loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

}
