/*
 * Wraps one WindNativeAdData record in the shared BaseAdPresenter, which holds the data and
 * listener fields used here, and exposes the record's text fields and views to the caller.
 * initMediaView must run before onExposeViews. initMediaView creates the MediaViewLayout and reads
 * the ad's pattern type: types 2 and 3 get a single ImageView, and type 1 switches on video mode.
 * onExposeViews then binds those views and forwards exposure, click and show-failure events from
 * the SDK to the listener. Every method times its own body and prints the elapsed time only past a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.media.MediaViewLayout;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.sigmobcore.R;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import java.util.ArrayList;
import java.util.List;

/***
 * Sigmob 原生广告数据的包装：绑定展示视图并提供广告素材
 */
public class SigmobNativeAd extends BaseAdPresenter<WindNativeAdData> {
    /**
     * Set by initMediaView, and true only for pattern type 1. It decides whether onExposeViews
     * binds the media view. It defaults to false, so nothing is bound as video before
     * initMediaView runs.
     */
    private boolean videoMode;
    /**
     * Stays null until initMediaView sees pattern type 2 or 3, and then holds exactly one
     * ImageView that is also added to the media layout.
     */
    private List<ImageView> imageViews;
    /**
     * Created in initMediaView. It stays null before that, so getAdView returns null until
     * initMediaView has run.
     */
    private MediaViewLayout mediaView;

    /**
     * Hands the SDK record and listener to the base class, which keeps them as data and listener
     * for every method below.
     */
    public SigmobNativeAd(WindNativeAdData ad, IAdListener listener) {
        super(ad, listener);
    }

    /***
     * 注册曝光与点击的视图，并绑定图片或视频素材
     * @param adContainer 广告容器
     * @param clickViews 可点击的视图
     */
    @Override
    protected void onExposeViews(ViewGroup adContainer, List<View> clickViews) {
        long start = System.currentTimeMillis();
        // The same clickViews list fills both view-list parameters. The callbacks in this
        // anonymous listener run later, whenever the SDK reports an event for this ad.
        data.bindViewForInteraction(adContainer, clickViews, clickViews, null, new NativeADEventListener() {
            @Override
            public void onAdExposed() {
                //广告展示
                long start = System.currentTimeMillis();
                // Exposure is reported through the base class's notifyShow, and clicks through
                // notifyClick below.
                notifyShow();
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1696754217121L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdClicked() {
                //广告点击
                long start = System.currentTimeMillis();
                notifyClick();
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1696754217121L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdError(WindAdError adError) {
                //广告出错
                long start = System.currentTimeMillis();
                // With no listener the SDK error is dropped.
                if (listener != null) {
                    // An IAdListener2 receives the SDK's error code and message wrapped in an
                    // ErrorInfo. A plain IAdListener only gets the no-argument failure callback.
                    if (listener instanceof IAdListener2) {
                        ErrorInfo errorInfo = new ErrorInfo(adError.getErrorCode(), adError.getMessage());
                        ((IAdListener2) listener).onAdShowFailed(errorInfo);

                    } else {
                        listener.onAdShowFailed();
                    }
                }
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1696754217121L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // The detail show and dismiss events are only timed and are not forwarded to the
            // listener.
            @Override
            public void onAdDetailShow() {
                //广告物料详情展示事件
                long start = System.currentTimeMillis();
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1696754217121L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdDetailDismiss() {
                //广告物料详情关闭事件
                long start = System.currentTimeMillis();
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1696754217121L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        // imageViews is null in video mode, before initMediaView, or for pattern types other than
        // 2 and 3, and then no image binding happens.
        if (imageViews != null) {
            data.bindImageViews(imageViews, 0);
        }

        // videoMode is true only after initMediaView has run for type 1, so mediaView is already
        // created when it is used here.
        if (videoMode) {
            // None of the video lifecycle callbacks below forward anything to the listener; each
            // one only times its empty body.
            data.bindMediaView(mediaView.a(), new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {
                    long start = System.currentTimeMillis();
                    {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1696754217122L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoStart() {
                    long start = System.currentTimeMillis();
                    {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1696754217122L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoPause() {
                    long start = System.currentTimeMillis();
                    {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1696754217122L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoResume() {
                    long start = System.currentTimeMillis();
                    {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1696754217122L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long start = System.currentTimeMillis();
                    {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1696754217122L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoError(WindAdError windAdError) {
                    long start = System.currentTimeMillis();
                    {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1696754217122L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Must be called before onExposeViews and getAdView, because it creates the layout and fills
     * the image or video state those methods read.
     */
    void initMediaView(Activity activity) {
        long start = System.currentTimeMillis();
        mediaView = new MediaViewLayout(activity);
        // The layout fills the parent's width, wraps its content's height and is centered by the
        // gravity below.
        FrameLayout.LayoutParams lpMedia = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lpMedia.gravity = Gravity.CENTER;
        mediaView.setLayoutParams(lpMedia);
        // The pattern type reported by the SDK chooses between image and video handling. Any value
        // other than 1, 2 or 3 matches no case, so videoMode and imageViews keep their defaults
        // and only interaction binding happens later.
        int mPatternType = data.getAdPatternType();
        switch (mPatternType) {
            // Types 3 and 2 share the image branch through fall-through.
            case 3:
            case 2: {
                //图片
                ImageView v = new ImageView(activity);
                imageViews = new ArrayList<>();
                imageViews.add(v);
                // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT values, so the image
                // fills the width and wraps its height inside the layout.
                mediaView.a().addView(v, -1, -2);
                videoMode = false;
                LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case 1: {
                // Video mode creates no ImageView, and imageViews is left as it was.
                videoMode = true;
                //视频模式
                LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        if (data != null) {
            try {
                data.destroy();
            } catch (Exception e) {
            }
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns a fixed drawable resource id from this module's R class, whatever the ad data is.
     */
    @Override
    public int getAdStyle() {
        long start = System.currentTimeMillis();
        int result = R.drawable.sceneadsdk_module_sigmob_ad_tag;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Read from the SDK record on each call rather than cached, as is the description below.
     */
    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = data.getTitle();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = data.getDesc();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public String getImageUrl() {
        long start = System.currentTimeMillis();
        String result = data.getIconUrl();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String result = data.getCTAText();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        String result = data.getTitle();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * A constant decoded string, not read from the ad data.
     */
    @Override
    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Returns the layout built in initMediaView, which holds the bound image or media content.
     */
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        MediaViewLayout result = mediaView;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754217122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }
}
