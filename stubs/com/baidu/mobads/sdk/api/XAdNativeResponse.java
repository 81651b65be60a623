// Stand-in for the Baidu ad SDK (not served by any registry): only the members this project calls. The ad is a page
// to open with one placeholder image and no video; it is exposed once its views are on the screen.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XAdNativeResponse extends BaiduAd implements NativeResponse {
    /** The style of an ad of one large image. */
    static final int STYLE_IMAGE = 1;

    private final List<View> clickViews = new ArrayList<>();
    private AdInteractionListener listener;

    XAdNativeResponse(String adPlaceId) {
        super(adPlaceId);
    }

    @Override
    public String getTitle() {
        return "Baidu ad " + adPlaceId;
    }

    @Override
    public String getDesc() {
        return "Baidu feed ad for ad place " + adPlaceId;
    }

    @Override
    public String getIconUrl() {
        return IMAGE_URL;
    }

    @Override
    public String getImageUrl() {
        return IMAGE_URL;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return List.of(IMAGE_URL);
    }

    @Override
    public String getBaiduLogoUrl() {
        return IMAGE_URL;
    }

    @Override
    public String getBrandName() {
        return "Baidu";
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getStyleType() {
        return STYLE_IMAGE;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    /** The ad has no video: there is nothing to preload. */
    public void preloadVideoMaterial() {
    }

    /** A later call binds the ad anew; the ad is exposed once, to the listener bound last. */
    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        boolean bound = this.listener != null;
        this.listener = listener;
        for (View view : this.clickViews) {
            view.setOnClickListener(null);
        }
        this.clickViews.clear();
        this.clickViews.addAll(clickViews);
        for (View view : clickViews) {
            view.setOnClickListener(v -> this.listener.onAdClick());
        }
        if (!bound) {
            whenOnScreen(container != null ? container : clickViews.get(0), () -> this.listener.onADExposed());
        }
    }

    /** The SDK's server would log the impression; the stand-in has none to log it to. */
    @Override
    public void recordImpression(View view) {
    }
}
