package com.telmeno.core.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import java.util.List;

import unnamed.BaseAdPresenter;
import unnamed.ViewVisibilityUtils;

/**
 * Fills a banner container with the ad's own view (a video, for one) or else with its first image.
 * Image style 1 shows the whole image; 2 (as the default) crops it to fill the container.
 * Corners can be rounded; with fitHeight the container takes the image's height for its width.
 */
public class AdvancedBannerRender extends BaseBannerRender {

    private final ViewGroup mContainer;
    private final boolean mFitHeight;
    private final int[] mRadii;
    private int mImageStyle;

    public AdvancedBannerRender(ViewGroup container) {
        this(container, false);
    }

    public AdvancedBannerRender(ViewGroup container, boolean fitHeight) {
        mContainer = container;
        mFitHeight = fitHeight;
        mRadii = new int[4];
    }

    public AdvancedBannerRender(ViewGroup container, int corner) {
        this(container, corner, corner, corner, corner);
    }

    /** Corner radii in px: top-left, top-right, bottom-right, bottom-left. */
    public AdvancedBannerRender(ViewGroup container, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        mContainer = container;
        mFitHeight = false;
        mRadii = new int[]{topLeft, topRight, bottomRight, bottomLeft};
    }

    public void setImageStyle(int imageStyle) {
        mImageStyle = imageStyle;
    }

    @Override
    public void render(BaseAdPresenter<?> presenter) {
        if (presenter == null || mContainer == null) {
            return;
        }
        mContainer.removeAllViews();
        View adView = presenter.getAdView();
        if (adView != null) {
            ViewVisibilityUtils.removeFromParent(adView);
            mContainer.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return;
        }
        List<String> urls = presenter.getImageUrls();
        if (urls == null || urls.isEmpty() || TextUtils.isEmpty(urls.get(0))) {
            return;
        }
        ImageView imageView = new ImageView(mContainer.getContext());
        imageView.setScaleType(mImageStyle == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        clipCorners(imageView);
        mContainer.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadImage(urls.get(0), imageView);
    }

    @Override
    protected void tryAndShow(Bitmap bitmap, ImageView imageView) {
        super.tryAndShow(bitmap, imageView);
        int width = mContainer.getWidth();
        if (mFitHeight && bitmap != null && bitmap.getWidth() > 0 && width > 0) {
            ViewGroup.LayoutParams params = mContainer.getLayoutParams();
            params.height = width * bitmap.getHeight() / bitmap.getWidth();
            mContainer.setLayoutParams(params);
        }
    }

    // An outline rounds all four corners alike; square sides are pushed out of the view so they stay square.
    private void clipCorners(ImageView imageView) {
        final int radius = Math.max(Math.max(mRadii[0], mRadii[1]), Math.max(mRadii[2], mRadii[3]));
        if (radius == 0) {
            return;
        }
        final boolean squareTop = mRadii[0] == 0 && mRadii[1] == 0;
        final boolean squareBottom = mRadii[2] == 0 && mRadii[3] == 0;
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int top = squareTop ? -radius : 0;
                int bottom = view.getHeight() + (squareBottom ? radius : 0);
                outline.setRoundRect(0, top, view.getWidth(), bottom, radius);
            }
        });
        imageView.setClipToOutline(true);
    }
}
