/*
 * Loads the presenter's first image URL into one fixed ImageView through the base class's loader.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.text.TextUtils;
import android.widget.ImageView;

import java.util.List;

import unnamed.BaseAdPresenter;

/**
 * Shows the ad's first image in a given ImageView.
 */
public class ImageBannerRender extends BaseBannerRender {

    private final ImageView mImageView;

    public ImageBannerRender(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public void render(BaseAdPresenter<?> presenter) {
        if (presenter == null || mImageView == null) {
            return;
        }
        List<String> urls = presenter.getImageUrls();
        // Only the first URL is used, and a missing or empty one leaves the view as it was.
        if (urls != null && !urls.isEmpty() && !TextUtils.isEmpty(urls.get(0))) {
            loadImage(urls.get(0), mImageView);
        }
    }
}
