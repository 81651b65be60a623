/*
 * Picks the concrete ad loader for one ad request from two inputs: the source type of the AdSource
 * and the ad type of the position config. The source type is compared with one decoded constant.
 * Only on a match does the ad type choose one of eleven loader classes, each built from the same
 * six arguments. An ad type not listed, or a missing config, leaves the result null, so callers
 * must check the returned loader before they use it.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory4 {

    /**
     * Returns a new loader for each call; nothing is cached, so two calls with the same inputs
     * give two separate workers that each carry the given reqId.
     */
    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                        IAdListener adListener, AdWorkerParams adWorkerParams, String reqId) {


        long startTime = System.currentTimeMillis();


        // A null source becomes an empty string so the equals() call below can't throw a
        // NullPointerException.
        String source = adSource != null ? adSource.getSourceType() : "";
        // -1 matches no case below, so a null config falls through and the method returns null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader worker = null;
        if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each case ends in break and the cases don't overlap, so their order has no effect;
            // for example, ad type 22 builds only AdType22Loader.
            switch (adType) {
                case 3:
                    worker = new AdType3Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
                case 22:
                    worker = new AdType22Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
                case 23:
                    worker = new AdType23Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
                case 6:
                    worker = new AdType6Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
                case 7:
                    worker = new AdType7Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
                case 8:
                    worker = new AdType8Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
                case 9:
                    worker = new AdType9Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
                case 10:
                    worker = new AdType10Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
                case 11:
                    worker = new AdType11Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
                case 12:
                    worker = new AdType12Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
                case 13:
                    worker = new AdType13Loader(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
                    break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Null whenever the source check failed or no case matched the ad type.
        return worker;
    }
}
