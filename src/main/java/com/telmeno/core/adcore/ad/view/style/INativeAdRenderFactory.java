/*
 * Declares one method that returns an INativeAdRender for a given ad style, context, parent
 * container and ad presenter.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.BaseAdPresenter;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, BaseAdPresenter<?> baseAdPresenter);
}
