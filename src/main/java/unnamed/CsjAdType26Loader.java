/*
 * Loads one native ad through the ad SDK for a bidding source, wraps it in CsjNativeAd and shows
 * it through the base class's renderNativeInteraction. buildAdSlot9 builds the slot for both the
 * bid token and the load, so both requests describe the same size and ad type. The native ad
 * stored by the load callback is later read by getRawAdJson and released by destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class CsjAdType26Loader extends CsjBiddingLoader {

    /**
     * Holds the first ad of the last successful load; it stays null until then, and getRawAdJson
     * needs it to be non-null.
     */
    private TTNativeAd nativeAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getRawAdJson();
    }

    public CsjAdType26Loader(Context context, AdSource loadParam,
                                 PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams requestParameters, String prefix) {
        super(context, loadParam, positionConfigItem, adListener, requestParameters, prefix);

    }

    @Override
    protected String getBidToken() {
        // The token is built from buildAdSlot9, the same slot loadAd uses, and passes the fixed
        // arguments false and 2.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(),false,2);
    }

    @Override
    protected void loadAd() {
        TTAdNative mTTAdNative = createAdNative();
        mTTAdNative.loadNativeAd(buildAdSlot9(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int errorId, String message) {
                // Hands over through loadNext first, then records the code and message as one
                // string.
                loadNext();
                loadFailStat(errorId + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }
            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null or empty list is treated as a failure and reported with a fixed message.
                // Otherwise only the first ad is kept, matching setAdCount(1) in the slot.
                if (ads != null && !ads.isEmpty()) {
                    nativeAd = ads.get(0);
                    applyRequestIds(nativeAd.getMediaExtraInfo());
                    // Wraps the ad, the listener and this loader in CsjNativeAd and stores it in
                    // the inherited nativeAdData before onAdLoaded is reported.
                    nativeAdData = new CsjNativeAd(nativeAd,adListener,CsjAdType26Loader.this);
                    LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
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
    protected void doShow(Activity activity) {
        // Showing is handed entirely to renderNativeInteraction; nothing here checks whether an ad
        // has loaded.
        renderNativeInteraction(activity);
    }


    /**
     * Requests one ad with a 600x257 image and native type 2. The bid adm is attached only when it
     * is non-empty, and configureBuilder runs last, so any value it sets replaces the ones above.
     */
    private AdSlot buildAdSlot9() {
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);

        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        configureBuilder(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        return adSlot;
    }

    // Reads the ad's raw JSON through a hidden field of the SDK's ad implementation.
    protected JSONObject getRawAdJson() throws Throwable {
        // Unlike the field lookup in the other loaders, this one searches the superclass of the
        // ad's runtime class. It throws when nativeAd is null or when the field is not declared
        // there.
        Field declaredField = ((Class<?>) nativeAd.getClass().getSuperclass()).getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(nativeAd);
        return (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(obj);
    }

    @Override
    public void destroy() {
        // Destroys the SDK ad before the base destroy but keeps the reference, so getRawAdJson can
        // still reach it afterwards.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

}
