/*
 * Binds a native ad to the style-29 layout held in the base render's container. Each getter looks
 * its view up by id on every call, so it returns null if the layout lacks that id. The banner goes
 * into a container through an AdvancedBannerRender, which uses the ad's own view or else its first
 * image. For download ads, four setters fill app detail lines from format strings.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewVisibilityUtils;

/**
 * 信息流样式：图文，并展示下载类广告的应用信息（版本、开发者、隐私协议、权限）
 */
public class NativeAdStyle29 extends BaseFeedRender {

    public NativeAdStyle29(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    public void setAdAppVersionName(String versionName) {
        setAppInfo(R.id.tv_app_version, R.string.ssdk_ad_app_version, versionName);
    }

    public void setAdAppAuthorName(String authorName) {
        setAppInfo(R.id.tv_app_author, R.string.ssdk_ad_app_author, authorName);
    }

    public void setAdAppPrivacyAgreement(String privacyAgreement) {
        setAppInfo(R.id.tv_app_privacy, R.string.ssdk_ad_app_privacy, privacyAgreement);
    }

    public void setAdAppPermissions(String permissions) {
        setAppInfo(R.id.tv_app_permissions, R.string.ssdk_ad_app_permissions, permissions);
    }

    /**
     * Shared by the four setters: a null or empty value hides the line rather than showing the
     * format with a blank. Otherwise the value fills the string resource's placeholder and the
     * line is shown again, so a line hidden for an earlier ad reappears.
     */
    private void setAppInfo(int viewId, int format, String value) {
        TextView view = mAdContainer.findViewById(viewId);
        if (TextUtils.isEmpty(value)) {
            ViewVisibilityUtils.hide(view);
            return;
        }
        view.setText(getContext().getString(format, value));
        ViewVisibilityUtils.show(view);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_29;
    }

    @Override
    protected void initBannerRender() {
        // The banner container is looked up when this runs, so the layout must already hold it;
        // this render has square corners and no height fitting.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public ImageView getIconIV() {
        return (ImageView) mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return (ImageView) mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return (TextView) mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    public TextView getDesTV() {
        return (TextView) mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public View getClickView() {
        // The click view is the same button that getBtnTV fills with text.
        return getBtnTV();
    }

    @Override
    public ImageView getBannerIV() {
        // No image view of its own: images go into the banner container instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }
}
