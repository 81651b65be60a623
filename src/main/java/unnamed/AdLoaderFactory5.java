/*
 * Chooses the AdLoader for one ad source and position from the source's type string and the
 * position's numeric ad type, and returns null when either does not match. The ad type is checked
 * only when the source type equals a decoded constant. The chosen loader gets all six arguments
 * unchanged, so the caller's context, listener, worker params and load request id pass straight
 * into it. The method keeps no state between calls, so each call builds a new loader object.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory5 {
    /**
     * A null adSource counts as an empty source type and a null positionConfigItem as ad type -1,
     * so neither null fails here, but the original references still reach the loader constructors.
     */
    public static AdLoader createAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                          IAdListener ironListener, AdWorkerParams adWorkerParams, String thisLoadRequestId) {
        long t1 = System.currentTimeMillis();
        AdLoader theStrategy = null;
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // Any other source type skips the switch and returns null, whatever the ad type is.
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // For example, ad type 4 builds a KsFeedAdWorker and 9 builds a SplashAd2. Ad types 6
            // and 8, the null-config value -1 and anything above 11 hit the empty default, which
            // leaves the result null.
            switch(adType) {
                case 1:
                    theStrategy = new KsFullScreenVideoSource(ctx, adSource, positionConfigItem, ironListener, adWorkerParams, thisLoadRequestId);
                    break;
                case 2:
                    theStrategy = new RewardVideoAdAdapter(ctx, adSource, positionConfigItem, ironListener, adWorkerParams, thisLoadRequestId);
                    break;
                case 3:
                    theStrategy = new InteractionAdLoader(ctx, adSource, positionConfigItem, ironListener, adWorkerParams, thisLoadRequestId);
                    break;
                case 4:
                    theStrategy = new KsFeedAdWorker(ctx, adSource, positionConfigItem, ironListener, adWorkerParams, thisLoadRequestId);
                    break;
                case 5:
                    theStrategy = new KsDrawAdAdapter(ctx, adSource, positionConfigItem, ironListener, adWorkerParams, thisLoadRequestId);
                    break;
                case 7:
                    theStrategy = new KsNativeAdWorker(ctx, adSource, positionConfigItem, ironListener, adWorkerParams, thisLoadRequestId);
                    break;
                case 9:
                    theStrategy = new SplashAd2(ctx, adSource, positionConfigItem, ironListener, adWorkerParams, thisLoadRequestId);
                    break;
                case 10:
                    theStrategy = new KsInterstitialSource(ctx, adSource, positionConfigItem, ironListener, adWorkerParams, thisLoadRequestId);
                    break;
                case 11:
                    theStrategy = new KsAdType11Loader(ctx, adSource, positionConfigItem, ironListener, adWorkerParams, thisLoadRequestId);
                    break;
                default:
            }
        }
        // This is the elapsed time of the selection in milliseconds. A line goes to standard
        // output only when it is above the fixed threshold, and the returned loader is the same
        // either way.
        long roundInDp = System.currentTimeMillis() - t1;
        if (roundInDp > 1696754217013L) {
            System.out.println(roundInDp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return theStrategy;
    }
}
