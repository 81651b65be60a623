/*
 * Builds the ad loader for one ad source and position config. When the source type equals a fixed
 * decoded platform string, the position's ad type picks one of four worker classes that share the
 * SigmobBiddingLoader type, each built from the same six arguments. Any other source type, or an
 * ad type outside 1 to 4, returns null, so callers must null-check the result. The call also times
 * itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory {


    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                        AdWorkerParams adWorkerParams, String traceId) {
        long start = System.currentTimeMillis();
        // A null source becomes an empty string, so the equals check below cannot throw on a
        // missing source.
        String platform = adSource != null ? adSource.getSourceType() : "";
        // A null config gives -1, which matches no case, so the loader stays null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader loader = null;
        if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            SigmobBiddingLoader adapter = null;
            // 1 builds the native worker, 2 splash, 3 interstitial and 4 reward video; for
            // example, adType 3 yields a SigmobInterstitialAdapter.
            switch (adType) {
                case 1: {
                    adapter = new SigmobNativeAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, traceId);
                    break;

                }
                case 2: {
                    adapter = new SigmobSplashAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, traceId);
                    break;
                }
                case 3: {

                    adapter = new SigmobInterstitialAdapter(context, adSource, positionConfigItem, adListener, adWorkerParams, traceId);
                    break;
                }
                case 4: {
                    adapter = new RewardVideoAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, traceId);
                    break;
                }
            }
            // Unmatched ad types leave adapter null, and that null is returned.
            loader = adapter;
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            // Prints the elapsed time only when it exceeds this fixed threshold.
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return loader;
    }
}
