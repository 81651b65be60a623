/*
 * Shared base for self-rendered interaction ads that adds a banner renderer and a countdown
 * renderer to the native ad binding. The constructor sets up the countdown renderer right after
 * the parent constructor. If getCountdownTV returns null at that point, no renderer is stored and
 * renderCountdownTime does nothing. initBannerRender builds an AdvancedBannerRender on the banner
 * container and applies getImageStyle only when a subclass returns a non-zero style. Requests to
 * enable a download guide are ignored here.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.BaseAdPresenter;
import unnamed.CountdownRenderer;
import unnamed.TextCountdownRenderer;

/**
 * 自渲染广告统一接口实现
 *
 */
public abstract class BaseInteractionRender
        extends BaseNativeAdRender
        implements IInteractionAdRender  {


    /**
     * Stays null when no countdown view exists; renderCountdownTime checks for that before each
     * call.
     */
    private CountdownRenderer mCountdownRender;

    public BaseInteractionRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);

        // This runs before the subclass constructor body and its field initializers, so an
        // override of getCountdownTV cannot rely on subclass fields being set yet.
        initCountdownRender();
    }
    /**
     * 初始化banner渲染工具
     */
    @Override
    protected void initBannerRender() {
        long time1 = System.currentTimeMillis();
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        int imgStyle = getImageStyle();
        // A style of zero means none was chosen, so the banner renderer keeps its own setting.
        if(imgStyle != 0) {
            bannerRender.setImageStyle(imgStyle);
        }
        setBannerRender(bannerRender);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1696754216487L) {
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定广告渲染数据
     */
    @Override
    public void setNativeDate(BaseAdPresenter<?> adRender) {
        long time1 = System.currentTimeMillis();
        super.setNativeDate(adRender);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1696754216487L) {
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 初始化广告倒计时渲染工具
     */
    protected void initCountdownRender() {
        long time1 = System.currentTimeMillis();
        TextView countdownTV = getCountdownTV();
        if (countdownTV != null) {
            setCountdownTimeRender(new TextCountdownRenderer(countdownTV));
        }
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1696754216487L) {
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置倒计时渲染程序
     */
    void setCountdownTimeRender(CountdownRenderer render) {
        long time1 = System.currentTimeMillis();
        this.mCountdownRender = render;
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1696754216487L) {
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 渲染广告倒计时
     *
     * @param countdownTime 广告倒计时时间
     */
    @Override
    public void renderCountdownTime(int countdownTime) {
        long time1 = System.currentTimeMillis();
        if (mCountdownRender != null) {
            // For example, renderCountdownTime(5) passes 5 to the stored renderer unchanged.
            mCountdownRender.render(countdownTime);
        }
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1696754216487L) {
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected int getImageStyle(){
        long time1 = System.currentTimeMillis();
        // The base class returns 0, which makes initBannerRender skip setImageStyle; subclasses
        // override this to pick a style.
        int imageStyle = 0;
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1696754216487L) {
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable){
        long time1 = System.currentTimeMillis();
        // 不做任何处理
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1696754216487L) {
            System.out.println((time2 - time1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
