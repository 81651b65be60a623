/*
 * Banner loader that makes no banner request: loading records a failure with code -100 and passes
 * control on through loadNext. Showing only switches the banner container from params to visible,
 * and attachBannerView adds adView to that container hidden and full size, so the banner appears
 * only when doShow runs. Caching is turned off.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Baidu 的 banner 使用了外部容器方式
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {
    /**
     * The view that attachBannerView places into the banner container.
     */
    private AdView adView;
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    public BaiduBannerLoader(Context ctx, AdSource adSource,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams params, String from) {
        super(ctx, adSource, positionConfigItem, adListener, params, from);
    }
    @Override
    protected void loadAfterInit() {
        long startTime=System.currentTimeMillis();
        // The failure is recorded before loadNext is called, so the statistics note this loader's
        // failure before the next source is tried.
        loadFailStat(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216994L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void attachBannerView() {
        long startTime=System.currentTimeMillis();
        // The container is hidden first so the added view stays out of sight until doShow makes it
        // visible.
        params.getBannerContainer().setVisibility(View.GONE);
        // MATCH_PARENT for both width and height makes the banner fill the whole container.
        params.getBannerContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216994L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected void doShow(Activity activity) {
        long startTime=System.currentTimeMillis();
        // Only the visibility changes here; the view must already be in the container for anything
        // to show.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216994L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isSupportCache() {
        long startTime=System.currentTimeMillis();
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216994L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false means instances of this loader are never kept in a cache for reuse.
        return false;
    }

    @Override
    public void destroy() {
        long startTime=System.currentTimeMillis();
        super.destroy();
        long endTime=System.currentTimeMillis();
        if (endTime-startTime>1696754216994L){
            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
