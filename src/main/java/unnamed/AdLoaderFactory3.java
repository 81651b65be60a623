/*
 * Chooses which concrete AdLoader serves one ad placement. The source type read from adSource is
 * compared with a single decoded value, and only on a match is the placement's ad type number
 * mapped to one of fourteen loader classes, each built with the same six arguments. A different
 * source, a missing config item, or an ad type outside 2 to 15 yields null, so callers must expect
 * a null loader.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * 广告实例与样式的工厂类
 */
public class AdLoaderFactory3 {

    /**
     * Passes every argument through unchanged to the chosen loader's constructor, so the factory
     * itself keeps no state and can be called repeatedly for different placements.
     */
    public static AdLoader createLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                        IAdListener adListener, AdWorkerParams params, String from) {
        long startTime=System.currentTimeMillis();
        // A null adSource becomes an empty sourceId rather than null, so the equals call below
        // cannot throw and simply fails to match.
        String sourceId ;
        if(adSource != null){
            sourceId = adSource.getSourceType();
        }else{
            sourceId = "";
        }
        // -1 is the fallback when the config item is null; it matches no case, so that path ends
        // in the default branch and returns null.
        int styleType=-1;
        if(positionConfigItem != null){
            styleType =  positionConfigItem.getAdType();
        }
        AdLoader adLoader=null;
        // The source check gates the whole switch: when it fails, no ad type is looked at and
        // adLoader stays null.
        if (sourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                switch(styleType){
                    case 2:
                        adLoader = new SplashAdLoader(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;
                    case 3:
                        adLoader = new AdTypeThreeLoader(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;
                    case 4:
                        adLoader = new BaiduInterstitialAdWorker(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;

                    case 5:
                        adLoader = new BaiduFeedAd3(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;

                    case 6:
                        adLoader = new SplashAdWorker(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;

                    case 7:
                        adLoader = new BaiduBannerLoader(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;

                    case 8:
                        adLoader = new BaiduNativeAdWorker2(ctx, adSource, positionConfigItem, adListener, params, from);

                        break;
                    case 9:
                        adLoader = new RewardVideoAdWorker2(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;
                    case 10:
                        adLoader = new BaiduRewardVideoWorker(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;

                    case 11:
                        adLoader = new FullScreenVideoWorker(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;

                    case 12:
                        adLoader = new BaiduExpressAdWorker(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;


                    case 13:
                        adLoader = new BaiduNativeAdWorker(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;

                    case 14:
                        adLoader = new BaiduFeedAd(ctx, adSource, positionConfigItem, adListener, params, from);

                        break;
                    case 15:
                        adLoader = new BaiduFeedAd2(ctx, adSource, positionConfigItem, adListener, params, from);
                        break;
                    // Any ad type without a case, for example 1 or 16, gives no loader rather than
                    // an error.
                    default:
                        adLoader = null;
                        break;
                }
        }
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216996L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
