/*
 * Loads an interaction express ad, sizes it by the position's ad style and shows it as a popup
 * over an Activity. The constructor reads adStyle, and buildAdSlot3 turns it into the express view
 * height through adaptExpressWidth; the same slot serves the bid token and the load. After a load,
 * the first ad gets a download listener and an interaction listener and is then rendered;
 * onAdLoaded is reported only from onRenderSuccess. doShow, getExtraJson and destroy all act on
 * the ad stored by that callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 模板渲染 原生广告 的加载
 */
@Deprecated
public class CsjAdType2Loader extends CsjBiddingLoader {

    /**
     * Style code from the position config, fixed at construction; adaptExpressWidth recognises 52,
     * 53 and 54 and treats every other value alike.
     */
    private int adStyle;

    /**
     * positionConfigItem must be non-null, since getAdStyle is called on it right after the base
     * constructor.
     */
    public CsjAdType2Loader(Context context, AdSource sourceBean, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams loadParams, String requestId) {
        super(context, sourceBean, positionConfigItem, listener, loadParams, requestId);
        //解析，取出需要的自定义渲染样式值
        this.adStyle = positionConfigItem.getAdStyle();
    }

    @Override
    protected String getBidToken() {
        long t = System.currentTimeMillis();
        // Uses buildAdSlot3, the slot loadAd also requests, with the fixed arguments true and 2.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 2);
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1696754217137L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected void loadAd() {
        long t = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot3();
        TTAdNative ttAdNative = createAdNative();
        // Asynchronous request; the ad and its rendering arrive later through the callbacks below.
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long t = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                //加载下一个广告
                loadNext();
                long t1 = System.currentTimeMillis() - t;
                if (t1 > 1696754217137L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long t = System.currentTimeMillis();
                // A null or empty result calls loadNext and returns without calling loadFailStat,
                // so this case is not recorded as a failure.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    long t4 = System.currentTimeMillis() - t;
                    if (t4 > 1696754217137L) {
                        System.out.println(t4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1).
                nativeAd = ads.get(0);
                applyRequestIds(nativeAd.getMediaExtraInfo());
                nativeAd.setDownloadListener(new AdDownloadListener(CsjAdType2Loader.this));
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long t1 = System.currentTimeMillis() - t;
                        if (t1 > 1696754217137L) {
                            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long t2 = System.currentTimeMillis() - t;
                        if (t2 > 1696754217137L) {
                            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long t = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long t2 = System.currentTimeMillis() - t;
                        if (t2 > 1696754217137L) {
                            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long t = System.currentTimeMillis();
                        LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        long t4 = System.currentTimeMillis() - t;
                        if (t4 > 1696754217137L) {
                            System.out.println(t4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View insterView, float width, float height) {
                        long t = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long t4 = System.currentTimeMillis() - t;
                        if (t4 > 1696754217137L) {
                            System.out.println(t4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is set before render() so that the render callbacks reach it.
                nativeAd.setExpressInteractionListener(interactionListener);
                nativeAd.render();
                long t6 = System.currentTimeMillis() - t;
                if (t6 > 1696754217137L) {
                    System.out.println(t6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1696754217137L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both fields are assigned in the load callback; doShow checks nativeAd for null, while
     * getExtraJson dereferences it directly.
     */
    private TTNativeExpressAd nativeAd;
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * Accepts an express view 350 wide with a height from adaptExpressWidth(350), plus a 640x320
     * image. The bid adm is attached only when it is non-empty, and configureBuilder runs last.
     */
    private AdSlot buildAdSlot3() {
        long t = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, adaptExpressWidth(350))
                .setImageAcceptedSize(640, 320);

        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        configureBuilder(builder);
        AdSlot build = builder.build();
        long t1 = System.currentTimeMillis() - t;
        if (t1 > 1696754217137L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    // 按样式计算模板高度，未知样式返回 0
    private int adaptExpressWidth(int width){
        long t = System.currentTimeMillis();
        // Style 52 uses a height equal to the width, giving 350 for the 350 passed by
        // buildAdSlot3.
        if (this.adStyle == 52){
            long t1 = System.currentTimeMillis() - t;
            if (t1 > 1696754217137L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return width;
        }else if (this.adStyle == 53){
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1696754217137L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Integer division runs before the multiplication, so 350 / 2 * 3 = 175 * 3 = 525.
            return width / 2 * 3;
        }else if (this.adStyle == 54){
            long t3 = System.currentTimeMillis() - t;
            if (t3 > 1696754217137L) {
                System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The remainder is lost first: 350 / 3 * 2 = 116 * 2 = 232, where 350 * 2 / 3 would
            // give 233.
            return width / 3 * 2;
        }else {
            long t5 = System.currentTimeMillis() - t;
            if (t5 > 1696754217137L) {
                System.out.println(t5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Any other style returns 0, and that 0 becomes the accepted express height in
            // buildAdSlot3.
            return 0;
        }
    }

    /**
     * Does nothing without a loaded ad or an Activity. Otherwise it attaches the download and
     * interaction listeners again before showing the popup.
     */
    @Override
    protected void doShow(Activity activity) {
        long t = System.currentTimeMillis();
        if (nativeAd != null && activity != null){
            nativeAd.setDownloadListener(new AdDownloadListener(CsjAdType2Loader.this));
            nativeAd.setExpressInteractionListener(interactionListener);
            nativeAd.showInteractionExpressAd(activity);
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1696754217137L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up a field declared on the ad's exact runtime class, reads it with access checks off,
     * and calls a no-argument method on it. It throws if nativeAd is null, if a name is missing,
     * or if the result is not a JSONObject.
     */
    protected JSONObject getExtraJson() throws Throwable{
        long t = System.currentTimeMillis();
        Field tadField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tadField.setAccessible(true);
        Object tad = tadField.get(nativeAd);
        Method getExt = tad.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extJson = (JSONObject) getExt.invoke(tad);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1696754217137L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extJson;
    }

    /**
     * Runs the base destroy first, then destroys the SDK ad and clears the reference, so a later
     * doShow does nothing.
     */
    @Override
    public void destroy() {
        long t = System.currentTimeMillis();
        super.destroy();
        if (nativeAd != null){
            nativeAd.destroy();
            nativeAd = null;
        }
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1696754217138L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns getExtraJson's result, so it depends on a completed load in the same way.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long t = System.currentTimeMillis();
        JSONObject extJson = getExtraJson();
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1696754217138L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extJson;
    }
}
