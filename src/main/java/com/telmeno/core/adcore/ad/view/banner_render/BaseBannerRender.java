package com.telmeno.core.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import unnamed.ImageLoaderHelper;

/**
 * Base of the banner renders: loads an image and shows it in an ImageView.
 */
public abstract class BaseBannerRender implements BannerRender {

    protected void loadImage(String url, final ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderHelper.getImageOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                tryAndShow(loadedImage, imageView);
            }
        });
    }

    /** Shows the loaded image, if there is one. */
    protected void tryAndShow(Bitmap bitmap, ImageView imageView) {
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
