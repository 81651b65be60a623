package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * A CsjBannerAdWorker whose only change is an express height of 45.
 */
public class CsjAdType17Loader extends CsjBannerAdWorker {
    public CsjAdType17Loader(Context ctx, AdSource sdkConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adType) {
        super(ctx, sdkConfig, positionConfigItem, adListener, params, adType);
        // Assigned after the super constructor, so it overrides whatever value the parent left in
        // expressHeight.
        expressHeight = 45;
    }
}
