/*
 * Loads one template banner through loadNativeExpressAd. The bidding token and the load share
 * buildAdSlot4. After a load it registers download and interaction listeners and calls render.
 * onRenderSuccess stores the view and its size in pixels before reporting onAdLoaded. doShow
 * re-registers the listeners, adds a dislike callback and places the view in a centered
 * FrameLayout inside the banner container. Each method times itself and prints the elapsed
 * milliseconds only past the fixed threshold in its condition.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲横幅模板广告实现
 */
public class CsjAdType20Loader extends CsjBiddingLoader {

    /**
     * The first ad from the last successful load; destroy clears it, after which getMediaExtraJson
     * returns null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Set in onRenderSuccess; doShow attaches it only while it has no parent.
     */
    private View expressView;
    /**
     * Width and height in pixels from onRenderSuccess. They stay 0 until then, and in that case
     * doShow adds the view without explicit layout params.
     */
    private int expressWidth;
    private int expressHeight;

    /**
     * Kept in a field so doShow can register the same listener again on the ad.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Times the reflective read, and prints the duration only when it exceeds the threshold.
        long a = System.currentTimeMillis();
        JSONObject ext = getMediaExtraJson();
        long b = System.currentTimeMillis();
        if ((b - a) > 1696754217139L) {
            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ext;
    }

    public CsjAdType20Loader(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem posConfig, IAdListener adListener, AdWorkerParams params, String bidAdm) {
        super(ctx, config, posConfig, adListener, params, bidAdm);
    }

    @Override
    protected String getBidToken() {
        long a = System.currentTimeMillis();
        // Uses the same slot as loadAd, so the token matches the later load.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 5);
        long b = System.currentTimeMillis();
        if ((b - a) > 1696754217139L) {
            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    protected void loadAd() {
        long a = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        createAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long a = System.currentTimeMillis();
                // Records the failure as the code joined to the message, logs it, then hands over
                // to the next source.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long b = System.currentTimeMillis();
                if ((b - a) > 1696754217138L) {
                    System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long a = System.currentTimeMillis();
                // A null or empty list moves on with loadNext, but unlike onError it records no
                // loadFailStat.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    long b = System.currentTimeMillis();
                    if ((b - a) > 1696754217138L) {
                        System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                expressAd = list.get(0);
                // Applies the request ids from the ad's media extra info before any render
                // callback can report it.
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(CsjAdType20Loader.this));
                // Built and stored here so doShow can attach this same listener again.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long a = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long b = System.currentTimeMillis();
                        if ((b - a) > 1696754217138L) {
                            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long a = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long b = System.currentTimeMillis();
                        if ((b - a) > 1696754217138L) {
                            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long a = System.currentTimeMillis();
                        LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        long b = System.currentTimeMillis();
                        if ((b - a) > 1696754217138L) {
                            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long a = System.currentTimeMillis();
                        expressView = view;
                        // 使用 dpToPx 转换为像素值
                        expressWidth = DensityUtil.dpToPx(width);
                        // The SDK reports the rendered size in dp; both values become pixels
                        // because doShow uses them as layout params.
                        expressHeight = DensityUtil.dpToPx(height);
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long b = System.currentTimeMillis();
                        if ((b - a) > 1696754217138L) {
                            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // Starts rendering, and the result arrives through onRenderSuccess or onRenderFail
                // on the listener set just above.
                expressAd.render();
                long b = System.currentTimeMillis();
                if ((b - a) > 1696754217138L) {
                    System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b = System.currentTimeMillis();
        if ((b - a) > 1696754217139L) {
            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the one-ad slot shared by getBidToken and loadAd. The local expressWidth is in dp and
     * is separate from the pixel field of the same name.
     */
    private AdSlot buildAdSlot4() {
        long a = System.currentTimeMillis();
        int expressWidth = 320; // 默认宽度

        // Uses the container's inner width when it is known. For example, width 1000 with padding
        // 20 and 20 gives 960 px for pxToDp. A container that is not laid out yet, or whose
        // padding reaches its width, gives 0 or less and keeps the default of 320.
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerWidth > 0) {
                expressWidth = DensityUtil.pxToDp(containerWidth);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0.0F)
                .setImageAcceptedSize(640, 320);
        // The bid answer is attached only when bidAdm is non-empty. configureBuilder then adds the
        // shared settings last.
        if(!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long b = System.currentTimeMillis();
        if ((b - a) > 1696754217139L) {
            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    protected void doShow(Activity ctx) {
        long a = System.currentTimeMillis();
        // Without an activity the dislike callback cannot be set, so it logs and returns without
        // attaching anything.
        if (ctx == null) {
            LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if ((b - a) > 1696754217139L) {
                System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener(CsjAdType20Loader.this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            // On a dislike choice it removes the ad view from its parent and reports onAdClosed.
            // onShow and onCancel only time themselves.
            expressAd.setDislikeCallback(ctx, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    long b2 = System.currentTimeMillis();
                    if (expressAd != null) {
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if(adListener != null){
                        adListener.onAdClosed();
                    }
                    long b1 = System.currentTimeMillis();
                    if ((b1 - b2) > 1696754217139L) {
                        System.out.println((b1-b2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long b = System.currentTimeMillis();
                    long b1 = System.currentTimeMillis();
                    if ((b1 - b) > 1696754217139L) {
                        System.out.println((b1-b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long b = System.currentTimeMillis();
                    long b1 = System.currentTimeMillis();
                    if ((b1 - b) > 1696754217139L) {
                        System.out.println((b1-b) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The parent check keeps a repeated doShow from adding the same view twice.
        if (expressView != null && expressView.getParent() == null) {
            // 将广告视图添加到容器中
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup contentView = params.getBannerContainer();

                // The wrapper fills the container's width and wraps its height, and is centered
                // both ways.
                FrameLayout.LayoutParams buttonlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout frameLayout = new FrameLayout(ctx);
                buttonlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                contentView.addView(frameLayout, buttonlp);

                // When the rendered pixel size is known, the view is centered at exactly that
                // size; otherwise it is added with the FrameLayout defaults.
                if (expressWidth > 0 && expressHeight > 0) {
                    FrameLayout.LayoutParams contentlp = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                    contentlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    frameLayout.addView(expressView, contentlp);
                } else {
                    frameLayout.addView(expressView);
                }
            }
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1696754217139L) {
            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected JSONObject getMediaExtraJson() throws Throwable {
        long a = System.currentTimeMillis();
        // Returns null before any load or after destroy, instead of failing in reflection.
        if (expressAd == null){
            long b1 = System.currentTimeMillis();
            if ((b1 - a) > 1696754217139L) {
                System.out.println((b1-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 通过反射读取广告内部对象的扩展信息
        Class[] cl1 = expressAd.getClass().getSuperclass().getInterfaces();
        Class superClass;
        // If the superclass's first interface is TTNativeExpressAd, the field is read from the
        // runtime class itself; otherwise it is read from its superclass.
        if (cl1 != null && cl1.length > 0){
            if (cl1[0] == TTNativeExpressAd.class){
                superClass = expressAd.getClass();
            } else {
                superClass = expressAd.getClass().getSuperclass();
            }
        } else {
            superClass = expressAd.getClass().getSuperclass();
        }
        // Throws when the SDK's class lacks the field or method, and that Throwable goes to
        // getAdvertisersInformation's caller.
        Field field = superClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object nativeBase = field.get(expressAd);
        Method method = nativeBase.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject mediaExtraJson = (JSONObject) method.invoke(nativeBase); // 非静态方法执行时，传入实例对象
        long b = System.currentTimeMillis();
        if ((b - a) > 1696754217139L) {
            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraJson;
    }

    @Override
    public void destroy() {
        long a = System.currentTimeMillis();
        // Runs the parent's cleanup first, then releases the SDK ad and clears the field so a
        // second call skips it.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1696754217139L) {
            System.out.println((b-a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
