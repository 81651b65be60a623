/*
 * Decorates an INativeAdRender by placing a NativeAdContainer around the delegate's ad container
 * and reporting that container as the ad container. The constructor does the re-parenting once:
 * the new container takes the original's slot in its parent, at the same child index and with the
 * same layout params, and the original becomes its child. Every other method forwards to the
 * delegate unchanged, so title, image, button and click views still come from the delegate's own
 * layout. Callers that ask for the ad container get the outer NativeAdContainer rather than the
 * delegate's view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * Only getAdContainer differs from the delegate; all other calls pass through.
 */
public class NativeAdRenderWrapper implements INativeAdRender {

    /**
     * Supplies every view and setting except the ad container.
     */
    protected final INativeAdRender delegate;
    /**
     * Created once in the constructor and always holding the delegate's original ad container as a
     * child.
     */
    protected final NativeAdContainer nativeAdContainer;

    /**
     * Requires the delegate's getAdContainer to be non-null, since its context is read
     * immediately.
     */
    public NativeAdRenderWrapper(INativeAdRender delegate) {
        this.delegate = delegate;
        ViewGroup adContainer = delegate.getAdContainer();
        // The new container uses the original container's context so both belong to the same
        // window.
        nativeAdContainer = new NativeAdContainer(adContainer.getContext());
        // Without a parent there is no slot to take over, so the new container stays detached and
        // the caller must attach it.
        if (adContainer.getParent() != null) {
            ViewGroup tempParent = (ViewGroup)adContainer.getParent();
            // The index is read before removal so the new container lands at the same position
            // among its siblings, for example index 2 of 4 stays 2.
            int index = tempParent.indexOfChild(adContainer);
            // The original must leave its parent first because a View can have only one parent;
            // adding it to the new container while still attached would throw
            // IllegalStateException.
            tempParent.removeView(adContainer);
            // Reusing the original layout params keeps the size and margins the parent gave the ad
            // container.
            tempParent.addView(nativeAdContainer, index, adContainer.getLayoutParams());
        }
        // Runs in both branches, so the delegate's container always ends up inside the new one.
        nativeAdContainer.addView(adContainer);
    }

    /**
     * Marquee display is decided by the delegate.
     */
    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setDisplayMarquee(displayMarquee);
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The layout resource id comes from the delegate, whose inflated view is the one now nested in
     * the wrapper.
     */
    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int adContainerLayout = this.delegate.getAdContainerLayout();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainerLayout;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setWrapHeight(wrapHeight);
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The presenter goes to the delegate, which binds the ad data into its own views.
     */
    @Override
    public void setNativeDate(BaseAdPresenter<?> baseAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setNativeDate(baseAdPresenter);
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setEnableDownloadGuide(enableDownloadGuide);
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View closeBtn = this.delegate.getCloseBtn();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.delegate.getContext();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returns the wrapper container instead of the delegate's, so code that attaches or registers
     * the ad container works on the outer view.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdContainer nativeAdContainer = this.nativeAdContainer;
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Unchecked cast: a caller that expects any ViewGroup subtype other than a
        // NativeAdContainer or one of its supertypes gets a ClassCastException at the call site.
        return (T) nativeAdContainer;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView adTitleTV = this.delegate.getAdTitleTV();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitleTV;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView desTV = this.delegate.getDesTV();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView btnTV = this.delegate.getBtnTV();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    /**
     * The click view belongs to the delegate's layout, which sits inside the wrapper container.
     */
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        View clickView = this.delegate.getClickView();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView bannerIV = this.delegate.getBannerIV();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bannerIV;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iconIV = this.delegate.getIconIV();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconIV;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView adTagIV = this.delegate.getAdTagIV();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagIV;
    }

    /**
     * The banner container is the delegate's own view, not the wrapper container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = this.delegate.getBannerContainer();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754216756L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bannerContainer;
    }

}
