/*
 * Loads exactly as CsjAdType5Loader does and changes only the show step, which renders the native
 * interaction view for the given activity. The show step also times that render call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * feed 类型的多样式
 */
public class CsjAdType15Loader extends CsjAdType5Loader {


    public CsjAdType15Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                       IAdListener sdkAdSourceListener, AdWorkerParams params, String appId) {
        super(ctx, adSource, positionConfigItem, sdkAdSourceListener, params, appId);
    }


    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        renderNativeInteraction(activity);
        long loadCost = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds the fixed threshold in this condition.
        if (loadCost > 1696754217137L) {
            //加载超过此时长
            System.out.println(loadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
