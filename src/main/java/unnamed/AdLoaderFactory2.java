/*
 * Builds an ad loader for one ad source and one position item. It returns a NativeAdLoader only
 * when the source type equals one decoded constant and the item's ad type is 1. Every other
 * combination, including null inputs, returns null, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory2 {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener outerCallback, AdWorkerParams params, String mDefaultAdId) {
        long t = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null source maps to an empty type string, so equals is never called on null. A null
        // item maps to ad type -1, which can never pass the adType == 1 check.
        String adSourceType = adSource == null ? "" : adSource.getSourceType();
        int adType = item == null ? -1 : item.getAdType();
        if (adSourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if(adType == 1){
                adLoader = new NativeAdLoader(context, adSource, item, outerCallback, params, mDefaultAdId);
            }
        }

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216541L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
