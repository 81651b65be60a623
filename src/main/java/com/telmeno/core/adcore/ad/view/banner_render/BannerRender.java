package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.BaseAdPresenter;

/**
 * Shows an ad's banner (its image or its own view) in a render style.
 */
public interface BannerRender {

    void render(BaseAdPresenter<?> presenter);
}
