/*
 * Picks the concrete AdLoader for one ad slot. It first compares the ad source's type string with
 * a decoded platform name, then switches on the position's integer ad type. A null adSource falls
 * back to an empty platform string, and a null positionConfigItem falls back to type -1, which
 * matches no case. Every branch passes the same six arguments unchanged to the chosen loader's
 * constructor, so from then on that loader holds the context, listener, params and request id.
 * Callers must be ready for a null result.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdWorkerFactory {

    /**
     * Returns null when the platform does not match or the ad type has no case, for example type 3
     * or 10; a null positionConfigItem gives -1, which also returns null.
     */
    public static AdLoader create(Context cxt,
                                    AdSource adSource,
                                    PositionConfigBean.PositionConfigItem positionConfigItem,
                                    IAdListener adListener,
                                    AdWorkerParams params,
                                    String requestId) {
        AdLoader adWorker = null;
        // Defaulting to an empty string instead of null keeps the platform.equals call below from
        // throwing a NullPointerException when adSource is null.
        String platform = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // Only one platform is handled here; any other source type skips the switch entirely and
        // the method returns null.
        if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The ad type values have gaps: 3, 9, 10, 11, 13, 14, 18, 19 and 24 have no
                // loader, so they leave adWorker null, as does any value above 27.
                switch (adType) {
                    case 1:
                        adWorker = new CsjBannerAdWorker(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 2:
                        adWorker = new CsjAdType2Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 4:
                        adWorker = new CsjAdType4Loader(cxt, adSource, positionConfigItem, adListener, params, requestId);
                        break;
                    case 5:
                        adWorker = new CsjAdType5Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 6:
                        adWorker = new CsjAdType6Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 7:
                        adWorker = new CsjAdType7Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 8:
                        // Type 8 is the only case that maps to the deprecated DrawFeedAdWorker
                        // rather than a numbered loader class.
                        adWorker = new DrawFeedAdWorker(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 12:
                        adWorker = new CsjAdType12Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 15:
                        adWorker = new CsjAdType15Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 16:
                        adWorker = new CsjAdType16Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 17:
                        adWorker = new CsjAdType17Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 20:
                        adWorker = new CsjAdType20Loader(cxt, adSource, positionConfigItem, adListener, params, requestId);
                        break;
                    case 21:
                        adWorker = new CsjAdType21Loader(cxt, adSource, positionConfigItem, adListener, params, requestId);
                        break;
                    case 22:
                        adWorker = new CsjAdType22Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 23:
                        adWorker = new CsjAdType23Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 25:
                        adWorker = new CsjAdType25Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 26:
                        adWorker = new CsjAdType26Loader(cxt, adSource, positionConfigItem, adListener,params, requestId);
                        break;
                    case 27:
                        adWorker = new CsjAdType27Loader(cxt, adSource, positionConfigItem, adListener, params, requestId);
                        break;
                }
        }
        // No exception is thrown for unsupported combinations; the null result is the only signal.
        return adWorker;
    }

}
