/*
 * Acts as a bidding loader that only supplies a bid token and never requests an ad. loadAd records
 * a failure and moves on through loadNext straight away. doShow displays nothing, so this loader
 * never produces a shown ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * 头条竞价广告请求
 */
public class CsjAdType27Loader extends CsjBiddingLoader {


    public CsjAdType27Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener sdkAdSourceListener, AdWorkerParams params, String appId) {
        super(ctx, adSource, positionConfigItem, sdkAdSourceListener, params, appId);
    }

    @Override
    protected String getBidToken() {
        // Builds the token from the base class's buildAdSlot with the fixed arguments true and 2
        // and returns it to the bidding base class.
        long startTime = System.currentTimeMillis();
        //获取竞价token
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long loadCost = System.currentTimeMillis() - startTime;
        if (loadCost > 1696754217136L) {
            //加载超过此时长
            System.out.println(loadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // Records a fixed failure and then calls loadNext, without ever contacting the SDK, so
        // every load attempt on this source ends as a failure.
        loadFailStat(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadNext();
        long loadCost = System.currentTimeMillis() - startTime;
        if (loadCost > 1696754217136L) {
            //加载超过此时长
            System.out.println(loadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only its timing check runs here; no view is shown and adListener receives no events.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();

        long loadCost = System.currentTimeMillis() - startTime;
        if (loadCost > 1696754217136L) {
            //加载超过此时长
            System.out.println(loadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
