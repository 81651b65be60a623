/*
 * Builds the first interaction-ad style: each getter looks up one view by its id inside
 * mAdContainer, which uses the ssdk_interction_style_1 layout, so the base class gets its title,
 * description, button, tag, countdown, close and click views. initBannerRender installs a nested
 * BannerRender that holds two containers, one for a single large image and one LinearLayout for a
 * row of small images. On each render it picks one of them from the presenter's image URL count.
 * getIconIV and getBannerIV return null, so this style offers no icon view and no standalone
 * banner image view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BaseBannerRender;

import java.util.List;

import unnamed.BaseAdPresenter;
import unnamed.DensityUtil;
import unnamed.ImageLoaderHelper;
import unnamed.ViewVisibilityUtils;

public class InteractionStyle1 extends BaseInteractionRender {
    /**
     * Upper bound on thumbnails in the small-image row; with five URLs only the first three become
     * image views.
     */
    private static final int MAX_SMALL_IMG_COUNT = 3;

    public InteractionStyle1(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // The small-image container is cast to LinearLayout because renderSmallImgLayout later
        // casts each child's layout params to LinearLayout.LayoutParams. Changing that layout node
        // to another ViewGroup type would throw ClassCastException here.
        setBannerRender(new BannerRender(getBannerContainer(), (LinearLayout) mAdContainer.findViewById(R.id.naive_interction_little_img_container)));
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView returnTextView = (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnTextView;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View returnView = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The node with this id must be a ViewGroup, since it is cast here and also handed to
        // AdvancedBannerRender as the large-image container.
        ViewGroup returnViewGroup = (ViewGroup) mAdContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnViewGroup;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view exists in this style, so callers receive null.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView returnTextView = (TextView) mAdContainer.findViewById(R.id.naive_interction_title_tv);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnTextView;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView returnImageView = (ImageView) mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnImageView;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView returnTextView = (TextView) mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnTextView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView returnTextView = (TextView) mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnTextView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Taps are tied to this view, not to the button text view returned by getBtnTV.
        View returnView = mAdContainer.findViewById(R.id.interction_title_img);
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnView;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No single banner ImageView is exposed, because images are drawn by BannerRender into its
        // containers instead.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // The ids looked up by every getter in this class must exist in this layout, or
        // findViewById returns null for them.
        int returnInt = R.layout.ssdk_interction_style_1;
        long endTime = System.currentTimeMillis();
        if( (endTime - startTime) > 1696754216490L ){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnInt;
    }

    /**
     * Static nested class, so it keeps no reference to the outer render; it works only on the two
     * containers passed in.
     */
    private static class BannerRender extends BaseBannerRender {

        private ViewGroup simpleBannerContainer;
        private LinearLayout multBannerContainer;
        /**
         * Display options are read once per BannerRender and reused for every thumbnail it loads.
         */
        private DisplayImageOptions mImageLoaderOpt = ImageLoaderHelper.getImageOptions();

        public BannerRender(ViewGroup simpleBannerContainer, LinearLayout multBannerContainer) {
            this.simpleBannerContainer = simpleBannerContainer;
            this.multBannerContainer = multBannerContainer;
        }

        @Override
        public void render(BaseAdPresenter<?> presenter) {
            long startTime = System.currentTimeMillis();
            // A null presenter renders nothing, and neither container is passed to
            // ViewVisibilityUtils.show.
            if (presenter != null) {
                List<String> imgUrls = presenter.getImageUrls();
                // Two or more URLs select the thumbnail row. A null list, an empty list or a
                // single URL falls to the large-image path; for example, one URL renders large and
                // two URLs render as a row.
                if (imgUrls != null && imgUrls.size() > 1) {
                    renderSmallImgLayout(presenter);
                } else {
                    renderBigImgLayout(presenter);
                }
            }
            long endTime = System.currentTimeMillis();
            if( (endTime - startTime) > 1696754216490L ){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderBigImgLayout(BaseAdPresenter<?> baseAdPresenter){
            long startTime = System.currentTimeMillis();
            // A fresh AdvancedBannerRender is created on every call, bound to the large-image
            // container and set to image style 1, so no render state carries over between calls.
            AdvancedBannerRender bannerRender = new AdvancedBannerRender(simpleBannerContainer);
            bannerRender.setImageStyle(1);
            bannerRender.render(baseAdPresenter);
            // The container is passed to ViewVisibilityUtils.show only after the render call has
            // filled it.
            ViewVisibilityUtils.show(simpleBannerContainer);
            long endTime = System.currentTimeMillis();
            if( (endTime - startTime) > 1696754216490L ){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderSmallImgLayout(BaseAdPresenter<?> baseAdPresenter) {
            long startTime = System.currentTimeMillis();
            // If the layout has no small-image container, the method returns without rendering. It
            // does not fall back to the large-image path, so the ad shows no image at all.
            if (multBannerContainer == null){
                long endTime = System.currentTimeMillis();
                if( (endTime - startTime) > 1696754216490L ){
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing old children first keeps repeated renders from stacking extra thumbnails in
            // the row.
            multBannerContainer.removeAllViews();

            List<String> imageUrlList = baseAdPresenter.getImageUrls();
            // The cap is applied to the raw list size before empty entries are filtered out.
            int size = Math.min(imageUrlList.size(), MAX_SMALL_IMG_COUNT);
            for (int i = 0; i < size; i++) {
                String imgUrl = imageUrlList.get(i);
                // Null or empty URLs are skipped but still use up one of the three slots; for ["",
                // a, b, c] only a and b are shown.
                if (!TextUtils.isEmpty(imgUrl)){
                    ImageView imageView = new ImageView(multBannerContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(multBannerContainer.getContext().getResources().getColor(R.color.ssdk_naive_interction_ad_img_bg));
                    // The view must be added before its layout params are read. addView gives it
                    // default LinearLayout params, and before that getLayoutParams is null.
                    multBannerContainer.addView(imageView);
                    // set img layout
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Each thumbnail is 104 dp wide with 2.5 dp left and 2 dp right margins,
                    // converted by DensityUtil.dpToPx. Three thumbnails therefore take about 3 ×
                    // 108.5 = 325.5 dp of row width.
                    layoutParams.width = DensityUtil.dpToPx(104.0f);
                    layoutParams.setMargins(DensityUtil.dpToPx(2.5f), 0, DensityUtil.dpToPx(2.0f), 0);
                    imageView.setLayoutParams(layoutParams);

                    // Universal Image Loader fetches the image asynchronously and sets it on the
                    // view later. Until then the view shows only the background colour set above.
                    ImageLoader.getInstance().displayImage(imgUrl,
                            imageView, mImageLoaderOpt);
                }
            }
            // The row is passed to ViewVisibilityUtils.show even when every URL was empty and no
            // thumbnail was added.
            ViewVisibilityUtils.show(multBannerContainer);
            long endTime = System.currentTimeMillis();
            if( (endTime - startTime) > 1696754216490L ){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
