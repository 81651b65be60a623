/*
 * Adapts a KsNativeAd so it can be driven through the BaseAdPresenter contract. Text, image and
 * video getters read straight from the wrapped ad, and getImageUrls builds its list once and
 * caches it in the inherited tags field. Binding goes through onExposeViews, which registers the
 * views with the ad. The ad's click and show callbacks are then forwarded to notifyClick and
 * notifyShow. onBindView registers the single bound view itself only when a reflective lookup on
 * BaseAdPresenter finds no matching method.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter over one KsNativeAd held in the inherited data field; most getters dereference data
 * without a null check, so they require a non-null ad.
 */
public class KsNativeAdRender extends BaseAdPresenter<KsNativeAd> {

    /**
     * Both arguments go unchanged to BaseAdPresenter, which owns the ad and the listener used by
     * notifyClick and notifyShow.
     */
    public KsNativeAdRender(KsNativeAd data, IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    protected void onBindView(ViewGroup viewGroup, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stays false unless the reflective lookup below succeeds.
        boolean found = false;
        try {
            // getDeclaredMethod throws NoSuchMethodException rather than returning null, so found
            // becomes true exactly when BaseAdPresenter itself declares a method with the decoded
            // name taking (ViewGroup, List); inherited methods are not seen.
            found = BaseAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Class[]{ViewGroup.class, List.class}) != null;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Fallback path: the bound view is wrapped in a one-element list and registered through
        // onExposeViews, with viewGroup passed through as the container.
        if (!found) {
            LogUtils2.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(view);
            onExposeViews(viewGroup, views);
        }
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the given views with the ad so the SDK can report clicks and impressions; a null
     * ad or a null or empty list registers nothing.
     */
    @Override
    protected void onExposeViews(ViewGroup viewGroup, List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.data != null && list != null && list.size() > 0) {
            // When no container is supplied, one is derived from the first view: the view itself
            // if it is a ViewGroup, otherwise its parent, or null if it is not attached.
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else {
                    // The parent is cast to ViewGroup, so a non-ViewGroup parent would throw
                    // ClassCastException here.
                    viewGroup = view.getParent() != null ? (ViewGroup) view.getParent() : null;
                }
            }
            ((KsNativeAd) this.data).registerViewForInteraction(viewGroup, list, new KsNativeAd.AdInteractionListener() {
                // The SDK's click callback is turned into the presenter's click notification; the
                // clicked view and ad arguments are ignored.
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KsNativeAdRender ksNativeAdRender = KsNativeAdRender.this;
                    ksNativeAdRender.notifyClick();
                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedMillis > 1696754217001L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // The SDK's impression callback is forwarded as the presenter's show notification.
                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KsNativeAdRender ksNativeAdRender = KsNativeAdRender.this;
                    ksNativeAdRender.notifyShow();
                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedMillis > 1696754217001L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Never invokes the supplied click listener and always returns false.
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedMillis > 1696754217001L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }

                // Neither download-tips callback does anything with the dialog.
                @Override
                public void onDownloadTipsDialogShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedMillis > 1696754217001L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedMillis > 1696754217001L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * No loading work is done here; the ad is already supplied through the constructor.
     */
    @Override
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns a drawable resource id from the module's R class, not a style enum.
     */
    @Override
    public int getAdStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        int sceneadsdk_kuaishow_ks_ad_tag = R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sceneadsdk_kuaishow_ks_ad_tag;
    }

    /**
     * The ad's app name serves as the title.
     */
    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = this.data.getAppName();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDescription = this.data.getAdDescription();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adDescription;
    }

    /**
     * Returns the app icon URL as the single image URL.
     */
    @Override
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appIconUrl = this.data.getAppIconUrl();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return appIconUrl;
    }

    /**
     * Built lazily: the first call fills tags from the ad's image list, and later calls return
     * that same list instance.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // tags is only null before the first call, so the SDK image list is read at most once
        // unless tags is reset elsewhere.
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            List<KsImage> imageList = ((KsNativeAd) this.data).getImageList();
            // A null image list leaves tags empty but non-null, so later calls will not retry the
            // lookup.
            if (imageList != null) {
                for (KsImage image : imageList) {
                    this.tags.add(image.getImageUrl());
                }
            }
        }
        List<String> list = this.tags;
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the ad's action description text, not a URL.
     */
    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String actionDescription = this.data.getActionDescription();
        // A null or empty description is replaced by a fixed decoded string, so the result is
        // never empty unless that string is.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionDescription;
    }

    /**
     * True only when the ad's interaction type equals 1; any other value makes the ad unavailable.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = false;
        if (this.data.getInteractionType() == 1) {
            result = true;
        }
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The ad source string is returned as the id.
     */
    @Override
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = this.data.getAdSource();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adSource;
    }

    /**
     * Returns a fixed decoded string; nothing is read from the ad.
     */
    @Override
    public String getAdUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Asks the ad for a video view built with the shared SDK context.
     */
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
        // Sound is switched off before the config is handed to the ad.
        playConfig.setVideoSoundEnable(false);
        View videoView = this.data.getVideoView(AdSdkManager.getContext(), playConfig);
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return videoView;
    }

    /**
     * Performs no closing work and returns the wrapped ad unchanged.
     */
    public KsNativeAd dispatchClose() {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ksNativeAd = this.data;
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1696754217001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ksNativeAd;
    }

}
