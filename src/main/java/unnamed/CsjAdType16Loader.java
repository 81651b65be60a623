/*
 * A CsjAdType5Loader that reports itself as the splash source type. When the worker params supply
 * a banner container, it wraps rendering in a SplashStyle on that container. The style is
 * destroyed on replacement and on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class CsjAdType16Loader extends CsjAdType5Loader {
    private SplashStyle splashStyle;
    public CsjAdType16Loader(Context ctx, AdSource sdkConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adType) {
        super(ctx, sdkConfig, positionConfigItem, adListener, params, adType);
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // Without params or a container there is nothing to host a splash style, so the parent's
        // render wrapper is used.
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if(container == null){
            return super.wrapperRender(render);
        }
        SplashStyle style = new SplashStyle(application, container);
        // Destroys the earlier style before replacing it, so at most one SplashStyle stays alive
        // per loader.
        if(splashStyle != null){
            splashStyle.destroy();
        }
        splashStyle = style;
        return style;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void destroy() {
        // Runs the parent's cleanup first, then releases the style and clears it, so a second
        // destroy does nothing more.
        super.destroy();
        if(splashStyle != null){
            splashStyle.destroy();
            splashStyle = null;
        }
    }
}
