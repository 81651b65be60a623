/*
 * Adapts the native ad worker from its parent class: showing renders the ad as an interaction ad,
 * and the worker reports its source type as INTERACTION. The constructor passes all six arguments
 * to the parent unchanged, and all other behaviour is inherited.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class InteractionAdLoader extends KsNativeAdWorker {

    public InteractionAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String reqId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, reqId);
    }


    /**
     * Showing goes to the parent's interaction renderer with the given activity, instead of the
     * default display.
     */
    @Override
    protected void doShow(Activity act) {

        long startTime = System.currentTimeMillis();


        renderNativeInteraction(act);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217007L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the same constant on every call; this is the type this loader reports to the ad
     * core.
     */
    @Override
    protected AdSourceType getAdSourceType() {

        long startTime = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754217007L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return AdSourceType.INTERACTION;
    }

}
