/*
 * Adapts a TTNativeAd to the BaseAdPresenter interface. onBindView uses reflection to check
 * whether BaseAdPresenter declares a particular (ViewGroup, List) method. When that method is
 * absent, it passes the root view to onExposeViews. onExposeViews registers the views with the
 * SDK, attaches a download listener built from the stored AdLoader, and routes the SDK's click and
 * show callbacks to notifyClick and notifyShow. The getters read the inherited data field on each
 * call, except getImageUrls, which builds its list once and caches it. Every method records a
 * start time and prints the elapsed milliseconds plus a decoded suffix only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.csjcore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends BaseAdPresenter<TTNativeAd> {

    /**
     * Loader passed to each new AdDownloadListener in onExposeViews; may be null if the caller
     * passed null.
     */
    private AdLoader adLoader;
    /**
     * Lazy cache for getImageUrls: null until the first call, then the same list instance is
     * returned every time.
     */
    private List<String> imageUrls;

    public CsjNativeAd(TTNativeAd ad, IAdListener adListener, AdLoader loader) {
        super(ad, adListener);
        adLoader = loader;
    }

    @Override
    public void onBindView(ViewGroup parent, View rootView) {
        long curTimeMills = System.currentTimeMillis();
        boolean hasMethod = false;

        try {
            // getDeclaredMethod only sees methods declared directly on BaseAdPresenter, not
            // inherited ones, and matches the exact parameter types (ViewGroup, List); a miss
            // throws NoSuchMethodException, which leaves hasMethod false.
            BaseAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Falls back to exposing the root view when the base class declares no such method
        if (!hasMethod) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the root view in a one-element list so the whole root becomes the clickable
            // and exposed area.
            List<View> rootViews = new ArrayList<>();
            rootViews.add(rootView);
            onExposeViews(parent, rootViews);
        }

        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217130L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onExposeViews(ViewGroup parent, List<View> views) {
        long curTimeMills = System.currentTimeMillis();
        // With no ad, a null list or an empty list, nothing is registered and only the timing
        // check runs.
        if (data != null && views != null && views.size() > 0) {
            // When no parent is given, it comes from the first view: the view itself if it is a
            // ViewGroup, otherwise its parent, otherwise null. For example, a TextView inside a
            // FrameLayout yields the FrameLayout.
            if (parent == null) {
                View origin = views.get(0);
                if (origin instanceof ViewGroup) {
                    parent = (ViewGroup) origin;
                } else if (origin.getParent() != null) {
                    parent = (ViewGroup) origin.getParent();
                } else {
                    parent = null;
                }
            }

            // Two separate copies, so the SDK's click list and creative list share neither the
            // caller's list nor each other.
            List<View> clickExposeList = new ArrayList<>(views);
            List<View> creativeExposeList = new ArrayList<>(views);
            // The download listener is set before registration, so it is already attached when the
            // views become interactive.
            data.setDownloadListener(new AdDownloadListener(adLoader));
            data.registerViewForInteraction(parent, clickExposeList, creativeExposeList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long curTimeMills = System.currentTimeMillis();
                    // Ordinary clicks and creative clicks (below) both go to notifyClick, so
                    // listeners of this presenter cannot tell them apart.
                    notifyClick();
                    long spendMs = System.currentTimeMillis() - curTimeMills;
                    if (spendMs > 1696754217130L) {
                        System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long curTimeMills = System.currentTimeMillis();
                    notifyClick();
                    long spendMs = System.currentTimeMillis() - curTimeMills;
                    if (spendMs > 1696754217130L) {
                        System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long curTimeMills = System.currentTimeMillis();
                    // The SDK's show callback is the only place this class calls notifyShow.
                    notifyShow();
                    long spendMs = System.currentTimeMillis() - curTimeMills;
                    if (spendMs > 1696754217130L) {
                        System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217130L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long curTimeMills = System.currentTimeMillis();
        try {
            // load does not fetch anything; it destroys the wrapped ad and silently ignores any
            // exception that destroy throws.
            data.destroy();
        } catch (Exception e) {

        }
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217130L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdStyle() {
        long curTimeMills = System.currentTimeMillis();
        // Returns a drawable resource ID (the CSJ ad tag image) rather than a style constant, so
        // callers must treat the value as a resource.
        int bgResId = R.drawable.sceneadsdk_module_csj_ad_tag;
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217130L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bgResId;
    }

    /**
     * 广告标题
     *
     * @return 广告标题
     */
    @Override
    public String getTitle() {
        long curTimeMills = System.currentTimeMillis();
        String title = data.getTitle();
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217130L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * 广告内容
     *
     * @return 广告内容
     */
    @Override
    public String getDescription() {
        long curTimeMills = System.currentTimeMillis();
        String description = data.getDescription();
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217130L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * 广告图标地址
     *
     * @return 广告图标地址，没有图标时为null
     */
    @Override
    public String getImageUrl() {
        long curTimeMills = System.currentTimeMillis();
        // The URL comes from the ad's icon, not from its image list; null is returned when the ad
        // has no icon.
        TTImage icon = data.getIcon();
        if (icon != null) {
            String localPath = icon.getImageUrl();
            long spendMs = System.currentTimeMillis() - curTimeMills;
            if (spendMs > 1696754217130L) {
                System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localPath;
        }
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217130L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        long curTimeMills = System.currentTimeMillis();
        // Built only on the first call; a null image list from the SDK leaves the cache as an
        // empty list, and each image's URL is added as returned, null included.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> images = data.getImageList();
            if (images != null) {
                for (TTImage image : images) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217130L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getIconUrl() {
        long curTimeMills = System.currentTimeMillis();
        // The value is the ad's button text, not a URL; TextUtils.isEmpty replaces both null and
        // "" with a decoded fallback string.
        String iconUrl = data.getButtonText();
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217131L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public boolean isAvailable() {
        long curTimeMills = System.currentTimeMillis();
        // The ad counts as available only when the SDK reports interaction type 4; any other type
        // returns false.
        boolean available = data.getInteractionType() == 4;
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217131L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public String getAdId() {
        long curTimeMills = System.currentTimeMillis();
        // The ad ID is the SDK's source field.
        String adId = data.getSource();
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217131L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    @Override
    public String getAdUnitId() {
        long curTimeMills = System.currentTimeMillis();
        // The unit ID is a fixed decoded string, identical for every instance, regardless of the
        // wrapped ad.
        String unitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217131L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    @Override
    public View getAdView() {
        long curTimeMills = System.currentTimeMillis();
        View view = data.getAdView();
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217131L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public String getAdPlatform() {
        long curTimeMills = System.currentTimeMillis();
        // Looks up a JSONObject in the media extra map and reads one string from it. A null map, a
        // missing entry, a missing key (optString yields "") or any exception, including a value
        // that is not a JSONObject, all produce "".
        Map<String, Object> extral = data.getMediaExtraInfo();
        String sdkName = "";
        if (extral != null) {
            try {
                JSONObject jsonObject = (JSONObject) extral.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonObject != null) {
                    sdkName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    sdkName = "";
                }
            } catch (Exception e) {
                sdkName = "";
            }
        }
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754217131L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkName;
    }
}
