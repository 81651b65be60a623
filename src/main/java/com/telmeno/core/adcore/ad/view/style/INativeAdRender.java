package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseAdPresenter;

/**
 * A render style of a native ad: the inflated layout, its views, and the binding of an ad's data to them.
 */
public interface INativeAdRender {

    void setDisplayMarquee(boolean displayMarquee);

    int getAdContainerLayout();

    void setWrapHeight(boolean wrapHeight);

    void setNativeDate(BaseAdPresenter<?> presenter);

    void setEnableDownloadGuide(boolean enable);

    View getCloseBtn();

    Context getContext();

    <T extends ViewGroup> T getAdContainer();

    TextView getAdTitleTV();

    TextView getDesTV();

    TextView getBtnTV();

    View getClickView();

    ImageView getBannerIV();

    ImageView getIconIV();

    ImageView getAdTagIV();

    ViewGroup getBannerContainer();
}
