/*
 * Loads one feed ad through Meishu's recycler-ad loader and hands it to the base loader's
 * rendering. loadAd starts a new SDK request, and its callback either wraps the first returned ad
 * and tells the listener it loaded, or passes the slot on to the next source and records the
 * failure. doShow relies on that wrapper, so it is only meaningful after a successful load.
 * destroy releases the base state first and then the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.List;

/**
 * Meishu's native (feed) ad: loaded through the SDK's recycler-ad loader and shown in the caller's container in the
 * ad's render style.
 */
public class NativeAdLoader extends AdLoader {
    /**
     * The raw SDK ad, kept only so that destroy can release it; the base class sees only the
     * wrapper built from it.
     */
    private RecyclerAdData adData;

    public NativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, item, listener, params, sceneAdId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAd() {
        // A new SDK loader is built for each loadAd call with this source's positionId, and its
        // result arrives only through the listener below.
        new RecyclerAdLoader(context, positionId, new RecyclerAdListener() {
            @Override
            public void onAdLoaded(List<RecyclerAdData> ads) {
                // A null or empty list counts as a failure: the next source is tried first, then
                // the failure is recorded with the position id in the message.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat("no ad for " + positionId);
                    return;
                }
                // Only the first ad is used; any others in the list are ignored and are never
                // destroyed here.
                adData = ads.get(0);
                // doShow casts nativeAdData back to RecyclerAdWrapper, so that cast depends on
                // this assignment.
                nativeAdData = new RecyclerAdWrapper(adData, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError(int code, String message) {
                // SDK errors take the same path as an empty result, but they record the SDK's own
                // code and message.
                loadNext();
                loadFailStat(code, message);
            }
        }).loadAd();
    }

    /**
     * nativeAdData must already hold the wrapper set in onAdLoaded, so show only after a
     * successful load; the activity is given to the wrapper before the view is rendered.
     */
    @Override
    protected void doShow(Activity activity) {
        ((RecyclerAdWrapper) nativeAdData).setActivity(activity);
        renderNativeView();
    }

    /**
     * The base cleanup runs first, and the SDK ad is released only if a load ever succeeded.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (adData != null) {
            adData.destroy();
        }
    }
}
