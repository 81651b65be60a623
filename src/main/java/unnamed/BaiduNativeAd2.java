/*
 * Adapts a Baidu NativeResponse to the BaseAdPresenter contract. The getters read fields from the
 * wrapped response. Binding registers views with the response, so its interaction callbacks drive
 * the presenter's click and show notifications. onBindView probes BaseAdPresenter by reflection,
 * and only when that lookup throws does it wrap the native view in a one-element list and hand it
 * to onExposeViews. Nearly every method times itself in wall-clock milliseconds and prints that
 * duration with a decoded suffix only when it exceeds a fixed constant. getImageUrls caches its
 * list in the inherited tags field, so the first call fixes its contents.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The response lives in the inherited data field. Only onExposeViews tests it for null; getTitle,
 * getDescription, getImageUrls, isAvailable and the other field getters dereference it directly.
 */
public class BaiduNativeAd2 extends BaseAdPresenter<NativeResponse> {
    public BaiduNativeAd2(NativeResponse data, IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    protected void onBindView(ViewGroup containerView, View nativeAdView) {
        long b = System.currentTimeMillis();
        try {
            // The returned Method is discarded, so the lookup matters only for control flow.
            // getDeclaredMethod sees only methods declared on BaseAdPresenter itself, not
            // inherited ones. If the decoded name with (ViewGroup, List) parameters is found,
            // nothing else happens; otherwise the catch block exposes the view.
            BaseAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class,
                    List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A one-element list makes nativeAdView the only view handed to registration.
            List<View> views = new ArrayList<>();
            views.add(nativeAdView);
            onExposeViews(containerView,views);
        }
        long a = System.currentTimeMillis();
        long c = a - b;
        // The print runs only when the measured duration exceeds this constant; otherwise the
        // timing has no effect on the result.
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onExposeViews(final ViewGroup containerView, List<View> exposeViews) {
        long b = System.currentTimeMillis();
        // Nothing is registered when the response is missing or the list is null or empty, which
        // also keeps get(0) below from throwing.
        if(data != null && exposeViews != null && exposeViews.size() > 0) {

            ViewGroup container = containerView;
            // adview is final so the anonymous listener can capture it. Every branch below sets it
            // equal to container, and onADExposed later passes it to recordImpression.
            final View adview;
            // Without a given container, the first view decides. A ViewGroup is used itself;
            // otherwise its parent is cast to ViewGroup. For example, a TextView inside a
            // FrameLayout makes the FrameLayout both container and adview. A non-group view
            // without a parent leaves both null, and registration still goes ahead.
            if(container == null) {
                View v = exposeViews.get(0);
                if (v instanceof ViewGroup) {
                    container = (ViewGroup) v;
                    adview = container;
                } else {
                    if(v.getParent() != null ) {
                        container = (ViewGroup) v.getParent();
                        adview = container;
                    } else {
                        container = null;
                        adview = null;
                    }
                }
            } else {
                adview = container;
            }
            // The same exposeViews list is passed for both list parameters, so every exposed view
            // fills both roles.
            data.registerViewForInteraction(container, exposeViews, exposeViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposureFailed(int i) {
                    long b = System.currentTimeMillis();
                    long a = System.currentTimeMillis();
                    long c = a - b;
                    if(c > 1696754216980L) {
                        System.out.println(c +StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                /**
                 * 广告点击后调用
                 */
                @Override
                public void onAdClick() {
                    long b = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Forwards the SDK click to the presenter's inherited click notification.
                    notifyClick();
                    long a = System.currentTimeMillis();
                    long c = a - b;
                    if(c > 1696754216980L) {
                        System.out.println(c +StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                /**
                 * 广告曝光时发送广告展示日志
                 */
                @Override
                public void onADExposed() {
                    long b = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against adview, which is null when the container
                    // fell back to a detached view. The show notification then goes through the
                    // outer instance.
                    data.recordImpression(adview);
                    BaiduNativeAd2.this.notifyShow();
                    long a = System.currentTimeMillis();
                    long c = a - b;
                    if(c > 1696754216980L) {
                        System.out.println(c +StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
                // Status changes are not forwarded; only the timing check runs.
                @Override
                public void onADStatusChanged() {
                    //下载状态变化回调
                    long b = System.currentTimeMillis();
                    long a = System.currentTimeMillis();
                    long c = a - b;
                    if(c > 1696754216980L) {
                        System.out.println(c +StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Unlike onAdClick, this callback does not call notifyClick.
                @Override
                public void onAdUnionClick() {
                    long b = System.currentTimeMillis();
                    long a = System.currentTimeMillis();
                    long c = a - b;
                    if(c > 1696754216980L) {
                        System.out.println(c +StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

            });
        }
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long b = System.currentTimeMillis();
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdStyle() {
        long b = System.currentTimeMillis();
        // The result is a fixed drawable id from this module's resources, not derived from the
        // response.
        int rc = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public String getAdSource() {
        long b = System.currentTimeMillis();
        // Returns the logo URL that the response itself provides.
        String rc = data.getBaiduLogoUrl();
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public String getTitle() {
        long b = System.currentTimeMillis();
        String rc = data.getTitle();
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public String getDescription() {
        long b = System.currentTimeMillis();
        String rc = data.getDesc();
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public String getImageUrl() {
        long b = System.currentTimeMillis();
        // The response's icon URL is what this getter returns.
        String rc = data.getIconUrl();
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public List<String> getImageUrls() {
        long b = System.currentTimeMillis();
        // Built only once. A non-empty single image URL wins; otherwise the multi-picture list is
        // copied. For example, an empty image URL plus two multi-picture URLs yields a list of
        // those two. With neither, an empty list is cached and returned on every later call.
        if(this.tags == null) {
            this.tags = new ArrayList<>();
            if(!TextUtils.isEmpty(data.getImageUrl())) {
                this.tags.add(data.getImageUrl());
            } else
            if(data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                this.tags.addAll(data.getMultiPicUrls());
            }

        }
        List<String> rc = this.tags;
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public String getIconUrl() {
        long b = System.currentTimeMillis();
        // An action type of 2 (see isAvailable) selects the download label; any other value
        // selects the detail label. The text is resolved through the context held by AdSdkManager.
        int resId = isAvailable()?R.string.baidu_ad_btn_ad_download:R.string.baidu_ad_btn_ad_detail;
        String rc = AdSdkManager.getContext().getResources().getString(resId);
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public boolean isAvailable() {
        long b = System.currentTimeMillis();
        // True only for action type 2; every other value gives false.
        boolean rc = data.getAdActionType() == 2;
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public String getAdId() {
        long b = System.currentTimeMillis();
        // The value returned here is the response's brand name.
        String rc = data.getBrandName();
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public String getAdUnitId() {
        long b = System.currentTimeMillis();
        // The result comes from decoding a fixed byte array and does not depend on the response.
        String rc = StringDecoder.decode(new byte[]{}, new byte[]{});
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rc;
    }

    @Override
    public View getAdView() {
        long b = System.currentTimeMillis();
        long a = System.currentTimeMillis();
        long c = a - b;
        if(c > 1696754216980L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null, so callers must supply their own view.
        return null;
    }
}
