/*
 * Loads a splash-type ad on top of the native ad loader, reporting its source type as SPLASH
 * instead of the parent's. When the worker params supply a banner container, wrapperRender returns
 * a new SplashStyle built on that container in place of the parent's wrapped render. The loader
 * keeps at most one live SplashStyle: the previous one is destroyed whenever a new one is made,
 * and again on destroy. Each method measures its own running time and prints it only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class AdType23Loader extends AdType3Loader {

    /**
     * Most recent SplashStyle made by wrapperRender. This loader owns it and destroys it when it
     * is replaced or when the loader is destroyed.
     */
    private SplashStyle splashStyle;
    public AdType23Loader(Context context, AdSource source, PositionConfigBean.PositionConfigItem info, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, info, adListener, adWorkerParams,sceneAdId);

    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        // If params is null or has no container, the parent's wrapping is used, which fills app
        // info for NativeAdStyle29 renders.
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        if(bannerContainer == null){
            INativeAdRender adRender = super.wrapperRender(render);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if(l > 1696754216766L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRender;
        }
        // In this branch the incoming render is not passed on; the returned SplashStyle takes its
        // place.
        SplashStyle splashStyle = new SplashStyle(application,bannerContainer);
        // The old style is destroyed before the field is overwritten, so repeated wraps never
        // leave an earlier style alive.
        if(this.splashStyle != null){
            this.splashStyle.destroy();
        }
        this.splashStyle = splashStyle;
    
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216766L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashStyle;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216766L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is released first; clearing the field afterwards makes a second destroy call
        // skip the style.
        super.destroy();
        if(splashStyle != null){
            splashStyle.destroy();
            splashStyle = null;
        }
    
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216766L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
