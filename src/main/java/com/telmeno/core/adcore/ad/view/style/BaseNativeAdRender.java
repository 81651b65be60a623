/*
 * Fills an inflated native ad layout from a BaseAdPresenter and hands the result to that
 * presenter. The constructor inflates the container and then picks a banner renderer. Setters
 * store flags, the ad style and extra infos for later use. setNativeDate then writes the title,
 * platform text, tag image, button, description, banner, optional shake layer and icon, and
 * finishes by tagging the banner container and passing it with the click views to the presenter.
 * Subclasses decide which views exist through getters, and a getter that returns null makes its
 * step skip.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.ImageBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BaseAdPresenter;
import unnamed.ViewVisibilityUtils;
import unnamed.ImageLoaderHelper;
import unnamed.LogUtils2;

/**
 * Subclasses supply the layout id and the view getters. getBannerContainer is used without a null
 * check in setNativeDate and addShakeViewWhenCustomRender, so it must return a view; the other
 * getters may return null.
 */
public abstract class BaseNativeAdRender implements INativeAdRender {

    protected static final boolean SHOW_AD_MARQUEE_VIEW = false;

    protected static final boolean SHOW_BUTTON = true;

    protected BannerRender mBannerRender;
    protected ViewGroup mAdContainer;
    private Context mContext;
    private boolean enableShakeView = false;
    protected boolean wrapHeight = false;

    private int adStyle;
    private String appName;
    private String developerName;
    boolean mEnableDownloadGuide;
    boolean needDisplayMarquee;

    public BaseNativeAdRender(Context context, ViewGroup container){
        // Inflation below uses the context that was passed in, but only the application context is
        // kept, and getContext returns it.
        mContext = context.getApplicationContext();
        // The container is passed only so layout params resolve; attachToRoot is false, so the
        // caller must add mAdContainer to a parent. getAdContainerLayout runs here before any
        // subclass constructor body, so overrides must not depend on subclass instance state.
        mAdContainer = (ViewGroup)LayoutInflater.from(context).inflate(getAdContainerLayout(),container,false);
        // Must come after mAdContainer is assigned, because overrides look up views inside it.
        initBannerRender();

    }

