/*
 * Binds a native ad style whose whole mAdContainer acts as both click target and banner container,
 * with no tag, button or banner ImageView. In setNativeDate, the superclass fills the common
 * fields first. The presenter's image URL list is then spread over the child ImageViews of
 * multiple_img_container, one URL per child, and loaded through the shared ImageLoader.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import java.util.List;

import unnamed.BaseAdPresenter;
import unnamed.ImageLoaderHelper;
import unnamed.ViewVisibilityUtils;

public class NativeAdStyle4 extends BaseFeedRender {

    public NativeAdStyle4(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_4;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView) mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return (TextView) mAdContainer.findViewById(R.id.news_title);
    }

    @Override
    public View getClickView() {
        return mAdContainer;
    }


    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> baseAdPresenter) {
        super.setNativeDate(baseAdPresenter);
        LinearLayout imgContainer = (LinearLayout) mAdContainer.findViewById(R.id.multiple_img_container);
        if (imgContainer != null) {
            initImgLayout(imgContainer, baseAdPresenter.getImageUrls());
        }
    }

    /**
     * Hides the container when the list is null or empty; otherwise every child up to the used
     * count must be an ImageView, or the cast throws.
     */
    private void initImgLayout(LinearLayout imgContainer, List<String> mImageUrls) {
        if (mImageUrls == null || mImageUrls.isEmpty()) {
            ViewVisibilityUtils.hide(imgContainer);
            return;
        }
        // Uses only as many children as there are URLs. For example, 5 URLs and 3 children fills
        // 3, while 2 URLs and 3 children fills 2 and leaves the third child's visibility as it
        // was.
        int size = Math.min(mImageUrls.size(), imgContainer.getChildCount());
        for (int i = 0; i < size; i++) {
            ImageView childAt = (ImageView) imgContainer.getChildAt(i);
            if (i < imgContainer.getChildCount()) {
                ViewVisibilityUtils.show(childAt);
                ImageLoader.getInstance().displayImage(mImageUrls.get(i), childAt, ImageLoaderHelper.getImageOptions());
            } else {
                childAt.setVisibility(View.INVISIBLE);
            }
        }
        ViewVisibilityUtils.show(imgContainer);
    }
}
