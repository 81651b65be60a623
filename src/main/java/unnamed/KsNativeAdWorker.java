/*
 * Loads one Kuaishou native ad through the Kuaishou SDK, keeps the first ad returned, wraps it in
 * a KsNativeAdRender and tells the shared listener the outcome. loadAd hands requestBidToken to
 * runWhenSdkReady. The SDK callback then either passes on to loadNext and logs a failure stat, or
 * stores the ad, applies its media extra info, builds nativeAdData and fires onAdLoaded. doShow
 * and getAdvertisersInformation both rely on that successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdWorker extends KuaishouBiddingLoader {
    /**
     * Set only in onNativeAdLoad, so it stays null until a load succeeds;
     * getAdvertisersInformation would throw NullPointerException before then.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdWorker(Context ctx, AdSource adInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adLogTag) {
        super(ctx, adInfo, positionConfigItem, adListener, params, adLogTag);
    }

    @Override
    protected void loadAd() {
        long unnamedId = System.currentTimeMillis();
        // The request is passed to runWhenSdkReady rather than called directly.
        runWhenSdkReady(this::requestBidToken);
        long elapsed = System.currentTimeMillis() - unnamedId;
        if (elapsed > 1696754217008L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestBidToken() {
        long unnamedId = System.currentTimeMillis();
        KsLoadManager adManager = KsAdSDK.getLoadManager();
        KsScene build = createSceneBuilder().build();
        // Holds the outer worker so the anonymous listener can reach its adListener explicitly.
        KsNativeAdWorker self = this;
        KsLoadManager.NativeAdListener listener = new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                long unnamedId = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The next source is started before the failure stat is recorded; the stat text
                // joins the SDK error code and message.
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                long elapsed = System.currentTimeMillis() - unnamedId;
                if (elapsed > 1696754217008L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> ksNativeAdList) {
                long unnamedId = System.currentTimeMillis();
                // A null list, an empty list or a null first element are all treated as a failed
                // load, the same way onError is.
                if (ksNativeAdList == null || ksNativeAdList.isEmpty() || ksNativeAdList.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is used; any further ads in the list are ignored.
                    nativeAd = ksNativeAdList.get(0);
                    // The ad's media extra info is handed to applyPlacementRequestId before the
                    // render object is built.
                    applyPlacementRequestId(nativeAd.getMediaExtraInfo());
                    nativeAdData = new KsNativeAdRender(nativeAd, adListener);
                    // The listener may be null, in which case a successful load is simply not
                    // reported.
                    if (self.adListener != null) {
                        self.adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - unnamedId;
                if (elapsed > 1696754217008L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The result arrives later through one of the two listener callbacks above.
        adManager.loadNativeAd(build, listener);
        long elapsed = System.currentTimeMillis() - unnamedId;
        if (elapsed > 1696754217008L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long unnamedId = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - unnamedId;
        if (elapsed > 1696754217008L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so this worker always reports that it supports ECPM calculation.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long unnamedId = System.currentTimeMillis();

        renderNativeView();
        long elapsed = System.currentTimeMillis() - unnamedId;
        if (elapsed > 1696754217008L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long unnamedId = System.currentTimeMillis();

        // Reads the SDK's private ad info field by reflection
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private to the SDK class, so access must be forced before it can be read.
        field.setAccessible(true);
        // A field that does not hold an AdInfo fails here with ClassCastException. That error, and
        // a missing field's NoSuchFieldException, propagate to the caller through the throws
        // clause.
        AdInfo adInfo = (AdInfo) field.get(nativeAd);
        long elapsed = System.currentTimeMillis() - unnamedId;
        if (elapsed > 1696754217008L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
