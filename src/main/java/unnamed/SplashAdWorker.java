/*
 * Loads and shows ads with the inherited BaiduInterstitialAdWorker behaviour, and changes only the
 * source type it reports, which becomes SPLASH.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;

public class SplashAdWorker extends BaiduInterstitialAdWorker {

    public SplashAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adPositionId) {
        super(context, source, positionConfigItem, adListener, params, adPositionId);
    }

    /**
     * This is the only override, so every other step comes unchanged from
     * BaiduInterstitialAdWorker. Any code that branches on the ad source type will treat this
     * worker as a splash ad.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed-time guard; the threshold is never reached in practice
        if (elapsed > 1696754216988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.SPLASH;
    }
}
