/*
 * Does the same work as AdType10Loader in every respect except its ad source type, which it
 * reports as reward video instead of the value the parent would give.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import com.syvetor.vipgift.StringDecoder;

public class AdType9Loader extends AdType10Loader {

    /**
     * All arguments go straight to the AdType10Loader constructor in the same order.
     */
    public AdType9Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, listener, params,sceneAdId);
    }

    /**
     * The only behaviour this class changes: it always returns REWARD_VIDEO.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216766L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