    /**
     * Default banner: wraps getBannerIV in an ImageBannerRender. When that getter returns null,
     * mBannerRender stays null and setNativeDate skips the banner step.
     */
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        ImageView mainImg = getBannerIV();
        if (mainImg != null)
            setBannerRender(new ImageBannerRender(mainImg));
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setShakeEnable(boolean enable) {
        long start = System.currentTimeMillis();
        enableShakeView = enable;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This class reads the stored style only in setNativeDate, where the value 51 selects the
     * overlay shake layer when no shake container exists.
     */
    public void setAdStyle(int adStyle) {
        long start = System.currentTimeMillis();
        this.adStyle = adStyle;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setWrapHeight(boolean wrap) {
        long start = System.currentTimeMillis();
        this.wrapHeight = wrap;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long start = System.currentTimeMillis();
        ViewGroup returnvalue = mAdContainer;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (T)returnvalue;
    }

    @Override
    public Context getContext(){
        long start = System.currentTimeMillis();
        Context returnvalue = mContext;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    /**
     * Returning null here makes setNativeDate skip the icon and leaves it out of the click views,
     * unless a subclass overrides this.
     */
    @Override
    public ImageView getIconIV() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * A null result sends the shake step to the adStyle check in setNativeDate.
     */
    public ViewGroup getShakeContainer(){
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    protected void setBannerRender(BannerRender bannerRender){
        long start = System.currentTimeMillis();
        this.mBannerRender = bannerRender;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * set ad extra infos
     */
    public void setExtraInfos(Map<String, String> extras) {
        long start = System.currentTimeMillis();
        // A null or empty map keeps the earlier appName and developerName. Otherwise both are
        // overwritten, with null for any key the map lacks.
        if(extras!= null && extras.size() > 0){
            appName = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            developerName = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + developerName);
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public BannerRender getBannerRender() {
        long start = System.currentTimeMillis();
        BannerRender returnvalue = mBannerRender;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        long start = System.currentTimeMillis();
        mEnableDownloadGuide = enable;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With the default null, the platform-text step in setNativeDate does nothing.
     */
    protected TextView getAdDiscountTV() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void setNativeDate(final BaseAdPresenter<?> adData) {
        long start = System.currentTimeMillis();
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null presenter returns before any view is changed or bound.
        if (adData == null) {
            long cost = System.currentTimeMillis() - start;
            if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        TextView adTitle = getAdTitleTV();
        // getTitle falls back to the extra-info text when the presenter's title is empty.
        if (adTitle != null)
            adTitle.setText(getTitle(adData));

        TextView adDiscount = getAdDiscountTV();
        // The platform string fills this view. An empty or null string hides it with GONE, so it
        // takes no space.
        if (adDiscount != null) {
            String value = adData.getAdPlatform();
            if (TextUtils.isEmpty(value)) {
                adDiscount.setVisibility(View.GONE);
            } else {
                adDiscount.setVisibility(View.VISIBLE);
                adDiscount.setText(value);
            }
        }

        // The presenter's getAdStyle, not the adStyle field, decides the tag. A nonzero value is
        // used as a drawable resource id. If it is zero, a non-empty getAdSource is loaded as an
        // image URL. With neither, the tag view is hidden.
        if (adData.getAdStyle() != 0) {
            ImageView adTag = getAdTagIV();
            if (adTag != null) {
                adTag.setImageResource(adData.getAdStyle());
            }
            ViewVisibilityUtils.show(adTag);
        } else if (!TextUtils.isEmpty(adData.getAdSource())) {
            ImageView adTag = getAdTagIV();
            if (adTag != null)
                ImageLoader.getInstance().displayImage(adData.getAdSource(), adTag, ImageLoaderHelper.getImageOptions());
            ViewVisibilityUtils.show(adTag);
        } else {
            ViewVisibilityUtils.hide(getAdTagIV());
        }

        // render BTN
        if (SHOW_BUTTON) {
            TextView btnTv = getBtnTV();
            if(btnTv != null){
                btnTv.setText(adData.getIconUrl());
            }
        }
        //render description;
        TextView des = getDesTV();
        if(des != null){
            des.setText(getDesc(adData));
        }
        // render Banner
        if (mBannerRender != null) {
            // The banner renderer receives the whole presenter and picks what it draws.
            mBannerRender.render(adData);
        }
        // With shake enabled, a subclass shake container gets the layer inflated straight into it.
        // Without one, only adStyle 51 gets the overlay added after layout, and any other style
        // gets no shake layer.
        if(enableShakeView){
            ViewGroup shakeContainer = getShakeContainer();
            if(shakeContainer != null){
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer, shakeContainer,true);
            }else if(adStyle == 51){
                addShakeViewWhenCustomRender();
            }
        }

        // render Icon
        ImageView icon = getIconIV();
        if(icon != null){
            // Image source order: getImageUrl, then the first entry of getImageUrls if that is
            // empty. A null result makes the icon INVISIBLE, so it keeps its space, rather than
            // GONE.
            String imgUrl = adData.getImageUrl();
            if(TextUtils.isEmpty(imgUrl)){
                List<String> imgUrls = adData.getImageUrls();
                if(imgUrls != null && imgUrls.size() >0){
                    imgUrl = imgUrls.get(0);
                }
            }
            if(imgUrl != null){
                icon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imgUrl, icon, ImageLoaderHelper.getImageOptions());
            }else{
                icon.setVisibility(View.INVISIBLE);
            }
        }

        // The banner container must not be null; it is dereferenced right away.
        final ViewGroup finalContainerView = getBannerContainer();
        // Both tags go on the view, so code that holds only the container can recover the layout
        // id and this renderer.
        finalContainerView.setTag(R.id.tag_layout_id,getAdContainerLayout());
        finalContainerView.setTag(R.id.tag_native_render,BaseNativeAdRender.this);


        // Click views are collected before binding so the same list reaches exposeViews.
        List<View> clickViews = getClickViews();
        ViewGroup adContainerView = getAdContainer();
        // The presenter gets this renderer first, then the container pair, then the exposure
        // views, in that order.
        adData.setRender(this);
        adData.bindView(finalContainerView, adContainerView);
        adData.exposeViews(finalContainerView, clickViews);
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String getTitle(final BaseAdPresenter<?> adData) {
        long start = System.currentTimeMillis();
        String returnvalue = adData.getTitle();
        // Example: an empty title with appName "Foo" gives "Foo".
        if(TextUtils.isEmpty(returnvalue)){
            returnvalue =  getExtraInfoText();
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    private String getDesc(final BaseAdPresenter<?> adData) {
        long start = System.currentTimeMillis();
        String returnvalue = adData.getDescription();
        if(TextUtils.isEmpty(returnvalue)){
            returnvalue =  getExtraInfoText();
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    private String getExtraInfoText() {
        long start = System.currentTimeMillis();
        // Example: appName "" and developerName "Bar" give "Bar". If both are null the result is
        // null, and TextView.setText(null) shows empty text.
        String returnvalue = !TextUtils.isEmpty(appName) ? appName : developerName;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnvalue;
    }

    protected List<View> getClickViews() {
        long start = System.currentTimeMillis();
        // Views are added in a fixed order: button, banner container, icon, title, description,
        // then getClickView. Null entries are dropped and duplicates are kept, so a getClickView
        // that returns the button adds it twice.
        List<View> clickViews = new ArrayList<>();
        checkAndSetView(clickViews, getBtnTV());
        checkAndSetView(clickViews, getBannerContainer());
        checkAndSetView(clickViews, getIconIV());
        checkAndSetView(clickViews, getAdTitleTV());
        checkAndSetView(clickViews, getDesTV());
        checkAndSetView(clickViews, getClickView());
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return clickViews;
    }

    protected void checkAndSetView(List<View> array, View view) {
        long start = System.currentTimeMillis();
        if (view != null) {
            array.add(view);
        }
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setDisplayMarquee(boolean needDisplayMarquee) {
        long start = System.currentTimeMillis();
        this.needDisplayMarquee = needDisplayMarquee;
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Overlays the shake layer on the banner container once it has been laid out.
    private void addShakeViewWhenCustomRender(){
        long start = System.currentTimeMillis();
        LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        // Measured size and position are only known after layout, so the overlay waits for the
        // next global layout pass.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                // Removing the listener first makes the overlay get added once, even though layout
                // passes repeat.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The overlay becomes a sibling of the banner container, so the parent must be a
                // ViewGroup.
                ViewGroup shakeContainer = (ViewGroup)bannerContainer.getParent();
                // The parent is passed only so layout params resolve; the view is added below with
                // the banner's measured width and height.
                View shakeView = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer, shakeContainer,false);
                shakeContainer.addView(shakeView, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(),
                        bannerContainer.getMeasuredHeight()));
                // Copying the banner's x and y places the overlay over it. Added last, it draws
                // above the earlier children under the default drawing order.
                shakeView.setX(bannerContainer.getX());
                shakeView.setY(bannerContainer.getY());
                long cost = System.currentTimeMillis() - start;
                if(cost > 1696754216487L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if(cost > 1696754216488L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
